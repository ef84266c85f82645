/*
 * Static setters that write the tracking context and the link movement method straight into an
 * AboutActivity's public fields; each call replaces any earlier value and performs no null check.
 */
package app.settings;

import com.elrito.cnet.sections.settings.AboutActivity;

import tracking.TrackingContext;

import tracking2.TrackingLinkMovementMethod;

public final class AboutActivityInjector {

    public static void injectTrackingContext(final AboutActivity instance,
                                             final TrackingContext trackingContext) {
        instance.trackingContext = trackingContext;
    }

    public static void injectLinkMovementMethod(final AboutActivity instance,
                                                final TrackingLinkMovementMethod linkMovementMethod) {
        instance.linkMovementMethod = linkMovementMethod;
    }
}
