/*
 * Injector for app.profile.ProfileFragment; Builder is its InjectorFactory.
 */
package app.di2;

import app.profile.ProfileFragment;

public interface ProfileFragmentInjector extends app.inject.Injector<ProfileFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<ProfileFragment> {}
}
