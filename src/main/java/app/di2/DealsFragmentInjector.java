package app.di2;

import app.deals.DealsFragment;

public interface DealsFragmentInjector extends cm.b_2<DealsFragment> {

  interface Builder extends cm.b_2.a_2<DealsFragment> {}
}
