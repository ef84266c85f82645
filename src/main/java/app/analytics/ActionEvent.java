/*
 * An Event subclass that only passes its name to Event.
 */
package app.analytics;

import tracking.Event;

public final class ActionEvent extends Event {
    public ActionEvent(String name) {
        super(name);
    }
}
