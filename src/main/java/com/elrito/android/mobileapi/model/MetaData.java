/*
 * Groups Realm-stored metadata: a list of Ad objects, a Paging record and a ListInfo record. As in
 * the other models, the getters and setters route through realmGet$/realmSet$ so a Realm proxy can
 * serve them, and those accessor methods are declared by t2_2.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.t2_2;

import kotlin.jvm.internal.Intrinsics;

import io.realm.internal.RealmObjectProxy;

public class MetaData extends RealmObject implements t2_2 {

    private RealmList<Ad> ads;

    private Paging paging;

    private ListInfo listInfo;

    public MetaData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Only the ads list is initialized, so paging and listInfo stay null until set and callers
        // must check them.
        this.realmSet$ads(new RealmList<>());
    }

    public final RealmList<Ad> getAds() {
        return this.realmGet$ads();
    }

    public final void setAds(RealmList<Ad> ads) {
        // Throws on null, so having no ads is represented by an empty list, never by null set
        // through here.
        Intrinsics.checkNotNullParameter(ads, "<set-?>");
        this.realmSet$ads(ads);
    }

    public final Paging getPaging() {
        return this.realmGet$paging();
    }

    public final void setPaging(Paging paging) {
        this.realmSet$paging(paging);
    }

    public final ListInfo getListInfo() {
        return this.realmGet$listInfo();
    }

    public final void setListInfo(ListInfo listInfo) {
        this.realmSet$listInfo(listInfo);
    }

    @Override
    public RealmList realmGet$ads() {
        return this.ads;
    }

    @Override
    public Paging realmGet$paging() {
        return this.paging;
    }

    @Override
    public ListInfo realmGet$listInfo() {
        return this.listInfo;
    }

    @Override
    public void realmSet$ads(RealmList ads) {
        this.ads = ads;
    }

    @Override
    public void realmSet$paging(Paging paging) {
        this.paging = paging;
    }

    @Override
    public void realmSet$listInfo(ListInfo listInfo) {
        this.listInfo = listInfo;
    }
}
