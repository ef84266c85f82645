// Stand-in for ExoPlayer 2.11 (AdaptationSet, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source.dash.manifest;

import java.util.List;

/**
 * Stand-in for ExoPlayer 2.11 (AdaptationSet), which is not served: only the members the player library calls.
 */
public class AdaptationSet {
    public final int id;
    public final int type;
    public final List<Representation> representations;

    public AdaptationSet(int id, int type, List<Representation> representations) {
        this.id = id;
        this.type = type;
        this.representations = representations;
    }
}
