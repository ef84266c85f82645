/*
 * Injector for ProductsListFragment, separate from ProductListFragment; Builder is its factory.
 */
package app.di2;

import app.fenmetra.ProductsListFragment;

public interface ProductsListFragmentInjector extends app.inject.Injector<ProductsListFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<ProductsListFragment> {}
}
