/*
 * Base for trackable events. Each event carries a non-null name fixed at construction, while
 * TrackingContext keys events by their concrete class, not by this name.
 */
package tracking;

import kotlin.jvm.internal.Intrinsics;

public abstract class Event
{
    public final String name;

    public Event(final String name) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "Event(name='" + this.name + "')";
    }
}
