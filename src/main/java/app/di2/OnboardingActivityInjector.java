/*
 * Injector for the onboarding section's OnboardingActivity; Builder is its matching
 * InjectorFactory.
 */
package app.di2;

import com.elrito.cnet.sections.onboarding.OnboardingActivity;

public interface OnboardingActivityInjector extends app.inject.Injector<OnboardingActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<OnboardingActivity> {}
}
