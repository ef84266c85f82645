/*
 * Routes events to trackers by event class. The constructor initializes each tracker with the
 * shared ContextData. When initialization reports true, it records which Event instance that
 * tracker contributes for each event class. dispatch merges the shared data with per-call data and
 * calls track on each registered, enabled tracker for the requested class. track and trackProvider
 * are shortcuts that supply empty data or data from a provider.
 */
package tracking;

import android.util.Log;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingContext
{
    public static final Companion Companion = new Companion(null);
    /**
     * Shared data merged into every dispatch. It may be null, in which case dispatch starts from
     * empty data.
     */
    public ContextData contextData;
    /**
     * Maps an event class to a map of tracker class to the Event that tracker supplied; insertion
     * order decides the order of track calls.
     */
    public final Map<Class<? extends Event>, Map<Class<Tracker2>, Event>> events;
    /**
     * Holds one tracker per concrete class. A later tracker of the same class replaces the earlier
     * one here, though both are initialized.
     */
    public final Map<Class<Tracker2>, Tracker2> trackers;

    public TrackingContext(final Set<? extends Tracker2> trackers, final ContextData contextData) {
        Intrinsics.checkNotNullParameter(trackers, "trackers");
        this.contextData = contextData;
        this.trackers = new LinkedHashMap<Class<Tracker2>, Tracker2>();
        this.events = new LinkedHashMap<Class<? extends Event>, Map<Class<Tracker2>, Event>>();
        Log.v("Tracking", "Initializing tracking context...");
        final Iterator<? extends Tracker2> iterator = trackers.iterator();
        while (iterator.hasNext()) {
            final Tracker2 tracker = iterator.next();
            final Class<Tracker2> trackerClass = (Class<Tracker2>)tracker.getClass();
            Log.v("Tracking", "  * tracker: " + tracker.getName());
            this.trackers.put(trackerClass, tracker);
            // Every tracker gets the same shared ContextData instance, so if one calls put on it,
            // later dispatches merge that entry too.
            final boolean initialize = tracker.initialize(this.contextData);
            Log.v("Tracking", "    -> initialized: " + initialize);
            // Trackers whose initialize returns false stay in trackers but register no events, so
            // dispatch never reaches them.
            if (initialize) {
                final Set<Event> events = tracker.getEvents();
                Log.v("Tracking", "    -> registering events: " + events);
                for (final Event event : events) {
                    final Class<? extends Event> eventClass = event.getClass();
                    if (!this.events.containsKey(eventClass)) {
                        this.events.put(eventClass, new LinkedHashMap<Class<Tracker2>, Event>());
                    }
                    final Map<Class<Tracker2>, Event> map = this.events.get(eventClass);
                    if (map == null) {
                        continue;
                    }
                    final Pair<Class<Tracker2>, Event> pair = new Pair<Class<Tracker2>, Event>(trackerClass, event);
                    // If one tracker offers two events of the same class, the later one replaces
                    // the earlier in this map.
                    map.put(pair.getFirst(), pair.getSecond());
                }
            }
        }
    }

    public final void dispatch(final Class<? extends Event> clazz, final ContextData contextData) {
        Intrinsics.checkNotNullParameter(clazz, "eventClass");
        Intrinsics.checkNotNullParameter(contextData, "contextData");
        Log.v("Tracking", "call event: " + clazz + " | sharedContextData: " + this.contextData + " | contextData: " + contextData);
        // The shared data is copied rather than changed, so per-call data never carries into later
        // dispatches. Example: shared {app=x} with call data {screen=y, app=z} yields {app=z,
        // screen=y}.
        final ContextData contextData2 = this.contextData;
        ContextData merge;
        if (contextData2 != null) {
            merge = new ContextData(contextData2);
        }
        else {
            merge = new ContextData(null, 1, null);
        }
        merge.merge(contextData);
        // An event class with no registered tracker causes nothing beyond the first log line.
        final Map<Class<Tracker2>, Event> map = this.events.get(clazz);
        if (map != null) {
            for (final Map.Entry<Class<Tracker2>, Event> entry : map.entrySet()) {
                final Tracker2 tracker2 = this.trackers.get(entry.getKey());
                Log.v("Tracking", "    -> tracker: " + (tracker2 != null ? tracker2.getName() : null) + " | isEnabled: " + (tracker2 != null ? Boolean.valueOf(tracker2.isEnabled()) : null));
                // Missing or disabled trackers are skipped. isEnabled is checked at each dispatch,
                // not at registration.
                if (tracker2 == null || !tracker2.isEnabled()) {
                    continue;
                }
                final Event event = entry.getValue();
                // All trackers get the same merged instance, so a change one tracker makes to it
                // is seen by trackers called after it. The boolean result is only logged.
                final boolean track = tracker2.track(event, merge);
                Log.v("Tracking", "    -> event: " + event);
                Log.v("Tracking", "    -> data: " + merge);
                Log.v("Tracking", "    -> eventHandled: " + track);
            }
        }
    }

    public final ContextData getContextData() {
        return this.contextData;
    }

    public final Set<Tracker2> getTrackers() {
        // Returns a new set of the registered trackers, not the live map values.
        return CollectionsKt.toSet(this.trackers.values());
    }

    public final void track(final Class<? extends Event> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "eventClass");
        // Dispatches with only the shared data, through an empty per-call ContextData.
        this.dispatch(clazz, new ContextData(null, 1, null));
    }

    public final void trackProvider(final Class<? extends Event> clazz, final ContextDataProvider contextDataProvider) {
        Intrinsics.checkNotNullParameter(clazz, "eventClass");
        Intrinsics.checkNotNullParameter(contextDataProvider, "obj");
        // getContextData is called once, before dispatch, and its result must not be null.
        this.dispatch(clazz, contextDataProvider.getContextData());
    }

    public static final class Companion
    {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
