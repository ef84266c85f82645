/*
 * Contract for a tracker that TrackingContext initializes, asks for its events and calls with
 * merged context data. TrackerDefaults gives an empty event set as the default.
 */
package tracking;

import java.util.Set;

import kotlin.collections.SetsKt;

public interface Tracker2
{
    Set<Event> getEvents();

    String getName();

    boolean initialize(final ContextData contextData);

    boolean isEnabled();

    boolean track(final Event event, final ContextData contextData);

    final class TrackerDefaults
    {
        public static Set<Event> getEvents(final Tracker2 tracker) {
            return SetsKt.emptySet();
        }
    }
}
