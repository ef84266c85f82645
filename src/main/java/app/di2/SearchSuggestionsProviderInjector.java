package app.di2;

import com.elrito.cnet.sections.search.SearchSuggestionsProvider;

public interface SearchSuggestionsProviderInjector extends cm.b_2<SearchSuggestionsProvider> {

  interface Builder extends cm.b_2.a_2<SearchSuggestionsProvider> {}
}
