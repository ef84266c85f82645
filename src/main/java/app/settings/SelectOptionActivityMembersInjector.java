/*
 * Assigns the given TrackingContext to the trackingContext field of a SelectOptionActivity
 * instance.
 */
package app.settings;

import com.elrito.cnet.sections.settings.SelectOptionActivity;

import tracking.TrackingContext;

public final class SelectOptionActivityMembersInjector {
    public static void injectDependency(SelectOptionActivity selectOptionActivity, TrackingContext trackingContext) {
        selectOptionActivity.trackingContext = trackingContext;
    }
}
