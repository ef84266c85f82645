package app.di2;

import app.related.ContentListFragment;

public interface ContentListFragmentInjector extends cm.b_2<ContentListFragment> {

  interface Builder extends cm.b_2.a_2<ContentListFragment> {}
}
