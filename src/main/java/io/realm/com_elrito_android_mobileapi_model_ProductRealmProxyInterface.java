// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

import com.elrito.android.mobileapi.model.ProductReview;
import com.elrito.android.mobileapi.model.Reseller;

public interface com_elrito_android_mobileapi_model_ProductRealmProxyInterface {
    String realmGet$id();
    String realmGet$manufacturerName();
    String realmGet$title();
    int realmGet$manufacturerId();
    Integer realmGet$msrp();
    Integer realmGet$avgPrice();
    Integer realmGet$highPrice();
    Integer realmGet$lowPrice();
    Reseller realmGet$reseller();
    ProductReview realmGet$review();
    String realmGet$_tracking();
    void realmSet$id(String value);
    void realmSet$manufacturerName(String value);
    void realmSet$title(String value);
    void realmSet$manufacturerId(int value);
    void realmSet$msrp(Integer value);
    void realmSet$avgPrice(Integer value);
    void realmSet$highPrice(Integer value);
    void realmSet$lowPrice(Integer value);
    void realmSet$reseller(Reseller value);
    void realmSet$review(ProductReview value);
    void realmSet$_tracking(String value);
}
