/*
 * Republishes four player icon drawable ids from the app's R class under the same names, so player
 * code can read them without importing R.
 */
package app.fullscreen;

import com.elrito.cnet.R;

/**
 * The player's drawable resources by name.
 */
public final class DrawableResources {
    public static final int ic_video_player_play = R.drawable.ic_video_player_play;
    public static final int ic_video_player_pause = R.drawable.ic_video_player_pause;
    public static final int ic_video_player_fullscreen_enter = R.drawable.ic_video_player_fullscreen_enter;
    public static final int ic_video_player_fullscreen_exit = R.drawable.ic_video_player_fullscreen_exit;

    /**
     * Private constructor: the class only holds constants.
     */
    private DrawableResources() {
    }
}
