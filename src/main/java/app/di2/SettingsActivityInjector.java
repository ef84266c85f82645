/*
 * Injector for the settings section's SettingsActivity; Builder extends InjectorFactory for that
 * activity.
 */
package app.di2;

import com.elrito.cnet.sections.settings.SettingsActivity;

public interface SettingsActivityInjector extends app.inject.Injector<SettingsActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<SettingsActivity> {}
}
