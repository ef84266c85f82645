/*
 * Keeps a Context for subclasses and sends intents through the in-process LocalBroadcastManager
 * tied to that context, logging each one at verbose level first. Broadcasts reach only receivers
 * registered with that same manager inside this process.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
/**
 * App Context related functionality.
 */
public abstract class ContextBroadcaster {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final Context appContext;

    public ContextBroadcaster(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.appContext = context;
    }

    public final void broadcast(final Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        // Logged under the tag ContextService, not the class name, so filter logs on that tag.
        Log.v("ContextService", "broadcast -> intent: " + intent);
        this.getLocalBroadcastManager().sendBroadcast(intent);
    }

    public final Context getContext() {
        return this.appContext;
    }

    public final LocalBroadcastManager getLocalBroadcastManager() {
        // The manager is looked up on every call instead of cached. getInstance hands back one
        // process-wide manager, so repeated calls stay consistent.
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this.appContext);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
        return instance;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
