/*
 * Injector for the authentication section's SignInButtonsFragment; Builder extends InjectorFactory
 * for that fragment.
 */
package app.di2;

import com.elrito.cnet.sections.authentication.SignInButtonsFragment;

public interface SignInButtonsFragmentInjector extends app.inject.Injector<SignInButtonsFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<SignInButtonsFragment> {}
}
