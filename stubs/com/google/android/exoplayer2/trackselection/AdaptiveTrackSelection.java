package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2.11 (AdaptiveTrackSelection), which is not served: only the members the player library calls.
 */
public class AdaptiveTrackSelection {
    public static class Factory {
    }
}
