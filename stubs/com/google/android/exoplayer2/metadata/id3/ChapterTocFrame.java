// Stand-in for ExoPlayer 2.11 (ChapterTocFrame, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.metadata.id3;

/**
 * Stand-in for ExoPlayer 2.11 (ChapterTocFrame), which is not served: only the members the player library calls.
 */
public final class ChapterTocFrame extends Id3Frame {
    public final String elementId;
    public final boolean isRoot;
    public final boolean isOrdered;
    public final String[] children;
    private final Id3Frame[] subFrames;

    public ChapterTocFrame(String elementId, boolean isRoot, boolean isOrdered, String[] children, Id3Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.children = children;
        this.subFrames = subFrames;
    }

    public int getSubFrameCount() {
        return subFrames.length;
    }

    public Id3Frame getSubFrame(int index) {
        return subFrames[index];
    }
}
