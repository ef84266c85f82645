package app.analytics;

import tracking.Event;

/**
 * An Event subclass that only passes its name to Event.
 */
public final class ScreenEvent extends Event {
    public ScreenEvent(String name) {
        super(name);
    }
}
