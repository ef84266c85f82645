package consent;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lansano.otpublisherssdk.OTPublishersSDK;

/**
 * The consent service's preference centre for one activity: the script it loads and the app id
 * it is registered under.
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

    /**
     * True while consent management applies, whether or not the user has made a choice yet.
     */
    public boolean isRequired() {
        return compat.ConsentManager.isEnabled();
    }

    /**
     * Opens the preference centre; the choices made there come back through
     * ConsentManagementEventReceiver.
     */
    public void showPreferences() {
        Intent intent = new OTPublishersSDK(activity).a(scriptUrl, appId, false, 1);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            Log.v("ConsentManagement", "showPreferences -> no preference centre for " + appId);
        }
    }
}
