package app.fullscreen;

import com.elrito.cnet.R;

/**
 * The player's view ids by name.
 */
public final class IdResources {
    public static final int video_player_unmute_image = R.id.video_player_unmute_image;

    private IdResources() {
    }
}
