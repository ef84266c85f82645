package app.di2;

import app.content.RiverFragment;

/**
 * Targets app.content.RiverFragment, so its name differs from RiverFragmentInjector.
 */
public interface ContentFeedRiverFragmentInjector extends cm.b_2<RiverFragment> {

  interface Builder extends cm.b_2.a_2<RiverFragment> {}
}
