/*
 * An Event subclass that only passes its name to Event.
 */
package app.analytics;

import tracking.Event;

public final class ImpressionEvent extends Event {
    public ImpressionEvent(String name) {
        super(name);
    }
}
