/*
 * Injector for the profile settings EditActivity; Builder is its matching InjectorFactory.
 */
package app.di2;

import com.elrito.cnet.sections.settings.profile.ui.EditActivity;

public interface EditActivityInjector extends app.inject.Injector<EditActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<EditActivity> {}
}
