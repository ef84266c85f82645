package com.google.android.exoplayer2.analytics;

/**
 * Stand-in for ExoPlayer 2.11 (AnalyticsCollector), which is not served: only the members the player library calls.
 */
public class AnalyticsCollector {
}
