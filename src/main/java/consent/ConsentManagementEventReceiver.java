package consent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Stand-in for the receiver of the consent SDK's change broadcasts (no consent SDK is served here,
 * so none is ever sent): it listens on the consent-changed action and logs what arrives.
 */
public final class ConsentManagementEventReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("ConsentManagement", "consent changed: " + (intent != null ? intent.getAction() : null));
    }

    public static final class Companion {
        public static final String ACTION_CONSENT_CHANGED = "consent.CONSENT_CHANGED";

        private Companion() {
        }

        public final IntentFilter getIntentFilter() {
            return new IntentFilter(ACTION_CONSENT_CHANGED);
        }
    }
}
