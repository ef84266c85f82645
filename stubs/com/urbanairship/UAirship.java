// Stand-in for the Airship push SDK (com.urbanairship, not served here): a plain stand-in with no push
// service. Take-off runs the autopilot on the main looper; the action registry runs actions the way the
// SDK does (accept, start, perform, finish), so a push action can be run by hand. Only the members the
// app calls.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

public class UAirship {

    private static Context applicationContext;
    private static UAirship sharedAirship;

    private final AirshipConfigOptions options;
    private final ActionRegistry actionRegistry = new ActionRegistry();
    private final PushManager pushManager = new PushManager();
    private final AirshipChannel channel = new AirshipChannel();

    UAirship(AirshipConfigOptions options) {
        this.options = options;
    }

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    public static void takeOff(Application application, AirshipConfigOptions options, OnReadyCallback readyCallback) {
        applicationContext = application.getApplicationContext();
        sharedAirship = new UAirship(options);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (readyCallback != null) {
                readyCallback.onAirshipReady(sharedAirship);
            }
        });
    }

    public static UAirship shared() {
        return sharedAirship;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public ActionRegistry getActionRegistry() {
        return actionRegistry;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }
}
