// Stand-in for the Chartbeat Android SDK (com.chartbeat.androidsdk, not served here): a plain stand-in
// that keeps the tracker state (set up, current view, authors, sections, paused) and sends nothing.
// Only the members the app calls.
package com.chartbeat.androidsdk;

import android.content.Context;
import android.util.Log;

public final class Tracker {

    public static boolean DEBUG_MODE;

    private static String accountId;
    private static String domain;
    private static String viewId;
    private static String viewTitle;
    private static String authors;
    private static String sections;
    private static boolean paused;

    private Tracker() {
    }

    public static void setupTracker(String uid, String trackerDomain, Context context) {
        accountId = uid;
        domain = trackerDomain;
    }

    public static void trackView(Context context, String id, String title) {
        if (accountId == null) {
            return;
        }
        viewId = id;
        viewTitle = title;
        paused = false;
        if (DEBUG_MODE) {
            Log.v("Chartbeat", "trackView " + domain + " " + viewId + " '" + viewTitle + "'");
        }
    }

    public static void setAuthors(String value) {
        authors = value;
    }

    public static void setSections(String value) {
        sections = value;
    }

    public static void pauseTracker() {
        paused = true;
    }

    public static void stopTracker() {
        accountId = null;
        viewId = null;
        viewTitle = null;
        paused = false;
    }
}
