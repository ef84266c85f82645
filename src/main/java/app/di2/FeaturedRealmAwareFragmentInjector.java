package app.di2;

import app.featured.RealmAwareFragment;

/**
 * Targets app.featured.RealmAwareFragment, so its name differs from RealmAwareFragmentInjector.
 */
public interface FeaturedRealmAwareFragmentInjector extends cm.b_2<RealmAwareFragment> {

  interface Builder extends cm.b_2.a_2<RealmAwareFragment> {}
}
