/*
 * An Event subclass that only passes its name to Event.
 */
package app.analytics;

import tracking.Event;

public final class ErrorEvent extends Event {
    public ErrorEvent(String name) {
        super(name);
    }
}
