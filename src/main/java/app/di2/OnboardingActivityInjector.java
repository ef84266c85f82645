package app.di2;

import com.elrito.cnet.sections.onboarding.OnboardingActivity;

public interface OnboardingActivityInjector extends cm.b_2<OnboardingActivity> {

  interface Builder extends cm.b_2.a_2<OnboardingActivity> {}
}
