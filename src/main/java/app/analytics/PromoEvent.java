/*
 * Named analytics event type with no state beyond its name.
 */
package app.analytics;

import androidx.annotation.NonNull;

import tracking.Event;

public final class PromoEvent extends Event {
    
    public PromoEvent(@NonNull String name) {
        super(name);
    }
}
