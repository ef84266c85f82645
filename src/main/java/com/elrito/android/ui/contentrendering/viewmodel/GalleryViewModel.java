/*
 * Holds a gallery preview: its id, title, lead image URL, the image's size and caption, and the
 * image count as text. id and galleryImagesCount must be non-null, while the other strings may be
 * null. The masked constructor can default only title, imageUrl and imageCaption.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class GalleryViewModel extends ViewModel {

    private final String id;

    private final String title;

    private final String imageUrl;

    private final int imageWidth;

    private final int imageHeight;

    private final String imageCaption;

    /**
     * Stored as a String rather than a number, and the class never parses it.
     */
    private final String galleryImagesCount;

    public GalleryViewModel(String id, String title, String imageUrl, int imageWidth, int imageHeight, String imageCaption, String galleryImagesCount) {
        // Intrinsics.checkNotNullParameter throws if id or galleryImagesCount is null, before any
        // field is assigned.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(galleryImagesCount, "galleryImagesCount");
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageCaption = imageCaption;
        this.galleryImagesCount = galleryImagesCount;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public GalleryViewModel(String id, String title, String imageUrl, int imageWidth, int imageHeight, String imageCaption, String galleryImagesCount, int mask, DefaultConstructorMarker marker) {
        // id and galleryImagesCount pass through unchanged and still reach the null checks. Bits
        // 2, 4 and 32 null title, imageUrl and imageCaption, so mask 38 nulls all three.
        this(id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : imageUrl, imageWidth, imageHeight, (mask & 32) != 0 ? null : imageCaption, galleryImagesCount);
    }

    public String getGalleryImagesCount() {
        return this.galleryImagesCount;
    }

    public String getId() {
        return this.id;
    }

    public String getImageCaption() {
        return this.imageCaption;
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

    public String getTitle() {
        return this.title;
    }
}
