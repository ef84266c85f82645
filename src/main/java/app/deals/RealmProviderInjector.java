package app.deals;

import dagger.MembersInjector;

import io.realm.Realm;

import org.jetbrains.annotations.NotNull;

import dagger.Lazy;

public final class RealmProviderInjector implements MembersInjector<RealmAwareFragment> {
  /**
   * This must run before getRealmProvider is called on the instance.
   */
  public static void injectRealmProvider(@NotNull RealmAwareFragment instance, @NotNull Lazy<Realm> obj) {
    instance.realmProvider = obj;
  }
}
