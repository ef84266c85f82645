package com.google.android.exoplayer2.ui.spherical;

/**
 * Stand-in for ExoPlayer 2.11 (SphericalSurfaceView), which is not served: only the members the player library calls.
 */
public class SphericalSurfaceView extends android.opengl.GLSurfaceView {
}
