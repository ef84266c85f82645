package com.google.android.exoplayer2.mediacodec;

/**
 * Stand-in for ExoPlayer 2.11 (MediaCodecUtil), which is not served: only the members the player library calls.
 */
public class MediaCodecUtil {
    public static class DecoderQueryException extends Exception {
    }
}
