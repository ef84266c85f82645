package app.fenmetra;

import io.realm.Realm;

public final class BestProductsFragmentInjector implements bm.a_2<BestProductsFragment> {
    /**
     * Must run before getRealmProvider is first called, or that call throws.
     */
    public static void injectRealmProvider(BestProductsFragment bestProductsFragment, so.a_2<Realm> lazy) {
        bestProductsFragment.realmProvider = lazy;
    }
}
