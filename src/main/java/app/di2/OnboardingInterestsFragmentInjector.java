package app.di2;

import app.onboarding.OnboardingInterestsFragment;

public interface OnboardingInterestsFragmentInjector extends cm.b_2<OnboardingInterestsFragment> {

  interface Builder extends cm.b_2.a_2<OnboardingInterestsFragment> {}
}
