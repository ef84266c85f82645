// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

import com.elrito.android.mobileapi.model.disqus.DisqusCursor;

public interface com_elrito_android_mobileapi_model_disqus_DisqusThreadPostsRealmProxyInterface {
    String realmGet$contentId();
    DisqusCursor realmGet$cursor();
    String realmGet$forum();
    RealmList realmGet$posts();
    String realmGet$thread();
    String realmGet$uuid();
    void realmSet$contentId(String value);
    void realmSet$cursor(DisqusCursor value);
    void realmSet$forum(String value);
    void realmSet$posts(RealmList value);
    void realmSet$thread(String value);
    void realmSet$uuid(String value);
}
