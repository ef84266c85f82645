/*
 * Converts UVP player objects into heartbeat MediaObjects. Ad breaks and ads come from a VideoAd,
 * the main content from VideoData plus an optional metadata map, and QoS figures from VideoData
 * metadata with caller-supplied fallbacks. Each method reads fields, fills gaps with defaults and
 * passes the result to a MediaHeartbeat factory. No method keeps state, so calls can be made in
 * any order.
 */
package app.analytics;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.VideoAd;

import java.util.Map;

import com.adobe.primetime.va.simple.MediaHeartbeat;
import com.adobe.primetime.va.simple.MediaObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UvpMappingsKt {
    @NotNull
    public static final MediaObject toAdBreakObject(@NotNull VideoAd $this$toAdBreakObject) {
        // The break is placed by the ad's pod position and start time, widened to long and double
        // for the factory.
        MediaObject o = MediaHeartbeat.createAdBreakObject($this$toAdBreakObject.getTitle(), (long) $this$toAdBreakObject.getPodPos(), (double) $this$toAdBreakObject.getStartTime());
        return o;
    }

    @NotNull
    public static final MediaObject toAdObject(@NotNull VideoAd $this$toAdObject) {
        // Ad length is end time minus start time. For example, start 30 and end 45 give a length
        // of 15.
        MediaObject o = MediaHeartbeat.createAdObject($this$toAdObject.getTitle(), $this$toAdObject.getAdId(), (long) $this$toAdObject.getPodPos(), (double) ($this$toAdObject.getEndTime() - $this$toAdObject.getStartTime()));
        return o;
    }

    @NotNull
    public static final MediaObject toMediaObject(@NotNull VideoPlayer.VideoData $this$toMediaObject, @Nullable Map<String, ? extends Object> metadata) {
        int intValue;
        // A title stored under the AssetTitle key takes precedence over the video's own title. A
        // non-String value under that key throws ClassCastException here.
        String str = (String) (metadata != null ? metadata.get(AnalyticsEvents.DataKey.AssetTitle.toString()) : null);
        if (str == null) {
            str = $this$toMediaObject.getTitle();
        }
        String name = str;
        String str2 = "";
        // When neither source has a title, the empty default is used, so name is never null.
        if (name == null) {
            name = str2;
        }
        String contentExternalId = $this$toMediaObject.getContentExternalId();
        if (contentExternalId != null) {
            str2 = contentExternalId;
        }
        String id = str2;
        Object obj = null;
        if (metadata != null) {
            obj = metadata.get("_video_duration");
        }
        Object duration = obj;
        // Only an Integer duration is used. A Long, a String or a missing value is dropped, so the
        // duration becomes 0.
        if (!(duration instanceof Integer)) {
            duration = null;
        }
        Integer it = (Integer) duration;
        if (it != null) {
            intValue = it.intValue();
        } else {
            intValue = 0;
        }
        // Stream type is always "vod" and media type always Video, whatever the input.
        MediaObject o = MediaHeartbeat.createMediaObject(name, id, (double) intValue, "vod", MediaHeartbeat.MediaType.Video);
        return o;
    }

    @NotNull
    public static final MediaObject toQoSObject(@NotNull VideoPlayer.VideoData $this$toQoSObject, long bitrate, double startupTime, double fps, long droppedFrames) {
        // Each metadata key is read separately, and a present value replaces the matching
        // argument. For example, with only key 604 set to 2, startup becomes 2.0 while bitrate,
        // fps and dropped frames keep the caller's values.
        Object obj = $this$toQoSObject.getMetadata(401);
        // The casts expect Long under keys 401, 604 and 403 and Integer under 609. Any other type
        // stored there throws ClassCastException.
        Long metaBitrate = obj != null ? (Long) obj : null;
        long bitrate2 = metaBitrate != null ? metaBitrate.longValue() : bitrate;
        Object obj2 = $this$toQoSObject.getMetadata(604);
        Long metaStartupTime = obj2 != null ? (Long) obj2 : null;
        double startupTime2 = metaStartupTime != null ? (double) metaStartupTime.longValue() : startupTime;
        Object obj3 = $this$toQoSObject.getMetadata(609);
        Integer metaFps = obj3 != null ? (Integer) obj3 : null;
        double fps2 = metaFps != null ? (double) metaFps.intValue() : fps;
        Object obj4 = $this$toQoSObject.getMetadata(403);
        Long metaDroppedFrames = obj4 != null ? (Long) obj4 : null;
        MediaObject o = MediaHeartbeat.createQoSObject(bitrate2, startupTime2, fps2, metaDroppedFrames != null ? metaDroppedFrames.longValue() : droppedFrames);
        return o;
    }
}
