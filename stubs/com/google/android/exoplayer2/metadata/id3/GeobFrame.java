// Stand-in for ExoPlayer 2.11 (GeobFrame, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.metadata.id3;

/**
 * Stand-in for ExoPlayer 2.11 (GeobFrame), which is not served: only the members the player library calls.
 */
public final class GeobFrame extends Id3Frame {
    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }
}
