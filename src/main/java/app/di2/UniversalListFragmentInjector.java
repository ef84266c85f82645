/*
 * Injector for app.universal.list.UniversalListFragment; Builder extends InjectorFactory for that
 * fragment.
 */
package app.di2;

import app.universal.list.UniversalListFragment;

public interface UniversalListFragmentInjector extends app.inject.Injector<UniversalListFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<UniversalListFragment> {}
}
