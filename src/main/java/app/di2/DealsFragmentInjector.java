/*
 * Injector for app.deals.DealsFragment; Builder is its matching InjectorFactory.
 */
package app.di2;

import app.deals.DealsFragment;

public interface DealsFragmentInjector extends app.inject.Injector<DealsFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<DealsFragment> {}
}
