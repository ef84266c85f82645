/*
 * Static setters for the page fragment's RealmApiClient and realm factory. Both must run before
 * getRealm, getListApi or getItemApi, whose getters throw when a field is unset.
 */
package app.universal.list;

import androidx.annotation.NonNull;

import app.sync.RealmApiClient;


public final class UniversalListPageInjector {

  public static void injectMobileApiClient(@NonNull UniversalListPageFragment instance,
      RealmApiClient mobileApiClient) {
    instance.mobileApiClient = mobileApiClient;
  }

  public static void injectRealmFactory(@NonNull UniversalListPageFragment instance,
      UniversalListRealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }
}
