/*
 * Injector for app.profile2.NameSettingsFragment; Builder is its matching InjectorFactory.
 */
package app.di2;

import app.profile2.NameSettingsFragment;

public interface NameSettingsFragmentInjector extends app.inject.Injector<NameSettingsFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<NameSettingsFragment> {}
}
