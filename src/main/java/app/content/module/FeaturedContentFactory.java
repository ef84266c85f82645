/*
 * Static helper that returns every Content object in the given featured Realm, unsorted, via
 * RealmModule.queryFeaturedContent, with null rejected by checkNotNull.
 */
package app.content.module;

import com.elrito.android.mobileapi.model.Content;

import dagger.internal.Preconditions;
import io.realm.Realm;
import io.realm.RealmResults;

public final class FeaturedContentFactory {
    public static RealmResults<Content> create(RealmModule module, Realm featuredRealm) {
        return Preconditions.checkNotNull(
                module.queryFeaturedContent(featuredRealm));
    }
}
