/*
 * Holds one listicle entry: a title, a superlative, a description, a link, an optional offer with
 * its merchant and price, and an image with its credit, caption and pixel size. Values are set
 * only through the constructors and read back through getters. Nothing is checked, so any string
 * or the price may be null. The no-argument and masked constructors both lead into the
 * thirteen-argument constructor, which fills omitted values with null or zero.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class CnetListicleViewModel extends ViewModel {

    private final String title;

    private final String superlative;

    private final String description;

    private final String linkTitle;

    private final String linkUrl;

    private final String offerUrl;

    private final String offerMerchant;

    /**
     * Boxed so that an entry without an offer can hold null instead of a price.
     */
    private final Integer offerPrice;

    private final String imageCredit;

    private final String imageCaption;

    private final String imageUrl;

    /**
     * Width and height default to 0 when not supplied.
     */
    private final int imageWidth;

    private final int imageHeight;

    public CnetListicleViewModel() {
        // 8191 is 2^13 - 1, so all thirteen bits are set and every argument is replaced. The
        // strings and offerPrice become null, and width and height become 0.
        this(null, null, null, null, null, null, null, null, null, null, null, 0, 0, 8191, null);
    }

    public CnetListicleViewModel(String title, String superlative, String description, String linkTitle, String linkUrl, String offerUrl, String offerMerchant, Integer offerPrice, String imageCredit, String imageCaption, String imageUrl, int imageWidth, int imageHeight) {
        this.title = title;
        this.superlative = superlative;
        this.description = description;
        this.linkTitle = linkTitle;
        this.linkUrl = linkUrl;
        this.offerUrl = offerUrl;
        this.offerMerchant = offerMerchant;
        this.offerPrice = offerPrice;
        this.imageCredit = imageCredit;
        this.imageCaption = imageCaption;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public CnetListicleViewModel(String title, String superlative, String description, String linkTitle, String linkUrl, String offerUrl, String offerMerchant, Integer offerPrice, String imageCredit, String imageCaption, String imageUrl, int imageWidth, int imageHeight, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order, from 1 for title to 4096 for imageHeight. For example, mask
        // 1040 (1024 + 16) resets only imageUrl and linkUrl. The imageUrl test is written the
        // other way round but gives the same result.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : superlative, (mask & 4) != 0 ? null : description, (mask & 8) != 0 ? null : linkTitle, (mask & 16) != 0 ? null : linkUrl, (mask & 32) != 0 ? null : offerUrl, (mask & 64) != 0 ? null : offerMerchant, (mask & 128) != 0 ? null : offerPrice, (mask & 256) != 0 ? null : imageCredit, (mask & 512) != 0 ? null : imageCaption, (mask & 1024) == 0 ? imageUrl : null, (mask & 2048) != 0 ? 0 : imageWidth, (mask & 4096) != 0 ? 0 : imageHeight);
    }

    public String getDescription() {
        return this.description;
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

    public String getLinkTitle() {
        return this.linkTitle;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getOfferMerchant() {
        return this.offerMerchant;
    }

    public Integer getOfferPrice() {
        return this.offerPrice;
    }

    public String getOfferUrl() {
        return this.offerUrl;
    }

    public String getSuperlative() {
        return this.superlative;
    }

    public String getTitle() {
        return this.title;
    }
}
