package app.di2;

import app.featured.FeaturedFragment;

/**
 * Targets app.featured.FeaturedFragment, not app.content.FeaturedFragment.
 */
public interface FeaturedFragmentInjector extends cm.b_2<FeaturedFragment> {

  interface Builder extends cm.b_2.a_2<FeaturedFragment> {}
}
