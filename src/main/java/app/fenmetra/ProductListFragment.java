package app.fenmetra;

import app.feed.RealmApiScreen;
import io.realm.p0_2;

public final class ProductListFragment extends RealmApiScreen {
  public so.a_2<p0_2> realmProvider;

  @Override
  public so.a_2<p0_2> getRealmProvider() {
    so.a_2<p0_2> realmProvider = this.realmProvider;
    if (realmProvider == null) {
      // A provider that was never injected is passed to ip.r_2.x with the field name.
      ip.r_2.x("realmProvider");
    }
    return realmProvider;
  }
}
