// Stand-in for ExoPlayer 2.11 (FrameworkMediaCrypto, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.drm;

/**
 * Stand-in for ExoPlayer 2.11 (FrameworkMediaCrypto), which is not served: only the members the player library calls.
 */
public final class FrameworkMediaCrypto implements ExoMediaCrypto {
}
