package app.di2;

import profile.interests.ProfileInterestsFragment;

public interface ProfileInterestsFragmentInjector extends app.inject.Injector<ProfileInterestsFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<ProfileInterestsFragment> {}
}
