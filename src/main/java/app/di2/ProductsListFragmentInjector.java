package app.di2;

import app.fenmetra.ProductsListFragment;

public interface ProductsListFragmentInjector extends cm.b_2<ProductsListFragment> {

  interface Builder extends cm.b_2.a_2<ProductsListFragment> {}
}
