package app.di2;

import com.elrito.cnet.sections.settings.notification.NotificationSettingsActivity;

public interface NotificationSettingsActivityInjector extends cm.b_2<NotificationSettingsActivity> {

  interface Builder extends cm.b_2.a_2<NotificationSettingsActivity> {}
}
