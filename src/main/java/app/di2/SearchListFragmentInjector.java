/*
 * Injector for app.search.SearchListFragment; Builder extends InjectorFactory for that fragment.
 */
package app.di2;

import app.search.SearchListFragment;

public interface SearchListFragmentInjector extends app.inject.Injector<SearchListFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<SearchListFragment> {}
}
