/*
 * Immutable data for a review shortcode block: a title plus one image with its URL, width, height,
 * caption and credit. The constructor stores each value exactly as given and performs no checks,
 * so nulls or zero sizes reach the view unchanged. Getters expose them for binding, and nothing
 * here changes after construction or notifies observers.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

public class ReviewShortcodeViewModel extends ViewModel {
    private final String title;
    private final String imageUrl;
    private final int imageWidth;
    private final int imageHeight;
    private final String imageCaption;
    private final String imageCredit;

    public ReviewShortcodeViewModel(String title, String imageUrl, int imageWidth, int imageHeight, String imageCaption, String imageCredit) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageCaption = imageCaption;
        this.imageCredit = imageCredit;
    }

    public String getTitle() {
        return title;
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
