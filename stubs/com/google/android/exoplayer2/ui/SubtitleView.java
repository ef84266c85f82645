package com.google.android.exoplayer2.ui;

/**
 * Stand-in for ExoPlayer 2.11 (SubtitleView), which is not served: only the members the player library calls.
 */
public class SubtitleView extends android.widget.FrameLayout {
}
