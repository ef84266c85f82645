/*
 * Injector for app.ui.news.RealmProviderFragment; Builder extends its matching InjectorFactory.
 */
package app.di2;

import app.ui.news.RealmProviderFragment;

public interface RealmProviderFragmentInjector extends app.inject.Injector<RealmProviderFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<RealmProviderFragment> {}
}
