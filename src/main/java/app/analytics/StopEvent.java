/*
 * Named event on which ChartbeatTracker stops its tracker and sets it up again.
 */
package app.analytics;

import androidx.annotation.NonNull;

import tracking.Event;

public final class StopEvent extends Event {
    
    public StopEvent(@NonNull String name) {
        super(name);
    }
}
