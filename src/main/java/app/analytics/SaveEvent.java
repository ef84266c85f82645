/*
 * Named analytics event marked with AdNode, holding only its name.
 */
package app.analytics;

import androidx.annotation.NonNull;

import tracking.Event;

public final class SaveEvent extends Event implements AdNode {
    
    public SaveEvent(@NonNull String name) {
        super(name);
    }
}
