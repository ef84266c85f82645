/*
 * A ConstraintLayout that hosts one video player, known by a generated player id, and swaps
 * overlay components as the player's UI state changes, passing player events on to an optional
 * Delegate. Assigning playlist loads it into the PlayerAdapter and attaches a lifecycle observer,
 * whose ON_CREATE subscribes the event handler, listener and error component. The event handler
 * reports UiState changes through uiStateListener into the uiState setter, which picks the overlay
 * and, for Done, tears the player down and reloads a copy of the playlist under a new id. Layout
 * attributes read in init supply margins, scale types and subtitle styling.
 */
package com.elrito.android.videoplayer

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BaseObservable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.galsavio.android.uvp.player.dao.ClosedCaptionCue
import com.galsavio.android.uvp.player.dao.UVPError
import com.galsavio.android.uvp.player.uvp_api.UVPAPI
import app.videoplayer.databinding.VideoPlayerViewBinding
import app.fullscreen.BindingIdResources
import app.fullscreen.EventDistributor2
import app.fullscreen.FullScreenFragment
import app.fullscreen.FullScreenState
import app.fullscreen.PlayerAdapter
import fullscreen.StyleableIds
import app.fullscreen.UVPWrapper
import app.fullscreen.UVPWrapper.CustomSubEvent
import app.fullscreen.VideoPlayerEventHandler
import playlist.Playlist
import playlist.SingleVideoPlaylist
import playlist.VideoItem
import app.player.AdOverlayComponent
import app.player.AlphaControl
import app.player.BaseComponent
import app.player.ErrorComponent
import app.player.MarginControl
import app.player.MediaControlsComponent
import app.player.PlayerHolder
import app.player.TapToUnmuteOverlay
import playlist.copyWith
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import java.util.UUID

class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The init block reads these from integer layout attributes by ordinal, so reordering the
     * entries changes what existing XML values mean.
     */
    enum class ScaleType {
        None,
        CenterCrop,
        FittedCenter,
        FittedCenterMargins;

        companion object {
            /**
             * An ordinal with no entry, for example 4, leaves first() with no match, so it throws
             * NoSuchElementException; an absent attribute reads as 0, which is None.
             */
            fun fromOrdinal(ordinal: Int): ScaleType {
                return values().first { it.ordinal == ordinal }
            }
        }
    }

    /**
     * Each state maps to an overlay in the uiState setter; Preload also makes the overlay fill the
     * whole view instead of the surface.
     */
    enum class UiState {
        Init,
        Preload,
        PlaybackIdle,
        PlaybackAd,
        PlaybackContent,
        Error,
        Done;

        companion object
    }

    internal val playbackSurface: SurfaceView
        get() = viewBinding.videoSurface

    /**
     * Every hook only logs by default, so subclasses override just the ones they need.
     */
    abstract class Delegate {
        /**
         * The default never invokes callback, so a multi-video playlist gets no more items unless
         * this is overridden.
         */
        open fun onLoadMoreVideos(playlist: Playlist, callback: (List<VideoItem>) -> Unit) {
            Log.v("VideoPlayerView", "onLoadMoreVideos -> playlist: $playlist")
        }

        /**
         * Called on every UI state change; a non-null result replaces the built-in overlay for
         * that state, and null falls back to it.
         */
        open fun createOverlay(
            uiState: UiState,
            context: Context,
            playerId: String,
            playerAdapter: PlayerAdapter
        ): BaseComponent<*>? {
            Log.v("VideoPlayerView", "createOverlay -> uiState: $uiState | playerId: $playerId")
            return null
        }

        open fun onMediaControlsVisibilityChanged(visible: Boolean) {
            Log.v("VideoPlayerView", "onMediaControlsVisibilityChanged -> visible: $visible")
        }

        open fun onMuteStateChanged(isMuted: Boolean) {
            Log.v("VideoPlayerView", "onMuteStateChanged -> isMuted: $isMuted")
        }

        open fun onPlayStateChanged(isPlaying: Boolean) {
            Log.v("VideoPlayerView", "onPlayStateChanged -> isPlaying: $isPlaying")
        }

        open fun onFullScreenStateChanged(state: FullScreenState) {
            Log.v("VideoPlayerView", "onFullScreenStateChanged -> state: $state")
        }

        open fun onPlaylistDone(playlist: Playlist) {
            Log.v("VideoPlayerView", "onPlaylistDone -> playlist: $playlist")
        }

        open fun onError(error: UVPError) {
            Log.v("VideoPlayerView", "onError -> error: $error")
        }
    }

    /**
     * Cleared in onDestroy, after which no hooks fire.
     */
    var delegate: Delegate? = null

    /**
     * When null, the context is used as the LifecycleOwner if it is one; this must be set before
     * playlist for the playlist setter to pick it up.
     */
    var lifecycle: Lifecycle? = null

    /**
     * Assigning null only stores the field; no player or UI work happens.
     */
    var playlist: Playlist? = null
        set(value) {
            field = value
            if (value != null) {
                // Pushes the current video's preview image into the data-bound model.
                viewBinding.player?.bindPlaylist(value)
                // A playlist the adapter rejects moves the view straight to Error, which later
                // turns into Done.
                if (playerAdapter.loadPlaylist(value)) {
                    if (value !is SingleVideoPlaylist) {
                        // Only multi-video playlists get a load-more hook, placed on the wrapper
                        // player found by this view's id.
                        UVPWrapper.findPlayer(playerId)?.loadMoreCallback = { p, callback ->
                            delegate?.onLoadMoreVideos(p, callback)
                        }
                    }

                    // An autoplay playlist on an idle adapter keeps the current state so the event
                    // handler can move it on; anything else shows the Preload overlay. Example:
                    // isAutoplay false gives Preload whatever the adapter state.
                    if (!value.isAutoplay || !playerAdapter.isIdle()) {
                        uiState = UiState.Preload
                    }

                    val currentLifecycle = lifecycle ?: (context as? LifecycleOwner)?.lifecycle
                    // The observer is added at most once per player id; the Done path clears it so
                    // that reassigning the playlist adds a fresh one.
                    if (currentLifecycle != null && lifeCycleObserver == null) {
                        lifeCycleObserver = LifeCycleObserver().also { currentLifecycle.addObserver(it) }
                    }

                } else {
                    uiState = UiState.Error
                }
            }
        }

    /**
     * Falls back to StableOff when no wrapper player exists for this id.
     */
    val fullScreenState: FullScreenState
        get() = UVPWrapper.findPlayer(playerId)?.stableMode ?: FullScreenState.StableOff

    val isPlayerDefined: Boolean
        get() = UVPAPI.getInstance().isPlayerDefined(playerId)

    val isPlaying: Boolean
        get() = playerAdapter.isPlaying

    fun isBuffering(): Boolean = UVPAPI.getInstance().isBuffering(playerId)

    val isMediaControlsVisible: Boolean
        get() = playerAdapter.isMediaControlsVisible

    fun pausePlayback(shouldDismissControls: Boolean = false) {
        playerAdapter.pausePlayback(shouldDismissControls)
    }

    fun resumePlayback(dismissMediaControls: Boolean = false) {
        playerAdapter.resumePlayback(dismissMediaControls)
    }

    fun setMute(value: Boolean) {
        playerAdapter.setMuted(value)
    }

    fun release() {
        playerAdapter.release()
    }

    fun clearKeyListener() {
        setOnKeyListener(null)
    }

    /**
     * Does nothing unless muted; the listener returns false, so the system still handles the
     * volume key after playback is unmuted.
     */
    fun requestPlaybackFocus() {
        if (playerAdapter.isMuted) {
            setFocusableInTouchMode(true)
            requestFocus()
            // A volume key press unmutes playback once
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                        playerAdapter.setMuted(false)
                        setOnKeyListener(null)
                    }
                }
                false
            }
        }
    }

    /**
     * Moving to Done runs the teardown and reload in the uiState setter.
     */
    fun setUiStateDone() {
        uiState = UiState.Done
    }

    /**
     * Width and height come from the current bounds, for example left 0 and right 1080 give 1080.
     * Margins are passed only in FittedCenterMargins mode, with null for the top and the media
     * controls' bottom margin as the surface's bottom margin. With playbackSurfaceOnly true, the
     * adapter is asked to scale just the surface.
     */
    fun updateSurfaceLayout(playbackSurfaceOnly: Boolean = false) {
        playerAdapter.scalePlaybackSurface(
            Math.abs(left - right),
            Math.abs(top - bottom),
            scaleType,
            if (scaleType == ScaleType.FittedCenterMargins) surfaceMarginLeft ?: 0 else 0,
            null,
            if (scaleType == ScaleType.FittedCenterMargins) surfaceMarginRight ?: 0 else 0,
            if (scaleType == ScaleType.FittedCenterMargins) mediaControlsMarginBottom ?: 0 else 0,
            videoAspectRatio,
            playbackSurfaceOnly
        )
    }

    /**
     * A null argument clears that side's stored margin instead of keeping the old one.
     */
    fun setMediaControlsMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        Log.v("VideoPlayerView", "setMediaControlsMargins -> left: $left | top: $top | right: $right | bottom: $bottom")
        this.mediaControlsMarginLeft = left
        this.mediaControlsMarginTop = top
        this.mediaControlsMarginRight = right
        this.mediaControlsMarginBottom = bottom
        updateMediaControlsMargins()
    }

    /**
     * Only overlays implementing MarginControl take margins. The bottom is 0 in
     * FittedCenterMargins and None modes; in FittedCenterMargins that value is applied to the
     * surface in updateSurfaceLayout.
     */
    fun updateMediaControlsMargins() {
        Log.v("VideoPlayerView", "updateMediaControlsMargins")
        (activeOverlay as? MarginControl)?.setMargins(
            mediaControlsMarginLeft,
            mediaControlsMarginTop,
            mediaControlsMarginRight,
            if (scaleType == ScaleType.FittedCenterMargins || scaleType == ScaleType.None) 0
            else mediaControlsMarginBottom
        )
    }

    /**
     * The surface is rescaled only when the bounds really changed and the player already exists
     * for this id.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed && UVPAPI.getInstance().isPlayerDefined(playerId)) {
            updateSurfaceLayout()
        }
    }

    /**
     * Has no effect unless the active overlay implements AlphaControl.
     */
    fun setMediaControlsBackgroundAlpha(alpha: Float) {
        (activeOverlay as? AlphaControl)?.setAlpha(alpha)
    }

    /**
     * Set in onPause and read in onResume to decide whether to restart playback.
     */
    private var resumeOnForeground: Boolean = false
    private var lifeCycleObserver: LifeCycleObserver? = null
    /**
     * Holds 16:9 until the event handler reports a real ratio through dimensionChangedCallback.
     */
    private var videoAspectRatio = 16f / 9f

    /**
     * Set to null in onDestroy; any later viewBinding access then throws from the !! below.
     */
    private var binding: VideoPlayerViewBinding? = VideoPlayerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The initializer does not run the setter. Only reassignment, done in the Done path, rebuilds
     * the adapter, event handler, listener and error component for the new id, and none of them is
     * subscribed until the lifecycle observer's ON_CREATE runs for them.
     */
    private var playerId: String = UUID.randomUUID().toString()
        set(value) {
            field = value
            playerAdapter = PlayerAdapter(
                context,
                value,
                viewBinding.videoSurface,
                viewBinding.adContainer,
                viewBinding.videoOverlay,
                viewBinding.subtitles
            )

            playerStateController = VideoPlayerEventHandler(
                playerId = playerId,
                shutterView = viewBinding.shutter,
                loadingIndicator = viewBinding.loadingIndicator,
                playerStateListener = uiStateListener,
                aspectRatioListener = dimensionChangedCallback,
                closedCaptionListener = ccListener
            )

            playerListener = PlayerListener(context, playerId)
            errorComponent = ErrorComponent(context, playerId, playerAdapter)
        }

    /**
     * Built with the initial id; the playerId setter replaces it on each reload.
     */
    private var playerAdapter: PlayerAdapter = PlayerAdapter(
            context,
            playerId,
            viewBinding.videoSurface,
            viewBinding.adContainer,
            viewBinding.videoOverlay,
            viewBinding.subtitles
    )

    /**
     * The event handler calls this to drive uiState, so its state reports go through the full
     * setter logic.
     */
    private val uiStateListener: ((UiState) -> Unit) = { updatedState ->
        uiState = updatedState
    }

    /**
     * Stays null until the first callback, so that first callback always relays out the surface.
     */
    private var currentScaleType: ScaleType? = null

    /**
     * The surface is relaid out only when the scale type changed or a new nonzero ratio arrives.
     * Example: with CenterCrop already applied at 1.78, a callback with 1.78 or 0 is ignored,
     * while 1.33 stores the ratio and rescales the surface only.
     */
    private val dimensionChangedCallback: ((aspectRatio: Float) -> Unit) = { aspectRatio: Float ->
        Log.v("VideoPlayerView", "dimensionChangedCallback -> currentScaleType: $currentScaleType | scaleType: ${scaleType} | videoAspectRatio: $videoAspectRatio")
        if (!(currentScaleType == scaleType && (videoAspectRatio == aspectRatio || aspectRatio == 0f))) {
            videoAspectRatio = aspectRatio
            currentScaleType = scaleType
            updateSurfaceLayout(true)
        }
    }

    /**
     * A null cue clears the subtitles with an empty list; a non-null cue's payload is cast to
     * ExoPlayer cues.
     */
    private val ccListener: ((ccCue: ClosedCaptionCue?) -> Unit) = { cue: ClosedCaptionCue? ->
        @Suppress("UNCHECKED_CAST")
        viewBinding.subtitles.setCues(cue?.cue as List<com.google.android.exoplayer2.text.Cue>? ?: emptyList())
    }

    /**
     * Subscribed in onCreate and on fullscreen exit, and unsubscribed while fullscreen is shown
     * and on Done or destroy.
     */
    private var playerStateController = VideoPlayerEventHandler(
            playerId = playerId,
            shutterView = viewBinding.shutter,
            loadingIndicator = viewBinding.loadingIndicator,
            playerStateListener = uiStateListener,
            aspectRatioListener = dimensionChangedCallback,
            closedCaptionListener = ccListener
        )

    /**
     * Assigned in init because the playerId initializer does not run its setter.
     */
    private var playerListener: EventDistributor2? = null

    private var errorComponent: ErrorComponent? = ErrorComponent(context, playerId, playerAdapter)

    private val viewBinding: VideoPlayerViewBinding
        get() = binding!!

    /**
     * Kept as a Lazy so onDestroy can check isInitialized and avoid creating a Handler just to
     * clear it.
     */
    private val doneErrorHandlerLazy = lazy { Handler(Looper.getMainLooper()) }

    private val doneErrorHandler: Handler by doneErrorHandlerLazy

    /**
     * The old overlay is detached before the new one attaches to videoOverlay; assigning null only
     * detaches.
     */
    private var activeOverlay: BaseComponent<*>? = null
        set(value) {
            field?.setParentView(null)
            field = value
            field?.setParentView(viewBinding.videoOverlay)
        }

    /**
     * Assigning the current value stores it and does nothing else. The field is updated before any
     * work, so nested assignments made by the Done path see the new state.
     */
    private var uiState: UiState = UiState.Init
        set(value) {
            val oldValue = field
            val changed = oldValue != value
            field = value
            if (changed) {
                Log.v("VideoPlayerView", "setUiState -> oldValue: $oldValue | newValue: $value")

                // Constraints change only when entering or leaving Preload, since every other
                // state shares the same overlay bounds.
                if (value == UiState.Preload || oldValue == UiState.Preload) {
                    val rootView = viewBinding.root as ConstraintLayout
                    val set = ConstraintSet()
                    set.clone(rootView)

                    // Only attach it to the surface on non-preload states
                    val connectToViewId = if (value == UiState.Preload) {
                        ConstraintSet.PARENT_ID
                    } else {
                        viewBinding.videoSurface.id
                    }

                    set.connect(viewBinding.videoOverlay.id, ConstraintSet.LEFT, connectToViewId, ConstraintSet.LEFT)
                    set.connect(viewBinding.videoOverlay.id, ConstraintSet.RIGHT, connectToViewId, ConstraintSet.RIGHT)
                    set.connect(viewBinding.videoOverlay.id, ConstraintSet.TOP, connectToViewId, ConstraintSet.TOP)
                    set.connect(viewBinding.videoOverlay.id, ConstraintSet.BOTTOM, connectToViewId, ConstraintSet.BOTTOM)
                    set.applyTo(rootView)
                }

                // The delegate gets the first chance to provide the overlay for every state.
                val customOverlay = delegate?.createOverlay(value, context, playerId, playerAdapter)

                val overlay = customOverlay ?: when (value) {
                    UiState.Init -> null
                    UiState.Preload -> PlayerHolder(context, playerId, playerAdapter)
                    UiState.PlaybackIdle -> null
                    // While muted, ad and content playback show the tap-to-unmute overlay instead
                    // of the normal controls.
                    UiState.PlaybackAd -> if (playerAdapter.isMuted) TapToUnmuteOverlay(context, playerId, playerAdapter) else AdOverlayComponent(context, playerId, playerAdapter)
                    UiState.PlaybackContent -> if (playerAdapter.isMuted) TapToUnmuteOverlay(context, playerId, playerAdapter) else MediaControlsComponent(context, playerId, playerAdapter, false)
                    UiState.Error -> errorComponent
                    UiState.Done -> null
                }

                // A null overlay, as in Init, PlaybackIdle or Done, leaves the previous overlay
                // attached.
                if (overlay != null) {
                    activeOverlay = overlay
                }

                // The delegate hears about the error only if the error component holds one; five
                // seconds later the view moves to Done unless onDestroy clears the handler first.
                if (value == UiState.Error) {
                    errorComponent?.error?.let {
                        delegate?.onError(it)
                    }
                    doneErrorHandler.postDelayed({
                        uiState = UiState.Done
                    }, 5000L)
                } else if (value == UiState.Done) {
                    // Completion is reported from the wrapper player's playlist, while the reload
                    // below uses the adapter's playlist.
                    val p = UVPWrapper.findPlayer(playerId)

                    p?.playlist?.let {
                        delegate?.onPlaylistDone(it)
                    }

                    // The copy is taken before release, which may reset the adapter's state.
                    val oldPlaylist = playerAdapter.playlist?.copyWith(false)
                    playbackSurface?.visibility = INVISIBLE

                    // The components bound to the old id are unsubscribed before the adapter is
                    // released, since their replacements are built for the new id.
                    playerStateController.unSubscribeFromEvents()
                    playerListener?.unregister()
                    errorComponent?.viewModel?.unSubscribeFromEvents()
                    playerAdapter.release()
                    // The observer is removed only when a playlist will be reloaded, because the
                    // playlist setter then adds a new one; a newly added observer is brought up to
                    // the lifecycle's current state, so its onCreate subscribes the new
                    // components.
                    if (oldPlaylist != null) {
                        lifeCycleObserver?.let { (lifecycle ?: (context as? LifecycleOwner)?.lifecycle)?.removeObserver(it) }
                        lifeCycleObserver = null
                    }
                    // Running the playerId setter rebuilds the adapter and handlers under the new
                    // id before the playlist is reassigned.
                    playerId = UUID.randomUUID().toString()
                    // Reenters the playlist setter, which may set uiState again, for example to
                    // Preload, inside this call.
                    playlist = oldPlaylist
                }

                // Reapplies the stored margins to whatever overlay is now attached.
                updateMediaControlsMargins()
            }
        }

    private var contentScaleType: ScaleType = ScaleType.None
    private var adScaleType: ScaleType = ScaleType.None

    /**
     * Chosen on each read, so the same view lays out ads and content differently as the adapter
     * switches between them.
     */
    private val scaleType
        get() = if (playerAdapter.isAdPlaying()) adScaleType else contentScaleType

    // Subtitle styling
    private var subtitleForeground = Color.WHITE
    private var subtitleWindow = Color.BLACK
    private var subtitleTextFraction = 0.05f

    private var mediaControlsMarginBottom: Int? = null
    private var mediaControlsMarginLeft: Int? = null
    private var mediaControlsMarginRight: Int? = null
    private var mediaControlsMarginTop: Int? = null
    private var enterFullScreenOrientation: Int? = null

    /**
     * Passed to FullScreenFragment.show when entering fullscreen.
     */
    private var exitFullScreenOrientation: Int? = null

    /**
     * Left and right feed updateSurfaceLayout in FittedCenterMargins mode.
     */
    private var surfaceMarginBottom: Int? = null
    private var surfaceMarginLeft: Int? = null
    private var surfaceMarginRight: Int? = null
    private var surfaceMarginTop: Int? = null
    private var subtitleTypeface: Typeface? = null
    private var subtitleBackground: Int = Color.TRANSPARENT
    private var subtitleEdgeColor: Int = Color.TRANSPARENT
    private var subtitleEdgeType: Int = 0
    private var subtitleWidth: Int? = null
    private var subtitleHeight: Int? = null

    /**
     * A data-binding model for the preview image; a bound change is signalled only when the URL
     * actually differs.
     */
    class PlaylistViewModel : BaseObservable() {

        var imageUrl: String? = null
            private set

        fun updateImageUrl(url: String?) {
            if (this.imageUrl != url) {
                this.imageUrl = url
                notifyPropertyChanged(BindingIdResources.imageUrl)
            }
        }

        /**
         * A playlist with no current video leaves the previous image URL in place.
         */
        fun bindPlaylist(playlist: Playlist) {
            playlist.currentVideo?.let {
                bindVideo(it)
            }
        }

        fun bindVideo(video: VideoItem) {
            updateImageUrl(video.previewImageUrl)
        }
    }

    init {
        // The model is bound immediately so the playlist setter can push preview images into it.
        viewBinding.player = PlaylistViewModel()
        viewBinding.executePendingBindings()

        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.VideoPlayerView)

        // A value of -1 means the attribute is absent and becomes null, for example no
        // mediaControlsMarginBottom gives null instead of 0 pixels.
        mediaControlsMarginBottom = typedArray.getDimensionPixelSize(StyleableIds.VideoPlayerView_videoPlayerView_mediaControlsMarginBottom, -1).takeIf { it != -1 }
        mediaControlsMarginLeft = typedArray.getDimensionPixelSize(StyleableIds.VideoPlayerView_videoPlayerView_mediaControlsMarginLeft, -1).takeIf { it != -1 }
        mediaControlsMarginRight = typedArray.getDimensionPixelSize(StyleableIds.VideoPlayerView_videoPlayerView_mediaControlsMarginRight, -1).takeIf { it != -1 }
        mediaControlsMarginTop = typedArray.getDimensionPixelSize(StyleableIds.VideoPlayerView_videoPlayerView_mediaControlsMarginTop, -1).takeIf { it != -1 }
        // The -100 sentinel avoids -1, which is the value of
        // ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED.
        enterFullScreenOrientation = typedArray.getInteger(StyleableIds.VideoPlayerView_videoPlayerView_enterFullScreenOrientation, -100).takeIf { it != -100 }
        exitFullScreenOrientation = typedArray.getInteger(StyleableIds.VideoPlayerView_videoPlayerView_exitFullScreenOrientation, -100).takeIf { it != -100 }
        contentScaleType = ScaleType.fromOrdinal(typedArray.getInteger(StyleableIds.VideoPlayerView_videoPlayerView_contentScaleType, 0))
        adScaleType = ScaleType.fromOrdinal(typedArray.getInteger(StyleableIds.VideoPlayerView_videoPlayerView_adScaleType, 0))

        surfaceMarginBottom = typedArray.getDimensionPixelSize(StyleableIds.VideoPlayerView_videoPlayerView_surfaceMarginBottom, -1).takeIf { it != -1 }
        surfaceMarginLeft = typedArray.getDimensionPixelSize(StyleableIds.VideoPlayerView_videoPlayerView_surfaceMarginLeft, -1).takeIf { it != -1 }
        surfaceMarginRight = typedArray.getDimensionPixelSize(StyleableIds.VideoPlayerView_videoPlayerView_surfaceMarginRight, -1).takeIf { it != -1 }
        surfaceMarginTop = typedArray.getDimensionPixelSize(StyleableIds.VideoPlayerView_videoPlayerView_surfaceMarginTop, -1).takeIf { it != -1 }

        val subtitleFontName = typedArray.getString(StyleableIds.VideoPlayerView_videoPlayerView_subtitle_font)
        // Any exception while resolving the named font is printed, and subtitleTypeface stays
        // null.
        try {
            subtitleTypeface = androidx.core.content.res.ResourcesCompat.getFont(context, typedArray.resources.getIdentifier(subtitleFontName, "font", context.packageName))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        subtitleBackground = typedArray.getColor(StyleableIds.VideoPlayerView_videoPlayerView_subtitle_backgroundColor, Color.TRANSPARENT)
        subtitleForeground = typedArray.getColor(StyleableIds.VideoPlayerView_videoPlayerView_subtitle_foregroundColor, Color.WHITE)
        subtitleWindow = typedArray.getColor(StyleableIds.VideoPlayerView_videoPlayerView_subtitle_windowColor, Color.BLACK)
        subtitleEdgeColor = typedArray.getColor(StyleableIds.VideoPlayerView_videoPlayerView_subtitle_edgeColor, Color.TRANSPARENT)
        subtitleTextFraction = typedArray.getFloat(StyleableIds.VideoPlayerView_videoPlayerView_subtitle_textFractionalSize, 0.05f)
        subtitleEdgeType = typedArray.getInteger(StyleableIds.VideoPlayerView_videoPlayerView_subtitle_edgeType, 0)
        subtitleWidth = typedArray.getDimensionPixelSize(StyleableIds.VideoPlayerView_videoPlayerView_subtitleView_width, -1).takeIf { it != -1 }
        subtitleHeight = typedArray.getDimensionPixelSize(StyleableIds.VideoPlayerView_videoPlayerView_subtitleView_height, -1).takeIf { it != -1 }
        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle()

        // Needed here because the playerId setter, which normally creates the listener, has not
        // run.
        playerListener = PlayerListener(context, playerId)

        // The styling runs from a posted runnable, once the view is attached and the queue reaches
        // it, after all the subtitle fields above have been read.
        viewBinding.subtitles.post {
            // Embedded cue styles are ignored so the XML-configured caption style wins.
            viewBinding.subtitles.setApplyEmbeddedStyles(false)
            viewBinding.subtitles.setStyle(
                CaptionStyleCompat(
                    subtitleForeground,
                    subtitleBackground,
                    subtitleWindow,
                    subtitleEdgeType,
                    subtitleEdgeColor,
                    subtitleTypeface
                )
            )
            viewBinding.subtitles.setFractionalTextSize(subtitleTextFraction)
            // Only the dimensions given in XML override the inflated layout params.
            if (subtitleHeight != null || subtitleWidth != null) {

                viewBinding.subtitles.layoutParams.let { params ->
                    subtitleHeight?.let {
                        params.height = it
                    }
                    subtitleWidth?.let {
                        params.width = it
                    }

                    viewBinding.subtitles.layoutParams = params
                }
            }
        }
    }

    /**
     * Tied to the lifecycle found in the playlist setter and recreated after every Done reload.
     */
    inner class LifeCycleObserver : LifecycleObserver {

        /**
         * Subscribes the current id's components and arms a one-shot volume-key unmute, regardless
         * of the mute state.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            Log.v("VideoPlayerView", "onCreate()")
            playerStateController.subscribeToEvents()
            playerListener?.register()
            errorComponent?.viewModel?.subscribeToEvents()
            setFocusableInTouchMode(true)
            requestFocus()
            // A volume key press unmutes playback once
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                        playerAdapter.setMuted(false)
                        setOnKeyListener(null)
                    }
                }
                false
            }
        }

        /**
         * Pending Error-to-Done transitions are cancelled first so they cannot run against the
         * cleared binding.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            Log.v("VideoPlayerView", "onDestroy()")
            if (doneErrorHandlerLazy.isInitialized()) {
                doneErrorHandler.removeCallbacksAndMessages(null)
            }
            setOnKeyListener(null)
            playerStateController.unSubscribeFromEvents()
            playerListener?.unregister()
            errorComponent?.viewModel?.unSubscribeFromEvents()
            errorComponent = null
            activeOverlay = null
            delegate = null
            binding = null
            playerAdapter.release()
        }

        /**
         * The flag is set only when playback was running with controls visible. Example: playing
         * with controls hidden pauses with the flag false.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            Log.v("VideoPlayerView", "onPause()")
            resumeOnForeground = false
            if (!playerAdapter.isPaused) {
                resumeOnForeground = isMediaControlsVisible
                playerAdapter.pausePlayback()
            }
        }

        /**
         * Playback restarts if the flag was set, or if the playlist autoplays and the adapter is
         * idle; a view the user paused stays paused.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            Log.v("VideoPlayerView", "onResume()")
            if (!playerAdapter.isPaused || resumeOnForeground) {
                if (resumeOnForeground || (playlist?.isAutoplay == true && playerAdapter.isIdle())) {
                    playerAdapter.resumePlayback()
                }
            }

        }
    }

    /**
     * Receives this player id's events, forwards them to the delegate and handles fullscreen
     * transitions.
     */
    inner class PlayerListener(context: Context, playerId: String) : EventDistributor2(context, playerId) {

        override fun onFullScreenStateChanged(isFullScreen: Boolean) {
            super.onFullScreenStateChanged(isFullScreen)
            delegate?.onFullScreenStateChanged(fullScreenState)
            // After fullscreen ends, the container is reattached and playback is restored only
            // after the surface's next queued pass.
            if (!isFullScreen) {
                playerAdapter.attachContainer()
                viewBinding.videoSurface.post {
                    playerAdapter.restorePlayback()
                }
            }
        }

        /**
         * Resubscribes the state controller that onEnterFullScreen unsubscribed, then sends the
         * wrapper a custom event tagged with the fullscreen-exit sub-event.
         */
        override fun onExitFullScreen() {
            super.onExitFullScreen()
            playerStateController.subscribeToEvents()
            delegate?.onFullScreenStateChanged(fullScreenState)
            UVPWrapper.sendEvent(this@VideoPlayerView.playerId, 99, CustomSubEvent.CUSTOM_SUB_FULLSCREEN_EXIT.subEvent)
        }


        /**
         * The inline view stops handling state events while the fullscreen fragment owns playback;
         * the context must be an AppCompatActivity, or the cast throws ClassCastException.
         */
        override fun onEnterFullScreen() {
            super.onEnterFullScreen()
            playerStateController.unSubscribeFromEvents()
            delegate?.onFullScreenStateChanged(fullScreenState)
            FullScreenFragment.show(this@VideoPlayerView.context as AppCompatActivity, this@VideoPlayerView.playerId, exitFullScreenOrientation)
            UVPWrapper.sendEvent(this@VideoPlayerView.playerId, 99, CustomSubEvent.CUSTOM_SUB_FULLSCREEN_ENTER.subEvent)
        }

        override fun onMediaControlsVisibilityChanged(isVisible: Boolean) {
            super.onMediaControlsVisibilityChanged(isVisible)
            delegate?.onMediaControlsVisibilityChanged(isVisible)
        }

        /**
         * The uiState setter ignores unchanged assignments, so passing through PlaybackIdle forces
         * it to choose the overlay again for the new mute state. Example: unmuting in
         * PlaybackContent replaces TapToUnmuteOverlay with MediaControlsComponent. Error and Done
         * are left alone to avoid retriggering their side effects.
         */
        override fun onMuteStateChanged(isMuted: Boolean) {
            super.onMuteStateChanged(isMuted)
            val oldUiState = uiState
            if (oldUiState != UiState.Error && oldUiState != UiState.Done) {
                uiState = UiState.PlaybackIdle
                uiState = oldUiState
            }
            delegate?.onMuteStateChanged(isMuted)
        }

        override fun onPlayStateChanged(isPlaying: Boolean) {
            super.onPlayStateChanged(isPlaying)
            delegate?.onPlayStateChanged(isPlaying)
        }
    }

    companion object
}
