/*
 * Sets the API client and Realm provider on a MobileApiFragment; both must be set before the
 * fragment's getters or its lazy Realm are used.
 */
package app.home;

import app.sync.RealmApiClient;
import io.realm.Realm;

public final class MobileApiFragmentInjector {

  public static void injectMobileApiClient(MobileApiFragment instance, RealmApiClient mobileApiClient) {
    instance.mobileApiClient = mobileApiClient;
  }

  public static void injectRealmProvider(MobileApiFragment instance,
      javax.inject.Provider<Realm> realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
