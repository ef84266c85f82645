/*
 * Stores an article as a Realm-persisted object holding body chunks, related content ids and an
 * optional featured video. The public getters and setters read and write these fields only through
 * realmGet$/realmSet$ accessor pairs. The constructor seeds both lists with empty RealmLists, so
 * neither is null on a new instance. The related Content list is marked Ignore, so only its ids
 * are persisted and the Content objects live in memory on this instance.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.t1_2;

import kotlin.jvm.internal.Intrinsics;

public class Article extends RealmObject implements t1_2 {
    public final RealmList<BodyChunk> getBodyChunks() {
        return realmGet$bodyChunks();
    }

    public final void setBodyChunks(RealmList<BodyChunk> bodyChunks) {
        // checkNotNullParameter throws on null, so the body-chunk list can be replaced by another
        // list but never cleared to null.
        Intrinsics.checkNotNullParameter(bodyChunks, "<set-?>");
        realmSet$bodyChunks(bodyChunks);
    }

    private RealmList<BodyChunk> bodyChunks;

    public final RealmResults<Content> getContents() {
        return realmGet$contents();
    }

    /**
     * Has no public setter and the constructor leaves it null; only realmSet$contents assigns it.
     */
    private RealmResults<Content> contents;
    /**
     * Returns the field directly rather than through an accessor, because Realm ignores this list.
     */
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


    public final FeaturedVideo getVideo() {
        return realmGet$video();
    }

    public final void setVideo(FeaturedVideo video) {
        realmSet$video(video);
    }

    private FeaturedVideo video;

    public Article() {
        realmSet$bodyChunks(new RealmList());
        realmSet$relatedContentIds(new RealmList());
        this.relatedContent = new RealmList();
    }

    public RealmList realmGet$bodyChunks() {
        return this.bodyChunks;
    }

    public void realmSet$bodyChunks(RealmList realmList) {
        this.bodyChunks = realmList;
    }

    public RealmResults realmGet$contents() {
        return this.contents;
    }

    public void realmSet$contents(RealmResults realmResults) {
        this.contents = realmResults;
    }

    public RealmList realmGet$relatedContentIds() {
        return this.relatedContentIds;
    }

    public void realmSet$relatedContentIds(RealmList realmList) {
        this.relatedContentIds = realmList;
    }

    public FeaturedVideo realmGet$video() {
        return this.video;
    }

    public void realmSet$video(FeaturedVideo featuredVideo) {
        this.video = featuredVideo;
    }
}
