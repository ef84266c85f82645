package app.di2;

import app.profile2.EmailSettingsFragment;

public interface EmailSettingsFragmentInjector extends cm.b_2<EmailSettingsFragment> {

  interface Builder extends cm.b_2.a_2<EmailSettingsFragment> {}
}
