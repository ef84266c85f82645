// Stand-in for the consent SDK's entry (not served here): a plain stand-in with no consent service
// behind it. It has no preference centre to show, so it hands back no intent, the way an ad stand-in
// answers "no fill". Only the member the app calls.
package com.lansano.otpublisherssdk;

import android.content.Context;
import android.content.Intent;

public class OTPublishersSDK {

    private final Context context;

    public OTPublishersSDK(Context context) {
        this.context = context;
    }

    /**
     * The intent that shows the consent preference centre loaded from jsToLoad for appId, or null
     * when there is none to show.
     */
    public Intent a(String jsToLoad, String appId, boolean download, int mode) {
        return null;
    }
}
