/*
 * Represents one newsletter that can be stored in Realm and read from JSON by Gson, holding a code
 * and a display title. The code is the Realm primary key, so it identifies the stored record.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrito_android_mobileapi_model_NewsLetterRealmProxyInterface;

import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class NewsLetter extends RealmObject implements com_elrito_android_mobileapi_model_NewsLetterRealmProxyInterface {
    /**
     * Gson fills this field from the JSON key "id", and because it is the Realm primary key, at
     * most one stored NewsLetter has a given code.
     */
    @SerializedName("id")
    @PrimaryKey
    private String newsletterCode;
    /**
     * Gson fills this field from the JSON key "label".
     */
    @SerializedName("label")
    private String newsletterTitle;

    /**
     * No fields are initialized here, so both properties are null until they are set or filled by
     * Gson.
     */
    public NewsLetter() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final String getNewsletterCode() {
        return this.realmGet$newsletterCode();
    }

    public final void setNewsletterCode(String newsletterCode) {
        this.realmSet$newsletterCode(newsletterCode);
    }

    public final String getNewsletterTitle() {
        return this.realmGet$newsletterTitle();
    }

    public final void setNewsletterTitle(String newsletterTitle) {
        this.realmSet$newsletterTitle(newsletterTitle);
    }

    @Override
    public String realmGet$newsletterCode() {
        return this.newsletterCode;
    }

    @Override
    public String realmGet$newsletterTitle() {
        return this.newsletterTitle;
    }

    public void realmSet$newsletterCode(String newsletterCode) {
        this.newsletterCode = newsletterCode;
    }

    @Override
    public void realmSet$newsletterTitle(String newsletterTitle) {
        this.newsletterTitle = newsletterTitle;
    }
}
