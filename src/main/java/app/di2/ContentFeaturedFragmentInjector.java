package app.di2;

import app.content.FeaturedFragment;

/**
 * Targets app.content.FeaturedFragment, not the app.featured class of the same name.
 */
public interface ContentFeaturedFragmentInjector extends cm.b_2<FeaturedFragment> {

  interface Builder extends cm.b_2.a_2<FeaturedFragment> {}
}
