package com.google.android.exoplayer2.metadata.id3;

/**
 * Stand-in for ExoPlayer 2.11 (ChapterTocFrame), which is not served: only the members the player library calls.
 */
public class ChapterTocFrame {
}
