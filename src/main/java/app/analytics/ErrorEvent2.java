/*
 * Named event that trackInteraction dispatches when custom is false.
 */
package app.analytics;

import androidx.annotation.NonNull;

import tracking.Event;

public final class ErrorEvent2 extends Event {
    
    public ErrorEvent2(@NonNull String name) {
        super(name);
    }
}
