// Stand-in for ExoPlayer 2.11 (AnalyticsCollector, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.Clock;

/**
 * Stand-in for ExoPlayer 2.11 (AnalyticsCollector), which is not served: only the members the player library calls.
 */
public class AnalyticsCollector {
    public final Clock clock;

    public AnalyticsCollector(Clock clock) {
        this.clock = clock;
    }
}
