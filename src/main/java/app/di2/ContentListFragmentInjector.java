/*
 * Injector for app.related.ContentListFragment; Builder extends InjectorFactory for the same
 * fragment.
 */
package app.di2;

import app.related.ContentListFragment;

public interface ContentListFragmentInjector extends app.inject.Injector<ContentListFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<ContentListFragment> {}
}
