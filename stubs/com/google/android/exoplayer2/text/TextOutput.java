package com.google.android.exoplayer2.text;

/**
 * Stand-in for ExoPlayer 2.11 (TextOutput), which is not served: only the members the player library calls.
 */
public interface TextOutput {
}
