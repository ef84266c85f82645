/*
 * Sets the Realm provider on a RiverPageFragment before its getRealmProvider is read.
 */
package app.content;

import io.realm.Realm;

public final class RiverPageFragmentInjector {

  public static void injectRealmProvider(RiverPageFragment instance,
      javax.inject.Provider<Realm> realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
