/*
 * Injector for authview.ForgotPasswordFragment; the nested Builder extends InjectorFactory for
 * that fragment.
 */
package app.di2;

import authview.ForgotPasswordFragment;

public interface ForgotPasswordFragmentInjector extends app.inject.Injector<ForgotPasswordFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<ForgotPasswordFragment> {}
}
