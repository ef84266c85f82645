/*
 * Injector for authview.SignInFragment; Builder is its InjectorFactory.
 */
package app.di2;

import authview.SignInFragment;

public interface SignInFragmentInjector extends app.inject.Injector<SignInFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<SignInFragment> {}
}
