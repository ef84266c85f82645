// Stand-in for ExoPlayer 2.11 (ExoMediaCrypto, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.drm;

/**
 * Stand-in for ExoPlayer 2.11 (ExoMediaCrypto), which is not served: only the members the player library calls.
 */
public interface ExoMediaCrypto {
}
