/*
 * Injector for SplashActivity; the nested Builder is its InjectorFactory.
 */
package app.di2;

import com.elrito.cnet.SplashActivity;

public interface SplashActivityInjector extends app.inject.Injector<SplashActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<SplashActivity> {}
}
