// Stand-in for ExoPlayer 2.11 (SubtitleDecoderException, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.text;

/**
 * Stand-in for ExoPlayer 2.11 (SubtitleDecoderException), which is not served: only the members the player library calls.
 */
public class SubtitleDecoderException extends Exception {
    public SubtitleDecoderException(String message) {
        super(message);
    }
}
