/*
 * Injector for app.deals.RiverFragment; Builder is its InjectorFactory.
 */
package app.di2;

import app.deals.RiverFragment;

public interface RiverFragmentInjector extends app.inject.Injector<RiverFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<RiverFragment> {}
}
