/*
 * Injector for SelectOptionActivity in the settings section; Builder is its matching
 * InjectorFactory.
 */
package app.di2;

import com.elrito.cnet.sections.settings.SelectOptionActivity;

public interface SelectOptionActivityInjector extends app.inject.Injector<SelectOptionActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<SelectOptionActivity> {}
}
