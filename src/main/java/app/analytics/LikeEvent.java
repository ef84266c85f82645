/*
 * Named analytics event type marked with AdNode; it adds no state.
 */
package app.analytics;

import androidx.annotation.NonNull;

import tracking.Event;

public final class LikeEvent extends Event implements AdNode {
    
    public LikeEvent(@NonNull String name) {
        super(name);
    }
}
