/*
 * Models a product record stored in Realm: its identity and manufacturer, optional price figures,
 * a linked Reseller and ProductReview, and raw tracking JSON. id and manufacturerName act as
 * non-null properties: their getters throw while unset and their setters reject null. Every
 * accessor routes through realmGet$/realmSet$ so a Realm proxy can serve the values. When Gson
 * reads a Product, the "_tracking" value passes through RawStringDeserializer into a String, and
 * getTracking later turns that String into a Tracking object using TrackingDeserializer.
 */
package com.elrito.android.mobileapi.model;

import com.elrito.android.mobileapi.deserializers.RawStringDeserializer;
import com.elrito.android.mobileapi.deserializers.TrackingDeserializer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrito_android_mobileapi_model_ProductRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

import io.realm.internal.RealmObjectProxy;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class Product extends RealmObject implements com_elrito_android_mobileapi_model_ProductRealmProxyInterface {
    /**
     * Realm primary key, so at most one stored Product has a given id, and getId throws while the
     * field is null.
     */
    @PrimaryKey
    public String id;
    public String manufacturerName;

    private String title;
    /**
     * manufacturerId is a plain int that reads 0 until set, whereas the boxed Integer price fields
     * below can be null, so a missing price stays distinguishable from 0.
     */
    private int manufacturerId;
    private Integer msrp;

    private Integer avgPrice;
    private Integer highPrice;
    private Integer lowPrice;

    private Reseller reseller;
    private ProductReview review;

    /**
     * Gson routes the "_tracking" JSON key through RawStringDeserializer instead of mapping it
     * onto fields, so this field holds a String rather than a nested object.
     */
    @JsonAdapter(RawStringDeserializer.class)
    @SerializedName("_tracking")
    private String _tracking;

    public Product() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final String getId() {
        String id = this.realmGet$id();
        // A null id means the property is unset, so instead of returning null the Kotlin helper
        // throws an UninitializedPropertyAccessException naming "id".
        if (id != null) {
            return id;
        }
        Intrinsics.throwUninitializedPropertyAccessException("id");
        return null;
    }

    public final void setId(String id) {
        // Throws on null, so the id cannot be cleared through this setter.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.realmSet$id(id);
    }

    public final String getManufacturerName() {
        String manufacturerName = this.realmGet$manufacturerName();
        // This is the same unset check as in getId, applied to manufacturerName.
        if (manufacturerName != null) {
            return manufacturerName;
        }
        Intrinsics.throwUninitializedPropertyAccessException("manufacturerName");
        return null;
    }

    public final void setManufacturerName(String manufacturerName) {
        Intrinsics.checkNotNullParameter(manufacturerName, "<set-?>");
        this.realmSet$manufacturerName(manufacturerName);
    }

    public final String getTitle() {
        return this.realmGet$title();
    }

    public final void setTitle(String title) {
        this.realmSet$title(title);
    }

    public final int getManufacturerId() {
        return this.realmGet$manufacturerId();
    }

    public final void setManufacturerId(int manufacturerId) {
        this.realmSet$manufacturerId(manufacturerId);
    }

    public final Integer getMsrp() {
        return this.realmGet$msrp();
    }

    public final void setMsrp(Integer msrp) {
        this.realmSet$msrp(msrp);
    }

    public final Integer getAvgPrice() {
        return this.realmGet$avgPrice();
    }

    public final void setAvgPrice(Integer avgPrice) {
        this.realmSet$avgPrice(avgPrice);
    }

    public final Integer getHighPrice() {
        return this.realmGet$highPrice();
    }

    public final void setHighPrice(Integer highPrice) {
        this.realmSet$highPrice(highPrice);
    }

    public final Integer getLowPrice() {
        return this.realmGet$lowPrice();
    }

    public final void setLowPrice(Integer lowPrice) {
        this.realmSet$lowPrice(lowPrice);
    }

    public final Reseller getReseller() {
        return this.realmGet$reseller();
    }

    public final void setReseller(Reseller reseller) {
        this.realmSet$reseller(reseller);
    }

    public final ProductReview getReview() {
        return this.realmGet$review();
    }

    public final void setReview(ProductReview review) {
        this.realmSet$review(review);
    }

    /**
     * Returns the stored tracking JSON string as it is, without the parsing that getTracking does.
     */
    public final String get_tracking$core_release() {
        return this.realmGet$_tracking();
    }

    public final void set_tracking$core_release(String tracking) {
        this.realmSet$_tracking(tracking);
    }

    // The tracking data is kept as raw JSON and parsed on demand.
    public final Tracking getTracking() {
        // A new Gson instance with TrackingDeserializer is built on each call, so repeated calls
        // parse the string again and return separate Tracking objects. Gson returns null when the
        // stored string is null and throws a JsonSyntaxException when the string is not valid
        // JSON.
        return new GsonBuilder().registerTypeAdapter(Tracking.class, new TrackingDeserializer()).create().fromJson(this.realmGet$_tracking(), Tracking.class);
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$manufacturerName() {
        return this.manufacturerName;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public int realmGet$manufacturerId() {
        return this.manufacturerId;
    }

    @Override
    public Integer realmGet$msrp() {
        return this.msrp;
    }

    @Override
    public Integer realmGet$avgPrice() {
        return this.avgPrice;
    }

    @Override
    public Integer realmGet$highPrice() {
        return this.highPrice;
    }

    @Override
    public Integer realmGet$lowPrice() {
        return this.lowPrice;
    }

    @Override
    public Reseller realmGet$reseller() {
        return this.reseller;
    }

    @Override
    public ProductReview realmGet$review() {
        return this.review;
    }

    @Override
    public String realmGet$_tracking() {
        return this._tracking;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$manufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$manufacturerId(int manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    @Override
    public void realmSet$msrp(Integer msrp) {
        this.msrp = msrp;
    }

    @Override
    public void realmSet$avgPrice(Integer avgPrice) {
        this.avgPrice = avgPrice;
    }

    @Override
    public void realmSet$highPrice(Integer highPrice) {
        this.highPrice = highPrice;
    }

    @Override
    public void realmSet$lowPrice(Integer lowPrice) {
        this.lowPrice = lowPrice;
    }

    @Override
    public void realmSet$reseller(Reseller reseller) {
        this.reseller = reseller;
    }

    @Override
    public void realmSet$review(ProductReview review) {
        this.review = review;
    }

    @Override
    public void realmSet$_tracking(String tracking) {
        this._tracking = tracking;
    }
}
