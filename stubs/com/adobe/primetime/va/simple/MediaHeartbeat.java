// Stand-in for the Adobe Media Heartbeat SDK (com.adobe.primetime.va.simple, not served here): a plain
// stand-in whose media, ad and QoS objects hold the values they are built with; nothing is sent.
// Only the members the app calls.
package com.adobe.primetime.va.simple;

/**
 * Nothing reaches the tracking server named in the config: each call only writes a log line, and
 * the delegate is read only inside trackPlay and trackPause, not polled during playback as the SDK
 * does.
 */
public class MediaHeartbeat {

    public enum Event {
        SeekStart,
        SeekComplete,
        AdBreakStart,
        AdBreakComplete,
        AdStart,
        AdComplete,
        AdSkip
    }

    private final MediaHeartbeatDelegate delegate;
    private final MediaHeartbeatConfig config;
    private MediaObject session;
    private boolean playing;

    public MediaHeartbeat(MediaHeartbeatDelegate delegate, MediaHeartbeatConfig config) {
        this.delegate = delegate;
        this.config = config;
    }

    /** A new session replaces the one in progress. */
    public void trackSessionStart(MediaObject mediaInfo, java.util.Map<String, String> contextData) {
        session = mediaInfo;
        playing = false;
        log("session start " + mediaInfo + " " + contextData);
    }

    public void trackPlay() {
        if (session != null) {
            playing = true;
            log("play at " + delegate.getCurrentPlaybackTime() + " qos " + delegate.getQoSObject());
        }
    }

    public void trackPause() {
        if (session != null) {
            playing = false;
            log("pause at " + delegate.getCurrentPlaybackTime());
        }
    }

    public void trackComplete() {
        if (session != null) {
            playing = false;
            log("complete");
        }
    }

    public void trackSessionEnd() {
        if (session != null) {
            log("session end");
        }
        session = null;
        playing = false;
    }

    public void trackEvent(Event event, MediaObject info, java.util.Map<String, String> contextData) {
        if (session != null) {
            log(event + " " + info + " " + contextData);
        }
    }

    public void trackError(String errorId) {
        if (session != null) {
            log("error " + errorId);
        }
    }

    /** Logs each call it is handed, whether or not debug logging is on: the stand-in's record of what it was given. */
    private void log(String message) {
        android.util.Log.println(Boolean.TRUE.equals(config.debugLogging) ? android.util.Log.VERBOSE : android.util.Log.DEBUG,
            "MediaHeartbeat", message);
    }

    public enum MediaType {
        Video,
        Audio
    }

    public interface MediaHeartbeatDelegate {
        MediaObject getQoSObject();

        Double getCurrentPlaybackTime();
    }

    public static MediaObject createMediaObject(String name, String mediaId, Double length, String streamType, MediaType mediaType) {
        return new MediaObject().put("name", name).put("id", mediaId).put("length", length)
            .put("streamType", streamType).put("mediaType", mediaType);
    }

    public static MediaObject createAdBreakObject(String name, Long position, Double startTime) {
        return new MediaObject().put("name", name).put("position", position).put("startTime", startTime);
    }

    public static MediaObject createAdObject(String name, String adId, Long position, Double length) {
        return new MediaObject().put("name", name).put("id", adId).put("position", position).put("length", length);
    }

    public static MediaObject createQoSObject(Long bitrate, Double startupTime, Double fps, Long droppedFrames) {
        return new MediaObject().put("bitrate", bitrate).put("startupTime", startupTime).put("fps", fps)
            .put("droppedFrames", droppedFrames);
    }
}
