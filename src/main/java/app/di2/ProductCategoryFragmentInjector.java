package app.di2;

import app.fenmetra.ProductCategoryFragment;

public interface ProductCategoryFragmentInjector extends cm.b_2<ProductCategoryFragment> {

  interface Builder extends cm.b_2.a_2<ProductCategoryFragment> {}
}
