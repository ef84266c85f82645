// Stand-in for ExoPlayer 2.11 (TrackSelectionArray, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2.11 (TrackSelectionArray), which is not served: only the members the player library calls.
 */
public final class TrackSelectionArray {
    public final int length;
    private final TrackSelection[] trackSelections;

    public TrackSelectionArray(TrackSelection... trackSelections) {
        this.trackSelections = trackSelections;
        this.length = trackSelections.length;
    }

    public TrackSelection get(int index) {
        return trackSelections[index];
    }
}
