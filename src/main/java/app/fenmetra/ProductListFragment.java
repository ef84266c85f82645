package app.fenmetra;

import app.feed.RealmApiScreen;
import io.realm.Realm;

public final class ProductListFragment extends RealmApiScreen {
  public javax.inject.Provider<Realm> realmProvider;

  @Override
  public javax.inject.Provider<Realm> getRealmProvider() {
    javax.inject.Provider<Realm> realmProvider = this.realmProvider;
    if (realmProvider == null) {
      // A provider that was never injected is passed to kotlin.jvm.internal.Intrinsics.x with the field name.
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
    }
    return realmProvider;
  }
}
