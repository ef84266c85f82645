// Stand-in for ExoPlayer 2.11 (ParsableByteArray, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.util;

/**
 * Stand-in for ExoPlayer 2.11 (ParsableByteArray), which is not served: only the members the player library calls.
 */
public final class ParsableByteArray {
    public byte[] data;
    private int position;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    /**
     * The next line (LF or CRLF ended) as UTF-8 text, or null at the end.
     */
    public String readLine() {
        if (position >= data.length) {
            return null;
        }
        int start = position;
        while (position < data.length && data[position] != '\n' && data[position] != '\r') {
            position++;
        }
        String line = new String(data, start, position - start, java.nio.charset.StandardCharsets.UTF_8);
        if (position < data.length && data[position] == '\r') {
            position++;
        }
        if (position < data.length && data[position] == '\n') {
            position++;
        }
        return line;
    }
}
