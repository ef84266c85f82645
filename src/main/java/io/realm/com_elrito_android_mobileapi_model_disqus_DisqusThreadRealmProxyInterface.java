// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

public interface com_elrito_android_mobileapi_model_disqus_DisqusThreadRealmProxyInterface {
    int realmGet$count();
    String realmGet$forum();
    String realmGet$id();
    RealmList realmGet$identifiers();
    boolean realmGet$isClosed();
    String realmGet$title();
    void realmSet$count(int value);
    void realmSet$forum(String value);
    void realmSet$id(String value);
    void realmSet$identifiers(RealmList value);
    void realmSet$isClosed(boolean value);
    void realmSet$title(String value);
}
