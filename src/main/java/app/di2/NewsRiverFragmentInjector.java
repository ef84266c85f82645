/*
 * Injector for app.ui.news.RiverFragment; Builder is its InjectorFactory.
 */
package app.di2;

import app.ui.news.RiverFragment;

public interface NewsRiverFragmentInjector extends app.inject.Injector<RiverFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<RiverFragment> {}
}
