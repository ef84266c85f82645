// Stand-in for ExoPlayer 2.11 (DefaultRenderersFactory, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Stand-in for ExoPlayer 2.11 (DefaultRenderersFactory), which is not served: only the members the player library calls.
 */
public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
