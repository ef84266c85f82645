/*
 * Injector for app.settings.SettingsBaseActivity; Builder is its matching InjectorFactory.
 */
package app.di2;

import app.settings.SettingsBaseActivity;

public interface SettingsBaseActivityInjector extends app.inject.Injector<SettingsBaseActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<SettingsBaseActivity> {}
}
