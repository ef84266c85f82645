// Stand-in for the Amazon IVS player SDK (Cue, not served): only the members the player library calls; every load reports the player not available.
package com.amazonaws.ivs.player;

/**
 * Stand-in for the Amazon IVS player SDK (Cue), which is not served: only the members the player library calls.
 */
public class Cue {
    public final long startTime;
    public final long endTime;

    public Cue(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
