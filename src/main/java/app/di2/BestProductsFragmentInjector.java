package app.di2;

import app.fenmetra.BestProductsFragment;

public interface BestProductsFragmentInjector extends cm.b_2<BestProductsFragment> {

  interface Builder extends cm.b_2.a_2<BestProductsFragment> {}
}
