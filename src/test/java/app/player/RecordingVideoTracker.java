package app.player;

import com.galsavio.android.uvp.player.core.VideoPlayer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A video tracker that records the calls the player's tracker manager makes on it.
 */
public class RecordingVideoTracker extends BaseVideoTracker {

    public static final List<String> CALLS = new CopyOnWriteArrayList<>();

    @Override
    public void onContentStarted(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ?> parameterMap, VideoPlayer.VideoData videoData) {
        CALLS.add("contentStarted");
    }

    @Override
    public void onTrackPlayed(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ?> parameterMap, VideoPlayer.VideoData videoData) {
        CALLS.add("played");
    }

    @Override
    public void onContentEnded(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ?> parameterMap, VideoPlayer.VideoData videoData) {
        CALLS.add("contentEnded");
    }

    @Override
    public void onTrackDone(int playlistPosition, boolean isMuted, boolean autoPlayed, Map<String, ?> parameterMap, VideoPlayer.VideoData videoData) {
        CALLS.add("done");
    }
}
