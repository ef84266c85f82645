package consent;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the consent SDK's entry as the app calls it (no consent SDK is served here): it
 * reports that this device needs no consent prompt, so the privacy row stays hidden, and has no
 * preferences screen to show.
 */
public final class ConsentManagement {
    private final Activity activity;
    private final String scriptUrl;
    private final String appId;

    public ConsentManagement(Activity activity, String scriptUrl, String appId) {
        this.activity = activity;
        this.scriptUrl = scriptUrl;
        this.appId = appId;
    }

    public final boolean isRequired() {
        return false;
    }

    public final void showPreferences() {
        Log.v("ConsentManagement", "no consent SDK: no preferences screen for " + appId);
    }
}
