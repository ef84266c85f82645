// Stand-in for ExoPlayer 2.11 (Period, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source.dash.manifest;

import java.util.List;

/**
 * Stand-in for ExoPlayer 2.11 (Period), which is not served: only the members the player library calls.
 */
public class Period {
    public final String id;
    public final long startMs;
    public final List<AdaptationSet> adaptationSets;

    public Period(String id, long startMs, List<AdaptationSet> adaptationSets) {
        this.id = id;
        this.startMs = startMs;
        this.adaptationSets = adaptationSets;
    }
}
