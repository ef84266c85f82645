// Stand-in for ExoPlayer 2.11 (StreamKey, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.offline;

/**
 * Stand-in for ExoPlayer 2.11 (StreamKey), which is not served: only the members the player library calls.
 */
public final class StreamKey {
    public final int periodIndex;
    public final int groupIndex;
    public final int trackIndex;

    public StreamKey(int groupIndex, int trackIndex) {
        this(0, groupIndex, trackIndex);
    }

    public StreamKey(int periodIndex, int groupIndex, int trackIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }
}
