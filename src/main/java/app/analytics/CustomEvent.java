/*
 * An Event subclass that only passes its name to Event and is also typed as a ChapterSink.
 */
package app.analytics;

import tracking.Event;

public final class CustomEvent extends Event implements ChapterSink {
    public CustomEvent(String name) {
        super(name);
    }
}
