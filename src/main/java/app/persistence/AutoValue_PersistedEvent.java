/*
 * Immutable value holding an event's numeric id, its context and the event itself. The constructor
 * rejects a null context or event. Equality and hashing use all three values. equals reads the
 * other object through the PersistedEvent getters, so an instance of any PersistedEvent subclass
 * with the same id, context and event counts as equal.
 */
package app.persistence;

import transport.Event;
import transport.RealmModelType;

public final class AutoValue_PersistedEvent extends PersistedEvent {

    public AutoValue_PersistedEvent(long eventId, RealmModelType transportContext, Event event) {
        this.eventId = eventId;
        // Null context and event are rejected here so that toString, equals and hashCode can call
        // methods on these fields without checking for null.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    /**
     * The id of this persisted event.
     */
    @Override
    public long getId() {
        return eventId;
    }

    /**
     * The context of this event
     */
    @Override
    public RealmModelType getTransportContext() {
        return transportContext;
    }

    /**
     * {@link Event} that this event represents
     */
    @Override
    public Event getEvent() {
        return event;
    }

    @Override
    public String toString() {
        return "PersistedEvent{" +
                "id=" + eventId +
                ", transportContext=" + transportContext +
                ", event=" + event +
                "}";
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof PersistedEvent) {
            PersistedEvent that = (PersistedEvent) obj;
            boolean equal;
            // The other side is read through its getters, not its fields, so this comparison works
            // against any PersistedEvent implementation.
            if (this.eventId == that.getId() && this.transportContext.equals(that.getTransportContext()) && this.event.equals(that.getEvent())) {
                equal = true;
            } else {
                equal = false;
            }

            return equal;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        long id = this.eventId;
        // The 64-bit id is folded to an int by xoring its high and low halves, then each field is
        // mixed in with the multiplier 1000003; for id 1 the first step gives 1 ^ 1000003 =
        // 1000002.
        return ((((int) (id >>> 32 ^ id) ^ 1000003)) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
    }

    public final RealmModelType transportContext;
    public final long eventId;
    public final Event event;
}
