package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.11 (Renderer), which is not served: only the members the player library calls.
 */
public interface Renderer {
    int getTrackType();
}
