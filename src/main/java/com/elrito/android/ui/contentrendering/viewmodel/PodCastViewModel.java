/*
 * Plays a podcast from a URL and exposes its state to a data-bound view. initialize creates a
 * MediaPlayer and prepares it in the background; when preparation finishes, the controls are
 * enabled and the seek bar maximum and time text are set. play and pause drive the player and
 * start or stop a handler loop that polls the position every 100 ms. release stops the loop, frees
 * the player and disables the controls. Every setter calls notifyPropertyChanged with a BR id, and
 * the context must be set before initialize because resources and drawables are read from it.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.ViewModel;

import java.io.IOException;

public class PodCastViewModel extends ViewModel {

    /**
     * Log tag for errors caught in initialize and release.
     */
    public static final String TAG = "PodCastViewModel";

    @NonNull
    public final Context getContext() {
        return context;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Read by initialize for the default time text and by updatePlayPauseButtonState, so it must
     * be assigned before either runs.
     */
    @NonNull
    public Context context;

    private final String name;

    private final String podCastUrl;

    /**
     * Elapsed and total time shown together, such as "01:15 / 03:20".
     */
    private String progressTime;

    /**
     * Both seek bar values are in milliseconds, like MediaPlayer positions, so the bar's progress
     * can go straight into seekTo.
     */
    private int seekBarProgress;

    private int seekBarMaxProgress;

    /**
     * True only from the end of preparation until the next release.
     */
    private boolean isControlsEnabled;

    private Drawable playPauseButtonImage;

    /**
     * Null before initialize, after release, after playback completes and after setDataSource
     * fails.
     */
    private MediaPlayer mediaPlayer;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, and the
     * polling runnable runs on that thread.
     */
    private final Handler handler = new Handler();

    // Refreshes the progress text and seek bar every 100 ms while playback is running.
    private final Runnable updateSeekBar = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                int duration = mediaPlayer != null ? mediaPlayer.getDuration() : 0;
                int currentPosition = mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;

                // Positions are in milliseconds, so they are divided by 1000 for
                // formatElapsedTime; a position of 75000 with a duration of 200000 shows "01:15 /
                // 03:20".
                setProgressTime(DateUtils.formatElapsedTime(currentPosition / 1000) + " / " + DateUtils.formatElapsedTime(duration / 1000));
                setSeekBarProgress(currentPosition);

                // The loop reschedules only while playing, so it stops by itself after a pause or
                // completion.
                handler.postDelayed(this, 100);
            }
        }
    };

    public PodCastViewModel(String name, String podCastUrl) {
        this.name = name;
        this.podCastUrl = podCastUrl;
    }

    public String getName() {
        return name;
    }

    public String getPodCastUrl() {
        return podCastUrl;
    }

    public final void initialize() {
        setProgressTime(getContext().getResources().getString(R.string.content_rendering_pod_cast_time_default));
        setSeekBarProgress(0);
        // Frees any earlier player, disables the controls until the new player is prepared, and
        // resets the button to the play icon.
        release();

        mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.setDataSource(getPodCastUrl());

            if (mediaPlayer != null) {
                mediaPlayer.setOnPreparedListener((preparedMediaPlayer) -> {
                    setControlsEnabled(true);
                    // Shows zero elapsed time against the full length and sets the bar maximum to
                    // the duration in milliseconds.
                    setProgressTime(DateUtils.formatElapsedTime(0) + " / " + DateUtils.formatElapsedTime(preparedMediaPlayer.getDuration() / 1000));
                    setSeekBarMaxProgress(preparedMediaPlayer.getDuration());
                });
            }

            if (mediaPlayer != null) {
                // Completion frees the player, so playing again needs a new initialize; until then
                // play only redraws the button.
                mediaPlayer.setOnCompletionListener((completedMediaPlayer) -> release());
            }

            if (mediaPlayer != null) {
                // Returns at once; the prepared listener above runs later.
                mediaPlayer.prepareAsync();
            }
        } catch (IOException error) {
            Log.e(TAG, "error: " + error.getMessage());
            release();
        }

    }

    /**
     * Decides from the player's real state, not from the icon currently shown.
     */
    public final void onClickPlayPause() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    public final void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

        // Stopping the loop leaves the time and seek bar frozen at the paused position.
        handler.removeCallbacks(updateSeekBar);

        updatePlayPauseButtonState();
    }

    public final void play() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

        // The first poll runs 100 ms after start.
        updateProgressBar();

        updatePlayPauseButtonState();
    }

    public final void release() {
        // Removed before the release so that no pending poll reads a freed player.
        handler.removeCallbacks(updateSeekBar);

        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }

            mediaPlayer = null;
        } catch (Exception error) {
            Log.e(TAG, "error: " + error.getMessage());
        }

        // Without a player the controls are disabled until a new one finishes preparing.
        setControlsEnabled(false);

        updatePlayPauseButtonState();
    }

    public final Drawable getPlayPauseButtonImage() {
        return playPauseButtonImage;
    }

    public final String getProgressTime() {
        return progressTime;
    }

    public final int getSeekBarMaxProgress() {
        return seekBarMaxProgress;
    }

    public final int getSeekBarProgress() {
        return seekBarProgress;
    }

    public final boolean isControlsEnabled() {
        return isControlsEnabled;
    }

    /**
     * A new listener is built on each call. Progress changes while dragging are ignored; only
     * lifting the thumb seeks. Polling stops when the touch begins so that it does not move the
     * thumb under the finger.
     */
    public final SeekBar.OnSeekBarChangeListener getSeekBarChangeListener() {
        return new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(updateSeekBar);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(updateSeekBar);

                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                }

                // Restarts polling; if the player is paused, the poll finds it not playing and
                // changes nothing.
                updateProgressBar();
            }
        };
    }

    private boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    private void updatePlayPauseButtonState() {
        // Picks the icon from the player's real state and tints it with the accent color; a null
        // drawable leaves the previous image in place.
        Drawable image = ContextCompat.getDrawable(
                getContext(),
                isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play
        );

        if (image != null) {
            int imageTintColor = ContextCompat.getColor(getContext(), R.color.content_rendering_pod_cast_accent);
            DrawableCompat.setTint(image, imageTintColor);
            setPlayPauseButtonImage(image);
        }
    }

    private void updateProgressBar() {
        handler.postDelayed(updateSeekBar, 100);
    }

    public final void setProgressTime(String progressTime) {
        this.progressTime = progressTime;
        notifyPropertyChanged(BR.progressTime);
    }

    public final void setSeekBarProgress(int seekBarProgress) {
        this.seekBarProgress = seekBarProgress;
        notifyPropertyChanged(BR.seekBarProgress);
    }

    public final void setSeekBarMaxProgress(int seekBarMaxProgress) {
        this.seekBarMaxProgress = seekBarMaxProgress;
        notifyPropertyChanged(BR.seekBarMaxProgress);
    }

    public final void setControlsEnabled(boolean controlsEnabled) {
        isControlsEnabled = controlsEnabled;
        notifyPropertyChanged(BR.controlsEnabled);
    }

    public final void setPlayPauseButtonImage(Drawable playPauseButtonImage) {
        this.playPauseButtonImage = playPauseButtonImage;
        notifyPropertyChanged(BR.playPauseButtonImage);
    }

    /**
     * Empty holder exposed as a static field; it has no members.
     */
    public static final Companion Companion = new Companion();
    public static final class Companion {

        // Private constructor to prevent initialization.
        private Companion() {
        }

    }

}
