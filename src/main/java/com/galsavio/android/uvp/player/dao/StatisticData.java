package com.galsavio.android.uvp.player.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * Playback statistics keyed by the constants below. The value type differs per key, as each
 * constant's comment states.
 */
public final class StatisticData {

    // Metadata keys
    public static final int EVENT_COUNT = 1; // Event handler invoked count for metadata collection
    public static final int EVENT_HANDLER_TIMEOUT_COUNT = 2; // Event handler timeout count for metadata collection
    public static final int CDN = 3; // String representing the CDN the content came from
    public static final int DROPPED_FRAMES = 4; // Int count of the number of dropped video frames
    public static final int AUTO_RELOAD_COUNT = 5; // Int count of the number of auto reloads
    public static final int BUFFERED_DURATION = 6; // Long milliseconds buffered when playback begins
    public static final int BUFFERING_COUNT = 7; // Int count for the number of rebuffer/seek events
    public static final int CACHED_REQUEST_COUNT = 8; // Int count for the number of requests retrieved from cache
    public static final int FRAMES_COUNT = 9; // Int count of the number of video frames
    public static final int FRAME_RATE = 10; // Float video frame rate
    
    // Collections
    public final Map<Integer, Object> metadata = new HashMap<>();

    public StatisticData() {
    }

    public Object getMetadata(Integer key) {
        return metadata.get(key);
    }

    public void setMetadata(Integer key, Object value) {
        // A null value is ignored, and the earlier value for the key stays.
        if (value != null) {
            metadata.put(key, value);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // Follows HashMap order, not key order. Entries have no separator, e.g.
        // "[(Name=CDN,Value=x)(Name=EVENT_COUNT,Value=3)]"; an empty map prints "[]".
        for (Integer key : metadata.keySet()) {
            String name = "";
            // A key without a case below prints with an empty Name.
            switch (key) {
                case AUTO_RELOAD_COUNT:
                    name = "AUTO_RELOAD_COUNT";
                    break;
                case BUFFERED_DURATION:
                    name = "BUFFERED_DURATION";
                    break;
                case BUFFERING_COUNT:
                    name = "BUFFERING_COUNT";
                    break;
                case CDN:
                    name = "CDN";
                    break;
                case CACHED_REQUEST_COUNT:
                    name = "CACHED_REQUEST_COUNT";
                    break;
                case DROPPED_FRAMES:
                    name = "DROPPED_FRAMES";
                    break;
                case EVENT_COUNT:
                    name = "EVENT_COUNT";
                    break;
                case EVENT_HANDLER_TIMEOUT_COUNT:
                    name = "EVENT_HANDLER_TIMEOUT_COUNT";
                    break;
                case FRAME_RATE:
                    name = "FRAME_RATE";
                    break;
                case FRAMES_COUNT:
                    // The printed name is FRAME_COUNT, which differs from the constant name
                    // FRAMES_COUNT.
                    name = "FRAME_COUNT";
                    break;
            }
            sb.append("(Name=").append(name).append(",Value=").append(getMetadata(key)).append(")");
        }
        sb.append("]");
        return sb.toString();
    }
}
