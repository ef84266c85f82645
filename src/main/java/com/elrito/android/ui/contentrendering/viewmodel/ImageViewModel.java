/*
 * Holds one inline image: its URL, pixel size, caption and credit, plus two flags that ask for the
 * top or bottom margin to be collapsed. Nothing is checked, so the strings may be null. The masked
 * constructor defaults the strings to null and the flags to false, while width and height always
 * pass through.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ImageViewModel extends ViewModel {

    private final String imageUrl;

    private final int imageWidth;

    private final int imageHeight;

    private final String imageCaption;

    private final String imageCredit;

    /**
     * Both collapse flags are false unless a caller passes true. The class only stores them and
     * never acts on them.
     */
    private final boolean collapseTopMargin;

    private final boolean collapseBottomMargin;

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public ImageViewModel(String imageUrl, int imageWidth, int imageHeight, String imageCaption, String imageCredit, boolean collapseTopMargin, boolean collapseBottomMargin, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order: 1 for imageUrl, 8 for caption, 16 for credit, and 32 and 64
        // for the two flags. Bits 2 and 4 are ignored. For example, mask 96 resets both flags to
        // false and keeps everything else.
        this((mask & 1) != 0 ? null : imageUrl, imageWidth, imageHeight, (mask & 8) != 0 ? null : imageCaption, (mask & 16) != 0 ? null : imageCredit, (mask & 32) != 0 ? false : collapseTopMargin, (mask & 64) != 0 ? false : collapseBottomMargin);
    }

    public boolean getCollapseBottomMargin() {
        return this.collapseBottomMargin;
    }

    public boolean getCollapseTopMargin() {
        return this.collapseTopMargin;
    }

    public String getImageCaption() {
        return this.imageCaption;
    }

    public String getImageCredit() {
        return this.imageCredit;
    }

    public int getImageHeight() {
        return this.imageHeight;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getImageWidth() {
        return this.imageWidth;
    }

    public ImageViewModel(String imageUrl, int imageWidth, int imageHeight, String imageCaption, String imageCredit, boolean collapseTopMargin, boolean collapseBottomMargin) {
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageCaption = imageCaption;
        this.imageCredit = imageCredit;
        this.collapseTopMargin = collapseTopMargin;
        this.collapseBottomMargin = collapseBottomMargin;
    }
}
