// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

public interface com_elrito_android_mobileapi_model_disqus_DisqusCursorRealmProxyInterface {
    boolean realmGet$hasNext();
    boolean realmGet$hasPrev();
    String realmGet$next();
    String realmGet$prev();
    void realmSet$hasNext(boolean value);
    void realmSet$hasPrev(boolean value);
    void realmSet$next(String value);
    void realmSet$prev(String value);
}
