// Stand-in for ExoPlayer 2.11 (SphericalSurfaceView, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.ui.spherical;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * Stand-in for ExoPlayer 2.11 (SphericalSurfaceView), which is not served: only the members the player library calls.
 */
public class SphericalSurfaceView extends GLSurfaceView {

    public SphericalSurfaceView(Context context) {
        super(context);
    }
}
