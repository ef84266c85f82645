// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

public interface com_elrito_android_mobileapi_model_NewsLetterRealmProxyInterface {
    String realmGet$newsletterCode();
    String realmGet$newsletterTitle();
    void realmSet$newsletterCode(String value);
    void realmSet$newsletterTitle(String value);
}
