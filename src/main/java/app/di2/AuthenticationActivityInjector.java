/*
 * Injector specialized to AuthenticationActivity, paired with a Builder extending InjectorFactory
 * for that same activity.
 */
package app.di2;

import com.elrito.cnet.sections.authentication.AuthenticationActivity;

public interface AuthenticationActivityInjector extends app.inject.Injector<AuthenticationActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<AuthenticationActivity> {}
}
