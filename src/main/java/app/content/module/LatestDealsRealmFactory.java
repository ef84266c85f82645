/*
 * Dagger factory that opens the on-disk latest_deals.realm via RealmModule.openLatestDealsRealm on
 * every get(), caching nothing. Because the configuration deletes on schema mismatch, stored data
 * is lost after a model change.
 */
package app.content.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;

public final class LatestDealsRealmFactory implements Factory<Realm> {
    public final RealmModule module;

    public LatestDealsRealmFactory(RealmModule module) {
        this.module = module;
    }

    public static LatestDealsRealmFactory create(RealmModule module) {
        return new LatestDealsRealmFactory(module);
    }

    public static Realm provideLatestDealsRealm(RealmModule module) {
        return Preconditions.checkNotNull(module.openLatestDealsRealm());
    }

    @Override
    public Realm get() {
        return provideLatestDealsRealm(module);
    }
}
