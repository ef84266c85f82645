/*
 * A named tracking Event that is also typed as an AdNode.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

import tracking.Event;

public final class PrerollNode extends Event implements AdNode {
    public PrerollNode(@NotNull String name) {
        super(name);
    }
}
