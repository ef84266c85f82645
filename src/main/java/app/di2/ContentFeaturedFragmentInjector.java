/*
 * Injector for app.content.FeaturedFragment, not the app.featured one; Builder is its factory.
 */
package app.di2;

import app.content.FeaturedFragment;

public interface ContentFeaturedFragmentInjector extends app.inject.Injector<FeaturedFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<FeaturedFragment> {}
}
