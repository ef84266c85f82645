/*
 * Shows and hides a player's media controls view, toggling visibility on each click of the parent
 * view and once more when a delayed runnable fires. The class is itself a Handler on the main
 * looper, so its timer runs on the UI thread. Hiding reports invisibility to the player adapter
 * once the hide finishes. Showing reports visibility and, while the adapter is playing with
 * auto-hide on, restarts the timer. Construction wires the click listener, starts the first
 * countdown and marks the controls visible.
 */
package app.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import app.fullscreen.IntegerResources
import app.fullscreen.PlayerAdapter
import app.videoplayer.databinding.PlayerControlsBinding
import com.elrito.android.ui.extensions.android.view.hide
import com.elrito.android.ui.extensions.android.view.isDetached
import com.elrito.android.ui.extensions.android.view.show

class MediaControlsAutoHide(
    context: Context,
    private val playerAdapter: PlayerAdapter,
    parentViewBinding: ViewDataBinding,
    private val viewBinding: PlayerControlsBinding,
    private val animate: Boolean = false,
) : Handler(Looper.getMainLooper()) {

    private val autoHideDelay =
        context.resources.getInteger(IntegerResources.video_player_media_controls_auto_hide_delay).toLong()

    /**
     * The timer runs a toggle, not a hide, so it shows the controls if they are not shown when it
     * fires.
     */
    private val hideRunnable = Runnable { toggleControls() }
    private var autoHideEnabled = true

    /**
     * A detached view counts as not shown, so a toggle then takes the show branch.
     */
    private val isShown: Boolean
        get() = viewBinding.root.run { !isDetached && isShown }

    init {
        parentViewBinding.root.setOnClickListener { toggleControls() }
        restartAutoHide()
        playerAdapter.isMediaControlsVisible = true
    }

    private fun cancelAutoHide() {
        removeCallbacks(hideRunnable)
    }

    private fun restartAutoHide() {
        // Cancelling first leaves at most one pending hide, so each restart begins the full delay
        // again.
        cancelAutoHide()
        scheduleAutoHide()
    }

    private fun scheduleAutoHide() {
        postDelayed(hideRunnable, autoHideDelay)
    }

    fun setAutoHideEnabled(isEnabled: Boolean) {
        autoHideEnabled = isEnabled
        if (isEnabled) {
            // Enabling does not cancel first, so a hide that is already pending stays queued
            // alongside the new one.
            scheduleAutoHide()
        } else {
            // The flag is already false here, so the show callback does not restart the countdown.
            showControls(animate)
            cancelAutoHide()
        }
    }

    private fun hideControls(animate: Boolean) {
        viewBinding.root.hide(animate) {
            playerAdapter.isMediaControlsVisible = false
        }
    }

    private fun showControls(animate: Boolean) {
        viewBinding.root.show(animate) {
            playerAdapter.isMediaControlsVisible = true
            if (playerAdapter.isPlaying && autoHideEnabled) {
                restartAutoHide()
            }
        }
    }

    private fun toggleControls() {
        // Dropping the pending hide first stops it from undoing this manual toggle straight after.
        cancelAutoHide()
        if (isShown) {
            hideControls(animate)
        } else {
            showControls(animate)
        }
    }
}
