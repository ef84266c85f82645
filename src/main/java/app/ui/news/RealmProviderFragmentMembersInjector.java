package app.ui.news;

import io.realm.p0_2;

/**
 * Stores the provider that getRealmProvider later returns.
 */
public final class RealmProviderFragmentMembersInjector implements bm.a_2<RealmProviderFragment> {
    public static void injectRealmProvider(RealmProviderFragment realmProviderFragment, so.a_2<p0_2> realmProvider) {
        realmProviderFragment.realmProvider = realmProvider;
    }
}
