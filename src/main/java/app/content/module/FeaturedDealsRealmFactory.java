/*
 * Dagger factory that opens the on-disk featured_deals.realm through
 * RealmModule.openFeaturedDealsRealm on each get(). The data survives between opens, but it is
 * erased on a schema change because the configuration deletes rather than migrates.
 */
package app.content.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;

public final class FeaturedDealsRealmFactory implements Factory<Realm> {
    public final RealmModule module;

    public FeaturedDealsRealmFactory(RealmModule module) {
        this.module = module;
    }

    public static FeaturedDealsRealmFactory create(RealmModule module) {
        return new FeaturedDealsRealmFactory(module);
    }

    public static Realm provideFeaturedDealsRealm(RealmModule module) {
        return Preconditions.checkNotNull(module.openFeaturedDealsRealm());
    }

    @Override
    public Realm get() {
        return provideFeaturedDealsRealm(module);
    }
}
