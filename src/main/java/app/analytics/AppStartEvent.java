package app.analytics;

import tracking.Event;

/**
 * The app came to the foreground; AnalyticsEvents starts Adobe lifecycle collection on it.
 */
public final class AppStartEvent extends Event {
    public AppStartEvent(String name) {
        super(name);
    }
}
