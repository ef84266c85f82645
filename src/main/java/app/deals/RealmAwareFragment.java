package app.deals;

import androidx.annotation.NonNull;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

import dagger.Lazy;

import app.feed.RealmApiScreen;

public final class RealmAwareFragment extends RealmApiScreen {

  public Lazy<Realm> realmProvider;

  @NonNull
  @Override
  public Lazy<Realm> getRealmProvider() {
    // Reading realmProvider before injection is reported through Intrinsics instead of returning
    // null.
    Lazy<Realm> obj = this.realmProvider;
    if (obj == null) {
      Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
    }

    return obj;
  }
}
