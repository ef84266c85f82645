/*
 * Holds one video's stored metadata as a Realm object: stream, file, caption and ad URLs, image
 * size, duration, credit, attached ads and the ids of related content. The public getters and
 * setters go through the realmGet$ and realmSet$ accessors rather than the fields, so a Realm
 * proxy subclass can override them. relatedContent is the only collection kept outside that path
 * and outside storage.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.n3_2;

import kotlin.jvm.internal.Intrinsics;

public class Video extends RealmObject implements n3_2 {

    /**
     * id and title are required: their getters throw while the value is unset, and their setters
     * reject null. The other strings may stay null.
     */
    public String id;
    private String hlsUrl;
    public String title;
    private String caption;
    private String mpxId;
    private String description;
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    private RealmList<Ad> ads;
    private int duration;
    private String credit;
    private String fileUrl;
    private String sidecarCaptionsUrl;
    private String adUrl;
    /**
     * Only the ids are persisted. relatedContent below is a separate list that is not stored, and
     * nothing in this class fills it from these ids.
     */
    private RealmList<String> relatedContentIds;
    /**
     * Realm ignores this list, so it is never saved. It is final and has no setter, so callers can
     * change its contents but cannot replace it.
     */
    @io.realm.annotations.Ignore
    private final RealmList<Content> relatedContent;

    /**
     * Reads through realmGet$id so a proxy can supply the stored value. A null id throws
     * UninitializedPropertyAccessException, so the return null is never reached.
     */
    public final String getId() {
        String id = realmGet$id();
        if (id != null) {
            return id;
        }
        Intrinsics.throwUninitializedPropertyAccessException("id");
        return null;
    }

    /**
     * Rejects null, so id cannot be cleared back to null through this setter.
     */
    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        realmSet$id(id);
    }

    public final String getHlsUrl() {
        return realmGet$hlsUrl();
    }

    public final void setHlsUrl(String hlsUrl) {
        realmSet$hlsUrl(hlsUrl);
    }

    public final String getTitle() {
        String title = realmGet$title();
        if (title != null) {
            return title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        return null;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        realmSet$title(title);
    }

    public final String getCaption() {
        return realmGet$caption();
    }

    public final void setCaption(String caption) {
        realmSet$caption(caption);
    }

    public final String getMpxId() {
        return realmGet$mpxId();
    }

    public final void setMpxId(String mpxId) {
        realmSet$mpxId(mpxId);
    }

    public final String getDescription() {
        return realmGet$description();
    }

    public final void setDescription(String description) {
        realmSet$description(description);
    }

    public final String getImageUrl() {
        return realmGet$imageUrl();
    }

    public final void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public final int getImageWidth() {
        return realmGet$imageWidth();
    }

    public final void setImageWidth(int imageWidth) {
        realmSet$imageWidth(imageWidth);
    }

    public final int getImageHeight() {
        return realmGet$imageHeight();
    }

    public final void setImageHeight(int imageHeight) {
        realmSet$imageHeight(imageHeight);
    }

    /**
     * Not null after construction, because the constructor installs an empty list and setAds
     * refuses null.
     */
    public final RealmList<Ad> getAds() {
        return realmGet$ads();
    }

    public final void setAds(RealmList<Ad> ads) {
        Intrinsics.checkNotNullParameter(ads, "<set-?>");
        realmSet$ads(ads);
    }

    public final int getDuration() {
        return realmGet$duration();
    }

    public final void setDuration(int duration) {
        realmSet$duration(duration);
    }

    public final String getCredit() {
        return realmGet$credit();
    }

    public final void setCredit(String credit) {
        realmSet$credit(credit);
    }

    public final String getFileUrl() {
        return realmGet$fileUrl();
    }

    public final void setFileUrl(String fileUrl) {
        realmSet$fileUrl(fileUrl);
    }

    public final String getSidecarCaptionsUrl() {
        return realmGet$sidecarCaptionsUrl();
    }

    public final void setSidecarCaptionsUrl(String sidecarCaptionsUrl) {
        realmSet$sidecarCaptionsUrl(sidecarCaptionsUrl);
    }

    public final String getAdUrl() {
        return realmGet$adUrl();
    }

    public final void setAdUrl(String adUrl) {
        realmSet$adUrl(adUrl);
    }

    public final RealmList<String> getRelatedContentIds() {
        return realmGet$relatedContentIds();
    }

    public final void setRelatedContentIds(RealmList<String> relatedContentIds) {
        Intrinsics.checkNotNullParameter(relatedContentIds, "<set-?>");
        realmSet$relatedContentIds(relatedContentIds);
    }

    /**
     * Returns the field directly, unlike every other getter here, because this list is not a Realm
     * field.
     */
    public final RealmList<Content> getRelatedContent() {
        return this.relatedContent;
    }

    /**
     * Plain field accessors. Every getter and setter above except getRelatedContent goes through
     * these, so a subclass that overrides them changes where all stored values are read and
     * written.
     */
    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$hlsUrl() {
        return this.hlsUrl;
    }

    public String realmGet$title() {
        return this.title;
    }

    public String realmGet$caption() {
        return this.caption;
    }

    public String realmGet$mpxId() {
        return this.mpxId;
    }

    public String realmGet$description() {
        return this.description;
    }

    public String realmGet$imageUrl() {
        return this.imageUrl;
    }

    public int realmGet$imageWidth() {
        return this.imageWidth;
    }

    public int realmGet$imageHeight() {
        return this.imageHeight;
    }

    public RealmList realmGet$ads() {
        return this.ads;
    }

    public int realmGet$duration() {
        return this.duration;
    }

    public String realmGet$credit() {
        return this.credit;
    }

    public String realmGet$fileUrl() {
        return this.fileUrl;
    }

    public String realmGet$sidecarCaptionsUrl() {
        return this.sidecarCaptionsUrl;
    }

    public String realmGet$adUrl() {
        return this.adUrl;
    }

    public RealmList realmGet$relatedContentIds() {
        return this.relatedContentIds;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$hlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$caption(String caption) {
        this.caption = caption;
    }

    public void realmSet$mpxId(String mpxId) {
        this.mpxId = mpxId;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void realmSet$imageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void realmSet$imageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void realmSet$ads(RealmList ads) {
        this.ads = ads;
    }

    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    public void realmSet$credit(String credit) {
        this.credit = credit;
    }

    public void realmSet$fileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void realmSet$sidecarCaptionsUrl(String sidecarCaptionsUrl) {
        this.sidecarCaptionsUrl = sidecarCaptionsUrl;
    }

    public void realmSet$adUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void realmSet$relatedContentIds(RealmList relatedContentIds) {
        this.relatedContentIds = relatedContentIds;
    }

    /**
     * When this instance is a proxy, the Realm context is injected before the realmSet$ calls
     * below, which a proxy may override. Both stored lists then start empty rather than null.
     */
    public Video() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }

        this.realmSet$ads(new RealmList<>());
        this.realmSet$relatedContentIds(new RealmList<>());
        // Assigned directly, not through an accessor, because the field is final and ignored by
        // Realm.
        this.relatedContent = new RealmList<>();
    }
}
