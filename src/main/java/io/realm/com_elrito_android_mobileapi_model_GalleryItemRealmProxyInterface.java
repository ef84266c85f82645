// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

import com.elrito.android.mobileapi.model.Product;

public interface com_elrito_android_mobileapi_model_GalleryItemRealmProxyInterface {
    String realmGet$imageUrl();
    int realmGet$imageWidth();
    int realmGet$imageHeight();
    int realmGet$sequence();
    RealmList realmGet$bodyChunks();
    String realmGet$caption();
    String realmGet$title();
    String realmGet$credit();
    Product realmGet$product();
    void realmSet$imageUrl(String value);
    void realmSet$imageWidth(int value);
    void realmSet$imageHeight(int value);
    void realmSet$sequence(int value);
    void realmSet$bodyChunks(RealmList value);
    void realmSet$caption(String value);
    void realmSet$title(String value);
    void realmSet$credit(String value);
    void realmSet$product(Product value);
}
