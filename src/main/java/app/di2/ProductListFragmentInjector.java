package app.di2;

import app.fenmetra.ProductListFragment;

public interface ProductListFragmentInjector extends cm.b_2<ProductListFragment> {

  interface Builder extends cm.b_2.a_2<ProductListFragment> {}
}
