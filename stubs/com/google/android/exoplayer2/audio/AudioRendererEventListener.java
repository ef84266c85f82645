package com.google.android.exoplayer2.audio;

/**
 * Stand-in for ExoPlayer 2.11 (AudioRendererEventListener), which is not served: only the members the player library calls.
 */
public interface AudioRendererEventListener {
}
