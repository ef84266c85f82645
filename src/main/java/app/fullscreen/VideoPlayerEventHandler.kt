/*
 * Turns player events for one player ID into UI changes. Loading events show or hide the shutter
 * view and the loading indicator, and the other handled event types become UI states, aspect
 * ratios and closed-caption cues passed to the optional listeners. Each event goes to the base
 * handleEvent first. Then a when on the type code picks a branch, and sub-type codes refine some
 * branches. Several branches look up the player by ID through UVPWrapper, so the result depends on
 * that player's state when the event arrives. The init block may hide the loading UI once, at
 * construction.
 */
package app.fullscreen

import android.util.Log
import android.view.View
import com.galsavio.android.uvp.player.dao.ClosedCaptionCue
import com.galsavio.android.uvp.player.dao.UVPEvent
import com.galsavio.android.uvp.player.dao.VideoDimension
import com.galsavio.android.uvp.player.uvp_api.UVPAPI
import com.elrito.android.ui.extensions.android.view.hide
import com.elrito.android.ui.extensions.android.view.show
import com.elrito.android.ui.view.LoadingIndicator
import com.elrito.android.videoplayer.VideoPlayerView

/**
 * The nine codes passed to EventHandler are the same nine type codes that handleEvent branches on
 * below.
 */
class VideoPlayerEventHandler(
        private val playerId: String,
        private val shutterView: View,
        private val loadingIndicator: LoadingIndicator,
        private val playerStateListener: ((VideoPlayerView.UiState) -> Unit)? = null,
        private val aspectRatioListener: ((Float) -> Unit)? = null,
        private val closedCaptionListener: ((ClosedCaptionCue?) -> Unit)? = null
) : EventHandler(
        playerId,
        9,
        6,
        1,
        2,
        20,
        14,
        12,
        10,
        8
) {
    override fun handleEvent(event: UVPEvent) {
        // Base handling runs first for every event, including types this class then ignores.
        super.handleEvent(event)

        when (event.type) {
            // Loading state change, sub type 1 means loading started
            6 -> handleLoadingChange(event.subType == 1)

            // Ad playback
            1 -> {
                // With no state listener the branch returns early, so the aspect-ratio listener is
                // not called either, even when it is set.
                val playbackListener = playerStateListener ?: return
                when (event.subType) {
                    1 -> {
                        // Reports a fixed ratio of 1.7777778 (16 divided by 9) before the state
                        // change, instead of one computed from the video's dimensions.
                        aspectRatioListener?.invoke(1.7777778f)
                        playbackListener.invoke(VideoPlayerView.UiState.PlaybackAd)
                    }

                    // Sub-type 2 reports idle, and any sub-type other than 1 or 2 re-derives the
                    // state from the player through getCurrentPlaybackState.
                    2 -> playbackListener.invoke(VideoPlayerView.UiState.PlaybackIdle)

                    else -> playbackListener.invoke(getCurrentPlaybackState())
                }
            }

            // Content playback
            2 -> {
                // Uses the same sub-type mapping as the branch above, except that sub-type 1
                // reports content playback instead of ad playback.
                val playbackListener = playerStateListener ?: return
                when (event.subType) {
                    1 -> {
                        aspectRatioListener?.invoke(1.7777778f)
                        playbackListener.invoke(VideoPlayerView.UiState.PlaybackContent)
                    }

                    2 -> playbackListener.invoke(VideoPlayerView.UiState.PlaybackIdle)

                    else -> playbackListener.invoke(getCurrentPlaybackState())
                }
            }

            // Video dimensions available
            20 -> {
                // Returns silently when the metadata entry is absent or is not a VideoDimension,
                // so no ratio is sent.
                val videoData = UVPAPI.getInstance().getVideoData(playerId).getMetadata(
                        408
                ) as? VideoDimension
                        ?: return
                Log.v(TAG, "Got new video dimmension: $videoData  Player ID: $playerId")
                aspectRatioListener?.invoke(
                        calculateAspectRatio(
                                videoData.width,
                                videoData.height
                        )
                )
            }

            14 ->
                playerStateListener?.invoke(getCurrentPlaybackState())

            12 -> {
                when (event.subType) {
                    // Only sub-types 3 and 4 refresh the state; other sub-types of this type do
                    // nothing.
                    3, 4 -> playerStateListener?.invoke(getCurrentPlaybackState())
                }
            }

            10 -> {
                // Playlist completion decides the state, so the same event ends the UI in either
                // Done or idle.
                val state = if (UVPWrapper.isPlaylistDone(playerId)) {
                    VideoPlayerView.UiState.Done
                } else {
                    VideoPlayerView.UiState.PlaybackIdle
                }
                playerStateListener?.invoke(state)
            }

            // Error
            9 -> {
                val error = event.error
                // Only errors whose class is 100 reach the listener; an event with no error
                // object, or with another class, is ignored.
                if (error != null && error.errorClass == 100) {
                    playerStateListener?.invoke(VideoPlayerView.UiState.Error)
                }
            }

            // Closed caption cue change
            8 -> {
                if (event.subType == 7) {
                    // A payload that isn't a ClosedCaptionCue becomes null and is still passed on,
                    // so the listener must accept null.
                    val closedCaptionCue: ClosedCaptionCue? = event.data.value() as? ClosedCaptionCue
                    closedCaptionListener?.invoke(closedCaptionCue)
                }
            }
            else -> return
        }
    }

    /**
     * Returns 0 for any side that is zero or negative. Otherwise both sides are reduced by their
     * gcd: for example, 1920x1080 has gcd 120, which gives 16/9 = 1.7777778.
     */
    private fun calculateAspectRatio(width: Int, height: Int): Float {
        if (width <= 0 || height <= 0) {
            return 0.0f
        }
        val ratio = gcd(Pair(width, height))
        return (width / ratio).toFloat() / (height / ratio)
    }

    /**
     * Euclid's algorithm by recursion. gcd(1920,1080) steps through (1080,840), (840,240),
     * (240,120) and (120,0), then returns 120. Only positive inputs reach it from
     * calculateAspectRatio.
     */
    private fun gcd(dimensions: Pair<Int, Int>): Int {
        val width = dimensions.first
        val height = dimensions.second
        return if (height == 0) width else gcd(Pair(height, width % height))
    }

    /**
     * A player that can't be found counts as content playback, as does any player that is not in
     * an ad.
     */
    private fun getCurrentPlaybackState(): VideoPlayerView.UiState {
        val player = UVPWrapper.findPlayer(playerId)
        return if (player != null && player.isInAd()) {
            VideoPlayerView.UiState.PlaybackAd
        } else {
            VideoPlayerView.UiState.PlaybackContent
        }
    }

    private fun handleLoadingChange(isLoading: Boolean) {
        Log.v(
                TAG,
                "handleLoadingChange -> " +
                        "playerId: $playerId | isLoading: $isLoading"
        )
        // The shutter is shown only when the player exists and isn't playing, but the indicator is
        // always shown and animated. When loading ends, both are hidden and the animation stops.
        if (isLoading) {
            val player = UVPWrapper.findPlayer(playerId)
            if (player != null && !player.isPlaying()) {
                shutterView.show(false)
            }
            loadingIndicator.show(false)
            loadingIndicator.startAnimating()
        } else {
            shutterView.hide(false)
            loadingIndicator.hide(false)
            loadingIndicator.stopAnimating()
        }
    }

    private companion object {
        const val TAG = "VideoPlayerEventHandler"
    }

    init {
        val player = UVPWrapper.findPlayer(playerId)
        // A missing player yields null, which doesn't equal StableOff, so in that case the loading
        // UI is left untouched.
        if (player?.stableMode == FullScreenState.StableOff) {
            handleLoadingChange(false)
        }
    }
}
