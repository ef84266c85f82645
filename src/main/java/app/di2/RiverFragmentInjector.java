package app.di2;

import app.deals.RiverFragment;

/**
 * Targets app.deals.RiverFragment. Other injectors target same-named classes in other packages.
 */
public interface RiverFragmentInjector extends cm.b_2<RiverFragment> {

  interface Builder extends cm.b_2.a_2<RiverFragment> {}
}
