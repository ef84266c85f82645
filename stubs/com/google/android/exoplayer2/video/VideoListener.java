// Stand-in for ExoPlayer 2.11 (VideoListener, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.video;

/**
 * Stand-in for ExoPlayer 2.11 (VideoListener), which is not served: only the members the player library calls.
 */
public interface VideoListener {
    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
    default void onSurfaceSizeChanged(int width, int height) {}
    default void onRenderedFirstFrame() {}
}
