// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

public interface com_elrito_android_mobileapi_model_PagingRealmProxyInterface {
    int realmGet$offset();
    int realmGet$limit();
    int realmGet$total();
    void realmSet$offset(int value);
    void realmSet$limit(int value);
    void realmSet$total(int value);
}
