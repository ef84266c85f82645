/*
 * Injector for app.profile2.UserNameSettingsFragment; Builder is its matching InjectorFactory.
 */
package app.di2;

import app.profile2.UserNameSettingsFragment;

public interface UserNameSettingsFragmentInjector extends app.inject.Injector<UserNameSettingsFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<UserNameSettingsFragment> {}
}
