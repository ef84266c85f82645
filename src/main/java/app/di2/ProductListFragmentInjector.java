/*
 * Injector for ProductListFragment, separate from ProductsListFragment; Builder is its factory.
 */
package app.di2;

import app.fenmetra.ProductListFragment;

public interface ProductListFragmentInjector extends app.inject.Injector<ProductListFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<ProductListFragment> {}
}
