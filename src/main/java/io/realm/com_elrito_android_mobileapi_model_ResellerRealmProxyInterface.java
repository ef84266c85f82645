// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

public interface com_elrito_android_mobileapi_model_ResellerRealmProxyInterface {
    String realmGet$id();
    String realmGet$name();
    String realmGet$url();
    String realmGet$logoUrl();
    String realmGet$tag();
    int realmGet$basePrice();
    Integer realmGet$shipping();
    Integer realmGet$tax();
    int realmGet$totalPrice();
    void realmSet$id(String value);
    void realmSet$name(String value);
    void realmSet$url(String value);
    void realmSet$logoUrl(String value);
    void realmSet$tag(String value);
    void realmSet$basePrice(int value);
    void realmSet$shipping(Integer value);
    void realmSet$tax(Integer value);
    void realmSet$totalPrice(int value);
}
