/*
 * Injector for app.onboarding.OnboardingIntroFragment; Builder is its matching InjectorFactory.
 */
package app.di2;

import app.onboarding.OnboardingIntroFragment;

public interface OnboardingIntroFragmentInjector extends app.inject.Injector<OnboardingIntroFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<OnboardingIntroFragment> {}
}
