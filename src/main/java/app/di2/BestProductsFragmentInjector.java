/*
 * Injector for app.fenmetra.BestProductsFragment, with a Builder that is its InjectorFactory.
 */
package app.di2;

import app.fenmetra.BestProductsFragment;

public interface BestProductsFragmentInjector extends app.inject.Injector<BestProductsFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<BestProductsFragment> {}
}
