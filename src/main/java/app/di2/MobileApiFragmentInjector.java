package app.di2;

import app.home.MobileApiFragment;

public interface MobileApiFragmentInjector extends cm.b_2<MobileApiFragment> {

  interface Builder extends cm.b_2.a_2<MobileApiFragment> {}
}
