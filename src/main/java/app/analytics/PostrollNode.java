/*
 * A named tracking Event subclass that adds nothing beyond its name.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

import tracking.Event;

public final class PostrollNode extends Event {
    public PostrollNode(@NotNull String name) {
        super(name);
    }
}
