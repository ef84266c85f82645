// Stand-in for the Adobe Media Heartbeat SDK (com.adobe.primetime.va.simple, not served here): a plain
// stand-in whose media, ad and QoS objects hold the values they are built with; nothing is sent.
// Only the members the app calls.
package com.adobe.primetime.va.simple;

public class MediaHeartbeat {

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
