package app.di2;

import app.content.RiverPageFragment;

public interface RiverPageFragmentInjector extends cm.b_2<RiverPageFragment> {

  interface Builder extends cm.b_2.a_2<RiverPageFragment> {}
}
