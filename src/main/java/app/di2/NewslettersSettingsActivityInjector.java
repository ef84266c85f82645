/*
 * Injector for NewslettersSettingsActivity in the settings newsletters section; Builder extends
 * InjectorFactory for that activity.
 */
package app.di2;

import com.elrito.cnet.sections.settings.newsletters.NewslettersSettingsActivity;

public interface NewslettersSettingsActivityInjector extends app.inject.Injector<NewslettersSettingsActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<NewslettersSettingsActivity> {}
}
