// Stand-in for ExoPlayer 2.11 (AdaptiveTrackSelection, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.util.Clock;

/**
 * Stand-in for ExoPlayer 2.11 (AdaptiveTrackSelection), which is not served: only the members the player library calls.
 */
public final class AdaptiveTrackSelection {

    public static final class Factory {
        public final int minDurationForQualityIncreaseMs;
        public final int maxDurationForQualityDecreaseMs;
        public final int minDurationToRetainAfterDiscardMs;
        public final float bandwidthFraction;

        public Factory(int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs, int minDurationToRetainAfterDiscardMs,
                       float bandwidthFraction, float bufferedFractionToLiveEdgeForQualityIncrease,
                       long minTimeBetweenBufferReevaluationMs, Clock clock) {
            this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
            this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
            this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
            this.bandwidthFraction = bandwidthFraction;
        }
    }

    private AdaptiveTrackSelection() {
    }
}
