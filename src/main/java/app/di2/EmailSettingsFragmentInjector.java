/*
 * Injector for app.profile2.EmailSettingsFragment; Builder extends InjectorFactory typed to that
 * fragment.
 */
package app.di2;

import app.profile2.EmailSettingsFragment;

public interface EmailSettingsFragmentInjector extends app.inject.Injector<EmailSettingsFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<EmailSettingsFragment> {}
}
