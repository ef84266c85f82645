package app.di2;

import app.settings.SettingsBaseActivity;

public interface SettingsBaseActivityInjector extends cm.b_2<SettingsBaseActivity> {

  interface Builder extends cm.b_2.a_2<SettingsBaseActivity> {}
}
