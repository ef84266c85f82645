package app.di2;

import app.profile2.PasswordSettingsFragment;

public interface PasswordSettingsFragmentInjector extends cm.b_2<PasswordSettingsFragment> {

  interface Builder extends cm.b_2.a_2<PasswordSettingsFragment> {}
}
