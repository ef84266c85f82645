/*
 * Static setter that stores a Realm Provider in a RealmAwareFragment's realmProvider field.
 */
package app.deals;


import io.realm.Realm;

import org.jetbrains.annotations.NotNull;


public final class RealmProviderInjector {
  public static void injectRealmProvider(@NotNull RealmAwareFragment instance, @NotNull javax.inject.Provider<Realm> obj) {
    instance.realmProvider = obj;
  }
}
