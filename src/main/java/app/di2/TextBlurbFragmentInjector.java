/*
 * Injector for app.onboarding.TextBlurbFragment; Builder is its matching InjectorFactory.
 */
package app.di2;

import app.onboarding.TextBlurbFragment;

public interface TextBlurbFragmentInjector extends app.inject.Injector<TextBlurbFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<TextBlurbFragment> {}
}
