// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

public interface com_elrito_android_mobileapi_model_FeaturedVideoRealmProxyInterface {
    String realmGet$adUrl();
    void realmSet$adUrl(String value);
    String realmGet$caption();
    void realmSet$caption(String value);
    String realmGet$credit();
    void realmSet$credit(String value);
    String realmGet$description();
    void realmSet$description(String value);
    int realmGet$duration();
    void realmSet$duration(int value);
    String realmGet$fileUrl();
    void realmSet$fileUrl(String value);
    String realmGet$hlsUrl();
    void realmSet$hlsUrl(String value);
    String realmGet$id();
    void realmSet$id(String value);
    int realmGet$imageHeight();
    void realmSet$imageHeight(int value);
    String realmGet$imageUrl();
    void realmSet$imageUrl(String value);
    int realmGet$imageWidth();
    void realmSet$imageWidth(int value);
    String realmGet$mpxId();
    void realmSet$mpxId(String value);
    String realmGet$sidecarCaptionsUrl();
    void realmSet$sidecarCaptionsUrl(String value);
    String realmGet$title();
    void realmSet$title(String value);
}
