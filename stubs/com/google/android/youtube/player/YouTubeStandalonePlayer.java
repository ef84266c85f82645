// Stand-in for the YouTube Android Player API (com.google.android.youtube.player, not served here): no
// YouTube service is installed on this host, so the embeds fall back to their web views. Only the members
// the app calls.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {

    private YouTubeStandalonePlayer() {
    }

    /** An intent that views the video; with no YouTube service here it goes to whatever handles it. */
    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId,
                                           int timeMillis, boolean autoplay, boolean lightboxMode) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId))
            .putExtra("start_time_millis", timeMillis)
            .putExtra("autoplay", autoplay)
            .putExtra("lightbox_mode", lightboxMode);
    }
}
