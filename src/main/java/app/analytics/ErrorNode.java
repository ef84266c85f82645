/*
 * A named tracking Event subclass that adds nothing beyond its name.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

import tracking.Event;

public final class ErrorNode extends Event {
    public ErrorNode(@NotNull String name) {
        super(name);
    }
}
