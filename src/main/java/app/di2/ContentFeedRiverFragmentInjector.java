/*
 * Injector for app.content.RiverFragment, one of three RiverFragment targets; Builder is its
 * factory.
 */
package app.di2;

import app.content.RiverFragment;

public interface ContentFeedRiverFragmentInjector extends app.inject.Injector<RiverFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<RiverFragment> {}
}
