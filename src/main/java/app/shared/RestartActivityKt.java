/*
 * Restarts the app at the splash screen: it builds a task-clearing restart intent, adds extras
 * when given, records a back-timeout analytics tag when a registry is given, then starts the
 * intent with a fade and finishes the current activity.
 */
package app.shared;

import app.analytics.AnalyticsEvents;
import app.analytics.TagQueryRegistry;

import android.content.Intent;

import com.elrito.cnet.SplashActivity;

public final class RestartActivityKt {
    public static final void restartApp(android.app.Activity activity, android.os.Bundle bundle, TagQueryRegistry tagRegistry) {
        // makeRestartActivityTask clears the existing task, so the splash activity becomes the
        // root of a fresh one.
        Intent intent = Intent.makeRestartActivityTask(new Intent(activity, SplashActivity.class).getComponent());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (tagRegistry != null) {
            // Mask 14 marks the three trailing arguments as defaulted, so only the interaction
            // type is actually supplied.
            TagQueryRegistry.addTagQuery$default(tagRegistry, AnalyticsEvents.InteractionType.BackTimeout, null, null, null, 14, null);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }

    /**
     * Default-argument bridge: mask bit 1 drops the bundle and bit 2 drops the registry, so mask 3
     * restarts with neither.
     */
    public static /* synthetic */ void restartApp$default(android.app.Activity activity, android.os.Bundle bundle, TagQueryRegistry tagRegistry, int mask, Object marker) {
        if ((mask & 1) != 0) {
            bundle = null;
        }
        if ((mask & 2) != 0) {
            tagRegistry = null;
        }
        restartApp(activity, bundle, tagRegistry);
    }
}
