package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2.11 (MediaSource), which is not served: only the members the player library calls.
 */
public interface MediaSource {
}
