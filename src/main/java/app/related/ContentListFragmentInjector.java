/*
 * Static setters that assign the API client and the Realm provider to a ContentListFragment. The
 * provider must be set before that fragment's first getRealm call.
 */
package app.related;

import app.sync.RealmApiClient;

import dagger.MembersInjector;

import io.realm.Realm;

public final class ContentListFragmentInjector {
   public static void injectMobileAPIClient(ContentListFragment instance, RealmApiClient mobileAPIClient) {
      instance.mobileAPIClient = mobileAPIClient;
   }

   public static void injectRealmProvider(ContentListFragment instance, javax.inject.Provider<Realm> realmProvider) {
      instance.realmProvider = realmProvider;
   }
}
