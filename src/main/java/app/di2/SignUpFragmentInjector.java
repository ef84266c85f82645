/*
 * Injector for authview.SignUpFragment; Builder is its InjectorFactory.
 */
package app.di2;

import authview.SignUpFragment;

public interface SignUpFragmentInjector extends app.inject.Injector<SignUpFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<SignUpFragment> {}
}
