/*
 * Stores the Realm provider on a BestProductsFragment, which needs it before it builds its
 * adapter.
 */
package app.fenmetra;

import io.realm.Realm;

public final class BestProductsFragmentInjector {
    public static void injectRealmProvider(BestProductsFragment bestProductsFragment, javax.inject.Provider<Realm> lazy) {
        bestProductsFragment.realmProvider = lazy;
    }
}
