/*
 * Base tracker that holds a context and an enabled flag and logs each call under a tag built from
 * the tracker's name. The base initialize always returns true, and the base track always returns
 * false.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Set;

import tracking.ContextData;
import tracking.Event;
import tracking.Tracker2;

public abstract class BaseTracker implements Tracker2 {

    public final Context appContext;
    public boolean enabled;

    public final Context getContext() {
        return appContext;
    }

    /**
     * The tag is the name prefixed with "Tracking::", so a name "X" gives "Tracking::X".
     */
    public final String getTag() {
        final String name = getName();
        return "Tracking::" + name;
    }

    @Override
    public Set<Event> getEvents() {
        return Tracker2.TrackerDefaults.getEvents(this);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public BaseTracker(Context context, boolean isEnabled) {
        this.appContext = context;
        this.enabled = isEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        // The new value is logged before the flag is written.
        Log.v(getTag(), "updateTrackingEnabled -> isEnabled: " + isEnabled);
        this.enabled = isEnabled;
    }

    @Override
    public boolean initialize(ContextData contextData) {
        // contextData may be null here; its values are copied for the log only when it is present.
        Log.v(getTag(), "initialize -> contextData: " + (contextData != null ? contextData.copyValues() : null));
        return true;
    }

    @Override
    public boolean track(Event event, ContextData contextData) {
        // The base implementation only logs, and its result is always false.
        Log.v(getTag(), "handleEvent -> event: " + event + " | contextData: " + contextData.copyValues());
        return false;
    }
}
