/*
 * Shows the overlay used while an ad plays, with the shared player controls nested inside it and
 * an ad-specific view model. Field initializers inflate the overlay binding and take its nested
 * controls binding before the constructor body runs, so the constructor can hand both to
 * AdOverlayViewModel. The view model looks up the current ad from UVPAPI by player id to decide
 * whether a click-through exists and to open it. Detaching from a parent clears the overlay
 * binding through BaseComponent and the nested controls reference through the override below.
 */
package app.player;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import app.fullscreen.PlayerAdapter;
import app.fullscreen.StringResources;
import app.fullscreen.UVPWrapper;
import app.videoplayer.databinding.PlaybackAdOverlayBinding;
import app.videoplayer.databinding.PlayerControlsBinding;

import java.util.Objects;

public final class AdOverlayComponent extends BaseComponent<PlaybackAdOverlayBinding> implements MarginControl {

    @Nullable
    @Override
    public PlaybackAdOverlayBinding getBindingOrNull() {
        return binding;
    }

    @Override
    public void setBinding(@Nullable PlaybackAdOverlayBinding binding) {
        this.binding = binding;
    }

    public static final class AdOverlayViewModel extends FullMediaControlsViewModel {

        /**
         * True only when UVPAPI reports a current ad for this player and that ad has a non-null
         * click-through value; no current ad gives false.
         */
        public final boolean hasClickThrough() {
            VideoAd ad = UVPAPI.getInstance().getCurrentAd(this.getPlayerId());
            return (ad != null ? ad.getClickThrough() : null) != null;
        }

        public final void handleAdClickThrough() {
            try {
                VideoAd ad = UVPAPI.getInstance().getCurrentAd(this.getPlayerId());
                if (ad != null) {
                    // Pauses the player before handing the click-through value and the localized
                    // ad label to UVPWrapper; a UVPAPIException from the UVPAPI calls is logged
                    // and the click is dropped.
                    UVPAPI.getInstance().pause(this.getPlayerId(), false);
                    UVPWrapper wrapper = UVPWrapper.INSTANCE;
                    String clickThrough = ad.getClickThrough();
                    wrapper.handleAdClickThrough(clickThrough, this.adLabel);
                }
            } catch (UVPAPIException e) {
                Log.e("PlaybackAdOverlay.ViewModel", "handleAdClickThrough -> error: ", e);
            }
        }

        public static final class AdOverlayViewModelCompanion {
            private AdOverlayViewModelCompanion() {
            }

            // Companion object for AdOverlayViewModel
        }

        public static final AdOverlayViewModelCompanion Companion = new AdOverlayViewModelCompanion();
        @NonNull
        private final String adLabel;

        public AdOverlayViewModel(Context context, String playerId, PlayerAdapter playerAdapter, PlaybackAdOverlayBinding viewBinding,
                                  PlayerControlsBinding mediaControlsViewBinding) {
            // The flags are full-screen, time and volume in that order, so this overlay has time
            // controls disabled while full-screen and volume stay enabled.
            super(context, playerId, playerAdapter, viewBinding, mediaControlsViewBinding, true, false, true);

            String label = context.getString(StringResources.video_player_advertisement_string);
            this.adLabel = label;
        }
    }

    @NonNull
    public AdOverlayComponent.AdOverlayViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    private final AdOverlayComponent.AdOverlayViewModel viewModel;


    public AdOverlayComponent(@NonNull Context context, @NonNull String playerId, @NonNull PlayerAdapter playerAdapter) {
        super(context, playerId, playerAdapter);

        // Runs after the field initializers, so getBinding already returns the inflated overlay;
        // requireNonNull makes construction fail if the overlay has no nested controls binding.
        this.viewModel = new AdOverlayComponent.AdOverlayViewModel(context, playerId, playerAdapter, this.getBinding(),
                Objects.requireNonNull(this.getViewBinding()));

    }

    @Nullable
    public PlayerControlsBinding getViewBinding() {
        // Returns null once onDetachedFromParent has cleared the field, and the margin helper then
        // leaves the margins unchanged.
        return this.mediaControlsBinding;
    }

    @Override
    public void onDetachedFromParent(@NonNull ViewGroup parent) {
        super.onDetachedFromParent(parent);
        // Drops the nested controls reference together with the overlay binding that the
        // superclass clears.
        this.mediaControlsBinding = null;
    }


    public void setMargins(Integer left, Integer top, Integer right, Integer bottom) {
        AdOverlayComponent.MarginControlImpl.applyMargins(this, left, top, right, bottom);
    }

    /**
     * Inflated without a parent; BaseComponent.setParentView adds its root view to a parent later.
     */
    PlaybackAdOverlayBinding binding = PlaybackAdOverlayBinding.inflate(this.getInflater(), null, false);

    /**
     * Must stay below binding because field initializers run in declaration order; before it,
     * getBinding would throw.
     */
    PlayerControlsBinding mediaControlsBinding = this.getBinding().mediaControls;

}
