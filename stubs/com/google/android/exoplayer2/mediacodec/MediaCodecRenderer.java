// Stand-in for ExoPlayer 2.11 (MediaCodecRenderer, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.mediacodec;

/**
 * Stand-in for ExoPlayer 2.11 (MediaCodecRenderer), which is not served: only the members the player library calls.
 */
public abstract class MediaCodecRenderer {

    public static class DecoderInitializationException extends Exception {
        public DecoderInitializationException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
