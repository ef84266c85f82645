package com.google.android.exoplayer2.source.dash;

/**
 * Stand-in for ExoPlayer 2.11 (DashMediaSource), which is not served: only the members the player library calls.
 */
public class DashMediaSource {
}
