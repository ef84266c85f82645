package app.analytics;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * QoS data backed by the UVP SDK, with default values when the player has
 * no video data for the given player id.
 *
 * Also reports the current playback position in seconds.
 */
public final class PlayerQosProvider implements d4.b_2.b1_2 {

    public final String playerId;

    public PlayerQosProvider(@NotNull String playerId) {
        this.playerId = playerId;
    }

    @Override
    @NotNull
    public d4.d_2 a() {
        VideoPlayer.VideoData video = UVPAPI.getInstance().getVideoData(playerId);
        // These fallback numbers match QosDefaults, so missing metadata and missing video data
        // report the same values; keep both sets in step.
        d4.d_2 qos = video != null ? UvpMappingsKt.toQoSObject(video, 100000L, 1.0d, 60.0d, 0L) : null;
        return qos != null ? qos : defaults.buildQos();
    }

    @Override
    @Nullable
    public Double b() {
        VideoPlayer.VideoData video = UVPAPI.getInstance().getVideoData(playerId);
        // Position is divided by 1000, e.g. 12500 gives 12.5. Returns 0.0, never null, when the
        // player id has no video data.
        return video != null ? Double.valueOf((double) video.getPlayerPosition() / 1000) : 0.0d;
    }

    public static final class QosDefaults {
        public QosDefaults() {
        }

        @NotNull
        public final d4.d_2 buildQos() {
            d4.d_2 createQoSObject = d4.b_2.A0(100000L, 1.0d, 60.0d, 0L);
            return createQoSObject;
        }
    }

    public static final QosDefaults defaults = new QosDefaults();
}
