/*
 * Builds the tap-to-play overlay for one player from a TapToPlayBinding and a PlayerMetadata view
 * model. PlayerMetadata hands the player id and adapter to the play/pause view model. When it is
 * built, it reads the preview image of the current video in the adapter's playlist once; imageUrl
 * is final, so a later video change does not update it.
 */
package app.player;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.fullscreen.PlayerAdapter;
import app.videoplayer.databinding.TapToPlayBinding;
import playlist.Playlist;
import playlist.VideoItem;

/**
 * Preload overlay: the current video's preview image with the play/pause control. Tapping play
 * starts playback through the adapter.
 */
public final class PlayerHolder extends BaseComponent<TapToPlayBinding> {

    /**
     * The play/pause view model plus the preview image of the playlist's current video.
     */
    public static final class PlayerMetadata extends BasicMediaControlsViewModel {
        @Nullable
        private final String imageUrl;

        public PlayerMetadata(@NonNull Context context, @NonNull String playerId, @NonNull PlayerAdapter playerAdapter) {
            super(context, playerId, playerAdapter, true);
            Playlist playlist = playerAdapter.getPlaylist();
            // Yields null when the adapter has no playlist or the playlist has no current video,
            // so imageUrl ends up null in either case.
            VideoItem video = playlist != null ? playlist.getCurrentVideo() : null;
            this.imageUrl = video != null ? video.getPreviewImageUrl() : null;
        }

        @Nullable
        public final String getImageUrl() {
            return this.imageUrl;
        }
    }

    @Nullable
    @Override
    public TapToPlayBinding getBindingOrNull() {
        return binding;
    }

    @Override
    public void setBinding(@Nullable TapToPlayBinding binding) {
        this.binding = binding;
    }

    @NonNull
    @Override
    public PlayerMetadata getViewModel() {
        return this.viewModel;
    }

    @NonNull
    private final PlayerMetadata viewModel;

    public PlayerHolder(@NonNull Context context, @NonNull String playerId, @NonNull PlayerAdapter playerAdapter) {
        super(context, playerId, playerAdapter);
        this.viewModel = new PlayerMetadata(context, playerId, playerAdapter);
    }

    /**
     * Field initializers run after super() returns and before the constructor body, so
     * getInflater() must already work once the base constructor finishes.
     */
    TapToPlayBinding binding = TapToPlayBinding.inflate(this.getInflater(), null, false);
}
