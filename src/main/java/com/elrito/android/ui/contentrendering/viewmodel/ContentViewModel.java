/*
 * Holds a content summary: title, description, image URL and author name. All four are optional,
 * are never checked, and are fixed once built.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ContentViewModel extends ViewModel {

    private final String title;

    private final String description;

    private final String imageUrl;

    private final String authorName;

    public ContentViewModel() {
        // Mask 15 sets all four bits, so every field starts as null.
        this(null, null, null, null, 15, null);
    }

    public ContentViewModel(String title, String description, String imageUrl, String authorName) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.authorName = authorName;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public ContentViewModel(String title, String description, String imageUrl, String authorName, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 map in order to title, description, imageUrl and authorName. For
        // example, mask 9 (8 + 1) nulls only title and authorName.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : description, (mask & 4) != 0 ? null : imageUrl, (mask & 8) != 0 ? null : authorName);
    }

    public String getAuthorName() {
        return this.authorName;
    }

    public String getDescription() {
        return this.description;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTitle() {
        return this.title;
    }
}
