package app.di2;

import com.elrito.cnet.sections.settings.profile.ProfileSettingsActivity;

public interface ProfileSettingsActivityInjector extends cm.b_2<ProfileSettingsActivity> {

  interface Builder extends cm.b_2.a_2<ProfileSettingsActivity> {}
}
