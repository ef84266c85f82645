// Stand-in for ExoPlayer 2.11 (DefaultDrmSessionEventListener, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.drm;

/**
 * Stand-in for ExoPlayer 2.11 (DefaultDrmSessionEventListener), which is not served: only the members the player library calls.
 */
public interface DefaultDrmSessionEventListener {
    default void onDrmSessionAcquired() {}
    default void onDrmKeysLoaded() {}
    default void onDrmSessionManagerError(Exception error) {}
    default void onDrmKeysRestored() {}
    default void onDrmKeysRemoved() {}
    default void onDrmSessionReleased() {}
}
