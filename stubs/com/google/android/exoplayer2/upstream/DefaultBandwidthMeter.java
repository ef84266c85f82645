package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.11 (DefaultBandwidthMeter), which is not served: only the members the player library calls.
 */
public class DefaultBandwidthMeter {
    public static class Builder {
    }
}
