// Stand-in for the Amazon IVS player SDK (TextCue, not served): only the members the player library calls; every load reports the player not available.
package com.amazonaws.ivs.player;

/**
 * Stand-in for the Amazon IVS player SDK (TextCue), which is not served: only the members the player library calls.
 */
public class TextCue extends Cue {

    public enum TextAlignment {
        START, MIDDLE, END
    }

    public final String text;
    public final float line;
    public final float size;
    public final float position;
    public final TextAlignment textAlign;

    public TextCue(long startTime, long endTime, String text, float line, float size, float position, TextAlignment textAlign) {
        super(startTime, endTime);
        this.text = text;
        this.line = line;
        this.size = size;
        this.position = position;
        this.textAlign = textAlign;
    }
}
