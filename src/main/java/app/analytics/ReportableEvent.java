/*
 * Named analytics event type that carries the ChapterSink interface and adds no state.
 */
package app.analytics;

import androidx.annotation.NonNull;

import tracking.Event;

public final class ReportableEvent extends Event implements ChapterSink {
    
    public ReportableEvent(@NonNull String name) {
        super(name);
    }
}
