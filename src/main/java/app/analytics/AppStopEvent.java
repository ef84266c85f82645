package app.analytics;

import tracking.Event;

/**
 * The app went to the background; AnalyticsEvents pauses Adobe lifecycle collection on it.
 */
public final class AppStopEvent extends Event {
    public AppStopEvent(String name) {
        super(name);
    }
}
