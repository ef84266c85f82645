/*
 * Forwards video player lifecycle callbacks into a heartbeat session: each callback first calls
 * the superclass, then opens, resumes, pauses, completes or closes the session, or sends seek, ad
 * and error events. initialize must run first, because it injects dependencies and builds the
 * HeartbeatTracker. Before initialize and after unload the tracker is null, so every heartbeat
 * call is skipped through safe calls. buildContextData flattens player data and video fields into
 * a string map that goes with session start and with seek and ad events. Unmute and fullscreen
 * instead dispatch a tap interaction through trackingContext, using the player data without the
 * page view GUID.
 */
package app.analytics

import android.content.Context
import android.util.Log
import app.analytics.AnalyticsEvents.ActionTag
import app.analytics.AnalyticsEvents.ActionType
import app.analytics.AnalyticsEvents.DataKey
import app.analytics.AnalyticsEvents.InteractionType
import app.home.AppConstants
import app.player.BaseVideoTracker
import com.galsavio.android.uvp.player.core.VideoPlayer
import com.galsavio.android.uvp.player.dao.UVPError
import com.galsavio.android.uvp.player.dao.VideoAd
import com.elrito.cnet.Application
import heartbeat.HeartbeatConfig
import heartbeat.HeartbeatTracker
import java.util.Locale
import javax.inject.Inject
import tracking.TrackingContext
import tracking.ContextData

class HeartbeatVideoTracker : BaseVideoTracker() {
    /**
     * Injected in initialize; reading it earlier, for example in an unmute callback, throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var trackingContext: TrackingContext

    @JvmField
    @Inject
    var trackingState: TagQueryRegistry? = null

    /**
     * Null until initialize and again after unload; every use goes through ?., so callbacks
     * outside that window send nothing to the heartbeat side.
     */
    private var heartbeatTracker: HeartbeatTracker? = null

    /**
     * Built once, on first access inside initialize, and reused by any tracker that a later
     * initialize call creates.
     */
    private val heartbeatConfig: HeartbeatConfig by lazy {
        HeartbeatConfig().apply {
            trackingServer = "metrics.example"
            publisher = ""
            channel = "Acme Android"
            playerName = "Acme UVPN 3.4.19"
            sdkVersion = "android-v2.2.4"
            ssl = AppConstants.flagOn
            // Debug logging is the inverse of ssl: if flagOn is true, ssl is on and logging is
            // off; if it is false, the reverse.
            debugLogging = !ssl
        }
    }

    override fun initialize(
        playerId: String,
        context: Context,
    ) {
        (context.applicationContext as Application).applicationComponent.inject(this)
        setPlayerId(playerId)
        // The QoS provider is keyed by the same playerId that was just passed to setPlayerId.
        heartbeatTracker =
            HeartbeatTracker(
                qosProvider = PlayerQosProvider(playerId),
                config = heartbeatConfig,
            )
        super.initialize(playerId, context)
    }

    override fun onPlayerDestroyed(
        position: Int,
        muted: Boolean,
        autoPlay: Boolean,
        playerData: Map<String, Any>?,
        videodata: VideoPlayer.VideoData?,
    ) {
        super.onPlayerDestroyed(position, muted, autoPlay, playerData, videodata)
        // Destroy closes the session without completing it, unlike onTrackDone, which completes it
        // first.
        heartbeatTracker?.closeSession()
    }

    override fun onPlayerUnMuted(
        position: Int,
        muted: Boolean,
        autoPlay: Boolean,
        playerData: Map<String, Any>?,
        videodata: VideoPlayer.VideoData?,
    ) {
        super.onPlayerUnMuted(position, muted, autoPlay, playerData, videodata)

        // Player data without the page view GUID
        val pageData: Map<String, Any> = playerData?.minus(DataKey.PageViewGUID.toString()) ?: emptyMap()

        val data =
            ContextData(pageData).apply {
                put(DataKey.CustomLink.toString(), ActionType.Tap.toString())
                put(
                    DataKey.Interaction.toString(),
                    ActionTag.VideoUnMute.toString(),
                )
            }

        trackingContext.dispatch(ErrorEvent2::class.java, data)
    }

    override fun onPlayerEnterFullScreen(
        position: Int,
        muted: Boolean,
        autoPlay: Boolean,
        playerData: Map<String, Any>?,
        videodata: VideoPlayer.VideoData?,
    ) {
        super.onPlayerEnterFullScreen(position, muted, autoPlay, playerData, videodata)

        // Player data without the page view GUID
        val pageData: Map<String, Any> = playerData?.minus(DataKey.PageViewGUID.toString()) ?: emptyMap()

        val data =
            ContextData(pageData).apply {
                put(DataKey.CustomLink.toString(), ActionType.Tap.toString())
                put(
                    DataKey.Interaction.toString(),
                    ActionTag.VideoFullscreen.toString(),
                )
            }

        trackingContext.dispatch(ErrorEvent2::class.java, data)
    }

    override fun onVideoInitialized(
        position: Int,
        muted: Boolean,
        autoPlay: Boolean,
        playerData: Map<String, Any>?,
        videodata: VideoPlayer.VideoData?,
    ) {
        super.onVideoInitialized(position, muted, autoPlay, playerData, videodata)
        // The media object is built only when videodata is non-null, otherwise null is passed. The
        // session is resumed right away so that tracking starts in the playing state.
        heartbeatTracker?.startSession(videodata?.let { UvpMappingsKt.toMediaObject(it, playerData) }, buildContextData(playerData, videodata, muted, autoPlay, position))
        heartbeatTracker?.resumeSession()
    }

    override fun onTrackPlayed(
        position: Int,
        muted: Boolean,
        autoPlay: Boolean,
        playerData: Map<String, Any>?,
        videodata: VideoPlayer.VideoData?,
    ) {
        super.onTrackPlayed(position, muted, autoPlay, playerData, videodata)
        // Also reached after the resume in onVideoInitialized, so resumeSession can be called
        // twice in a row for one session.
        heartbeatTracker?.resumeSession()
    }

    override fun onTrackDone(
        position: Int,
        muted: Boolean,
        autoPlay: Boolean,
        playerData: Map<String, Any>?,
        videodata: VideoPlayer.VideoData?,
    ) {
        super.onTrackDone(position, muted, autoPlay, playerData, videodata)
        // Complete comes before close. Close is also called from onPlayerDestroyed and unload, so
        // one session can see closeSession more than once.
        heartbeatTracker?.completeSession()
        heartbeatTracker?.closeSession()
    }

    override fun onTrackPaused(
        position: Int,
        muted: Boolean,
        autoPlay: Boolean,
        playerData: Map<String, Any>?,
        videodata: VideoPlayer.VideoData?,
    ) {
        super.onTrackPaused(position, muted, autoPlay, playerData, videodata)
        heartbeatTracker?.pauseSession()
    }

    override fun onSeek(
        position: Int,
        muted: Boolean,
        autoPlay: Boolean,
        playerData: Map<String, Any>?,
        videodata: VideoPlayer.VideoData?,
    ) {
        super.onSeek(position, muted, autoPlay, playerData, videodata)
        // Seek start and seek complete each build fresh context data, so each event carries the
        // position reported with that callback.
        heartbeatTracker?.trackEvent(
            HeartbeatTracker.HeartbeatEvent.SeekStart,
            videodata?.let { UvpMappingsKt.toMediaObject(it, playerData) },
            buildContextData(playerData, videodata, muted, autoPlay, position),
        )
    }

    override fun onSeekDone(
        position: Int,
        muted: Boolean,
        autoPlay: Boolean,
        playerData: Map<String, Any>?,
        videodata: VideoPlayer.VideoData?,
    ) {
        super.onSeekDone(position, muted, autoPlay, playerData, videodata)
        heartbeatTracker?.trackEvent(
            HeartbeatTracker.HeartbeatEvent.SeekComplete,
            videodata?.let { UvpMappingsKt.toMediaObject(it, playerData) },
            buildContextData(playerData, videodata, muted, autoPlay, position),
        )
    }

    override fun onAdStarted(
        position: Int,
        muted: Boolean,
        autoPlay: Boolean,
        playerData: Map<String, Any>?,
        videodata: VideoPlayer.VideoData?,
        videoAd: VideoAd?,
    ) {
        super.onAdStarted(position, muted, autoPlay, playerData, videodata, videoAd)
        // Ad events are sent only when videoAd is non-null. Both events share one context map,
        // sent in the order break start then ad start; onAdEnded reverses this order, so each ad
        // sits inside a break of its own.
        videoAd?.let {
            val contextData = buildContextData(playerData, videodata, muted, autoPlay, position)
            heartbeatTracker?.trackEvent(
                HeartbeatTracker.HeartbeatEvent.AdBreakStart,
                UvpMappingsKt.toAdBreakObject(it),
                contextData,
            )
            heartbeatTracker?.trackEvent(
                HeartbeatTracker.HeartbeatEvent.AdStart,
                UvpMappingsKt.toAdObject(it),
                contextData,
            )
        }
    }

    override fun onAdEnded(
        position: Int,
        muted: Boolean,
        autoPlay: Boolean,
        playerData: Map<String, Any>?,
        videodata: VideoPlayer.VideoData?,
        videoAd: VideoAd?,
    ) {
        super.onAdEnded(position, muted, autoPlay, playerData, videodata, videoAd)
        videoAd?.let {
            val contextData = buildContextData(playerData, videodata, muted, autoPlay, position)
            heartbeatTracker?.trackEvent(
                HeartbeatTracker.HeartbeatEvent.AdComplete,
                UvpMappingsKt.toAdObject(it),
                contextData,
            )
            heartbeatTracker?.trackEvent(
                HeartbeatTracker.HeartbeatEvent.AdBreakComplete,
                UvpMappingsKt.toAdBreakObject(it),
                contextData,
            )
        }
    }

    override fun onAdSkipped(
        position: Int,
        muted: Boolean,
        autoPlay: Boolean,
        playerData: Map<String, Any>?,
        videodata: VideoPlayer.VideoData?,
        videoAd: VideoAd?,
    ) {
        super.onAdSkipped(position, muted, autoPlay, playerData, videodata, videoAd)
        videoAd?.let {
            // Skip sends only an AdSkip carrying the ad break object; no AdComplete or
            // AdBreakComplete follows for that ad.
            heartbeatTracker?.trackEvent(
                HeartbeatTracker.HeartbeatEvent.AdSkip,
                UvpMappingsKt.toAdBreakObject(it),
                buildContextData(playerData, videodata, muted, autoPlay, position),
            )
        }
    }

    override fun onError(
        error: UVPError,
        position: Int,
        muted: Boolean,
        autoPlay: Boolean,
        playerData: Map<String, Any>?,
        videodata: VideoPlayer.VideoData?,
    ) {
        super.onError(error, position, muted, autoPlay, playerData, videodata)
        // The id joins the exception class and message; a null message is rendered as the text
        // null by string templates.
        heartbeatTracker?.trackError(
            errorId = "Acme UVP Android Player onError -> Exception :" +
                    "${error.exception.javaClass} Message : ${error.exception.message}"
        )
    }

    override fun unload() {
        super.unload()
        // The session is closed before the reference is dropped; after this, heartbeat calls do
        // nothing until initialize runs again.
        heartbeatTracker?.closeSession()
        heartbeatTracker = null
    }

    /**
     * Returns a fresh map on each call. Player data goes in first as strings, then the fixed keys
     * are written, so a player data entry with the same key as a fixed key is overwritten.
     */
    private fun buildContextData(
        playerData: Map<String, Any>?,
        videoData: VideoPlayer.VideoData?,
        muted: Boolean,
        autoPlay: Boolean,
        position: Int,
    ): Map<String, String> {
        val parameterMap: MutableMap<String, String> = mutableMapOf()
        playerData?.let {
            // Every value is converted with toString, for example an Int 5 becomes "5".
            parameterMap.putAll(it.map { (key, value) -> Pair(key, value.toString()) })
        }
        parameterMap[DataKey.SitePrimaryRsId.toString()] = "REPORT_SUITE_ID"
        parameterMap[DataKey.SiteType.toString()] = "native app"
        // Video fields are written only when videoData is non-null. Null fields become "" through
        // orEmpty, and titles are lowercased with Locale.ROOT so the result does not depend on the
        // device locale.
        videoData?.let {

            parameterMap[DataKey.VideoGUID.toString()] = it.contentId.orEmpty()
            parameterMap[DataKey.VideoTitle.toString()] = it.title?.lowercase(Locale.ROOT).orEmpty()
            parameterMap[DataKey.VideoAdTitle.toString()] = it.videoAd?.title?.lowercase(Locale.ROOT).orEmpty()
            parameterMap[DataKey.VideoAdIds.toString()] = it.videoAd?.adId.orEmpty()
            // For example, muted = true and autoPlay = false give "muted|autoplay off".
            parameterMap[DataKey.VideoAutoPlay.toString()] =
                "${if (muted) "muted" else "unmuted"}|autoplay ${if (autoPlay) "on" else "off"}"
        }

        parameterMap[DataKey.VideoContentType.toString()] = "vod"
        // For example, position 3 gives the playlist text followed by "|pos<3>".
        parameterMap[DataKey.TagsQueryParameter.toString()] =
            "${InteractionType.VideoPlaylist.text}|pos<$position>"
        Log.v(HEARTBEAT_TAG, "buildContextData -> parameterMap: $parameterMap")
        return parameterMap
    }

    companion object {
        private const val HEARTBEAT_TAG = "HeartbeatVideoTracker"
    }
}
