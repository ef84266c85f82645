/*
 * Injector for MainActivity; the nested Builder is its InjectorFactory.
 */
package app.di2;

import com.elrito.cnet.MainActivity;

public interface MainActivityInjector extends app.inject.Injector<MainActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<MainActivity> {}
}
