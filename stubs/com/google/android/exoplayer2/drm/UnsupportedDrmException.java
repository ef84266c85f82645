// Stand-in for ExoPlayer 2.11 (UnsupportedDrmException, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.drm;

/**
 * Stand-in for ExoPlayer 2.11 (UnsupportedDrmException), which is not served: only the members the player library calls.
 */
public final class UnsupportedDrmException extends Exception {
    public static final int REASON_UNSUPPORTED_SCHEME = 1;
    public static final int REASON_INSTANTIATION_ERROR = 2;

    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }
}
