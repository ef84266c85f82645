/*
 * Persists a collection of threads together with its ads as a Realm object, with public accessors
 * forwarding to realmGet$/realmSet$ pairs. The threads and ads lists start empty and their setters
 * reject null. Contents has only a public getter and is not set by the constructor.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_elrito_android_mobileapi_model_CollectionRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

public class Collection extends RealmObject implements com_elrito_android_mobileapi_model_CollectionRealmProxyInterface {
    public final RealmList<Thread> getThreads() {
        return realmGet$threads();
    }

    public final void setThreads(RealmList<Thread> threads) {
        Intrinsics.checkNotNullParameter(threads, "<set-?>");
        realmSet$threads(threads);
    }

    private RealmList<Thread> threads;

    /**
     * Returns null on a new instance, because only realmSet$contents ever assigns contents.
     */
    public final RealmResults<Content> getContents() {
        return realmGet$contents();
    }


    private RealmResults<Content> contents;

    public final RealmList<Ad> getAds() {
        return realmGet$ads();
    }

    public final void setAds(RealmList<Ad> ads) {
        Intrinsics.checkNotNullParameter(ads, "<set-?>");
        realmSet$ads(ads);
    }

    private RealmList<Ad> ads;

    /**
     * Only threads and ads are initialised here; contents stays null.
     */
    public Collection() {
        realmSet$threads(new RealmList());
        realmSet$ads(new RealmList());
    }

    public RealmList realmGet$threads() {
        return this.threads;
    }

    public void realmSet$threads(RealmList realmList) {
        this.threads = realmList;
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
}
