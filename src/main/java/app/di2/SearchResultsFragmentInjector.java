package app.di2;

import app.search.SearchResultsFragment;

public interface SearchResultsFragmentInjector extends cm.b_2<SearchResultsFragment> {

  interface Builder extends cm.b_2.a_2<SearchResultsFragment> {}
}
