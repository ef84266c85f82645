// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

import com.elrito.android.mobileapi.model.Ad;

public interface com_elrito_android_mobileapi_model_BootstrapRealmProxyInterface {
    RealmList realmGet$urlMappings();
    void realmSet$urlMappings(RealmList value);
    RealmList realmGet$listUrlMappings();
    void realmSet$listUrlMappings(RealmList value);
    RealmList realmGet$newsFilters();
    void realmSet$newsFilters(RealmList value);
    RealmList realmGet$newsletters();
    void realmSet$newsletters(RealmList value);
    Ad realmGet$splashAd();
    void realmSet$splashAd(Ad value);
    RealmList realmGet$countries();
    void realmSet$countries(RealmList value);
    RealmList realmGet$states();
    void realmSet$states(RealmList value);
}
