/*
 * Holds one gallery item: an image URL and pixel size, a sequence label, a title, a caption, a
 * credit, and an optional lead button. No argument is checked, so every reference field may be
 * null. The masked constructor defaults only the reference fields and leaves width and height as
 * passed.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class GalleryItemViewModel extends ViewModel {

    private final String imageUrl;

    private final int imageWidth;

    private final int imageHeight;

    private final String sequenceText;

    private final String title;

    private final String caption;

    private final String credit;

    /**
     * Nested view model for the item's button. It is null when bit 128 of the masked constructor
     * is set or when the caller passes null.
     */
    private final LeadButtonViewModel leadButtonViewModel;

    public GalleryItemViewModel(String imageUrl, int imageWidth, int imageHeight, String sequenceText, String title, String caption, String credit, LeadButtonViewModel leadButtonViewModel) {
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.sequenceText = sequenceText;
        this.title = title;
        this.caption = caption;
        this.credit = credit;
        this.leadButtonViewModel = leadButtonViewModel;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public GalleryItemViewModel(String imageUrl, int imageWidth, int imageHeight, String sequenceText, String title, String caption, String credit, LeadButtonViewModel leadButtonViewModel, int mask, DefaultConstructorMarker marker) {
        // Bits 2 and 4 have no effect here, because imageWidth and imageHeight pass straight
        // through whatever the mask. For example, mask 72 (64 + 8) nulls only credit and
        // sequenceText and keeps everything else as given.
        this((mask & 1) != 0 ? null : imageUrl, imageWidth, imageHeight, (mask & 8) != 0 ? null : sequenceText, (mask & 16) != 0 ? null : title, (mask & 32) != 0 ? null : caption, (mask & 64) != 0 ? null : credit, (mask & 128) != 0 ? null : leadButtonViewModel);
    }

    public String getCaption() {
        return this.caption;
    }

    public String getCredit() {
        return this.credit;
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

    public LeadButtonViewModel getLeadButtonViewModel() {
        return this.leadButtonViewModel;
    }

    public String getSequenceText() {
        return this.sequenceText;
    }

    public String getTitle() {
        return this.title;
    }
}
