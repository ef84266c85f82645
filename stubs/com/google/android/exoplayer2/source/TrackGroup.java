// Stand-in for ExoPlayer 2.11 (TrackGroup, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

/**
 * Stand-in for ExoPlayer 2.11 (TrackGroup), which is not served: only the members the player library calls.
 */
public final class TrackGroup {
    public final int length;
    private final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}
