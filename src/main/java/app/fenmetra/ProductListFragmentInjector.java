/*
 * Writes the given Realm provider straight into a ProductListFragment's realmProvider field.
 */
package app.fenmetra;

import io.realm.Realm;

public final class ProductListFragmentInjector {
  public static void injectRealmProvider(ProductListFragment instance,
      javax.inject.Provider<Realm> realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
