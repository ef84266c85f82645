/*
 * Receives settings-change broadcasts, turns them into calls to two overridable hooks, and builds
 * the matching outgoing intents. The static intentFilter lists both actions so that a subclass can
 * be registered for them. onReceive reads the previous and current booleans from the intent extras
 * and routes by action to onPushNotificationsEnabledChanged or onNewslettersEnabledChanged, whose
 * default bodies only log. The Companion's intent builders write the same action and extra keys
 * that onReceive reads, so the sending and receiving sides must keep those strings in step.
 */
package app.settings2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.IntentFilterKt;

public abstract class SettingsChangeReceiver extends BroadcastReceiver {
    /**
     * Built once in the static initializer and shared by every instance; registering a receiver
     * with this filter lets both change actions reach onReceive.
     */
    public static final IntentFilter intentFilter;
    public static final Companion Companion = new Companion(null);

    static {
        IntentFilter intentFilter2 = new IntentFilter();
        // Any action added here also needs a branch in onReceive, or it will be delivered and then
        // ignored.
        intentFilter = IntentFilterKt.withActions(intentFilter2, "com.elrito.cnet.services.settings.intent.action.PUSH_NOTIFICATIONS_ENABLED_CHANGED", "com.elrito.cnet.services.settings.intent.action.NEWSLETTERS_ENABLED_CHANGED");
    }

    public static final IntentFilter getIntentFilter() {
        return intentFilter;
    }

    /**
     * The default only logs; subclasses override it to react. Both values come straight from the
     * intent extras decoded in onReceive.
     */
    public void onPushNotificationsEnabledChanged(boolean previous, boolean current) {
        Log.v("SettingsContextBroadcastReceiver", "onPushNotificationsEnabledChanged -> previous: " + previous + " | current: " + current);
    }

    public void onNewslettersEnabledChanged(boolean previous, boolean current) {
        Log.v("SettingsContextBroadcastReceiver", "onNewslettersEnabledChanged -> previous: " + previous + " | current: " + current);
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        Log.v("SettingsContextBroadcastReceiver", "onReceive -> context: " + context + " | intent: " + intent);
        // A null intent, or an intent without an action, skips all dispatch.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // The hash comparison narrows the candidate, and the equals check inside each branch
            // confirms the exact action, so an unrelated action that shares a hash dispatches
            // nothing.
            int hashCode = action.hashCode();
            if (hashCode == 900695463) {
                if (action.equals("com.elrito.cnet.services.settings.intent.action.PUSH_NOTIFICATIONS_ENABLED_CHANGED")) {
                    // A missing extra reads as false, so an intent without extras reports a change
                    // from false to false.
                    boolean previous = intent.getBooleanExtra("com.elrito.cnet.services.settings.intent.extra.PREVIOUS_VALUE", false);
                    boolean current = intent.getBooleanExtra("com.elrito.cnet.services.settings.intent.extra.CURRENT_VALUE", false);
                    Log.v("SettingsContextBroadcastReceiver", "onReceive -> action: " + intent.getAction() + " | previous: " + previous + " | current: " + current);
                    onPushNotificationsEnabledChanged(previous, current);
                }
            } else if (hashCode == -1023566204) {
                if (action.equals("com.elrito.cnet.services.settings.intent.action.NEWSLETTERS_ENABLED_CHANGED")) {
                    boolean previous = intent.getBooleanExtra("com.elrito.cnet.services.settings.intent.extra.PREVIOUS_VALUE", false);
                    boolean current = intent.getBooleanExtra("com.elrito.cnet.services.settings.intent.extra.CURRENT_VALUE", false);
                    Log.v("SettingsContextBroadcastReceiver", "onReceive -> action: " + intent.getAction() + " | previous: " + previous + " | current: " + current);
                    onNewslettersEnabledChanged(previous, current);
                }
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final IntentFilter getIntentFilter() {
            return SettingsChangeReceiver.getIntentFilter();
        }

        /**
         * Builds the intent that onReceive decodes: the push action plus the previous and current
         * values under the same two extra keys the receiver reads.
         */
        public final Intent pushNotificationsChangedIntent(Boolean previous, boolean current) {
            Intent intent = new Intent("com.elrito.cnet.services.settings.intent.action.PUSH_NOTIFICATIONS_ENABLED_CHANGED").putExtra("com.elrito.cnet.services.settings.intent.extra.PREVIOUS_VALUE", previous).putExtra("com.elrito.cnet.services.settings.intent.extra.CURRENT_VALUE", current);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_PUSH_NOTIF…A_CURRENT_VALUE, current)");
            return intent;
        }

        /**
         * Same shape as the push builder but with the newsletters action, so onReceive routes it
         * to onNewslettersEnabledChanged.
         */
        public final Intent newslettersChangedIntent(Boolean previous, boolean current) {
            Intent intent = new Intent("com.elrito.cnet.services.settings.intent.action.NEWSLETTERS_ENABLED_CHANGED").putExtra("com.elrito.cnet.services.settings.intent.extra.PREVIOUS_VALUE", previous).putExtra("com.elrito.cnet.services.settings.intent.extra.CURRENT_VALUE", current);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_NEWSLETTER…A_CURRENT_VALUE, current)");
            return intent;
        }
    }
}
