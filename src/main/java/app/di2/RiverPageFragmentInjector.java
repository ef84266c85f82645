/*
 * Injector for app.content.RiverPageFragment; Builder extends InjectorFactory for that fragment.
 */
package app.di2;

import app.content.RiverPageFragment;

public interface RiverPageFragmentInjector extends app.inject.Injector<RiverPageFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<RiverPageFragment> {}
}
