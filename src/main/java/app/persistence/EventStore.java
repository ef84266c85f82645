/*
 * Contract for a closeable store of events grouped by context: persist, load, count, delete or
 * mark sent in batches, list the contexts, and track each context's last event id and next request
 * time.
 */
package app.persistence;

import java.io.Closeable;

import transport.Event;
import transport.RealmModelType;

public interface EventStore extends Closeable {
    int countEvents();

    void deleteEvents(Iterable<PersistedEvent> events);

    PersistedEvent persistEvent(RealmModelType contextId, Event event);

    long getLastEventId(RealmModelType contextId);

    Iterable<PersistedEvent> loadEvents(RealmModelType contextId);

    void markAsSent(Iterable<PersistedEvent> events);

    Iterable<RealmModelType> getContexts();

    boolean hasEvents(RealmModelType contextId);

    void setNextRequestTime(RealmModelType contextId, long nextRequestTime);
}
