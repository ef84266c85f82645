/*
 * Sets the Realm provider on a PagedContentFragment before its getRealmProvider is read.
 */
package app.content;

import io.realm.Realm;

public final class PagedContentFragmentInjector {

  public static void injectRealmProvider(PagedContentFragment instance,
      javax.inject.Provider<Realm> realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
