package app.prefs;

import android.content.IntentFilter;

import ip.r_2;

public final class IntentFilterKt {
    /**
     * Adds every action, in order, to the same filter and returns it for chaining. An empty array
     * leaves the filter unchanged.
     */
    public static final IntentFilter withActions(IntentFilter $this$withActions, String... actions) {
        r_2.g($this$withActions, "<this>");
        r_2.g(actions, "actions");
        for (String action : actions) {
            $this$withActions.addAction(action);
        }

        return $this$withActions;
    }
}
