package app.di2;

import app.profile2.NameSettingsFragment;

public interface NameSettingsFragmentInjector extends cm.b_2<NameSettingsFragment> {

  interface Builder extends cm.b_2.a_2<NameSettingsFragment> {}
}
