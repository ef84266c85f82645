// Stand-in for ExoPlayer 2.11 (WebvttParserUtil, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.text.webvtt;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Stand-in for ExoPlayer 2.11 (WebvttParserUtil), which is not served: only the members the player library calls.
 */
public final class WebvttParserUtil {
    private WebvttParserUtil() {
    }

    /**
     * Throws unless the first line is a WebVTT header ("WEBVTT", optionally followed by text).
     */
    public static void validateWebvttHeaderLine(ParsableByteArray input) throws ParserException {
        String line = input.readLine();
        if (line != null && line.startsWith("\uFEFF")) {
            line = line.substring(1);
        }
        if (line == null || !line.startsWith("WEBVTT")) {
            throw new ParserException("Expected WEBVTT. Got " + line);
        }
    }

    /**
     * "[hh:]mm:ss.sss" in microseconds.
     */
    public static long parseTimestampUs(String timestamp) throws NumberFormatException {
        long value = 0;
        String[] parts = timestamp.split("\\.", 2);
        for (String group : parts[0].split(":")) {
            value = value * 60 + Long.parseLong(group);
        }
        value *= 1000;
        if (parts.length == 2) {
            value += Long.parseLong((parts[1] + "000").substring(0, 3));
        }
        return value * 1000;
    }
}
