// Stand-in for ExoPlayer 2.11 (ParserException, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer 2.11 (ParserException), which is not served: only the members the player library calls.
 */
public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
