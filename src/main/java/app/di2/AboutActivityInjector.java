/*
 * Specializes Injector for AboutActivity; the nested Builder is the same-typed InjectorFactory.
 */
package app.di2;

import com.elrito.cnet.sections.settings.AboutActivity;

public interface AboutActivityInjector extends app.inject.Injector<AboutActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<AboutActivity> {}
}
