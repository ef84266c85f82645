package app.di2;

import app.onboarding.OnboardingIntroFragment;

public interface OnboardingIntroFragmentInjector extends cm.b_2<OnboardingIntroFragment> {

  interface Builder extends cm.b_2.a_2<OnboardingIntroFragment> {}
}
