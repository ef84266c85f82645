// Stand-in for ExoPlayer 2.11 (MediaCodecUtil, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.mediacodec;

/**
 * Stand-in for ExoPlayer 2.11 (MediaCodecUtil), which is not served: only the members the player library calls.
 */
public final class MediaCodecUtil {

    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super(cause);
        }
    }

    private MediaCodecUtil() {
    }
}
