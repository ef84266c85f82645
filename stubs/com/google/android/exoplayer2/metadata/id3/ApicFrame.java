// Stand-in for ExoPlayer 2.11 (ApicFrame, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.metadata.id3;

/**
 * Stand-in for ExoPlayer 2.11 (ApicFrame), which is not served: only the members the player library calls.
 */
public final class ApicFrame extends Id3Frame {
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }
}
