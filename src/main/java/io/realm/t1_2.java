/*
 * Accessors for a video, a list of body chunks and related content ids; the ids list has a getter
 * but no setter.
 */
package io.realm;

import com.elrito.android.mobileapi.model.BodyChunk;
import com.elrito.android.mobileapi.model.FeaturedVideo;

public interface t1_2 {
    FeaturedVideo realmGet$video();
    void realmSet$video(FeaturedVideo value);
    RealmList<BodyChunk> realmGet$bodyChunks();
    void realmSet$bodyChunks(RealmList<BodyChunk> value);
    RealmList<String> realmGet$relatedContentIds();
}
