// Stand-in for ExoPlayer 2.11 (Timeline, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.11 (Timeline), which is not served: only the members the player library calls.
 * The stand-in engine plays one window of one period.
 */
public class Timeline {
    public static final Timeline EMPTY = new Timeline(0);

    private final int count;

    public Timeline(int count) {
        this.count = count;
    }

    public int getWindowCount() {
        return count;
    }

    public int getPeriodCount() {
        return count;
    }

    public boolean isEmpty() {
        return count == 0;
    }
}
