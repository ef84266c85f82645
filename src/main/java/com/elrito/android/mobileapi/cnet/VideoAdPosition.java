package com.elrito.android.mobileapi.cnet;

/** The position of where the video ad is in the context of the video playback. */
public enum VideoAdPosition {
    Preroll("preroll"),
    Postroll("postroll");

    private final String position;

    VideoAdPosition(String position) {
        this.position = position;
    }

    /**
     * Returns the lowercase string, e.g. "preroll", not the constant name.
     */
    @Override
    public String toString() {
        return position;
    }
}
