/*
 * Injector for app.featured.FeaturedPageFragment; its Builder is the matching InjectorFactory.
 */
package app.di2;

import app.featured.FeaturedPageFragment;

public interface FeaturedPageFragmentInjector extends app.inject.Injector<FeaturedPageFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<FeaturedPageFragment> {}
}
