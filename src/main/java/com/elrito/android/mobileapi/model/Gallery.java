/*
 * Persists a gallery as a Realm object holding gallery items, ads and related content ids, with
 * public accessors forwarding to realmGet$/realmSet$ pairs. The three persisted lists start empty
 * and their setters reject null. contents has only a public getter. The related Content list is
 * marked Ignore, so it lives only in memory.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_elrito_android_mobileapi_model_GalleryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

public class Gallery extends RealmObject implements com_elrito_android_mobileapi_model_GalleryRealmProxyInterface {
    public final RealmList<GalleryItem> getItems() {
        return realmGet$items();
    }

    public final void setItems(RealmList<GalleryItem> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        realmSet$items(items);
    }

    private RealmList<GalleryItem> items;

    public final RealmResults<Content> getContents() {
        return realmGet$contents();
    }

    /**
     * The constructor leaves this null; only realmSet$contents assigns it.
     */
    private RealmResults<Content> contents;

    public final RealmList<Ad> getAds() {
        return realmGet$ads();
    }

    public final void setAds(RealmList<Ad> ads) {
        Intrinsics.checkNotNullParameter(ads, "<set-?>");
        realmSet$ads(ads);
    }

    private RealmList<Ad> ads;

    public final RealmList<Content> getRelatedContent() {
        return relatedContent;
    }

    public final RealmList<String> getRelatedContentIds() {
        return realmGet$relatedContentIds();
    }

    public final void setRelatedContentIds(RealmList<String> relatedContentIds) {
        Intrinsics.checkNotNullParameter(relatedContentIds, "<set-?>");
        realmSet$relatedContentIds(relatedContentIds);
    }

    private RealmList<String> relatedContentIds;
    @io.realm.annotations.Ignore
    private final RealmList<Content> relatedContent;

    public Gallery() {
        // When the instance is a Realm proxy, its object context is injected first, so the
        // realmSet$ calls below already have that context if the proxy overrides them. A plain
        // Gallery skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$items(new RealmList());
        realmSet$ads(new RealmList());
        realmSet$relatedContentIds(new RealmList());
        // Assigned directly, after the injection step, because it is final and is not handled
        // through an accessor.
        this.relatedContent = new RealmList();
    }

    public RealmList realmGet$items() {
        return this.items;
    }

    public void realmSet$items(RealmList realmList) {
        this.items = realmList;
    }

    public RealmResults realmGet$contents() {
        return this.contents;
    }

    public void realmSet$contents(RealmResults realmResults) {
        this.contents = realmResults;
    }

    public RealmList realmGet$ads() {
        return this.ads;
    }

    public void realmSet$ads(RealmList realmList) {
        this.ads = realmList;
    }

    public RealmList realmGet$relatedContentIds() {
        return this.relatedContentIds;
    }

    public void realmSet$relatedContentIds(RealmList realmList) {
        this.relatedContentIds = realmList;
    }
}
