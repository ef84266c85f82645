// Stand-in for the Airship push SDK (com.urbanairship, not served here): a plain stand-in with no push
// service. Take-off runs the autopilot on the main looper; the action registry runs actions the way the
// SDK does (accept, start, perform, finish), so a push action can be run by hand. Only the members the
// app calls.
package com.urbanairship.push;

import java.util.ArrayList;
import java.util.List;

public class PushManager {

    private boolean userNotificationsEnabled;
    final List<PushListener> pushListeners = new ArrayList<>();
    NotificationListener notificationListener;

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setNotificationListener(NotificationListener listener) {
        notificationListener = listener;
    }

    public void addPushListener(PushListener listener) {
        pushListeners.add(listener);
    }
}
