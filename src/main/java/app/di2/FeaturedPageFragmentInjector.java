package app.di2;

import app.featured.FeaturedPageFragment;

public interface FeaturedPageFragmentInjector extends cm.b_2<FeaturedPageFragment> {

  interface Builder extends cm.b_2.a_2<FeaturedPageFragment> {}
}
