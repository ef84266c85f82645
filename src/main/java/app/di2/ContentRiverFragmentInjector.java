package app.di2;

import app.fenmetra.ContentRiverFragment;

public interface ContentRiverFragmentInjector extends cm.b_2<ContentRiverFragment> {

  interface Builder extends cm.b_2.a_2<ContentRiverFragment> {}
}
