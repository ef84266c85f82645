package app.analytics;

import tracking.TrackingContext;

/**
 * Static helpers that write straight to the tracker's fields; a later call overwrites the earlier
 * value.
 */
public final class AdSessionInjector implements dagger.MembersInjector<HeartbeatVideoTracker> {
    public static void injectState(HeartbeatVideoTracker instance, TagQueryRegistry state) {
        instance.trackingState = state;
    }

    public static void injectHandler(HeartbeatVideoTracker instance, TrackingContext handler) {
        instance.trackingContext = handler;
    }
}
