/*
 * Injector for the search section's SearchSuggestionsProvider; Builder extends InjectorFactory
 * typed to that provider.
 */
package app.di2;

import com.elrito.cnet.sections.search.SearchSuggestionsProvider;

public interface SearchSuggestionsProviderInjector extends app.inject.Injector<SearchSuggestionsProvider> {

  interface Builder extends app.inject.Injector.InjectorFactory<SearchSuggestionsProvider> {}
}
