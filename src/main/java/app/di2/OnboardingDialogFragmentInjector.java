/*
 * Injector for app.news.OnboardingDialogFragment; the nested Builder extends its InjectorFactory.
 */
package app.di2;

import app.news.OnboardingDialogFragment;

public interface OnboardingDialogFragmentInjector extends app.inject.Injector<OnboardingDialogFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<OnboardingDialogFragment> {}
}
