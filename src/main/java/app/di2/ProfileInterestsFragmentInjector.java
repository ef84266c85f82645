package app.di2;

import profile.interests.ProfileInterestsFragment;

public interface ProfileInterestsFragmentInjector extends cm.b_2<ProfileInterestsFragment> {

  interface Builder extends cm.b_2.a_2<ProfileInterestsFragment> {}
}
