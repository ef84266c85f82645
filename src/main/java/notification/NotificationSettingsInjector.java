/*
 * Assigns three dependencies, a settings store, a tracking context and a UDS instance, to the
 * matching fields of a NotificationSettingsActivity. Each static method sets one independent
 * field, so they can be called in any order.
 */
package notification;

import com.elrito.cnet.sections.settings.notification.NotificationSettingsActivity;

import multiplatform.uds.cnet.UDS;

import app.settings2.SettingsStore;

import tracking.TrackingContext;

/**
 * Injects the dependencies of {@link NotificationSettingsActivity} into its fields.
 */
public final class NotificationSettingsInjector {

    /**
     * Overwrites any value the field already holds, with no null check.
     */
    public static void injectSettingsContext(NotificationSettingsActivity activity, SettingsStore settingsContext) {
        activity.settingsContext = settingsContext;
    }

    public static void injectTrackingContext(NotificationSettingsActivity activity, TrackingContext trackingContext) {
        activity.trackingContext = trackingContext;
    }

    public static void injectUds(NotificationSettingsActivity activity, UDS uds) {
        activity.uds = uds;
    }
}
