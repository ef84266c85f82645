// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

public interface com_elrito_android_mobileapi_model_ThreadRealmProxyInterface {
    String realmGet$id();
    String realmGet$title();
    String realmGet$slug();
    String realmGet$description();
    RealmList realmGet$items();
    void realmSet$id(String value);
    void realmSet$title(String value);
    void realmSet$slug(String value);
    void realmSet$description(String value);
    void realmSet$items(RealmList value);
}
