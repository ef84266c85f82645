package app.di2;

import com.elrito.cnet.sections.settings.SettingsActivity;

public interface SettingsActivityInjector extends cm.b_2<SettingsActivity> {

  interface Builder extends cm.b_2.a_2<SettingsActivity> {}
}
