/*
 * Base for UVP event listeners bound to one player. onEvent receives every subscribed event and
 * passes only those whose player id matches playerId to the handleEvent hook. The subscribe and
 * unsubscribe methods register this object with the UVPAPI singleton for the event ids given at
 * construction.
 */
package app.fullscreen;

import android.util.Log;

import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public abstract class EventHandler implements EventHandlerInterface {

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    public final String playerId;
    /**
     * Event ids used by both subscribeToEvents and unSubscribeFromEvents, so the two calls name
     * the same ids; each call hands over a fresh copy.
     */
    public final Integer[] subscribedEvents;

    public EventHandler(String playerId, Integer... subscribedEvents) {
        this.playerId = playerId;
        this.subscribedEvents = subscribedEvents;
    }

    @Override // com.galsavio.android.uvp.player.event.dao.EventHandlerInterface
    public void onEvent(UVPEvent event) {
        Log.v("EventHandler", "onEvent -> event: " + event);
        if (Intrinsics.areEqual(event.getPlayerId(), this.playerId)) {
            handleEvent(event);
        }
    }

    /**
     * Subclass hook, reached only for this player's events; the default only logs.
     */
    public void handleEvent(UVPEvent event) {
        Log.v("EventHandler", "handleEvent -> event: " + event);
    }

    public void subscribeToEvents() {
        Log.v("EventHandler", "subscribeToEvents");
        UVPAPI.getInstance().subscribeToEvents(this, Arrays.copyOf(this.subscribedEvents, this.subscribedEvents.length));
    }

    public void unSubscribeFromEvents() {
        Log.v("EventHandler", "unSubscribeFromEvents");
        UVPAPI.getInstance().unSubscribeFromEvents(this, Arrays.copyOf(this.subscribedEvents, this.subscribedEvents.length));
    }
}
