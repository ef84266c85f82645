package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2.11 (TrackGroup), which is not served: only the members the player library calls.
 */
public class TrackGroup {
}
