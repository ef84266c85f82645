/*
 * Injector for authview.JoinOrSignInFragment; Builder is its InjectorFactory of matching type.
 */
package app.di2;

import authview.JoinOrSignInFragment;

public interface JoinOrSignInFragmentInjector extends app.inject.Injector<JoinOrSignInFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<JoinOrSignInFragment> {}
}
