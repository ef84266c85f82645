// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

public interface com_elrito_android_mobileapi_model_disqus_DisqusAuthorRealmProxyInterface {
    String realmGet$avatar();
    String realmGet$email();
    String realmGet$id();
    String realmGet$name();
    String realmGet$profileUrl();
    String realmGet$username();
    void realmSet$avatar(String value);
    void realmSet$email(String value);
    void realmSet$id(String value);
    void realmSet$name(String value);
    void realmSet$profileUrl(String value);
    void realmSet$username(String value);
}
