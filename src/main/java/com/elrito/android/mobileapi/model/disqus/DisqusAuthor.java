/*
 * Holds a Realm-persisted comment author that Gson can fill from JSON. Public getters and setters
 * go through the realmGet$ and realmSet$ accessors rather than the fields, so a Realm proxy
 * subclass that overrides those accessors serves stored values instead of the plain fields. A new
 * author starts with the id "guest", and only setId refuses null.
 */
package com.elrito.android.mobileapi.model.disqus;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_elrito_android_mobileapi_model_disqus_DisqusAuthorRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

public class DisqusAuthor extends RealmObject implements com_elrito_android_mobileapi_model_disqus_DisqusAuthorRealmProxyInterface {

    /**
     * Gson reads this field from a JSON key named exactly avatar.permalink, taken as one literal
     * name.
     */
    @SerializedName("avatar.permalink")
    public String avatar;
    public String email;
    public String id;
    public String name;
    public String profileUrl;
    public String username;

    /**
     * Gson uses a no-argument constructor when one exists, so a deserialized author whose JSON has
     * no id keeps "guest".
     */
    public DisqusAuthor() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id("guest");
    }

    public final String getAvatar() {
        return realmGet$avatar();
    }

    public final String getEmail() {
        return realmGet$email();
    }

    public final String getId() {
        return realmGet$id();
    }

    public final String getName() {
        return realmGet$name();
    }

    public final String getProfileUrl() {
        return realmGet$profileUrl();
    }

    public final String getUsername() {
        return realmGet$username();
    }

    /**
     * The realmGet$ and realmSet$ pairs are the only code in this class that reads or writes the
     * fields directly.
     */
    public String realmGet$avatar() {
        return this.avatar;
    }

    public String realmGet$email() {
        return this.email;
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$name() {
        return this.name;
    }

    public String realmGet$profileUrl() {
        return this.profileUrl;
    }

    public String realmGet$username() {
        return this.username;
    }

    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    public void realmSet$email(String email) {
        this.email = email;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$profileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void realmSet$username(String username) {
        this.username = username;
    }

    public final void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public final void setEmail(String email) {
        realmSet$email(email);
    }

    /**
     * Null is rejected by Kotlin's parameter check, which throws before the id changes; the other
     * setters store null as given.
     */
    public final void setId(String id) {
        if (id != null) {
            realmSet$id(id);
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setName(String name) {
        realmSet$name(name);
    }

    public final void setProfileUrl(String profileUrl) {
        realmSet$profileUrl(profileUrl);
    }

    public final void setUsername(String username) {
        realmSet$username(username);
    }
}
