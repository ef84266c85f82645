/*
 * An Event subclass that only passes its name to Event.
 */
package app.analytics;

import tracking.Event;

public final class ViewEvent extends Event {
    public ViewEvent(String name) {
        super(name);
    }
}
