/*
 * Static setters that give a NewslettersSettingsActivity its remote config and tracking contexts
 * by writing straight to its fields.
 */
package app.settings.newsletters;

import com.elrito.cnet.sections.settings.newsletters.NewslettersSettingsActivity;

import remoteconfig.RemoteConfigContext;

import tracking.TrackingContext;

public final class NewslettersSettingsInjector {
    public static void injectRemoteConfigContext(NewslettersSettingsActivity newslettersSettingsActivity, RemoteConfigContext remoteConfigContext) {
        newslettersSettingsActivity.remoteConfigContext = remoteConfigContext;
    }

    /**
     * Writes the activity's trackingContext field.
     */
    public static void injectEventBus(NewslettersSettingsActivity newslettersSettingsActivity, TrackingContext trackingContext) {
        newslettersSettingsActivity.trackingContext = trackingContext;
    }
}
