// Stand-in for ExoPlayer 2.11 (HlsPlaylist, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source.hls.playlist;

import java.util.List;

/**
 * Stand-in for ExoPlayer 2.11 (HlsPlaylist), which is not served: only the members the player library calls.
 */
public abstract class HlsPlaylist {
    public final String baseUri;
    public final List<String> tags;
    public final boolean hasIndependentSegments;

    protected HlsPlaylist(String baseUri, List<String> tags, boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        this.tags = tags;
        this.hasIndependentSegments = hasIndependentSegments;
    }
}
