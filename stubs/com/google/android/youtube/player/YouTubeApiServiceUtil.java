// Stand-in for the YouTube Android Player API (com.google.android.youtube.player, not served here): no
// YouTube service is installed on this host, so the embeds fall back to their web views. Only the members
// the app calls.
package com.google.android.youtube.player;

import android.content.Context;

public final class YouTubeApiServiceUtil {

    private YouTubeApiServiceUtil() {
    }

    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        return YouTubeInitializationResult.SERVICE_MISSING;
    }
}
