/*
 * An overlay that stays hidden until an event of type 14 arrives, then appears without animation.
 * A main-looper handler hides it again, with animation, after a configured delay. A click on the
 * parent view it is attached to unmutes the player adapter and hides the overlay at once.
 * Detaching cancels the pending hide and removes that click listener.
 */
package app.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.fullscreen.IntegerResources
import app.fullscreen.PlayerAdapter
import app.videoplayer.databinding.TapToUnmuteBinding
import com.galsavio.android.uvp.player.dao.UVPEvent
import com.elrito.android.ui.extensions.android.view.hide
import com.elrito.android.ui.extensions.android.view.show

class TapToUnmuteOverlay(
    context: Context,
    playerId: String,
    playerAdapter: PlayerAdapter,
) : BaseComponent<TapToUnmuteBinding>(context, playerId, playerAdapter) {

    /**
     * Nullable, and replaced through setBinding.
     */
    private var unmuteBinding: TapToUnmuteBinding? = TapToUnmuteBinding.inflate(inflater, null, false)
    private val settings = Settings(context, playerId, playerAdapter)

    override fun getBindingOrNull(): TapToUnmuteBinding? = unmuteBinding

    override fun setBinding(binding: TapToUnmuteBinding?) {
        unmuteBinding = binding
    }

    override fun getViewModel(): BaseViewModel = settings
    private val unmuteHideDelay =
        context.resources.getInteger(IntegerResources.video_player_tap_to_unmute_auto_hide_delay).toLong()
    private val handler = Handler(Looper.getMainLooper())
    private val hideTask = Runnable { hideOverlay() }

    class Settings(
        context: Context,
        playerId: String,
        playerAdapter: PlayerAdapter,
    ) : BaseComponent.BaseViewModel(context, playerId, playerAdapter)

    init {
        /**
         * The overlay starts hidden without animation.
         */
        binding.root.hide(false)
    }

    private fun hideOverlay() {
        binding.root.hide(true)
    }

    /**
     * Adds type 14 to the inherited subscriptions so handleEvent receives it.
     */
    override fun getSubscribedEvents(): Array<Int> = super.getSubscribedEvents() + arrayOf(14)

    override fun handleEvent(event: UVPEvent) {
        // The base handling runs first for every event, including type 14.
        super.handleEvent(event)
        if (event.type == 14) {
            binding.root.show(false)
            // Removing before reposting means repeated events extend the visible time rather than
            // queuing extra hides.
            handler.removeCallbacks(hideTask)
            handler.postDelayed(hideTask, unmuteHideDelay)
        }
    }

    override fun onAttachedToParent(parent: ViewGroup) {
        super.onAttachedToParent(parent)
        parent.setOnClickListener {
            playerAdapter.isMuted = false
            // The pending hide is dropped because the overlay is hidden right away.
            handler.removeCallbacks(hideTask)
            hideOverlay()
        }
    }

    override fun onDetachedFromParent(parent: ViewGroup) {
        super.onDetachedFromParent(parent)
        // Clearing the pending hide keeps it from running on an overlay that is no longer
        // attached.
        handler.removeCallbacks(hideTask)
        parent.setOnClickListener(null)
    }
}
