/*
 * Immutable data for a video item: a duration string plus a preview image's URL, width, height,
 * caption and credit. The constructor stores each value as passed, with no checks, and the getters
 * expose them for binding. Nothing here changes after construction.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

public class VideoViewModel extends ViewModel {

    /**
     * Kept as ready-made text, so no time formatting or parsing happens in this class.
     */
    private final String videoDuration;
    private final String imageUrl;
    private final int imageWidth;
    private final int imageHeight;
    private final String imageCaption;
    private final String imageCredit;

    public VideoViewModel(
            String videoDuration,
            String imageUrl,
            int imageWidth,
            int imageHeight,
            String imageCaption,
            String imageCredit)
    {
        this.videoDuration = videoDuration;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageCaption = imageCaption;
        this.imageCredit = imageCredit;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getImageCaption() {
        return imageCaption;
    }

    public String getImageCredit() {
        return imageCredit;
    }
}
