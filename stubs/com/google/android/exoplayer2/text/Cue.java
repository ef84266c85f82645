package com.google.android.exoplayer2.text;

/**
 * Stand-in for ExoPlayer 2.11 (Cue), which is not served: only the members the player library calls.
 */
public class Cue {
}
