// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

import com.elrito.android.mobileapi.model.Interest;

public interface com_elrito_android_mobileapi_model_InterestsRealmProxyInterface {
    RealmList realmGet$allInterests();
    Interest realmGet$implicitInterest();
    void realmSet$allInterests(RealmList value);
    void realmSet$implicitInterest(Interest value);
}
