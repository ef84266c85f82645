// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

public interface com_elrito_android_mobileapi_model_GalleryRealmProxyInterface {
    RealmList realmGet$items();
    void realmSet$items(RealmList value);
    RealmResults realmGet$contents();
    void realmSet$contents(RealmResults value);
    RealmList realmGet$ads();
    void realmSet$ads(RealmList value);
    RealmList realmGet$relatedContentIds();
    void realmSet$relatedContentIds(RealmList value);
}
