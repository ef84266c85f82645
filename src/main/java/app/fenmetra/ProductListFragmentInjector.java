package app.fenmetra;

import bm.a_2;
import io.realm.p0_2;

public final class ProductListFragmentInjector implements a_2<ProductListFragment> {
  /**
   * Assigns the provider directly, replacing any earlier value without a null check.
   */
  public static void injectRealmProvider(ProductListFragment instance,
      so.a_2<p0_2> realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
