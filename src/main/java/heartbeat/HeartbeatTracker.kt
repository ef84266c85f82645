package heartbeat

import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaHeartbeatConfig
import com.adobe.primetime.va.simple.MediaObject

/**
 * One player's Adobe media heartbeat: a session per video, its play, pause and end, and the seek,
 * ad and error events within it. Position and quality come from qosProvider.
 */
class HeartbeatTracker(qosProvider: MediaHeartbeat.MediaHeartbeatDelegate, config: HeartbeatConfig) {

    enum class HeartbeatEvent(val event: MediaHeartbeat.Event) {
        SeekStart(MediaHeartbeat.Event.SeekStart),
        SeekComplete(MediaHeartbeat.Event.SeekComplete),
        AdBreakStart(MediaHeartbeat.Event.AdBreakStart),
        AdStart(MediaHeartbeat.Event.AdStart),
        AdComplete(MediaHeartbeat.Event.AdComplete),
        AdBreakComplete(MediaHeartbeat.Event.AdBreakComplete),
        AdSkip(MediaHeartbeat.Event.AdSkip)
    }

    private val heartbeat = MediaHeartbeat(qosProvider, MediaHeartbeatConfig().apply {
        trackingServer = config.trackingServer
        channel = config.channel
        appVersion = config.sdkVersion
        ovp = config.publisher
        playerName = config.playerName
        ssl = config.ssl
        debugLogging = config.debugLogging
    })

    /** A session needs its media; without one nothing starts. */
    fun startSession(mediaObject: MediaObject?, contextData: Map<String, String>?) {
        mediaObject?.let { heartbeat.trackSessionStart(it, contextData) }
    }

    fun resumeSession() = heartbeat.trackPlay()

    fun pauseSession() = heartbeat.trackPause()

    fun completeSession() = heartbeat.trackComplete()

    fun closeSession() = heartbeat.trackSessionEnd()

    fun trackEvent(event: HeartbeatEvent, info: MediaObject?, contextData: Map<String, String>?) {
        heartbeat.trackEvent(event.event, info, contextData)
    }

    fun trackError(errorId: String) = heartbeat.trackError(errorId)
}
