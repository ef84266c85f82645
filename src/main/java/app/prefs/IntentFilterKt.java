/*
 * Adds each given action to the filter in order and returns the same filter so calls can chain;
 * with no actions, the filter comes back unchanged.
 */
package app.prefs;

import android.content.IntentFilter;

import kotlin.jvm.internal.Intrinsics;
public final class IntentFilterKt {
    public static final IntentFilter withActions(IntentFilter $this$withActions, String... actions) {
        Intrinsics.checkNotNullParameter($this$withActions, "<this>");
        Intrinsics.checkNotNullParameter(actions, "actions");
        for (String action : actions) {
            $this$withActions.addAction(action);
        }

        return $this$withActions;
    }
}
