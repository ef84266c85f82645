package app.featured;

import io.realm.p0_2;

public final class RealmAwareFragmentInjector implements bm.a_2<RealmAwareFragment> {

    /**
     * Direct field assignment; it must happen before getRealmProvider is called.
     */
    public static void injectRealmProvider(RealmAwareFragment realmAwareFragment, so.a_2<p0_2> lazy) {
        realmAwareFragment.realmProvider = lazy;
    }
}
