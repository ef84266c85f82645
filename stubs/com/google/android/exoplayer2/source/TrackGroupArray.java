// Stand-in for ExoPlayer 2.11 (TrackGroupArray, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2.11 (TrackGroupArray), which is not served: only the members the player library calls.
 */
public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    public final int length;
    private final TrackGroup[] trackGroups;

    public TrackGroupArray(TrackGroup... trackGroups) {
        this.trackGroups = trackGroups;
        this.length = trackGroups.length;
    }

    public TrackGroup get(int index) {
        return trackGroups[index];
    }
}
