/*
 * Republishes three player string resource ids from the app's R class under the same names, so
 * player code can read them without importing R.
 */
package app.fullscreen;

import com.elrito.cnet.R;

/**
 * The player's string resources by name.
 */
public final class StringResources {
    public static final int video_player_default_subtitle_language = R.string.video_player_default_subtitle_language;
    public static final int video_player_advertisement_string = R.string.video_player_advertisement_string;
    public static final int video_player_default_video_time_string = R.string.video_player_default_video_time_string;

    /**
     * Never instantiated; only the constants are used.
     */
    private StringResources() {
    }
}
