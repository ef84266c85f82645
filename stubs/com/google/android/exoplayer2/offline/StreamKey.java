package com.google.android.exoplayer2.offline;

/**
 * Stand-in for ExoPlayer 2.11 (StreamKey), which is not served: only the members the player library calls.
 */
public class StreamKey {
}
