// Stand-in for the Amazon IVS player SDK (Statistics, not served): only the members the player library calls; every load reports the player not available.
package com.amazonaws.ivs.player;

/**
 * Stand-in for the Amazon IVS player SDK (Statistics), which is not served: only the members the player library calls.
 */
public final class Statistics {
    public int getDroppedFrames() {
        return 0;
    }

    public float getFrameRate() {
        return 0f;
    }

    public int getRenderedFrames() {
        return 0;
    }
}
