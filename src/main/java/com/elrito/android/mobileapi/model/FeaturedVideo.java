/*
 * Persists a featured video's metadata as a Realm object: an ad URL, stream and file URLs,
 * caption, credit and description text, duration, image size and URL, an mpxId, a sidecar captions
 * URL, an id and a title. Public getters and setters route through realmGet$/realmSet$ pairs. Most
 * fields are nullable and may stay unset, but id and title are required. Their getters throw if
 * read before being set, and their setters reject null.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmObject;
import io.realm.com_elrito_android_mobileapi_model_FeaturedVideoRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

public class FeaturedVideo extends RealmObject implements com_elrito_android_mobileapi_model_FeaturedVideoRealmProxyInterface {
    public final String getAdUrl() {
        return realmGet$adUrl();
    }

    public final void setAdUrl(String adUrl) {
        realmSet$adUrl(adUrl);
    }

    private String adUrl;

    public final String getCaption() {
        return realmGet$caption();
    }

    public final void setCaption(String caption) {
        realmSet$caption(caption);
    }

    private String caption;

    public final String getCredit() {
        return realmGet$credit();
    }

    public final void setCredit(String credit) {
        realmSet$credit(credit);
    }

    private String credit;

    public final String getDescription() {
        return realmGet$description();
    }

    public final void setDescription(String description) {
        realmSet$description(description);
    }

    private String description;

    public final int getDuration() {
        return realmGet$duration();
    }

    /**
     * Stored as a plain int, so an unset duration reads as 0 rather than null; no unit or range is
     * checked.
     */
    public final void setDuration(int duration) {
        realmSet$duration(duration);
    }

    private int duration;

    public final String getFileUrl() {
        return realmGet$fileUrl();
    }

    public final void setFileUrl(String fileUrl) {
        realmSet$fileUrl(fileUrl);
    }

    private String fileUrl;

    public final String getHlsUrl() {
        return realmGet$hlsUrl();
    }

    public final void setHlsUrl(String hlsUrl) {
        realmSet$hlsUrl(hlsUrl);
    }

    private String hlsUrl;

    public final int getImageHeight() {
        return realmGet$imageHeight();
    }

    /**
     * imageHeight and imageWidth are independent ints that default to 0, and nothing keeps them
     * consistent with imageUrl.
     */
    public final void setImageHeight(int imageHeight) {
        realmSet$imageHeight(imageHeight);
    }

    private int imageHeight;

    public final String getImageUrl() {
        return realmGet$imageUrl();
    }

    public final void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    private String imageUrl;

    public final int getImageWidth() {
        return realmGet$imageWidth();
    }

    public final void setImageWidth(int imageWidth) {
        realmSet$imageWidth(imageWidth);
    }

    private int imageWidth;

    public final String getMpxId() {
        return realmGet$mpxId();
    }

    public final void setMpxId(String mpxId) {
        realmSet$mpxId(mpxId);
    }

    private String mpxId;

    public final String getSidecarCaptionsUrl() {
        return realmGet$sidecarCaptionsUrl();
    }

    public final void setSidecarCaptionsUrl(String sidecarCaptionsUrl) {
        realmSet$sidecarCaptionsUrl(sidecarCaptionsUrl);
    }

    private String sidecarCaptionsUrl;

    public final String getId() {
        // Reads through the accessor; on null, throwUninitializedPropertyAccessException throws,
        // naming the property "id", so the return null after it is never reached. For example, a
        // FeaturedVideo built with the no-argument constructor and never given an id throws here.
        String realmGet$id = realmGet$id();
        if (realmGet$id != null) {
            return realmGet$id;
        }
        Intrinsics.throwUninitializedPropertyAccessException("id");
        return null;
    }

    public final void setId(String id) {
        // Rejects null, so setting the id through this method can never lead getId into the
        // throwing branch. realmSet$id itself has no such check.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        realmSet$id(id);
    }

    /**
     * Public and null by default, so code that writes the field directly skips the setter's null
     * check and can make getId throw.
     */
    public String id;

    public final String getTitle() {
        // Same guard as getId: a null title throws, naming the property "title".
        String realmGet$title = realmGet$title();
        if (realmGet$title != null) {
            return realmGet$title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        return null;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        realmSet$title(title);
    }

    public String title;

    /**
     * Does nothing, so every reference field starts null and every int field starts at 0. id and
     * title must be set before their getters are called.
     */
    public FeaturedVideo() {
    }

    public String realmGet$adUrl() {
        return this.adUrl;
    }

    /**
     * Within this class, the realmGet$/realmSet$ pairs are the fields' only readers and writers,
     * apart from direct access to the public id and title fields.
     */
    public void realmSet$adUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String realmGet$caption() {
        return this.caption;
    }

    public void realmSet$caption(String caption) {
        this.caption = caption;
    }

    public String realmGet$credit() {
        return this.credit;
    }

    public void realmSet$credit(String credit) {
        this.credit = credit;
    }

    public String realmGet$description() {
        return this.description;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public int realmGet$duration() {
        return this.duration;
    }

    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    public String realmGet$fileUrl() {
        return this.fileUrl;
    }

    public void realmSet$fileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String realmGet$hlsUrl() {
        return this.hlsUrl;
    }

    public void realmSet$hlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public String realmGet$id() {
        return this.id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public int realmGet$imageHeight() {
        return this.imageHeight;
    }

    public void realmSet$imageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String realmGet$imageUrl() {
        return this.imageUrl;
    }

    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int realmGet$imageWidth() {
        return this.imageWidth;
    }

    public void realmSet$imageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String realmGet$mpxId() {
        return this.mpxId;
    }

    public void realmSet$mpxId(String mpxId) {
        this.mpxId = mpxId;
    }

    public String realmGet$sidecarCaptionsUrl() {
        return this.sidecarCaptionsUrl;
    }

    public void realmSet$sidecarCaptionsUrl(String sidecarCaptionsUrl) {
        this.sidecarCaptionsUrl = sidecarCaptionsUrl;
    }

    public String realmGet$title() {
        return this.title;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }
}
