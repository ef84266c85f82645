/*
 * Injector for app.search.SearchResultsFragment; Builder is its matching InjectorFactory.
 */
package app.di2;

import app.search.SearchResultsFragment;

public interface SearchResultsFragmentInjector extends app.inject.Injector<SearchResultsFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<SearchResultsFragment> {}
}
