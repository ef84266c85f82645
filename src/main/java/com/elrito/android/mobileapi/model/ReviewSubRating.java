/*
 * Stores one named sub-rating of a review in Realm, with the rating kept as a String. Both
 * properties are non-null: each getter throws an UninitializedPropertyAccessException while its
 * field is null, and each setter rejects null. All access goes through realmGet$/realmSet$ so a
 * Realm proxy can serve it.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmObject;
import io.realm.com_elrito_android_mobileapi_model_ReviewSubRatingRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

import io.realm.internal.RealmObjectProxy;

public class ReviewSubRating extends RealmObject implements com_elrito_android_mobileapi_model_ReviewSubRatingRealmProxyInterface {
    public String name;
    /**
     * The rating is held as text, and nothing here parses or range-checks it, so any numeric use
     * requires the caller to parse it.
     */
    public String rating;

    public ReviewSubRating() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final String getName() {
        String name = this.realmGet$name();
        if (name != null) {
            return name;
        }
        Intrinsics.throwUninitializedPropertyAccessException("name");
        return null;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.realmSet$name(name);
    }

    public final String getRating() {
        String rating = this.realmGet$rating();
        if (rating != null) {
            return rating;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rating");
        return null;
    }

    public final void setRating(String rating) {
        Intrinsics.checkNotNullParameter(rating, "<set-?>");
        this.realmSet$rating(rating);
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$rating() {
        return this.rating;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$rating(String rating) {
        this.rating = rating;
    }
}
