package app.fenmetra;

import app.sync.RealmApiClient;
import io.realm.Realm;

public final class ProductsListFragmentInjector implements bm.a_2<ProductsListFragment> {
    /**
     * Both fields must be set before the fragment's getters run, or those getters throw.
     */
    public static void injectMobileAPIClient(ProductsListFragment productsListFragment, RealmApiClient realmApiClient) {
        productsListFragment.mobileAPIClient = realmApiClient;
    }

    public static void injectRealmProvider(ProductsListFragment productsListFragment, so.a_2<Realm> lazy) {
        productsListFragment.realmProvider = lazy;
    }
}
