/*
 * Injector for ProfileSettingsActivity in the settings profile section; Builder is its matching
 * InjectorFactory.
 */
package app.di2;

import com.elrito.cnet.sections.settings.profile.ProfileSettingsActivity;

public interface ProfileSettingsActivityInjector extends app.inject.Injector<ProfileSettingsActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<ProfileSettingsActivity> {}
}
