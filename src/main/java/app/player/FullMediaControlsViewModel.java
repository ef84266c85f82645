/*
 * Adds progress, buffering, time text and full-screen state to the basic play/pause view model.
 * Progress values are read from UVPAPI at construction and on type 4 events, and freeze while the
 * user drags the seek bar: the listener sets userSeeking on touch start and seeks through
 * PlayerAdapter on release, and a type 12 event with sub type 5 ends the freeze. A
 * MediaControlsAutoHide instance has auto-hide turned off during the drag and set again on the
 * same events. Each change reaches the bound views through notifyPropertyChanged.
 */
package app.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import app.fullscreen.BindingIdResources;
import app.fullscreen.DrawableResources;
import app.fullscreen.PlayerAdapter;
import app.videoplayer.databinding.PlayerControlsBinding;

public class FullMediaControlsViewModel extends BasicMediaControlsViewModel {

    public final boolean getTimeControlsEnabled() {
        return this.timeControlsEnabled;
    }

    public final boolean getFullScreenEnabled() {
        return this.fullScreenEnabled;
    }

    public final void toggleFullScreen() {
        // Toggling comes first, so updateFullScreenButtonState reads the new state and picks the
        // matching image.
        if (this.getPlayerAdapter().isFullScreen()) {
            this.getPlayerAdapter().exitFullScreen();
        } else {
            this.getPlayerAdapter().enterFullScreen();
        }

        notifyPropertyChanged(BindingIdResources.FULL_SCREEN);
        this.updateFullScreenButtonState();
    }

    public final String getCurrentTimeText() {
        return this.currentTimeText;
    }

    public final void setCurrentTimeText(String currentTimeText) {
        this.currentTimeText = currentTimeText;
    }

    public final void updateFullScreenButtonState() {
        Log.v("MediaControls.ViewModel", "updateFullScreenButtonState -> isFullScreen: " + this.getPlayerAdapter().isFullScreen());
        // A full-screen state picks the exit image, otherwise the enter image.
        this.fullScreenButtonImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getContext(), (this.isFullScreen() ? DrawableResources.ic_video_player_fullscreen_exit : DrawableResources.ic_video_player_fullscreen_enter));
        notifyPropertyChanged(BindingIdResources.FULL_SCREEN_BUTTON_IMAGE);
    }

    public final void updateProgress() {
        // Skipped during a drag so the player position does not overwrite the thumb, until sub
        // type 5 clears userSeeking.
        if (!this.userSeeking)
            try {
                this.duration = (int) UVPAPI.getInstance().getDuration(this.getPlayerId());
                this.position = (int) UVPAPI.getInstance().getPosition(this.getPlayerId());
                // Percentage scaled to a fraction: a duration of 120000 with 25 percent buffered
                // gives bufferedDuration 30000.
                float bufferFraction = (float) UVPAPI.getInstance().getBufferPercentage(this.getPlayerId()) / 100.0F;
                this.bufferedDuration = (int) ((float) this.duration * bufferFraction);
                notifyPropertyChanged(BindingIdResources.BUFFERED_DURATION);
                // Texts and position are refreshed only once a positive duration is known; the
                // buffered value is notified even when the duration is 0.
                if (this.duration > 0) {
                    // Dividing by 1000 gives whole seconds for formatElapsedTime, so 120000
                    // becomes "02:00" and a position of 65500 becomes "01:05".
                    this.durationText = DateUtils.formatElapsedTime((long) (this.duration / 1000));
                    this.currentTimeText = DateUtils.formatElapsedTime((long) (this.position / 1000));
                    notifyPropertyChanged(BindingIdResources.DURATION_TEXT);
                    notifyPropertyChanged(BindingIdResources.CURRENT_TIME_TEXT);
                    notifyPropertyChanged(BindingIdResources.POSITION);
                    notifyPropertyChanged(BindingIdResources.PROGRESS);
                }
            } catch (UVPAPIException apie) {
                Log.e("MediaControls.ViewModel", "UVPEvent.EVENT_PROGRESS -> exception: " + apie.getMessage());
            }
    }

    public final int getBufferedDuration() {
        return this.bufferedDuration;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getDurationText() {
        return this.durationText;
    }

    @NonNull
    public final SeekBar.OnSeekBarChangeListener getSeekBarChangeListener() {
        return this.seekBarListener;
    }

    public final boolean isFullScreen() {
        return this.getPlayerAdapter().isFullScreen();
    }

    public final Drawable getFullScreenButtonImage() {
        return this.fullScreenButtonImage;
    }

    @NonNull
    public final MediaControlsAutoHide getProgressControls() {
        return this.progressControls;
    }

    public final boolean getVolumeControlsEnabled() {
        return this.volumeControlsEnabled;
    }

    @NonNull
    public Integer[] getSubscribedEvents() {
        // Appended to the basic list, so the result is {6, 14, 12, 4, 14, 12}, with 14 and 12
        // listed twice.
        return kotlin.collections.ArraysKt.plus(super.getSubscribedEvents(), new Integer[]{4, 14, 12});
    }

    public void handleEvent(@NonNull UVPEvent event) {
        // The superclass runs first, so type 12 and 14 events update the play/pause image as well
        // as auto-hide here.
        super.handleEvent(event);
        switch (event.getType()) {
            case 4:
                this.updateProgress();
                break;
            case 12:
                switch (event.getSubType()) {
                    case 3:
                    case 4:
                        // Sub types 3 and 4 enable auto-hide only while the adapter reports the
                        // controls visible.
                        this.progressControls.setAutoHideEnabled(this.getPlayerAdapter().isMediaControlsVisible());
                        break;
                    case 5:
                        // The only place userSeeking is reset, so progress polling resumes only
                        // after this event.
                        this.progressControls.setAutoHideEnabled(true);
                        this.userSeeking = false;
                        break;
                }
                break;
            case 14:
                this.progressControls.setAutoHideEnabled(this.getPlayerAdapter().isMediaControlsVisible());
                break;
        }

    }
    private final PlayerControlsBinding mediaControlsBinding;
    private final boolean fullScreenEnabled;
    private final boolean timeControlsEnabled;
    private final boolean volumeControlsEnabled;
    @NonNull
    private final MediaControlsAutoHide progressControls;
    @NonNull
    private final SeekBar.OnSeekBarChangeListener seekBarListener;
    private int duration;
    private boolean userSeeking;
    private String durationText;
    private int position;
    private String currentTimeText;
    private int bufferedDuration;
    private Drawable fullScreenButtonImage;

    public static final class FullMediaControlsViewModelCompanion {
        private FullMediaControlsViewModelCompanion() {
        }

        // Companion object for FullMediaControlsViewModel
    }

    public static final FullMediaControlsViewModelCompanion Companion = new FullMediaControlsViewModelCompanion();

    public FullMediaControlsViewModel(Context context, String playerId, PlayerAdapter playerAdapter, ViewDataBinding parentViewBinding, PlayerControlsBinding mediaControlsViewBinding,
                                      boolean fullScreenEnabled, boolean timeControlsEnabled, boolean volumeControlsEnabled) {
        // Play/pause is always enabled for this class and its subclasses.
        super(context, playerId, playerAdapter, true);

        this.mediaControlsBinding = mediaControlsViewBinding;
        this.fullScreenEnabled = fullScreenEnabled;
        this.timeControlsEnabled = timeControlsEnabled;
        this.volumeControlsEnabled = volumeControlsEnabled;
        this.seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags rewrite the time text here; the progress value is divided by
                    // 1000 into seconds the same way updateProgress does.
                    FullMediaControlsViewModel.this.setCurrentTimeText(DateUtils.formatElapsedTime((long) (progress / 1000)));
                    FullMediaControlsViewModel.this.notifyPropertyChanged(BindingIdResources.CURRENT_TIME_TEXT);
                    FullMediaControlsViewModel.this.notifyPropertyChanged(BindingIdResources.PROGRESS);
                }

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // Auto-hide stays off while the finger is down so the controls cannot hide
                // mid-drag.
                FullMediaControlsViewModel.this.getProgressControls().setAutoHideEnabled(false);

                FullMediaControlsViewModel.this.userSeeking = true;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the bar's current progress; userSeeking stays true until the type 12,
                // sub type 5 event.
                playerAdapter.seekTo(seekBar.getProgress());
            }
        };
        // Built before the two update calls below so every final field is set before the
        // constructor triggers any notification of its own.
        this.progressControls = new MediaControlsAutoHide(context, playerAdapter, parentViewBinding, mediaControlsViewBinding, false);
        // Loads the initial image and progress so the view shows current values before the first
        // event.
        this.updateFullScreenButtonState();
        this.updateProgress();
    }

}
