// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

import com.elrito.android.mobileapi.model.Product;
import com.elrito.android.mobileapi.model.Review;
import java.util.Date;

/**
 * Each field of the Deal model appears here as a realmGet$/realmSet$ pair of one type; when a
 * field changes, keep both halves of its pair typed the same as the model's accessors.
 */
public interface com_elrito_android_mobileapi_model_DealRealmProxyInterface {
    RealmList realmGet$bodyChunks();
    void realmSet$bodyChunks(RealmList value);
    /**
     * Unlike the list fields, contents is typed RealmResults, so its setter takes a query result
     * rather than a RealmList.
     */
    RealmResults realmGet$contents();
    void realmSet$contents(RealmResults value);
    Date realmGet$dateExpires();
    void realmSet$dateExpires(Date value);
    Date realmGet$dateStarted();
    void realmSet$dateStarted(Date value);
    /**
     * merchantId, percentOff and both prices use boxed Integer and Float, so they can hold null
     * where a primitive int could not.
     */
    Integer realmGet$merchantId();
    void realmSet$merchantId(Integer value);
    String realmGet$merchantLogoUrl();
    void realmSet$merchantLogoUrl(String value);
    String realmGet$merchantName();
    void realmSet$merchantName(String value);
    String realmGet$merchantOfferUrl();
    void realmSet$merchantOfferUrl(String value);
    Float realmGet$percentOff();
    void realmSet$percentOff(Float value);
    /**
     * Product and Review are other model types, held here as single linked objects rather than
     * lists.
     */
    Product realmGet$product();
    void realmSet$product(Product value);
    RealmList realmGet$relatedContentIds();
    void realmSet$relatedContentIds(RealmList value);
    Review realmGet$review();
    void realmSet$review(Review value);
    Integer realmGet$salePrice();
    void realmSet$salePrice(Integer value);
    String realmGet$savingsText();
    void realmSet$savingsText(String value);
    Integer realmGet$startingPrice();
    void realmSet$startingPrice(Integer value);
    String realmGet$type();
    void realmSet$type(String value);
}
