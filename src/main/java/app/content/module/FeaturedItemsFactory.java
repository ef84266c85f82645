/*
 * Static helper that returns every Content object in the given featured Realm via
 * RealmModule.queryFeaturedItems, with no filter or sort, rejecting null.
 */
package app.content.module;

import com.elrito.android.mobileapi.model.Content;

import dagger.internal.Preconditions;
import io.realm.Realm;
import io.realm.RealmResults;

public final class FeaturedItemsFactory {
    public static RealmResults<Content> create(RealmModule module, Realm featuredRealm) {
        return Preconditions.checkNotNull(
                module.queryFeaturedItems(featuredRealm));
    }
}
