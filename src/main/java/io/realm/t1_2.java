package io.realm;

import com.elrito.android.mobileapi.model.BodyChunk;
import com.elrito.android.mobileapi.model.FeaturedVideo;

/**
 * relatedContentIds has a getter but no setter, unlike video and bodyChunks.
 */
public interface t1_2 {
    FeaturedVideo realmGet$video();
    void realmSet$video(FeaturedVideo value);
    z0_2<BodyChunk> realmGet$bodyChunks();
    void realmSet$bodyChunks(z0_2<BodyChunk> value);
    z0_2<String> realmGet$relatedContentIds();
}
