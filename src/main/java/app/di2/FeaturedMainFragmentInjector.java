package app.di2;

import app.featured.FeaturedMainFragment;

public interface FeaturedMainFragmentInjector extends cm.b_2<FeaturedMainFragment> {

  interface Builder extends cm.b_2.a_2<FeaturedMainFragment> {}
}
