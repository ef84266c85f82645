package app.di2;

import app.onboarding.TextBlurbFragment;

public interface TextBlurbFragmentInjector extends cm.b_2<TextBlurbFragment> {

  interface Builder extends cm.b_2.a_2<TextBlurbFragment> {}
}
