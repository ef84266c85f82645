/*
 * Injector for app.featured.FeaturedFragment, distinct from the app.content one; Builder is its
 * factory.
 */
package app.di2;

import app.featured.FeaturedFragment;

public interface FeaturedFragmentInjector extends app.inject.Injector<FeaturedFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<FeaturedFragment> {}
}
