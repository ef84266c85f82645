package app.featured;

import io.realm.Realm;

public final class RealmAwareFragmentInjector implements dagger.MembersInjector<RealmAwareFragment> {

    /**
     * Direct field assignment; it must happen before getRealmProvider is called.
     */
    public static void injectRealmProvider(RealmAwareFragment realmAwareFragment, javax.inject.Provider<Realm> lazy) {
        realmAwareFragment.realmProvider = lazy;
    }
}
