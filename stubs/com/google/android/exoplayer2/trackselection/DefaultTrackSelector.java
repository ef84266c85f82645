package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer 2.11 (DefaultTrackSelector), which is not served: only the members the player library calls.
 */
public class DefaultTrackSelector {
    public static class Parameters {
    }
    public static class ParametersBuilder {
    }
    public static class SelectionOverride {
    }
}
