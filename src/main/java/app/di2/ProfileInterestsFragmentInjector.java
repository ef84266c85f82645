/*
 * Injector for profile.interests.InterestsFragment; Builder extends InjectorFactory for that
 * fragment.
 */
package app.di2;

import profile.interests.InterestsFragment;

public interface ProfileInterestsFragmentInjector extends app.inject.Injector<InterestsFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<InterestsFragment> {}
}
