package app.di2;

import app.universal.list.UniversalListFragment;

public interface UniversalListFragmentInjector extends cm.b_2<UniversalListFragment> {

  interface Builder extends cm.b_2.a_2<UniversalListFragment> {}
}
