/*
 * Injector for the search section's SearchActivity; Builder is its matching InjectorFactory.
 */
package app.di2;

import com.elrito.cnet.sections.search.SearchActivity;

public interface SearchActivityInjector extends app.inject.Injector<SearchActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<SearchActivity> {}
}
