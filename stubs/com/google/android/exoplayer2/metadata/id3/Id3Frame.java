// Stand-in for ExoPlayer 2.11 (Id3Frame, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.metadata.id3;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Stand-in for ExoPlayer 2.11 (Id3Frame), which is not served: only the members the player library calls.
 */
public abstract class Id3Frame implements Metadata.Entry {
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }
}
