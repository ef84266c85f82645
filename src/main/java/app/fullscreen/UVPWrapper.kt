/*
 * Wraps the UVPAPI player singleton behind one shared object that tracks each registered player as
 * a PlayerData keyed by playerId. init must run first: it stores the context, loads the device
 * config, sets up tracking and subscribes the shared EventHandler, and most public methods then
 * throw IllegalStateException until it has. initPlayer registers a player and loads its playlist.
 * play, pause and pauseToConcurrencyLevel keep the number of playing players within
 * concurrencyLevel. Incoming UVPAPI events update each player's adActive, userPaused and
 * wasPlaying flags and trigger deferred pauses, resumes and scheduled playlist top-ups through
 * loadMoreCallback.
 */
package app.fullscreen

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.SurfaceView
import android.widget.FrameLayout
import com.elrito.cnet.R
import com.galsavio.android.uvp.player.config.dao.Module
import com.galsavio.android.uvp.player.core.util.Util
import com.galsavio.android.uvp.player.dao.ApplicationData
import com.galsavio.android.uvp.player.dao.ResourceConfigurationInterface
import com.galsavio.android.uvp.player.dao.UVPEvent
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface
import com.galsavio.android.uvp.player.track.dao.TrackerInterface
import com.galsavio.android.uvp.player.util.UVPUtil
import com.galsavio.android.uvp.player.uvp_api.UVPAPI
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException
import com.elrito.android.ui.extensions.android.view.setIsVisible
import com.google.android.exoplayer2.ui.SubtitleView
import java.io.IOException
import java.lang.ref.WeakReference
import playlist.Playlist
import playlist.VideoItem
import playlist.copyWith

/**
 * All state lives in this singleton, so every player shares one context, one tracker class, one ad
 * click handler and one concurrency limit.
 */
internal object UVPWrapper {
    private const val TAG = "UVPWrapper"

    /**
     * Only the muted and unmuted values are sent in the code shown, by setMuted with event type
     * 99.
     */
    enum class CustomSubEvent(val subEvent: Int) {
        CUSTOM_SUB_MUTED(1000),
        CUSTOM_SUB_UNMUTED(1001),
        CUSTOM_SUB_FULLSCREEN_ENTER(1002),
        CUSTOM_SUB_FULLSCREEN_EXIT(1003);
    }

    /**
     * One instance handles events for every player and finds the PlayerData by the event's
     * playerId, so events for unregistered players only reach findPlayer and change nothing.
     */
    private class EventHandler : EventHandlerInterface {
        /**
         * subscribe and unsubscribe pass the same array, so unsubscribing removes exactly the
         * types that were subscribed.
         */
        private val eventTypes = arrayOf(6, 2, 12)

        fun subscribe() {
            UVPAPI.getInstance().subscribeToEvents(this, *eventTypes)
        }

        fun unsubscribe() {
            UVPAPI.getInstance().unSubscribeFromEvents(this, *eventTypes)
        }

        override fun onEvent(event: UVPEvent) {
            Log.v(TAG, "onEvent -> event: $event")
            when (event.type) {
                // Sub-types 1 and 2 set and clear adActive, which pause() checks before deciding
                // whether to pause now or defer.
                6 -> {
                    when (event.subType) {
                        1 -> {
                            findPlayer(event.playerId)?.adActive = true
                        }
                        2 -> {
                            findPlayer(event.playerId)?.adActive = false
                        }
                    }

                    // A pause requested while adActive was true only set userPaused; it is carried
                    // out here. After sub-type 2, adActive is false, so pause() reaches UVPAPI.
                    if (findPlayer(event.playerId)?.userPaused == true) {
                        pause(event.playerId)
                        findPlayer(event.playerId)?.userPaused = false
                    } else if (event.subType == 1) {
                        pauseToConcurrencyLevel()
                    }
                }
                12 -> {
                    when (event.subType) {
                        // Records whether the player was playing, then pauses it as
                        // user-initiated, which also sets pendingResume when it was playing
                        // outside an ad.
                        13 -> {
                            findPlayer(event.playerId)?.let {
                                it.wasPlaying = findPlayer(event.playerId)?.isPlaying()
                            }
                            pause(event.playerId, true)
                        }
                        // Resumes only a player recorded as playing by sub-type 13, and clears the
                        // record first. The user-initiated play bypasses the pendingResume check
                        // but also unmutes the player.
                        12 -> {
                            if (findPlayer(event.playerId)?.wasPlaying == true) {
                                findPlayer(event.playerId)?.wasPlaying = null
                                play(event.playerId, true)
                            }
                        }
                    }
                }
                2 -> {
                    // Passes 1 for sub-type 1 and 0 otherwise, matching how many items the UVPAPI
                    // playlist still holds for the current item, as explained in scheduleLoadMore.
                    findPlayer(event.playerId)?.scheduleLoadMore(playing = if (event.subType == 1) 1 else 0)
                }
            }
        }
    }

         /**
          * Set only in init; methods that read it without calling checkInitialized, such as
          * applySubtitleLanguage and configureTracking, throw if init has not run.
          */
         private lateinit var weakContext: WeakReference<Context>
    private var trackerClass: Class<out TrackerInterface>? = null
    private var adClickHandler: ((String, String) -> Unit)? = null
    private val eventHandler = EventHandler()  // hold single instance of event handler

     /**
      * Holds every registered player, whether or not it is playing. Because PlayerData equality
      * uses playerId alone, the set keeps at most one entry per id.
      */
     val activePlayers = mutableSetOf<PlayerData>()
    /**
     * The maximum number of players allowed to play at once, compared against getActivePlayers()
     * by the two concurrency checks.
     */
    var concurrencyLevel: Int = 1
    var initialized = false
        private set

    /**
     * Per-player state shared between the wrapper's methods and the event handler; playlist is the
     * copy made in initPlayer and grows through addVideos.
     */
    class PlayerData(
        val playerId: String,
        val playlist: Playlist
    ) {
        var adActive: Boolean = false
        var userPaused: Boolean = false
        /**
         * Null means no record; set by event sub-type 13 and cleared when sub-type 12 resumes.
         */
        var wasPlaying: Boolean? = null
        private var loadingMore: Boolean = false
        var loadMoreCallback: ((playlist: Playlist, onVideosFetched: (List<VideoItem>) -> Unit) -> Unit)? =
            null
        /**
         * Set by pause() to its isUserInitiated value. The next non-user play() leaves the player
         * paused, and every play() clears it at its end.
         */
        var pendingResume: Boolean = false

        fun isInAd() = UVPAPI.getInstance().isInAd(playerId)
        fun isPlaying() = UVPAPI.getInstance().isPlaying(playerId)

        /**
         * Starts from the playlist's start-muted flag, the same value setPlaylist passes to
         * UVPAPI.setMute.
         */
        private var muted: Boolean = playlist.isStartMuted
        fun isMuted() = muted

        var stableMode: FullScreenState = FullScreenState.StableOff

        /**
         * Acts only on a change. It updates the field, mutes UVPAPI, enables captions when muted
         * and disables them when unmuted, then broadcasts type 99 with the matching
         * CustomSubEvent. API errors are logged, not thrown.
         */
        fun setMuted(value: Boolean) {
            val valueChanged = this.muted != value
            Log.v(TAG, "setMuted -> value: $value | valueChanged: $valueChanged")

            if (valueChanged) {
                try {
                    muted = value
                    UVPAPI.getInstance().setMute(playerId, value, true)
                    applySubtitleLanguage(value, playerId)
                    sendEvent(
                        playerId = playerId, type = 99,
                        subType = if (muted) CustomSubEvent.CUSTOM_SUB_MUTED.subEvent else CustomSubEvent.CUSTOM_SUB_UNMUTED.subEvent
                    )
                } catch (e: UVPAPIException) {
                    Log.e(TAG, "setMuted -> error: ", e)
                } catch (e: IllegalStateException) {
                    Log.e(TAG, "setMuted -> error: ", e)
                }
            }
        }

         /**
          * Example: at an item's start event, playing = 1; a count of 1 means nothing is queued,
          * so a load is posted after 3000 ms, while a count of 2 posts nothing. At an end event,
          * playing = 0, and only a count of 0 schedules.
          */
         fun scheduleLoadMore(delay: Long = 3000L, playing: Int = 1) {
            val uvpPlaylistCount = UVPAPI.getInstance().getPlaylistCount(playerId)
            Log.v(TAG, "performLoadMoreVideos -> playerId: $playerId | delay: $delay | uvpPlaylistCount: $uvpPlaylistCount")
            // Schedules only when nothing is queued after the playing item and no load is in
            // progress: the UVP playlist holds an item from its start (subType 1) until it ends, and
            // no longer at its end (subType 2: its end event comes after the player dropped it,
            // while the next item may already be starting).
            if (uvpPlaylistCount <= playing && !loadingMore) {
                Handler(Looper.getMainLooper()).postDelayed(loadMoreRunnable, delay)
            }
        }

        /**
         * A single Runnable per player, posted to the main looper, so loadMoreVideos always runs
         * on the main thread.
         */
        private val loadMoreRunnable = Runnable {
            loadMoreVideos()
        }

        /**
         * loadingMore stays true until the callback delivers videos, which blocks further
         * scheduling. The videos are appended through addVideos, to both UVPAPI and this playlist.
         */
        private fun loadMoreVideos() {
            Log.v(TAG, "loadMoreVideosRunnable")
            loadingMore = true
            loadMoreCallback?.invoke(playlist) { moreVideos ->
                addVideos(playerId, moreVideos)
                loadingMore = false
            }
        }

        /**
         * Identity is playerId only, so two PlayerData with different playlists but the same id
         * are equal and hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PlayerData

            if (playerId != other.playerId) return false

            return true
        }

        override fun hashCode(): Int {
            return playerId.hashCode()
        }

        override fun toString(): String {
            return "PlayerData(playerId=$playerId, playlist=$playlist)"
        }
    }

    /**
     * Runs its body only on the first call; later calls just log. The asset config is optional: a
     * read failure skips it and a rejected config is only logged.
     */
    fun init(
        context: Context,
        debugMode: Boolean,
        trackerClass: Class<out TrackerInterface>?,
        applicationDataCallback: ((ApplicationData) -> Unit)?,
        adClickHandler: ((String, String) -> Unit)?
    ) {
        Log.v(TAG, "init -> isInitialized: $initialized")
        if (!initialized) {
            weakContext = WeakReference(context)
            val jsonConfig = try {
                context.assets.open("uvp-device-config.json").use { inputStream ->
                    val buffer = ByteArray(inputStream.available())
                    inputStream.read(buffer)
                    String(buffer, Charsets.UTF_8)
                }
            } catch (e: IOException) {
                null
            }

            // The device config is applied before debug mode and application data are set.
            jsonConfig?.let {
                try {
                    UVPAPI.getInstance().loadDeviceConfig(context, it)
                } catch (uvpApiException: UVPAPIException) {
                    Log.e(TAG, "init -> error: ${uvpApiException.message}")
                }
            }

            UVPAPI.getInstance()
                .setDebugMode(debugMode)

            this.trackerClass = trackerClass

            val applicationData = UVPAPI.getInstance().applicationData
            context.resources?.displayMetrics?.let { displayMetrics ->
                applicationData.setMetadata(110, "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}")
            }

            // Lets the caller add its own metadata to the same ApplicationData object before
            // playback starts.
            applicationDataCallback?.let {
                it.invoke(applicationData)
            }

            this.adClickHandler = adClickHandler
            // The flag is set before subscribing, so methods guarded by checkInitialized work as
            // soon as events can arrive.
            initialized = true
            eventHandler.subscribe()
            Log.v(TAG, "init -> initialization complete")
        }
    }

    /**
     * Returns true once the playlist is loaded, or false if UVPAPI rejects it. An existing player
     * with the same id is destroyed first, so the new PlayerData replaces it with fresh flags.
     */
    fun initPlayer(playerId: String, playlist: Playlist): Boolean {
        Log.v(TAG, "initPlayer -> playerId: $playerId\n  * playlist: $playlist")
        checkInitialized()
        Log.v(TAG, "initPlayer -> playerId: $playerId | players: ${activePlayers.joinToString("") { "\n    * $it" }}")
        if (activePlayers.any { it.playerId == playerId }) {
            destroyPlayer(playerId)
        }
        // destroyPlayer unsubscribes the one shared handler when no other player remains: each
        // new player subscribes it again
        eventHandler.subscribe()
        UVPAPI.getInstance().setMaxRedirects(playerId, 4)
        UVPAPI.getInstance().setMaximumBitrate(playerId, 1000000L)
        // Tracking errors are ignored, so a player can start without trackers.
        try {
            configureTracking(playerId, playlist.trackingParams)
        } catch (e: UVPAPIException) {
        }
        return try {
            clearPlaylist(playerId)
            // The player keeps its own copy of the playlist, so addVideos appending to it works on
            // that copy.
            val playlistCopy = playlist.copyWith()
            activePlayers.add(PlayerData(playerId, playlistCopy))
            setPlaylist(playerId, playlistCopy)
            Log.v(TAG, "initPlayer -> playerId: $playerId | players: ${activePlayers.joinToString("") { "\n    * $it" }}")
            true
        } catch (e: UVPAPIException) {
            Log.e(TAG, "initPlayer -> error: ", e)
            false
        }
    }

    /**
     * Reached means no more players may start: with concurrencyLevel 1 and one player playing,
     * this is true, while isConcurrencyExceeded stays false until two are playing.
     */
    fun isConcurrencyLevelReached(): Boolean {
        val activePlayers = getActivePlayers()
        val result = activePlayers.size >= concurrencyLevel
        Log.v(TAG, "isPlaybackConcurrencyLevelReached -> result: $result")
        return result
    }

     fun isConcurrencyExceeded(): Boolean {
        val activePlayers = getActivePlayers()
        val result = activePlayers.size > concurrencyLevel
        Log.v(TAG, "isPlaybackConcurrencyLevelReached -> result: $result")
        return result
    }

    /**
     * Does nothing when the player is not registered or the context has been collected. Every item
     * is converted before any is added to UVPAPI, and the same items are then appended to the
     * player's playlist.
     */
    fun addVideos(playerId: String, videos: List<VideoItem>) {
        Log.v(TAG, "addVideos -> playerId: $playerId\n  * videos: ${videos.toList().joinToString("") { "\n    * $it" }}")
        checkInitialized()
        weakContext.get()?.let { context ->
            findPlayer(playerId)?.let { playerData ->
                val copiedVideos = videos.map { it.copy() }
                copiedVideos.fold(emptyArray<ResourceConfigurationInterface>()) { resourceConfigurations, videoItem ->
                    resourceConfigurations + videoItem.toResourceConfiguration(context)
                }.let { resourceConfigurations ->
                    resourceConfigurations.forEach {
                        UVPAPI.getInstance().addResourcesToPlaylist(playerId, UVPUtil.copyResourceConfiguration(it))
                    }
                }
                playerData.playlist.addAll(copiedVideos)
            }
        }
    }

    /**
     * Called with the mute state as enabled, so a muted player shows captions in the default
     * language from resources and an unmuted one has captions turned off.
     */
    fun applySubtitleLanguage(enabled: Boolean, playerId: String) {
        if (enabled) {
            weakContext.get()?.let { context ->
                UVPAPI.getInstance()
                    .setClosedCaptionSelected(
                        playerId,
                        context.getString(R.string.video_player_default_subtitle_language),
                    )
            }
        } else {
            UVPAPI.getInstance()
                .setClosedCaptionSelected(playerId, null)
        }
    }

    private fun checkInitialized() {
        if (!initialized) throw IllegalStateException("UVPWrapper is not initialized!")
    }

    fun clearPlayerSurface(playerId: String) {
        Log.v(TAG, "clearPlayerSurface -> playerId: $playerId")
        checkInitialized()
        UVPAPI.getInstance().clearVideoSurface(playerId)
    }

    private fun clearPlaylist(playerId: String) {
        Log.v(TAG, "clearPlaylist -> playerId: $playerId")
        checkInitialized()
        try {
            UVPAPI.getInstance().clearResourcesFromPlaylist(playerId)
        } catch (e: UVPAPIException) {
            Log.e(TAG, "clearPlaylist -> error: ", e)
        }
    }

   /**
    * Registers a module named after the tracker class in the "tracking" category and initializes
    * trackers with the class's package name. Nothing happens without a context or tracker class.
    */
   fun configureTracking(playerId: String, trackingParams: Map<String, Any?>) {
        Log.v(TAG, "configureTracking -> playerId: $playerId\n  * trackingParams: $trackingParams")
        weakContext.get()?.let { context ->
            trackerClass?.let { trackerClass ->
                Module(
                    trackerClass.simpleName, "tracking"
                ).apply {
                    setEnabledFlag(true)
                }.let { tracker ->
                    val alreadyAdded =
                        UVPAPI.getInstance().getConfiguration(tracker.name, tracker.category)
                            ?.filterNotNull()
                            .let { allModules ->
                                allModules == null || allModules.isNotEmpty()
                            }
                    if (!alreadyAdded) {
                        UVPAPI.getInstance().addConfiguration(playerId, tracker)
                        trackerClass.`package`?.name?.let { packageName ->
                            UVPAPI.getInstance().initializeTrackers(
                                playerId, context, packageName, trackingParams
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the UVPAPI playlist and removes the PlayerData before stopping trackers, detaching
     * the ad container and destroying the player; errors from those last three calls are only
     * logged.
     */
    fun destroyPlayer(playerId: String) {
        Log.v(TAG, "destroyPlayer -> playerId: $playerId")
        // When no other player remains, unsubscribing runs before checkInitialized, so it happens
        // even when not initialized.
        if (activePlayers.all { it.playerId == playerId }) {
            unsubscribeEvents()
        }
        checkInitialized()
        clearPlaylist(playerId)
         activePlayers.removeAll {
            it.playerId == playerId
        }
        try {
            UVPAPI.getInstance().stopTrackers(playerId)
            UVPAPI.getInstance().setAdContainer(playerId, null)
            UVPAPI.getInstance().destroy(playerId)
        } catch (e: UVPAPIException) {
            Log.e(TAG, "destroyPlayer error", e)
        }
    }

    /**
     * Loads the videos, then applies the playlist's start-muted flag directly through UVPAPI;
     * PlayerData.muted already starts with the same value.
     */
    fun setPlaylist(playerId: String, playlist: Playlist) {
        Log.v(TAG, "setVideos -> playerId: $playerId\n  * playlist: $playlist")
        setVideos(playerId, playlist.videos)
        UVPAPI.getInstance().setMute(playerId, playlist.isStartMuted, false)
    }

    /**
     * Despite its name, this returns only the registered players whose isPlaying() is true,
     * re-queried on every call; the concurrency checks count this list.
     */
    fun getActivePlayers(): List<PlayerData> {
        return activePlayers.filter {
            it.isPlaying()
        }.toList()
        .also { uvpPlayerDataList ->
            Log.v(TAG, "activePlayers -> activePlayers: "
                    + if (uvpPlayerDataList.isEmpty()) "none" else
                uvpPlayerDataList.joinToString("") { "\n  * ${it.playerId}" }
            )
        }
    }

    /**
     * Returns the first player whose stableMode is not StableOff, or null; hasActivePlayer relies
     * on this, not on playback state.
     */
    fun getActivePlayerId() = activePlayers.firstOrNull {
        it.stableMode != FullScreenState.StableOff
    }?.playerId

    fun findPlayer(playerId: String) = activePlayers.firstOrNull { it.playerId == playerId }

    fun handleAdClickThrough(url: String, title: String) {
        Log.v(TAG, "handleAdClickThrough -> url: $url | title: $title")
        checkInitialized()
        adClickHandler?.invoke(url, title)
    }

    fun hasActivePlayer() = getActivePlayerId() != null

    /**
     * True when UVPAPI's playlist for the player holds no items.
     */
    fun isPlaylistDone(playerId: String): Boolean {
        Log.v(TAG, "isPlaylistDone -> playerId: $playerId | uvpPlaylistCount: ${UVPAPI.getInstance().getPlaylistCount(playerId)}")
        return UVPAPI.getInstance().getPlaylistCount(playerId) == 0
    }

    /**
     * A no-op for unregistered players and for players that are neither in an ad nor playing.
     */
    fun pause(playerId: String, isUserInitiated: Boolean = false) {
        Log.v(TAG, "pause ->  playerId: $playerId | isUserInitiated: $isUserInitiated")
        checkInitialized()
        findPlayer(playerId)?.let { player ->
            if (player.adActive) {
                player.userPaused = true
            } else if (player.isPlaying()) {
                UVPAPI.getInstance().pause(playerId, isUserInitiated)
                player.pendingResume = isUserInitiated
                UVPAPI.getInstance().pauseResourceProvider(playerId, isUserInitiated)
            }
        }
    }

    /**
     * Example: with concurrencyLevel 1 and players A and B both playing, a call ignoring A pauses
     * B and stops once one is playing. A player skipped because of userPaused ends the loop when
     * no other candidate is left.
     */
    fun pauseToConcurrencyLevel(ignorePlayerId: String? = null, isUserInitiated: Boolean = false) {
        Log.v(TAG, "pauseToConcurrencyLevel -> ignorePlayerId: $ignorePlayerId | isUserInitiated: $isUserInitiated")
        // Each pass pauses the first playing player other than ignorePlayerId whose pause is not
        // already recorded. The count is re-read from isPlaying() every pass.
        while (isConcurrencyExceeded()) {
            val nonFullScreenPlayer = getActivePlayers().firstOrNull {
                it.playerId != ignorePlayerId && !it.userPaused
            }
            if (nonFullScreenPlayer != null) {
                pause(nonFullScreenPlayer.playerId, isUserInitiated)
            } else {
                break
            }
        }
        // A user-initiated call also pauses the first still-playing player other than
        // ignorePlayerId, even within the limit, so the user's player plays alone.
        if (isUserInitiated) {
            getActivePlayers().firstOrNull { it.playerId != ignorePlayerId }?.let { fullscreenPlayer ->
                pause(fullscreenPlayer.playerId, isUserInitiated)
            }
        }
    }

    /**
     * Clears userPaused first. A user-initiated call unmutes the player and pauses the others
     * before the concurrency check. Example: with limit 1 and B playing, play(A, true) pauses B,
     * then starts A; play(A) without the flag finds the limit reached and leaves A paused.
     */
    fun play(
        playerId: String,
        isUserInitiated: Boolean = false,
        uvpSurface: SurfaceView? = null,
        subtitleView: SubtitleView? = null
    ) {
        Log.v(TAG, "play -> playerId: $playerId | isUserInitiated: $isUserInitiated")
        checkInitialized()
        findPlayer(playerId)?.let { player ->
            player.userPaused = false
        }
        if (isUserInitiated) {

            findPlayer(playerId)?.setMuted(false)
            pauseToConcurrencyLevel(playerId, isUserInitiated)
        }
        if (!isConcurrencyLevelReached()) {
            try {
                // A player last paused by the user is not resumed by an automatic call; the flag
                // is cleared below, so only that one call is skipped.
                if (!isUserInitiated && findPlayer(playerId)?.pendingResume == true) {
                    Log.v(TAG, "video not resumed")
                } else {
                    uvpSurface?.setIsVisible(true)
                    subtitleView?.setIsVisible(true)
                    // A player UVPAPI reports active but not playing is resumed with play;
                    // otherwise its resources are played and captions follow its mute state.
                    if (UVPAPI.getInstance().isPlayerActive(playerId)) {
                        if (findPlayer(playerId)?.isPlaying() == false) {
                            UVPAPI.getInstance().play(playerId, isUserInitiated)
                        } else {
                            UVPAPI.getInstance().playResources(playerId)
                            applySubtitleLanguage(UVPAPI.getInstance().isMuted(playerId), playerId)
                        }
                    } else {
                        UVPAPI.getInstance().playResources(playerId)
                        applySubtitleLanguage(UVPAPI.getInstance().isMuted(playerId), playerId)
                    }
                }
                // Runs whenever the concurrency check passes, including when the resume was
                // skipped.
                uvpSurface?.setZOrderMediaOverlay(true)
            } catch (e: UVPAPIException) {
                Log.e(TAG, "play -> error: ", e)
            }
        }
        // Cleared on every call, even when the concurrency limit blocked playback.
        findPlayer(playerId)?.pendingResume = false
    }

    /**
     * Resumes only a registered player that is not playing, and only when a surface is given.
     */
    fun resumeInline(playerId: String, isUserInitiated: Boolean, uvpSurface: SurfaceView?) {
        Log.v(TAG, "pause ->  playerId: $playerId | isUserInitiated: $isUserInitiated")
        checkInitialized()
        findPlayer(playerId)?.let {
            if (!it.isPlaying()) {
                if (uvpSurface != null) {
                    UVPAPI.getInstance().resumeInlinePlayer(playerId, uvpSurface)
                }
            }
        }
    }

    /**
     * Broadcasts the event through the library's notification utility, as setMuted does for its
     * type 99 mute events.
     */
    fun sendEvent(playerId: String, type: Int, subType: Int) {
        Util.sendEventNotification(
            UVPEvent(
                playerId,
                type,
                subType
            )
        )
    }

    fun setAdContainer(playerId: String, adContainer: FrameLayout) {
        Log.v(TAG, "setAdContainer ->  playerId: $playerId | adContainer: $adContainer")
        checkInitialized()
        UVPAPI.getInstance().setAdContainer(playerId, adContainer)
    }

    /**
     * Adds the converted videos to UVPAPI's playlist without touching any PlayerData, unlike
     * addVideos. Nothing is added if the context has been collected.
     */
    public fun setVideos(playerId: String, videos: List<VideoItem>) {
        Log.v(TAG, "setVideos -> playerId: $playerId\n  * videos: ${videos.toList().joinToString("") { "\n    * $it" }}")
        checkInitialized()
        weakContext.get()?.let { context ->
            videos.fold(emptyArray<ResourceConfigurationInterface>()) { resourceConfigurations, videoItem ->
                resourceConfigurations + videoItem.toResourceConfiguration(context)
            }.let { resourceConfigurations ->
                resourceConfigurations.forEach {
                    UVPAPI.getInstance().addResourcesToPlaylist(playerId, UVPUtil.copyResourceConfiguration(it))
                }
            }
        }
    }

    /**
     * Also called by destroyPlayer when no other player remains; initPlayer subscribes again.
     */
    fun unsubscribeEvents() {
        eventHandler.unsubscribe()
    }
}
