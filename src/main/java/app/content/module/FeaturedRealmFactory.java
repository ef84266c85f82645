/*
 * Dagger factory that opens the on-disk featured.realm through RealmModule.openFeaturedRealm each
 * time get() is called. No instance is cached here, and a schema change wipes the file instead of
 * migrating it.
 */
package app.content.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;

public final class FeaturedRealmFactory implements Factory<Realm> {
    public final RealmModule module;

    public FeaturedRealmFactory(RealmModule module) {
        this.module = module;
    }

    public static FeaturedRealmFactory create(RealmModule module) {
        return new FeaturedRealmFactory(module);
    }

    public static Realm provideFeaturedRealm(RealmModule module) {
        return Preconditions.checkNotNull(module.openFeaturedRealm());
    }

    @Override
    public Realm get() {
        return provideFeaturedRealm(module);
    }
}
