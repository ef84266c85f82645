/*
 * Injector for the authentication section's CombinedSignInButtonFragment; Builder extends
 * InjectorFactory typed to that fragment.
 */
package app.di2;

import com.elrito.cnet.sections.authentication.CombinedSignInButtonFragment;

public interface CombinedSignInButtonFragmentInjector
    extends app.inject.Injector<CombinedSignInButtonFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<CombinedSignInButtonFragment> {}
}
