// Stand-in for ExoPlayer 2.11 (CaptionStyleCompat, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.ui;

import android.graphics.Typeface;

/**
 * Stand-in for ExoPlayer 2.11 (CaptionStyleCompat), which is not served: only the members the player library calls.
 */
public final class CaptionStyleCompat {
    public static final int EDGE_TYPE_NONE = 0;
    public static final CaptionStyleCompat DEFAULT = new CaptionStyleCompat(0xFFFFFFFF, 0xFF000000, 0, EDGE_TYPE_NONE, 0xFFFFFFFF, null);

    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    public final int edgeType;
    public final int edgeColor;
    public final Typeface typeface;

    public CaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor, int edgeType, int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }
}
