/*
 * Persists a deal as a Realm object: merchant details, prices, start and expiry dates, an optional
 * product and review, body chunks and the ids of related content. Every public getter and setter
 * forwards to a realmGet$/realmSet$ pair, so a subclass that overrides those accessors supplies
 * the stored values. Only the two persisted lists are guarded against null. Scalar fields use
 * boxed types such as Integer and Float, so an absent price or percentage is null rather than
 * zero. The related Content list is marked Ignore and lives only in memory on the instance.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.com_elrito_android_mobileapi_model_DealRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public class Deal extends RealmObject implements com_elrito_android_mobileapi_model_DealRealmProxyInterface {
    public final RealmList<BodyChunk> getBodyChunks() {
        return realmGet$bodyChunks();
    }

    public final void setBodyChunks(RealmList<BodyChunk> bodyChunks) {
        // Throws on null, so the body-chunk list can be emptied but never set to null.
        Intrinsics.checkNotNullParameter(bodyChunks, "<set-?>");
        realmSet$bodyChunks(bodyChunks);
    }

    private RealmList<BodyChunk> bodyChunks;

    public final RealmResults<Content> getContents() {
        return realmGet$contents();
    }


    /**
     * Has no setter and is not set in the constructor, so it stays null until realmSet$contents is
     * called.
     */
    private RealmResults<Content> contents;

    /**
     * Both dates may be null, and nothing here checks that dateStarted comes before dateExpires.
     */
    public final Date getDateExpires() {
        return realmGet$dateExpires();
    }

    public final void setDateExpires(Date dateExpires) {
        realmSet$dateExpires(dateExpires);
    }

    private Date dateExpires;

    public final Date getDateStarted() {
        return realmGet$dateStarted();
    }

    public final void setDateStarted(Date dateStarted) {
        realmSet$dateStarted(dateStarted);
    }

    private Date dateStarted;

    public final Integer getMerchantId() {
        return realmGet$merchantId();
    }

    public final void setMerchantId(Integer merchantId) {
        realmSet$merchantId(merchantId);
    }

    /**
     * A boxed Integer, so a missing merchant id reads as null; unboxing that null into an int
     * throws NullPointerException.
     */
    private Integer merchantId;

    public final String getMerchantLogoUrl() {
        return realmGet$merchantLogoUrl();
    }

    public final void setMerchantLogoUrl(String merchantLogoUrl) {
        realmSet$merchantLogoUrl(merchantLogoUrl);
    }

    private String merchantLogoUrl;

    public final String getMerchantName() {
        return realmGet$merchantName();
    }

    public final void setMerchantName(String merchantName) {
        realmSet$merchantName(merchantName);
    }

    private String merchantName;

    public final String getMerchantOfferUrl() {
        return realmGet$merchantOfferUrl();
    }

    public final void setMerchantOfferUrl(String merchantOfferUrl) {
        realmSet$merchantOfferUrl(merchantOfferUrl);
    }

    private String merchantOfferUrl;

    public final Float getPercentOff() {
        return realmGet$percentOff();
    }

    public final void setPercentOff(Float percentOff) {
        realmSet$percentOff(percentOff);
    }

    /**
     * Nullable Float with no range enforced; whatever value the setter receives is stored as is.
     */
    private Float percentOff;

    public final Product getProduct() {
        return realmGet$product();
    }

    public final void setProduct(Product product) {
        realmSet$product(product);
    }

    private Product product;

    /**
     * Returns the in-memory list itself, so callers fill or clear it in place. The field is final,
     * so the same list instance is kept for the object's lifetime.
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
    /**
     * Ignore keeps this list out of the Realm schema. Only relatedContentIds is stored, and a
     * newly constructed Deal starts with this list empty.
     */
    @io.realm.annotations.Ignore
    private final RealmList<Content> relatedContent;

    public final Review getReview() {
        return realmGet$review();
    }

    public final void setReview(Review review) {
        realmSet$review(review);
    }

    private Review review;

    /**
     * salePrice and startingPrice are whole numbers with no unit stated here. savingsText is a
     * separate field and is not derived from them.
     */
    public final Integer getSalePrice() {
        return realmGet$salePrice();
    }

    public final void setSalePrice(Integer salePrice) {
        realmSet$salePrice(salePrice);
    }

    private Integer salePrice;

    public final String getSavingsText() {
        return realmGet$savingsText();
    }

    public final void setSavingsText(String savingsText) {
        realmSet$savingsText(savingsText);
    }

    private String savingsText;

    public final Integer getStartingPrice() {
        return realmGet$startingPrice();
    }

    public final void setStartingPrice(Integer startingPrice) {
        realmSet$startingPrice(startingPrice);
    }

    private Integer startingPrice;

    public final String getType() {
        return realmGet$type();
    }

    /**
     * type is a free String, and no set of allowed values is checked here.
     */
    public final void setType(String type) {
        realmSet$type(type);
    }

    private String type;

    /**
     * The lists are set through realmSet$ so an overriding subclass sees them. relatedContent is
     * assigned directly because it is final and has no accessor pair.
     */
    public Deal() {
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

    /**
     * The accessor pairs below read and write fields directly and do no null checks of their own,
     * unlike the public list setters.
     */
    public Date realmGet$dateExpires() {
        return this.dateExpires;
    }

    public void realmSet$dateExpires(Date date) {
        this.dateExpires = date;
    }

    public Date realmGet$dateStarted() {
        return this.dateStarted;
    }

    public void realmSet$dateStarted(Date date) {
        this.dateStarted = date;
    }

    public Integer realmGet$merchantId() {
        return this.merchantId;
    }

    public void realmSet$merchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public String realmGet$merchantLogoUrl() {
        return this.merchantLogoUrl;
    }

    public void realmSet$merchantLogoUrl(String merchantLogoUrl) {
        this.merchantLogoUrl = merchantLogoUrl;
    }

    public String realmGet$merchantName() {
        return this.merchantName;
    }

    public void realmSet$merchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String realmGet$merchantOfferUrl() {
        return this.merchantOfferUrl;
    }

    public void realmSet$merchantOfferUrl(String merchantOfferUrl) {
        this.merchantOfferUrl = merchantOfferUrl;
    }

    public Float realmGet$percentOff() {
        return this.percentOff;
    }

    public void realmSet$percentOff(Float percentOff) {
        this.percentOff = percentOff;
    }

    public Product realmGet$product() {
        return this.product;
    }

    public void realmSet$product(Product product) {
        this.product = product;
    }

    public RealmList realmGet$relatedContentIds() {
        return this.relatedContentIds;
    }

    public void realmSet$relatedContentIds(RealmList realmList) {
        this.relatedContentIds = realmList;
    }

    public Review realmGet$review() {
        return this.review;
    }

    public void realmSet$review(Review review) {
        this.review = review;
    }

    public Integer realmGet$salePrice() {
        return this.salePrice;
    }

    public void realmSet$salePrice(Integer salePrice) {
        this.salePrice = salePrice;
    }

    public String realmGet$savingsText() {
        return this.savingsText;
    }

    public void realmSet$savingsText(String savingsText) {
        this.savingsText = savingsText;
    }

    public Integer realmGet$startingPrice() {
        return this.startingPrice;
    }

    public void realmSet$startingPrice(Integer startingPrice) {
        this.startingPrice = startingPrice;
    }

    public String realmGet$type() {
        return this.type;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }
}
