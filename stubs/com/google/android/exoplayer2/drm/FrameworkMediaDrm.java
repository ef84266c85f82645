// Stand-in for ExoPlayer 2.11 (FrameworkMediaDrm, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.drm;

import java.util.UUID;

/**
 * Stand-in for ExoPlayer 2.11 (FrameworkMediaDrm), which is not served: only the members the player library calls.
 * The stand-in device has no DRM scheme.
 */
public final class FrameworkMediaDrm implements ExoMediaDrm<FrameworkMediaCrypto> {
    private FrameworkMediaDrm() {
    }

    public static FrameworkMediaDrm newInstance(UUID uuid) throws UnsupportedDrmException {
        throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
    }

    @Override
    public void release() {
    }
}
