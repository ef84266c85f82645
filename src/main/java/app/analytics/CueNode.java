/*
 * A named tracking Event that is also typed as a ChapterSink.
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

import tracking.Event;

public final class CueNode extends Event implements ChapterSink {
    public CueNode(@NotNull String name) {
        super(name);
    }
}
