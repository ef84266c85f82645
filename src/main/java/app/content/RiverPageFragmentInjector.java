package app.content;

import io.realm.Realm;

/**
 * Assigns the provider that RiverPageFragment.getRealmProvider returns.
 */
public final class RiverPageFragmentInjector implements bm.a_2<RiverPageFragment> {

  public static void injectRealmProvider(RiverPageFragment instance,
      so.a_2<Realm> realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
