package app.di2;

import app.universal.list.UniversalListPageFragment;

public interface UniversalListPageFragmentInjector extends cm.b_2<UniversalListPageFragment> {

  interface Builder extends cm.b_2.a_2<UniversalListPageFragment> {}
}
