/*
 * Keeps the play/pause button image in step with the playback state reported by PlayerAdapter and
 * toggles playback when the button is clicked. The image is set from isPlaying at construction and
 * refreshed on a few UVPAPI event types, each refresh notifying the bound view under
 * PLAY_PAUSE_BUTTON_IMAGE.
 */
package app.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;

import com.galsavio.android.uvp.player.dao.UVPEvent;

import app.fullscreen.BindingIdResources;
import app.fullscreen.DrawableResources;
import app.fullscreen.PlayerAdapter;

public class BasicMediaControlsViewModel extends BaseComponent.BaseViewModel {

    public BasicMediaControlsViewModel(@NonNull Context context, @NonNull String playerId, @NonNull PlayerAdapter playerAdapter, boolean playPauseEnabled) {
        super(context, playerId, playerAdapter);
        this.playPauseEnabled = playPauseEnabled;
        // Sets the starting image so the button is correct before any event arrives.
        updatePlayPauseButtonState(this.getPlayerAdapter().isPlaying());
    }

    public final Drawable getPlayPauseButtonImage() {
        return this.playPauseButtonImage;
    }

    @NonNull
    @Override
    public Integer[] getSubscribedEvents() {
        // The base list is empty, so this returns {6, 14, 12}.
        return kotlin.collections.ArraysKt.plus(super.getSubscribedEvents(), new Integer[]{6, 14, 12});
    }

    @Override
    public void handleEvent(@NonNull UVPEvent event) {
        super.handleEvent(event);
        switch (event.getType()) {
            // Type 6 sets the pause image without asking the adapter; the other handled types
            // re-read isPlaying.
            case 6:
                updatePlayPauseButtonState(true);
                break;
            case 12:
                // For type 12 only sub types 3, 4 and 22 refresh the button; other sub types leave
                // it as it is.
                switch (event.getSubType()) {
                    case 3:
                    case 4:
                    case 22:
                        updatePlayPauseButtonState(this.getPlayerAdapter().isPlaying());
                        break;
                }
                break;
            case 14:
                updatePlayPauseButtonState(this.getPlayerAdapter().isPlaying());
                break;
        }
    }

    public final boolean getPlayPauseEnabled() {
        return this.playPauseEnabled;
    }

    public final void updatePlayPauseButtonState(boolean isPlaying) {
        Log.v("BasicMediaControls.ViewModel", "updatePlayPauseButtonState -> isPlaying: " + isPlaying);
        // true picks the pause image and false the play image.
        this.playPauseButtonImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), (isPlaying ? DrawableResources.ic_video_player_pause : DrawableResources.ic_video_player_play));
        notifyPropertyChanged(BindingIdResources.PLAY_PAUSE_BUTTON_IMAGE);
    }

    public final void onClickPlayPause() {
        Log.v("BasicMediaControls.ViewModel",
                "onClickPlayPause -> isPlaying: " + this.getPlayerAdapter().isPlaying());
        // Reads isPlaying at click time; the image changes only when a later event calls
        // updatePlayPauseButtonState.
        if (this.getPlayerAdapter().isPlaying())
            this.getPlayerAdapter().pause(true);
        else
            this.getPlayerAdapter().play(true);
    }

    private Drawable playPauseButtonImage;
    private final boolean playPauseEnabled;

    public static final class BasicMediaControlsViewModelCompanion {
        private BasicMediaControlsViewModelCompanion() {}
    }

    public static final BasicMediaControlsViewModel.BasicMediaControlsViewModelCompanion Companion = new BasicMediaControlsViewModel.BasicMediaControlsViewModelCompanion();
}
