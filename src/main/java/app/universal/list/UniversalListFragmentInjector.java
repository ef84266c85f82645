/*
 * Sets the fragment's realmFactory, which has to happen before the pager adapter is first built.
 */
package app.universal.list;

import androidx.annotation.NonNull;


public final class UniversalListFragmentInjector {

  public static void injectRealmFactory(@NonNull UniversalListFragment instance,
      UniversalListRealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }
}
