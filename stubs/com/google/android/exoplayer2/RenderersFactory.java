// Stand-in for ExoPlayer 2.11 (RenderersFactory, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.11 (RenderersFactory), which is not served: only the members the player library calls.
 */
public interface RenderersFactory {
}
