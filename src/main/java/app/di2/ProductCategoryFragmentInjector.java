/*
 * Injector for app.fenmetra.ProductCategoryFragment; the nested Builder is its InjectorFactory.
 */
package app.di2;

import app.fenmetra.ProductCategoryFragment;

public interface ProductCategoryFragmentInjector extends app.inject.Injector<ProductCategoryFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<ProductCategoryFragment> {}
}
