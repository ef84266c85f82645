package app.content;

import io.realm.Realm;

/**
 * Sets the Realm provider returned by PagedContentFragment.getRealmProvider.
 */
public final class PagedContentFragmentInjector implements bm.a_2<PagedContentFragment> {

  public static void injectRealmProvider(PagedContentFragment instance,
      so.a_2<Realm> realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
