/*
 * Sets the Realm provider on a RealmAwareFragment before getRealmProvider is read.
 */
package app.featured;

import io.realm.Realm;

public final class RealmAwareFragmentInjector {

    public static void injectRealmProvider(RealmAwareFragment realmAwareFragment, javax.inject.Provider<Realm> lazy) {
        realmAwareFragment.realmProvider = lazy;
    }
}
