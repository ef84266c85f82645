/*
 * Injector for app.featured.RealmAwareFragment, not the app.deals class; Builder is its factory.
 */
package app.di2;

import app.featured.RealmAwareFragment;

public interface FeaturedRealmAwareFragmentInjector extends app.inject.Injector<RealmAwareFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<RealmAwareFragment> {}
}
