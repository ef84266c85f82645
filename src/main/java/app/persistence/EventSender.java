/*
 * Contract for sending an event by id and kind, closing, and reporting metrics.
 */
package app.persistence;

import app.proto.model.Envelope;
import app.proto.model.Row;

public interface EventSender {
    void sendEvent(long eventId, Row.Kind event, String contextId);

    void close();

    Envelope getMetrics();
}
