// Stand-in for the comScore analytics SDK (com.comscore:android-analytics, not served here): a plain
// stand-in that keeps its publisher clients and started state and sends nothing. Only the members the app calls.
package com.comscore;

import android.content.Context;
import android.util.Log;

public final class Analytics {

    private static final Configuration configuration = new Configuration();
    static boolean started;
    private static int logLevel;

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static void start(Context context) {
        configuration.disabled = false;
        started = true;
        if (logLevel != 0) {
            Log.v("comScore", "started with " + configuration.clients.size() + " publisher client(s)");
        }
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
