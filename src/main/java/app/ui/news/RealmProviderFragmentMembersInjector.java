/*
 * Static setter that fills the Realm provider RealmProviderFragment checks in getRealmProvider.
 */
package app.ui.news;

import io.realm.Realm;

public final class RealmProviderFragmentMembersInjector {
    public static void injectRealmProvider(RealmProviderFragment realmProviderFragment, javax.inject.Provider<Realm> realmProvider) {
        realmProviderFragment.realmProvider = realmProvider;
    }
}
