/*
 * Injector for app.content.PagedContentFragment; Builder is its matching InjectorFactory.
 */
package app.di2;

import app.content.PagedContentFragment;

public interface PagedContentFragmentInjector extends app.inject.Injector<PagedContentFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<PagedContentFragment> {}
}
