/*
 * Injector for app.onboarding.OnboardingInterestsFragment; Builder extends InjectorFactory typed
 * to that same fragment.
 */
package app.di2;

import app.onboarding.OnboardingInterestsFragment;

public interface OnboardingInterestsFragmentInjector extends app.inject.Injector<OnboardingInterestsFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<OnboardingInterestsFragment> {}
}
