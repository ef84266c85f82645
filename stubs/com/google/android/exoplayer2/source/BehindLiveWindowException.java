package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2.11 (BehindLiveWindowException), which is not served: only the members the player library calls.
 */
public class BehindLiveWindowException extends java.io.IOException {
}
