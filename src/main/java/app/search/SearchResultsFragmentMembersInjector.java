/*
 * Stores the Realm provider in a SearchResultsFragment, and must run before the fragment first
 * builds its pager adapter.
 */
package app.search;

import dagger.MembersInjector;

import io.realm.Realm;

import dagger.Lazy;

public final class SearchResultsFragmentMembersInjector {

    public static void injectRealmProvider(SearchResultsFragment instance, Lazy<Realm> pagerRealm) {
        instance.realmProvider = pagerRealm;
    }
}
