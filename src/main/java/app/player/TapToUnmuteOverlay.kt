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
     * Inflated without a parent and not attached here.
     */
    override var binding: TapToUnmuteBinding = TapToUnmuteBinding.inflate(inflater, null, false)
    override val viewModel = Settings(context, playerId, playerAdapter)
    private val unmuteHideDelay =
        context.resources.getInteger(IntegerResources.video_player_tap_to_unmute_auto_hide_delay).toLong()
    /**
     * A main-looper handler, so hideTask runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideTask = Runnable { hideOverlay() }

    class Settings(
        context: Context,
        playerId: String,
        playerAdapter: PlayerAdapter,
    ) : BaseComponent.BaseViewModel(context, playerId, playerAdapter)

    init {
        /**
         * Starts hidden and only appears on event type 14.
         */
        viewBinding.root.hide(animate = false)
    }

    private fun hideOverlay() {
        viewBinding.root.hide(animate = true)
    }

    override val subscribedEvents: Array<Int>
        get() = super.subscribedEvents + arrayOf(14)

    override fun handleEvent(event: UVPEvent) {
        super.handleEvent(event)
        // Shows at once, then fades out after unmuteHideDelay milliseconds.
        if (event.type == 14) {
            viewBinding.root.show(animate = false)
            handler.postDelayed(hideTask, unmuteHideDelay)
        }
    }

    override fun onAttachedToParent(parent: ViewGroup) {
        super.onAttachedToParent(parent)
        // A tap on the parent unmutes and cancels the pending fade.
        parent.setOnClickListener {
            playerAdapter.isMuted = false
            handler.removeCallbacks(hideTask)
        }
    }

    override fun onDetachedFromParent(parent: ViewGroup) {
        super.onDetachedFromParent(parent)
        // Removing hideTask stops a fade after detach, and clearing the listener stops the old
        // parent from unmuting.
        handler.removeCallbacks(hideTask)
        parent.setOnClickListener(null)
    }
}
