/*
 * Shows one video player in a full-screen dialog and hands it back to the host when the dialog
 * closes. show records whether the player was playing and which orientation to restore, then
 * pauses the player and clears its surface; onCreate reads those arguments and adopts the active
 * player id. onCreateView builds a PlayerAdapter on the dialog's video surface, a
 * VideoPlayerEventHandler whose state changes reach setUiState, and an ExitController whose exit
 * callback calls dismiss. The dialog's show listener runs performEnterActions, and dismiss runs
 * performExitActions; both do nothing while isAutoRotating is true. onStop and onStart drop and
 * re-add the listeners, while onPause and onResume pause and resume playback through
 * resumeAfterPause.
 */
package app.fullscreen

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.StyleRes
import com.elrito.cnet.R
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.galsavio.android.uvp.player.uvp_api.UVPAPI
import com.elrito.android.ui.extensions.android.view.hideSystemUI
import com.elrito.android.ui.extensions.android.view.showSystemUI
import com.elrito.android.videoplayer.VideoPlayerView
import app.videoplayer.databinding.FullscreenPlaybackBinding
import app.player.AdOverlayComponent
import app.player.BaseComponent
import app.player.MediaControlsComponent
import app.player.TapToUnmuteOverlay

/**Dialog fragment handling full screen playback.*/
class FullScreenFragment : DialogFragment() {
    //region properties

    private lateinit var viewBinding : FullscreenPlaybackBinding

    /**
     * Set only in onCreate, from the active player; members read it behind an isInitialized check
     * because onCreate dismisses without setting it when no player is active.
     */
    private lateinit var playerId: String
    /**
     * Null until onCreateView has a context; every use goes through ?. so earlier calls do
     * nothing.
     */
    private var player: PlayerAdapter? = null

    //Listen to events from the player and control the overlay.
    private val uiStateListener = { newValue : VideoPlayerView.UiState ->
        setUiState(newValue)
    }
    private var overlay : VideoPlayerEventHandler? = null

    //Listen to events from the overlay and control the player.
    private var controller : ExitController? = null

    //Event interaction surface for the player.
    private var surface : BaseComponent<*>? = null

    /**
     * Starting at Init means the first playback state always differs and so always installs an
     * overlay.
     */
    private var uiState : VideoPlayerView.UiState = VideoPlayerView.UiState.Init

    /**
     * Null means performExitActions restores defaultOrientation instead.
     */
    private var exitOrientation: Int? = null

    /**
     * Read from the arguments in onCreate; performExitActions overwrites it with whether the
     * player was playing at exit.
     */
    private var shouldAutoResume = false
    /**
     * Set only when onPause itself paused a playing player, so onResume restarts only playback
     * this fragment stopped.
     */
    private var resumeAfterPause = false

    /**
     * Never reassigned here, so without an exit orientation the activity gets UNSPECIFIED back.
     */
    private var defaultOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    //Enter and exit actions are skipped while auto rotating.
    private var isAutoRotating: Boolean = false

    /**
     * Lets onStart tell a restart after onStop from the first start, whose listeners onCreateView
     * already registered.
     */
    private var listenersStopped = false

    //endregion

    //region public

    companion object {
        private const val TAG = "FullScreenPlayback"
        /**
         * Keys written by show and read by onCreate.
         */
        private const val EXIT_FULL_SCREEN_ORIENTATION_ARG = "exit_full_screen_orientation"
        private const val SHOULD_AUTO_RESUME_ARG = "should_auto_resume"

        fun show(appCompatActivity: AppCompatActivity, playerId: String, exitFullScreenOrientation: Int?) {
            FullScreenFragment().apply {
                //Define the exit orientation.
                val args = Bundle().apply {
                    // The key is written only for a non-null orientation; onCreate detects its
                    // absence through the -100 default.
                    exitFullScreenOrientation?.let {
                        putInt(EXIT_FULL_SCREEN_ORIENTATION_ARG, it)
                    }
                }
                // args is the same Bundle object, so the boolean put below still lands in the
                // fragment's arguments.
                arguments = args
                Log.v(TAG, "show -> pausing the player until we're full screen & resume automatically")
                UVPWrapper.findPlayer(playerId)?.let {
                    // Sampled before pauseToConcurrencyLevel runs, so the flag reflects playback
                    // as it was when full screen was requested.
                    args.putBoolean(SHOULD_AUTO_RESUME_ARG, it.isPlaying())
                }
                UVPWrapper.pauseToConcurrencyLevel(playerId)
                UVPWrapper.clearPlayerSurface(playerId)
            }.show(appCompatActivity.supportFragmentManager, TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Adopt the currently active player.
        UVPWrapper.getActivePlayerId()?.let {
            playerId = it
        }

        // With no active player nothing can be shown; dismiss still runs performExitActions, which
        // skips the surface clear because playerId is unset.
        if (!::playerId.isInitialized) {
            Log.e(TAG,"onCreate -> playerId is not set... dismissing")
            dismiss()
            return
        }
        Log.v(TAG,"onCreate -> ${describeState()}")
        //-100 marks a missing exit orientation.
        exitOrientation = arguments?.getInt(EXIT_FULL_SCREEN_ORIENTATION_ARG,-100)
        if (exitOrientation == -100) {
            exitOrientation = null
        }

        // Both missing arguments and a missing key give false.
        shouldAutoResume = arguments?.getBoolean(SHOULD_AUTO_RESUME_ARG,false) ?: false
        Log.v(TAG,"onCreate -> playerId: $playerId | exitFullScreenOrientation: $exitOrientation | shouldAutoResume: $shouldAutoResume")
        // FULL_SENSOR lets the activity follow the sensor into any of the four orientations while
        // full screen.
        getHostActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FullscreenPlaybackBinding.inflate(inflater, null,true)
        Log.v(TAG,"onCreateView -> ${describeState()}")
        // After onCreate dismissed for lack of a player, only the empty layout is returned and no
        // components are built.
        if (!::playerId.isInitialized) {
            return viewBinding.root
        }

        // With no context, player, overlay and controller stay null and every later ?. call is a
        // no-op.
        context?.let { context ->
            player = PlayerAdapter(context, playerId, viewBinding.videoSurface, null, null, null, true)

            //Listen for player events & display the correct overlay.
            overlay = VideoPlayerEventHandler(
                playerId = playerId,
                shutterView = viewBinding.shutter,
                loadingIndicator = viewBinding.loadingIndicator,
                playerStateListener = uiStateListener
            )

            //Listen for events from the active overlay & control the player.
            controller = ExitController(
                context,
                playerId = playerId
            )
        }

        //Start listening for player events.
        overlay?.subscribeToEvents()

        //Start listening for events from the active overlay.
        controller?.register()

        // Set again through requireActivity, which throws when detached, unlike the nullable host
        // lookup in onCreate.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.v(TAG,"onDestroy -> ${describeState()}")

        // Bars and full-screen mode are restored only when the fragment is really being removed,
        // not when it is destroyed to be recreated.
        if (isRemoving) {
            //Show then status & navigation bar(s).
            getHostActivity()?.window?.decorView?.showSystemUI()
            player?.setFullScreen(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Skipped on the first start, because onCreateView already subscribed and a second
        // registration would duplicate events.
        if (listenersStopped) {
            listenersStopped = false
            overlay?.subscribeToEvents()
            controller?.register()
        }
    }

    override fun onStop() {
        super.onStop()
        // Marks that onStart has to re-register what is dropped below.
        listenersStopped = true
        //Stop listening for player events.
        overlay?.unSubscribeFromEvents()

        //Stop listening for events from the active overlay.
        controller?.unregister()
    }

    override fun onPause() {
        super.onPause()
        Log.v(TAG,"onPause -> ${describeState()}")
        // Skipped during removal, since dismiss already pauses through performExitActions.
        if (!isRemoving) {
            UVPWrapper.findPlayer(playerId)?.let {
                if (it.isPlaying()) {
                    resumeAfterPause = true
                    player?.pause()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.v(TAG,"onResume -> ${describeState()}")
        // Hidden again on every resume, not only when the dialog first shows.
        dialog?.window?.decorView?.hideSystemUI()
        // Resumes only if onPause paused the player and the dialog is visible; the flag is cleared
        // first so a later resume won't repeat it.
        if (isVisible && resumeAfterPause) {
            resumeAfterPause = false
            player?.resume()
        }
    }

    override fun dismiss() {
        super.dismiss()
        Log.v(TAG,"dismiss -> ${describeState()}")
        // Runs after super.dismiss; back press and the exit controller both end here.
        performExitActions()
    }

    //endregion

    //region FragmentDialog 'setStyle' implementation
    @StyleRes
    override fun getTheme(): Int = R.style.FullscreenDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object: Dialog(requireContext(), theme) {
            /**
             * Back does not close the dialog directly; it asks the controller to exit, and the
             * fragment is dismissed only when ExitController.onExitFullScreen is called.
             */
            override fun onBackPressed() {
                Log.v(TAG,"onBackPressed -> ${describeState()}")

                controller?.requestExitFullScreen()
            }
        }.also { d ->
            Log.v(TAG,"onCreateDialog -> ${describeState()}")
            // Applied before any content is set, as Window.requestFeature must come before content
            // is added.
            d.window?.let { applyWindowSettings(it) }
            //No UI configuration is possible until here.
            d.setOnShowListener {
                // Entry waits for the show callback, when the dialog window exists and can be
                // configured.
                performEnterActions()
            }
        }
    }
    //endregion

    //region private

    /**
    Applies a new UI state by swapping the overlay or releasing the player.
     */
    private fun setUiState(newValue: VideoPlayerView.UiState) {
        // Equal states are ignored, so repeated events don't rebuild the overlay.
        if (uiState != newValue) {
            Log.v(TAG, "setUiState -> previousValue: $uiState | newValue: $newValue")

            uiState = newValue

            // A muted player gets TapToUnmuteOverlay for both ad and content; unmuted, an ad gets
            // AdOverlayComponent and content gets MediaControlsComponent. With no context or
            // player, setOverlay(null) removes the current overlay.
            when (newValue) {
                VideoPlayerView.UiState.PlaybackAd,
                VideoPlayerView.UiState.PlaybackContent ->
                    setOverlay(context?.let { context ->
                        player?.let { player ->
                            if (player.isMuted) {
                                TapToUnmuteOverlay(context, playerId, player)
                            } else {
                                when (newValue) {
                                    VideoPlayerView.UiState.PlaybackAd ->
                                        AdOverlayComponent(context, playerId, player)
                                    else ->
                                        MediaControlsComponent(context, playerId, player, false)
                                }

                            }
                        }
                    })
                //Error/Playback-complete.
                VideoPlayerView.UiState.Error, VideoPlayerView.UiState.Done -> {
                    //Release the player.
                    player?.release()
                }
                else -> {}
            }
        }
    }

    /**
     * Reacts to exit events from EventDistributor2 by dismissing the enclosing fragment after the
     * base handling.
     */
    inner class ExitController(context: Context, playerId: String) : EventDistributor2(context, playerId) {
        override fun onExitFullScreen() {
            super.onExitFullScreen()
            this@FullScreenFragment.dismiss()
        }
    }

    fun getHostActivity() : Activity? {
        // The attached context is the host activity; null when detached or when it isn't an
        // Activity.
        return context as? Activity
    }

    /**
     * Builds the one-line state summary used by the log calls.
     */
    fun describeState() : String {
        return "playerId: ${if (::playerId.isInitialized) playerId else "not-initialised"} | isAutoRotating: $isAutoRotating | isPlaying: ${player?.isPlaying} | isVisible: $isVisible | userVisibleHint: $userVisibleHint | isRemoving: $isRemoving"
    }

    fun performEnterActions() {
        Log.v(TAG,"performEnterActions -> ${describeState()}")
        if (!isAutoRotating) {
            player?.let {
                // Skipped when the player is already full screen, so a repeated show callback
                // doesn't enter twice.
                if (!it.isFullScreen) {
                    //Enable full screen mode.
                    player?.setFullScreen(true)

                    // The first overlay follows whether an ad is playing at this moment.
                    setUiState(if (player?.isAdPlaying == true) VideoPlayerView.UiState.PlaybackAd else VideoPlayerView.UiState.PlaybackContent)

                    //Resume playback if it was playing
                    player?.play()
                    // Leaves the player paused; it resumes only if it was playing when show was
                    // called.
                    player?.pause()
                    if (shouldAutoResume) {
                        player?.resume()
                    }
                }
            }
        }
    }

    fun performExitActions() {
        Log.v(TAG,"performExitActions -> ${describeState()}")
        if (!isAutoRotating) {
            // Saved before pausing below, so the value records the playing state at exit.
            shouldAutoResume = player?.isPlaying ?: false
            //Pause playback while leaving full screen.
            if (player?.isPlaying == true) {
                player?.pause()
            }
            if (::playerId.isInitialized) {
                UVPAPI.getInstance().clearVideoSurface(playerId)
            }
            // Example: show given landscape restores landscape; show given null restores
            // UNSPECIFIED.
            getHostActivity()?.requestedOrientation = exitOrientation ?: defaultOrientation
        }
    }

    private fun applyWindowSettings(window: Window) {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            // API 30 and newer hide the status bars through the insets controller; older versions
            // use FLAG_FULLSCREEN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            // No dimming, and a MATCH_PARENT layout centred so the dialog covers the whole screen.
            window.attributes?.dimAmount = 0.0f
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            window.setGravity(Gravity.CENTER)
    }

    /**
     * Detaches the old component before attaching the new one, so videoOverlay holds at most one;
     * needs viewBinding, so it must run after onCreateView.
     */
    fun setOverlay(newValue : BaseComponent<*>?) {
        //Disable event surface.
        surface?.setParentView(null)
        surface = newValue
        //Enable event surface.
        surface?.setParentView(viewBinding.videoOverlay)

        // Points the player's output at this dialog's surface again after each overlay change.
        UVPAPI.getInstance().setVideoSurface(playerId, viewBinding.videoSurface)
    }
    //endregion

}
