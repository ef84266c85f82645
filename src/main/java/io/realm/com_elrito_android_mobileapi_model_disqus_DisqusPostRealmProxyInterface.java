// The proxy interface Realm's annotation processor generates for this model (the processor is not run:
// javac -proc:none). Written from the model's realmGet$/realmSet$ accessors, beside the tree's other proxy interfaces.
package io.realm;

import com.elrito.android.mobileapi.model.disqus.DisqusAuthor;
import java.util.Date;

public interface com_elrito_android_mobileapi_model_disqus_DisqusPostRealmProxyInterface {
    DisqusAuthor realmGet$author();
    Date realmGet$createdAt();
    int realmGet$depth();
    int realmGet$dislikes();
    String realmGet$forum();
    String realmGet$id();
    boolean realmGet$isApproved();
    boolean realmGet$isDeleted();
    boolean realmGet$isFlagged();
    boolean realmGet$isLikedByUser();
    boolean realmGet$isSpam();
    int realmGet$likes();
    String realmGet$message();
    String realmGet$parentId();
    int realmGet$points();
    String realmGet$thread();
    void realmSet$author(DisqusAuthor value);
    void realmSet$createdAt(Date value);
    void realmSet$depth(int value);
    void realmSet$dislikes(int value);
    void realmSet$forum(String value);
    void realmSet$id(String value);
    void realmSet$isApproved(boolean value);
    void realmSet$isDeleted(boolean value);
    void realmSet$isFlagged(boolean value);
    void realmSet$isLikedByUser(boolean value);
    void realmSet$isSpam(boolean value);
    void realmSet$likes(int value);
    void realmSet$message(String value);
    void realmSet$parentId(String value);
    void realmSet$points(int value);
    void realmSet$thread(String value);
}
