/*
 * Stores the API client and the Realm provider into a SearchListFragment's public fields; both
 * must be set before its first getRealm, getItemApi or getListApi call.
 */
package app.search;

import app.sync.RealmApiClient;

import dagger.MembersInjector;

import io.realm.Realm;

import dagger.Lazy;

public final class SearchListFragmentMembersInjector {

    public static void injectMobileAPIClient(SearchListFragment instance, RealmApiClient mobileAPIClient) {
        instance.mobileAPIClient = mobileAPIClient;
    }

    public static void injectRealmProvider(SearchListFragment instance, Lazy<Realm> pagerRealm) {
        instance.realmProvider = pagerRealm;
    }
}
