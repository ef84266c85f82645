/*
 * Injector for FeaturedMainFragment; Builder extends InjectorFactory for the same fragment type.
 */
package app.di2;

import app.featured.FeaturedMainFragment;

public interface FeaturedMainFragmentInjector extends app.inject.Injector<FeaturedMainFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<FeaturedMainFragment> {}
}
