/*
 * Stores an interest set for Realm: a list of Interest objects plus one separately held implicit
 * Interest, which may be null. All access goes through realmGet$/realmSet$ so a Realm proxy can
 * supply the values, while allInterests starts as an empty list and its setter rejects null.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_elrito_android_mobileapi_model_InterestsRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

import io.realm.internal.RealmObjectProxy;

public class Interests extends RealmObject implements com_elrito_android_mobileapi_model_InterestsRealmProxyInterface {
    private RealmList<Interest> allInterests;

    private Interest implicitInterest;

    public Interests() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The list begins empty rather than null, so callers can read it or add to it right after
        // construction.
        this.realmSet$allInterests(new RealmList<>());
    }

    public final RealmList<Interest> getAllInterests() {
        return this.realmGet$allInterests();
    }

    public final void setAllInterests(RealmList<Interest> allInterests) {
        // Throws on null, so allInterests cannot be set to null through this setter.
        Intrinsics.checkNotNullParameter(allInterests, "<set-?>");
        this.realmSet$allInterests(allInterests);
    }

    public final Interest getImplicitInterest() {
        return this.realmGet$implicitInterest();
    }

    public final void setImplicitInterest(Interest implicitInterest) {
        this.realmSet$implicitInterest(implicitInterest);
    }

    @Override
    public RealmList realmGet$allInterests() {
        return this.allInterests;
    }

    @Override
    public Interest realmGet$implicitInterest() {
        return this.implicitInterest;
    }

    @Override
    public void realmSet$allInterests(RealmList allInterests) {
        this.allInterests = allInterests;
    }

    @Override
    public void realmSet$implicitInterest(Interest implicitInterest) {
        this.implicitInterest = implicitInterest;
    }
}
