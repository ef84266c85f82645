/*
 * Holds one gallery entry for Realm storage: an image URL, the image's pixel size, caption, title
 * and credit text, a sequence number, an optional linked Product and a list of BodyChunk items.
 * Each public getter and setter calls a matching realmGet$/realmSet$ method instead of touching
 * the field, so a Realm-managed proxy's overrides of those methods can serve the value. On an
 * unmanaged instance, those methods simply read and write the plain fields. imageUrl and
 * bodyChunks act as non-null properties: getImageUrl throws while imageUrl is unset, and both of
 * their setters reject null.
 */
package com.elrito.android.mobileapi.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_elrito_android_mobileapi_model_GalleryItemRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

import io.realm.internal.RealmObjectProxy;

public class GalleryItem extends RealmObject implements com_elrito_android_mobileapi_model_GalleryItemRealmProxyInterface {

    /**
     * The constructor leaves this null, and getImageUrl throws until a value has been set.
     */
    public String imageUrl;

    private String caption;
    private String title;
    private String credit;

    /**
     * These are plain ints, so they read 0 until set, and 0 cannot be told apart from an explicit
     * zero.
     */
    private int imageWidth;
    private int imageHeight;
    private int sequence;

    private Product product;

    private RealmList<BodyChunk> bodyChunks;

    public GalleryItem() {
        // Only a Realm proxy gets its object context injected, and this step comes before the
        // realmSet$ call below so that call reaches a proxy whose context is already in place.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The list starts empty instead of null, so chunks can be added to a freshly built item
        // without a null check.
        this.realmSet$bodyChunks(new RealmList<>());
    }

    public final String getImageUrl() {
        String imageUrl = this.realmGet$imageUrl();
        // A null value means the property was never set, so instead of returning null the Kotlin
        // runtime helper throws an UninitializedPropertyAccessException naming "imageUrl".
        if (imageUrl != null) {
            return imageUrl;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageUrl");
        return null;
    }

    public final void setImageUrl(String imageUrl) {
        // Throws on a null argument, so imageUrl cannot be reset to null through this setter.
        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
        this.realmSet$imageUrl(imageUrl);
    }

    public final String getCaption() {
        return this.realmGet$caption();
    }

    public final void setCaption(String caption) {
        this.realmSet$caption(caption);
    }

    public final String getTitle() {
        return this.realmGet$title();
    }

    public final void setTitle(String title) {
        this.realmSet$title(title);
    }

    public final String getCredit() {
        return this.realmGet$credit();
    }

    public final void setCredit(String credit) {
        this.realmSet$credit(credit);
    }

    public final int getImageWidth() {
        return this.realmGet$imageWidth();
    }

    public final void setImageWidth(int imageWidth) {
        this.realmSet$imageWidth(imageWidth);
    }

    public final int getImageHeight() {
        return this.realmGet$imageHeight();
    }

    public final void setImageHeight(int imageHeight) {
        this.realmSet$imageHeight(imageHeight);
    }

    public final int getSequence() {
        return this.realmGet$sequence();
    }

    public final void setSequence(int sequence) {
        this.realmSet$sequence(sequence);
    }

    public final Product getProduct() {
        return this.realmGet$product();
    }

    public final void setProduct(Product product) {
        this.realmSet$product(product);
    }

    /**
     * On an unmanaged item, this returns the stored list itself, so adding to or removing from it
     * changes this item's chunks.
     */
    public final RealmList<BodyChunk> getBodyChunks() {
        return this.realmGet$bodyChunks();
    }

    public final void setBodyChunks(RealmList<BodyChunk> bodyChunks) {
        Intrinsics.checkNotNullParameter(bodyChunks, "<set-?>");
        this.realmSet$bodyChunks(bodyChunks);
    }

    /**
     * These realmGet$/realmSet$ methods only touch the fields, and a Realm proxy overrides them,
     * which is why the getters and setters above go through them.
     */
    @Override
    public String realmGet$imageUrl() {
        return this.imageUrl;
    }

    @Override
    public int realmGet$imageWidth() {
        return this.imageWidth;
    }

    @Override
    public int realmGet$imageHeight() {
        return this.imageHeight;
    }

    @Override
    public int realmGet$sequence() {
        return this.sequence;
    }

    @Override
    public RealmList realmGet$bodyChunks() {
        return this.bodyChunks;
    }

    @Override
    public String realmGet$caption() {
        return this.caption;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$credit() {
        return this.credit;
    }

    @Override
    public Product realmGet$product() {
        return this.product;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$imageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    @Override
    public void realmSet$imageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    @Override
    public void realmSet$sequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public void realmSet$bodyChunks(RealmList bodyChunks) {
        this.bodyChunks = bodyChunks;
    }

    @Override
    public void realmSet$caption(String caption) {
        this.caption = caption;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$credit(String credit) {
        this.credit = credit;
    }

    @Override
    public void realmSet$product(Product product) {
        this.product = product;
    }
}
