/*
 * Content page fragment whose Realm Provider is set by RealmProviderInjector; getRealmProvider
 * throws an uninitialized-property exception until that has run.
 */
package app.deals;

import androidx.annotation.NonNull;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;


import app.feed.RealmApiScreen;

public final class RealmAwareFragment extends RealmApiScreen {

  public javax.inject.Provider<Realm> realmProvider;

  @NonNull
  @Override
  public javax.inject.Provider<Realm> getRealmProvider() {
    javax.inject.Provider<Realm> obj = this.realmProvider;
    if (obj == null) {
      Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
    }

    return obj;
  }
}
