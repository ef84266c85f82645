// Stand-in for ExoPlayer 2.11 (DashManifest, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source.dash.manifest;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer 2.11 (DashManifest), which is not served: only the members the player library calls.
 */
public class DashManifest {
    public final long availabilityStartTimeMs;
    public final long durationMs;
    public final boolean dynamic;
    public final long timeShiftBufferDepthMs;
    private final List<Period> periods;

    public DashManifest(long availabilityStartTimeMs, long durationMs, boolean dynamic, long timeShiftBufferDepthMs, List<Period> periods) {
        this.availabilityStartTimeMs = availabilityStartTimeMs;
        this.durationMs = durationMs;
        this.dynamic = dynamic;
        this.timeShiftBufferDepthMs = timeShiftBufferDepthMs;
        this.periods = periods;
    }

    public final int getPeriodCount() {
        return periods.size();
    }

    public final Period getPeriod(int index) {
        return periods.get(index);
    }

    /**
     * The manifest with only the listed tracks.
     */
    public final DashManifest copy(List<StreamKey> streamKeys) {
        List<Period> copied = new ArrayList<>();
        for (int p = 0; p < periods.size(); p++) {
            Period period = periods.get(p);
            List<AdaptationSet> sets = new ArrayList<>();
            for (int a = 0; a < period.adaptationSets.size(); a++) {
                AdaptationSet set = period.adaptationSets.get(a);
                List<Representation> kept = new ArrayList<>();
                for (int r = 0; r < set.representations.size(); r++) {
                    for (StreamKey key : streamKeys) {
                        if (key.periodIndex == p && key.groupIndex == a && key.trackIndex == r) {
                            kept.add(set.representations.get(r));
                            break;
                        }
                    }
                }
                if (!kept.isEmpty()) {
                    sets.add(new AdaptationSet(set.id, set.type, kept));
                }
            }
            // Every period is kept here, even one left with no adaptation sets, with its startMs
            // unchanged and durationMs copied as is; ExoPlayer's copy drops such periods, moves
            // later periods' start back by their duration and shortens durationMs to match.
            copied.add(new Period(period.id, period.startMs, sets));
        }
        return new DashManifest(availabilityStartTimeMs, durationMs, dynamic, timeShiftBufferDepthMs, copied);
    }
}
