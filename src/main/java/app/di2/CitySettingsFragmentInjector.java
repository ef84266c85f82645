package app.di2;

import app.profile2.CitySettingsFragment;

public interface CitySettingsFragmentInjector extends cm.b_2<CitySettingsFragment> {

  interface Builder extends cm.b_2.a_2<CitySettingsFragment> {}
}
