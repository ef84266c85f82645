// Stand-in for the Branch referral SDK (io.branch.sdk.android:library, not served here): a plain stand-in.
// A session hands back the link the activity was opened with as its "+non_branch_link", so deep links
// run; events and the tracking switch are only logged. Only the members the app calls.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class Branch {

    private static final String TAG = "Branch";
    private static Branch instance;
    private static boolean logging;

    private boolean trackingDisabled;

    private Branch() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static synchronized Branch getInstance() {
        return getAutoInstance(null);
    }

    public static void enableLogging() {
        logging = true;
    }

    public void disableTracking(boolean disabled) {
        trackingDisabled = disabled;
    }

    public void userCompletedAction(String action) {
        if (logging && !trackingDisabled) {
            Log.v(TAG, "userCompletedAction: " + action);
        }
    }

    /** Reports the session on the main looper: the opening link as "+non_branch_link", or no params. */
    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject params = new JSONObject();
            if (data != null) {
                try {
                    params.put("+non_branch_link", data.toString());
                } catch (JSONException e) {
                    callback.onInitFinished(null, new BranchError(e.getMessage(), BranchError.ERR_BRANCH_INIT_FAILED));
                    return;
                }
            }
            callback.onInitFinished(params, null);
        });
        return true;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
