/*
 * Injector for app.home.MobileApiFragment; Builder extends the InjectorFactory for it.
 */
package app.di2;

import app.home.MobileApiFragment;

public interface MobileApiFragmentInjector extends app.inject.Injector<MobileApiFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<MobileApiFragment> {}
}
