// Stand-in for ExoPlayer 2.11 (Renderer, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.11 (Renderer), which is not served: only the members the player library calls.
 */
public interface Renderer {
    int getTrackType();
}
