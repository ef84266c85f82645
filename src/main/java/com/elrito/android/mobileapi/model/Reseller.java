/*
 * Describes a reseller for Realm storage: id, name and url, an optional logo URL and tag, and
 * price figures. id, name and url act as non-null properties whose getters throw while unset and
 * whose setters reject null, while logoUrl and tag may be null. Prices are split into ints
 * (basePrice and totalPrice), which read 0 until set, and Integers (shipping and tax), which may
 * be null. All getters and setters pass through realmGet$/realmSet$ so a Realm proxy can supply
 * the values.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmObject;
import io.realm.com_elrito_android_mobileapi_model_ResellerRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

import io.realm.internal.RealmObjectProxy;

public class Reseller  extends RealmObject implements com_elrito_android_mobileapi_model_ResellerRealmProxyInterface {
    public String id;
    public String name;
    public String url;

    private String logoUrl;
    private String tag;
    /**
     * totalPrice is stored exactly as set and is not derived here from basePrice, shipping or tax.
     */
    private int basePrice;
    /**
     * These are boxed so that an absent shipping or tax value is null rather than 0.
     */
    private Integer shipping;
    private Integer tax;
    private int totalPrice;

    public Reseller() {
        // Realm's object context is injected only when this instance is a proxy, so an unmanaged
        // Reseller starts with every field null or 0.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final String getId() {
        String id = this.realmGet$id();
        // A null id is treated as unset, and the Kotlin helper throws an
        // UninitializedPropertyAccessException naming "id"; getName and getUrl below apply the
        // same check.
        if (id != null) {
            return id;
        }
        Intrinsics.throwUninitializedPropertyAccessException("id");
        return null;
    }

    public final void setId(String id) {
        // Throws on null, so id, like name and url with their matching checks, cannot be reset to
        // null through the setters.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.realmSet$id(id);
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

    public final String getUrl() {
        String url = this.realmGet$url();
        if (url != null) {
            return url;
        }
        Intrinsics.throwUninitializedPropertyAccessException("url");
        return null;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.realmSet$url(url);
    }

    public final String getLogoUrl() {
        return this.realmGet$logoUrl();
    }

    public final void setLogoUrl(String logoUrl) {
        this.realmSet$logoUrl(logoUrl);
    }

    public final String getTag() {
        return this.realmGet$tag();
    }

    public final void setTag(String tag) {
        this.realmSet$tag(tag);
    }

    /**
     * Returns 0 when basePrice was never set, because the field is a plain int.
     */
    public final int getBasePrice() {
        return this.realmGet$basePrice();
    }

    public final void setBasePrice(int basePrice) {
        this.realmSet$basePrice(basePrice);
    }

    public final Integer getShipping() {
        return this.realmGet$shipping();
    }

    public final void setShipping(Integer shipping) {
        this.realmSet$shipping(shipping);
    }

    public final Integer getTax() {
        return this.realmGet$tax();
    }

    public final void setTax(Integer tax) {
        this.realmSet$tax(tax);
    }

    public final int getTotalPrice() {
        return this.realmGet$totalPrice();
    }

    public final void setTotalPrice(int totalPrice) {
        this.realmSet$totalPrice(totalPrice);
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }

    @Override
    public String realmGet$logoUrl() {
        return this.logoUrl;
    }

    @Override
    public String realmGet$tag() {
        return this.tag;
    }

    @Override
    public int realmGet$basePrice() {
        return this.basePrice;
    }

    @Override
    public Integer realmGet$shipping() {
        return this.shipping;
    }

    @Override
    public Integer realmGet$tax() {
        return this.tax;
    }

    @Override
    public int realmGet$totalPrice() {
        return this.totalPrice;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$logoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public void realmSet$basePrice(int basePrice) {
        this.basePrice = basePrice;
    }

    @Override
    public void realmSet$shipping(Integer shipping) {
        this.shipping = shipping;
    }

    @Override
    public void realmSet$tax(Integer tax) {
        this.tax = tax;
    }

    @Override
    public void realmSet$totalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }
}
