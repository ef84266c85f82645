/*
 * Injector for app.profile2.PasswordSettingsFragment; Builder extends InjectorFactory for that
 * fragment.
 */
package app.di2;

import app.profile2.PasswordSettingsFragment;

public interface PasswordSettingsFragmentInjector extends app.inject.Injector<PasswordSettingsFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<PasswordSettingsFragment> {}
}
