package com.elrito.android.mobileapi.model.disqus;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_elrito_android_mobileapi_model_disqus_DisqusAuthorRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * The public getters and setters go through the realmGet$/realmSet$ pairs rather than the fields,
 * so an override of a pair sees every access made through them.
 */
public class DisqusAuthor extends RealmObject implements com_elrito_android_mobileapi_model_disqus_DisqusAuthorRealmProxyInterface {

    @SerializedName("avatar.permalink")
    public String avatar;
    public String email;
    public String id;
    public String name;
    public String profileUrl;
    public String username;

    public DisqusAuthor() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A new author has id "guest" until another id is set. setId refuses null, so it never
        // stores a null id.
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

    public void realmSet$avatar(String str) {
        this.avatar = str;
    }

    public void realmSet$email(String str) {
        this.email = str;
    }

    public void realmSet$id(String str) {
        this.id = str;
    }

    public void realmSet$name(String str) {
        this.name = str;
    }

    public void realmSet$profileUrl(String str) {
        this.profileUrl = str;
    }

    public void realmSet$username(String str) {
        this.username = str;
    }

    public final void setAvatar(String str) {
        realmSet$avatar(str);
    }

    public final void setEmail(String str) {
        realmSet$email(str);
    }

    public final void setId(String str) {
        // A null id throws before anything is stored. The other setters accept null.
        if (str != null) {
            realmSet$id(str);
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setName(String str) {
        realmSet$name(str);
    }

    public final void setProfileUrl(String str) {
        realmSet$profileUrl(str);
    }

    public final void setUsername(String str) {
        realmSet$username(str);
    }
}
