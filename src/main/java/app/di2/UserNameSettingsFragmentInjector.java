package app.di2;

import app.profile2.UserNameSettingsFragment;

public interface UserNameSettingsFragmentInjector extends cm.b_2<UserNameSettingsFragment> {

  interface Builder extends cm.b_2.a_2<UserNameSettingsFragment> {}
}
