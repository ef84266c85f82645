package app.di2;

import app.ui.news.RiverFragment;

/**
 * Targets app.ui.news.RiverFragment, one of three RiverFragment classes with injectors here.
 */
public interface NewsRiverFragmentInjector extends cm.b_2<RiverFragment> {

  interface Builder extends cm.b_2.a_2<RiverFragment> {}
}
