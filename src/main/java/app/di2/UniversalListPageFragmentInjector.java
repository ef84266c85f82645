/*
 * Injector for app.universal.list.UniversalListPageFragment; the nested Builder extends
 * InjectorFactory for that fragment.
 */
package app.di2;

import app.universal.list.UniversalListPageFragment;

public interface UniversalListPageFragmentInjector extends app.inject.Injector<UniversalListPageFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<UniversalListPageFragment> {}
}
