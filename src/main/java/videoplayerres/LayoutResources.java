/*
 * Re-exports the app's player layout ids as constants; the private constructor prevents instances.
 */
package videoplayerres;

import com.elrito.cnet.R;

/**
 * The player's layouts by name.
 */
public final class LayoutResources {
    public static final int activity_video = R.layout.activity_video;
    public static final int video_player_view = R.layout.video_player_view;

    private LayoutResources() {
    }
}
