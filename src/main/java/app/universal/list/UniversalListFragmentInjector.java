package app.universal.list;

import androidx.annotation.NonNull;

import dagger.MembersInjector;

/**
 * Sets realmFactory. This must run before getPagerAdapter is first called.
 */
public final class UniversalListFragmentInjector implements MembersInjector<UniversalListFragment> {

  public static void injectRealmFactory(@NonNull UniversalListFragment instance,
      UniversalListRealmFactory realmFactory) {
    instance.realmFactory = realmFactory;
  }
}
