// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

public interface com_elrito_android_mobileapi_model_SearchResultsRealmProxyInterface {
    String realmGet$searchQuery();
    RealmList realmGet$results();
    void realmSet$searchQuery(String value);
    void realmSet$results(RealmList value);
}
