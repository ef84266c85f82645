/*
 * Field setters that fill a BookmarkListFragment's API client and Realm provider by writing its
 * public fields directly, with no checks.
 */
package app.bookmarks;


import app.sync.RealmApiClient;

import io.realm.Realm;

public final class BookmarkListFragmentInjector {

    public static void injectMobileAPIClient(BookmarkListFragment instance, RealmApiClient mobileAPIClient) {
        instance.mobileAPIClient = mobileAPIClient;
    }

    public static void injectRealmProvider(BookmarkListFragment instance, javax.inject.Provider<Realm> realmProvider) {
        instance.realmProvider = realmProvider;
    }

}
