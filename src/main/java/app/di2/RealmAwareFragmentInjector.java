/*
 * Injector for app.deals.RealmAwareFragment, not the app.featured class; Builder is its factory.
 */
package app.di2;

import app.deals.RealmAwareFragment;

public interface RealmAwareFragmentInjector extends app.inject.Injector<RealmAwareFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<RealmAwareFragment> {}
}
