package app.di2;

import app.search.SearchListFragment;

public interface SearchListFragmentInjector extends cm.b_2<SearchListFragment> {

  interface Builder extends cm.b_2.a_2<SearchListFragment> {}
}
