package app.di2;

import app.deals.RealmAwareFragment;

/**
 * Targets app.deals.RealmAwareFragment, not the app.featured class of the same name.
 */
public interface RealmAwareFragmentInjector extends cm.b_2<RealmAwareFragment> {

  interface Builder extends cm.b_2.a_2<RealmAwareFragment> {}
}
