/*
 * Sets the Realm provider on a FeaturedPageFragment so getRealmProvider can return it.
 */
package app.featured;

import io.realm.Realm;

public final class FeaturedPageFragmentInjector {

    public static void injectRealmProvider(FeaturedPageFragment featuredPageFragment, javax.inject.Provider<Realm> lazy) {
        featuredPageFragment.realmProvider = lazy;
    }
}
