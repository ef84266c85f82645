// Stand-in for ExoPlayer 2.11 (TextInformationFrame, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.metadata.id3;

/**
 * Stand-in for ExoPlayer 2.11 (TextInformationFrame), which is not served: only the members the player library calls.
 */
public final class TextInformationFrame extends Id3Frame {
    public final String description;
    public final String value;

    public TextInformationFrame(String id, String description, String value) {
        super(id);
        this.description = description;
        this.value = value;
    }
}
