/*
 * Copies the VideoPlayerView styleable from the generated R class, along with each of its
 * attribute indices, into this package. The array lists the attribute resource ids in a fixed
 * order. Each int constant is an index into that array and into the TypedArray that
 * Context.obtainStyledAttributes returns when given it. The ints are only meaningful alongside
 * this same array.
 */
package fullscreen;

import com.elrito.cnet.R;

/**
 * The attributes of the video player view (styleable VideoPlayerView).
 */
public final class StyleableIds {
    /**
     * Pass this as the attrs argument to obtainStyledAttributes; the TypedArray it returns has one
     * slot per entry, in this array's order.
     */
    public static final int[] VideoPlayerView = R.styleable.VideoPlayerView;
    /**
     * This is an index, not an attribute id: typedArray.hasValue(this) tells whether the layout
     * set the attribute, and the getter for its type reads it.
     */
    public static final int VideoPlayerView_videoPlayerView_mediaControlsMarginTop = R.styleable.VideoPlayerView_videoPlayerView_mediaControlsMarginTop;
    public static final int VideoPlayerView_videoPlayerView_mediaControlsMarginBottom = R.styleable.VideoPlayerView_videoPlayerView_mediaControlsMarginBottom;
    public static final int VideoPlayerView_videoPlayerView_mediaControlsMarginLeft = R.styleable.VideoPlayerView_videoPlayerView_mediaControlsMarginLeft;
    public static final int VideoPlayerView_videoPlayerView_mediaControlsMarginRight = R.styleable.VideoPlayerView_videoPlayerView_mediaControlsMarginRight;
    public static final int VideoPlayerView_videoPlayerView_surfaceMarginTop = R.styleable.VideoPlayerView_videoPlayerView_surfaceMarginTop;
    public static final int VideoPlayerView_videoPlayerView_surfaceMarginBottom = R.styleable.VideoPlayerView_videoPlayerView_surfaceMarginBottom;
    public static final int VideoPlayerView_videoPlayerView_surfaceMarginLeft = R.styleable.VideoPlayerView_videoPlayerView_surfaceMarginLeft;
    public static final int VideoPlayerView_videoPlayerView_surfaceMarginRight = R.styleable.VideoPlayerView_videoPlayerView_surfaceMarginRight;
    public static final int VideoPlayerView_videoPlayerView_enterFullScreenOrientation = R.styleable.VideoPlayerView_videoPlayerView_enterFullScreenOrientation;
    public static final int VideoPlayerView_videoPlayerView_exitFullScreenOrientation = R.styleable.VideoPlayerView_videoPlayerView_exitFullScreenOrientation;
    public static final int VideoPlayerView_videoPlayerView_contentScaleType = R.styleable.VideoPlayerView_videoPlayerView_contentScaleType;
    public static final int VideoPlayerView_videoPlayerView_adScaleType = R.styleable.VideoPlayerView_videoPlayerView_adScaleType;
    /**
     * Each alias is copied from R, so renaming or removing an attribute in the styleable breaks
     * compilation here until the matching line changes.
     */
    public static final int VideoPlayerView_videoPlayerView_subtitle_font = R.styleable.VideoPlayerView_videoPlayerView_subtitle_font;
    public static final int VideoPlayerView_videoPlayerView_subtitle_backgroundColor = R.styleable.VideoPlayerView_videoPlayerView_subtitle_backgroundColor;
    public static final int VideoPlayerView_videoPlayerView_subtitle_foregroundColor = R.styleable.VideoPlayerView_videoPlayerView_subtitle_foregroundColor;
    public static final int VideoPlayerView_videoPlayerView_subtitle_windowColor = R.styleable.VideoPlayerView_videoPlayerView_subtitle_windowColor;
    public static final int VideoPlayerView_videoPlayerView_subtitle_edgeColor = R.styleable.VideoPlayerView_videoPlayerView_subtitle_edgeColor;
    public static final int VideoPlayerView_videoPlayerView_subtitle_edgeType = R.styleable.VideoPlayerView_videoPlayerView_subtitle_edgeType;
    public static final int VideoPlayerView_videoPlayerView_subtitle_textFractionalSize = R.styleable.VideoPlayerView_videoPlayerView_subtitle_textFractionalSize;
    public static final int VideoPlayerView_videoPlayerView_subtitleView_width = R.styleable.VideoPlayerView_videoPlayerView_subtitleView_width;
    public static final int VideoPlayerView_videoPlayerView_subtitleView_height = R.styleable.VideoPlayerView_videoPlayerView_subtitleView_height;

    /**
     * Private, so the class only serves as a holder of constants and cannot be instantiated.
     */
    private StyleableIds() {
    }
}
