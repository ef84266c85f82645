/*
 * Injector for NotificationSettingsActivity in the settings notification section; Builder extends
 * InjectorFactory for that activity.
 */
package app.di2;

import com.elrito.cnet.sections.settings.notification.NotificationSettingsActivity;

public interface NotificationSettingsActivityInjector extends app.inject.Injector<NotificationSettingsActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<NotificationSettingsActivity> {}
}
