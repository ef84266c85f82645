package app.di2;

import app.profile.ProfileFragment;

public interface ProfileFragmentInjector extends cm.b_2<ProfileFragment> {

  interface Builder extends cm.b_2.a_2<ProfileFragment> {}
}
