// Stand-in for ExoPlayer 2.11 (DefaultDrmSessionManager, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.drm;

/**
 * Stand-in for ExoPlayer 2.11 (DefaultDrmSessionManager), which is not served: only the members the player library calls.
 */
public class DefaultDrmSessionManager<T extends ExoMediaCrypto> implements DrmSessionManager<T> {
}
