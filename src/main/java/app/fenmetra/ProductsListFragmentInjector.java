/*
 * Writes the API client and the Realm provider into a ProductsListFragment's public fields; both
 * must be set before that fragment asks for its Realm or either API.
 */
package app.fenmetra;

import app.sync.RealmApiClient;
import io.realm.Realm;

public final class ProductsListFragmentInjector {
    public static void injectMobileAPIClient(ProductsListFragment productsListFragment, RealmApiClient realmApiClient) {
        productsListFragment.mobileAPIClient = realmApiClient;
    }

    public static void injectRealmProvider(ProductsListFragment productsListFragment, javax.inject.Provider<Realm> lazy) {
        productsListFragment.realmProvider = lazy;
    }
}
