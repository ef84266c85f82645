/*
 * Looks up the UVP video data for one fixed player id again on every heartbeat callback, so
 * nothing is cached between calls. When data exists, toQoSObject merges any player metadata over
 * fallback numbers. When it is absent, the shared QosDefaults builds a QoS object from the same
 * four fallbacks.
 */
package app.analytics;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import com.adobe.primetime.va.simple.MediaHeartbeat;
import com.adobe.primetime.va.simple.MediaObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * QoS data backed by the UVP SDK, with default values when the player has
 * no video data for the given player id.
 *
 * Also reports the current playback position in seconds.
 */
public final class PlayerQosProvider implements MediaHeartbeat.MediaHeartbeatDelegate {

    public final String playerId;

    public PlayerQosProvider(@NotNull String playerId) {
        this.playerId = playerId;
    }

    @Override
    @NotNull
    public MediaObject getQoSObject() {
        VideoPlayer.VideoData video = UVPAPI.getInstance().getVideoData(playerId);
        // These literals are the same as those in QosDefaults.buildQos. A player with data but no
        // metadata therefore reports the same QoS as one with no data.
        MediaObject qos = video != null ? UvpMappingsKt.toQoSObject(video, 100000L, 1.0d, 60.0d, 0L) : null;
        return qos != null ? qos : defaults.buildQos();
    }

    @Override
    @Nullable
    public Double getCurrentPlaybackTime() {
        VideoPlayer.VideoData video = UVPAPI.getInstance().getVideoData(playerId);
        // The position is divided by 1000 as a double, so 12500 gives 12.5. With no video data
        // this returns 0.0 rather than null.
        return video != null ? Double.valueOf((double) video.getPlayerPosition() / 1000) : 0.0d;
    }

    public static final class QosDefaults {
        public QosDefaults() {
        }

        @NotNull
        public final MediaObject buildQos() {
            MediaObject createQoSObject = MediaHeartbeat.createQoSObject(100000L, 1.0d, 60.0d, 0L);
            return createQoSObject;
        }
    }

    /**
     * A stateless instance shared by every provider for the no-data fallback in getQoSObject.
     */
    public static final QosDefaults defaults = new QosDefaults();
}
