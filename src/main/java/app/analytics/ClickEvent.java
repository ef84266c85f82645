/*
 * An Event subclass that only passes its name to Event.
 */
package app.analytics;

import tracking.Event;

public final class ClickEvent extends Event {
    public ClickEvent(String name) {
        super(name);
    }
}
