package app.featured;

import io.realm.p0_2;

public final class FeaturedPageFragmentInjector implements bm.a_2<FeaturedPageFragment> {

    /**
     * Direct field assignment; it must happen before getRealmProvider is called.
     */
    public static void injectRealmProvider(FeaturedPageFragment featuredPageFragment, so.a_2<p0_2> lazy) {
        featuredPageFragment.realmProvider = lazy;
    }
}
