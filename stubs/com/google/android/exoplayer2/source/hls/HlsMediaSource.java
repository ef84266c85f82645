package com.google.android.exoplayer2.source.hls;

/**
 * Stand-in for ExoPlayer 2.11 (HlsMediaSource), which is not served: only the members the player library calls.
 */
public class HlsMediaSource {
}
