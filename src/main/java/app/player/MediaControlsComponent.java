/*
 * Shows the content playback overlay with the full set of player controls and an optional video
 * title. As in the ad overlay, field initializers inflate the overlay and take its nested controls
 * binding before the constructor creates MediaControlsViewModel with both. Margin and alpha
 * changes are forwarded to the shared helpers, which act on the nested controls binding.
 */
package app.player;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import app.fullscreen.PlayerAdapter;
import app.videoplayer.databinding.PlaybackContentOverlayBinding;
import app.videoplayer.databinding.PlayerControlsBinding;

import java.util.Objects;

public final class MediaControlsComponent extends BaseComponent<PlaybackContentOverlayBinding> implements MarginControl, AlphaControl {

    @Nullable
    @Override
    public PlaybackContentOverlayBinding getBindingOrNull() {
        return binding;
    }

    @Override
    public void setBinding(@Nullable PlaybackContentOverlayBinding binding) {
        this.binding = binding;
    }

    public static final class MediaControlsViewModel extends FullMediaControlsViewModel {

        public final String getTitle() {
            return this.title;
        }

        public static final class MediaControlsViewModelCompanion {
            private MediaControlsViewModelCompanion() {
            }

            // Companion object for MediaControlsViewModel
        }

        public static final MediaControlsViewModelCompanion Companion = new MediaControlsViewModelCompanion();

        private final String title;

        public MediaControlsViewModel(Context context, String playerId, PlayerAdapter playerAdapter, PlaybackContentOverlayBinding viewBinding,
                                      PlayerControlsBinding mediaControlsViewBinding, boolean showTitle) {
            // Full-screen, time and volume controls are all enabled for content playback.
            super(context, playerId, playerAdapter, viewBinding, mediaControlsViewBinding, true, true, true);

            String videoTitle;
            if (showTitle) {
                // The title is looked up once at construction; it stays null when showTitle is
                // false or UVPAPI has no video data for the player.
                VideoPlayer.VideoData videoData = UVPAPI.getInstance().getVideoData(playerId);
                videoTitle = videoData != null ? videoData.getTitle() : null;
            } else {
                videoTitle = null;
            }

            this.title = videoTitle;
        }
    }

    @NonNull
    public MediaControlsComponent.MediaControlsViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    private final MediaControlsComponent.MediaControlsViewModel viewModel;


    public MediaControlsComponent(@NonNull Context context, @NonNull String playerId, @NonNull PlayerAdapter playerAdapter, boolean showTitle) {
        super(context, playerId, playerAdapter);

        // Field initializers have already run, so both bindings exist here; getViewBinding throws
        // if the overlay had no nested controls.
        this.viewModel = new MediaControlsViewModel(context, playerId, playerAdapter, this.getBinding(), this.getViewBinding(), showTitle);
    }

    @NonNull
    public PlayerControlsBinding getViewBinding() {
        // Callable only while the field is set, from construction until onDetachedFromParent
        // clears it; after that requireNonNull throws NullPointerException.
        PlayerControlsBinding controlsBinding = this.mediaControlsBinding;
        Objects.requireNonNull(controlsBinding);
        return controlsBinding;
    }


    @Override
    public void onDetachedFromParent(@NonNull ViewGroup parent) {
        super.onDetachedFromParent(parent);
        this.mediaControlsBinding = null;
    }


    public void setMargins(Integer left, Integer top, Integer right, Integer bottom) {
        MediaControlsComponent.MarginControlImpl.applyMargins(this, left, top, right, bottom);
    }


    public void setAlpha(float alpha) {
        // Only the spacer view inside the controls takes the new alpha.
        MediaControlsComponent.AlphaControlImpl.applyAlpha(this, alpha);
    }

    PlaybackContentOverlayBinding binding = PlaybackContentOverlayBinding.inflate(this.getInflater(), null, false);

    /**
     * Must follow binding, since field initializers run in declaration order.
     */
    PlayerControlsBinding mediaControlsBinding = this.getBinding().mediaControls;

}
