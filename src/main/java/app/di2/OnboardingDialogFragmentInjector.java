package app.di2;

import app.news.OnboardingDialogFragment;

public interface OnboardingDialogFragmentInjector extends cm.b_2<OnboardingDialogFragment> {

  interface Builder extends cm.b_2.a_2<OnboardingDialogFragment> {}
}
