/*
 * Named event on which ChartbeatTracker reports a content view with its params.
 */
package app.analytics;

import androidx.annotation.NonNull;

import tracking.Event;

public final class PageViewEvent extends Event {
    
    public PageViewEvent(@NonNull String name) {
        super(name);
    }
}
