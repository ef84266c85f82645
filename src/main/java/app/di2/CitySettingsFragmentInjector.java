/*
 * Injector for the profile2 CitySettingsFragment; its Builder extends the matching
 * InjectorFactory.
 */
package app.di2;

import app.profile2.CitySettingsFragment;

public interface CitySettingsFragmentInjector extends app.inject.Injector<CitySettingsFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<CitySettingsFragment> {}
}
