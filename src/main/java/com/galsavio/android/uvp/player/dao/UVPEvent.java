package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * <code>UVPEvent</code> represents an SDK event.  Each event has a type and a sub-type, and may carry data, a data set,
 * an error, a playback position and a snapshot of the video data.
 */
public final class UVPEvent implements Serializable {
    /**
     * Type and sub-type constants are separate numbering spaces that overlap: EVENT_SUB_AD and
     * EVENT_PLAYLIST are both 30, and EVENT_SUB_AD_MIDPOINT and EVENT_RESUME are both 17. An int
     * alone does not say which kind it is, so always pair it with getType() or getSubType().
     */
    public static final int EVENT_AD = 1;
    public static final int EVENT_AD_OVERLAY = 49;
    public static final int EVENT_AD_POD = 28;
    public static final int EVENT_AUDIO = 47;
    public static final int EVENT_AUDIO_CAPTIONS_TRACKS = 43;
    public static final int EVENT_AUTO_PLAY = 29;
    public static final int EVENT_AUTO_RELOAD = 19;
    public static final int EVENT_BASE_PLAYER = 18;
    public static final int EVENT_BITRATE_SWITCH = 13;
    public static final int EVENT_BUFFER = 25;
    public static final int EVENT_CDN = 33;
    public static final int EVENT_CHAPTER = 50;
    public static final int EVENT_CLOSED_CAPTION = 8;
    public static final int EVENT_CONFIGURATIONS = 22;
    public static final int EVENT_CONTENT = 2;
    public static final int EVENT_CONTROL = 39;
    public static final int EVENT_CUSTOM = 99;
    public static final int EVENT_DEBUG = 38;
    public static final int EVENT_DECOR = 40;
    public static final int EVENT_DESTROY = 15;
    public static final int EVENT_DONE = 10;
    public static final int EVENT_DURATION = 34;
    public static final int EVENT_ERROR = 9;
    public static final int EVENT_FALLBACK = 48;
    public static final int EVENT_ID3 = 3;
    public static final int EVENT_INIT = 7;
    public static final int EVENT_INTERNAL = 24;
    public static final int EVENT_LOAD = 6;
    public static final int EVENT_MANIFEST = 31;
    public static final int EVENT_OFFLINE = 32;
    public static final int EVENT_PLATFORM_METADATA = 21;
    public static final int EVENT_PLAYER = 41;
    public static final int EVENT_PLAYLIST = 30;
    public static final int EVENT_PREVIEW = 37;
    public static final int EVENT_PROGRESS = 4;
    public static final int EVENT_RELOAD = 45;
    public static final int EVENT_RESIZE = 11;
    public static final int EVENT_RESOURCE_PROVIDER = 27;
    public static final int EVENT_RESUME = 17;
    public static final int EVENT_SEGMENT = 44;
    public static final int EVENT_STAT = 36;
    public static final int EVENT_STATE_CHANGE = 14;
    public static final int EVENT_SUB_AD = 30;
    public static final int EVENT_SUB_AD_FIRST_QUARTILE = 16;
    public static final int EVENT_SUB_AD_MIDPOINT = 17;
    public static final int EVENT_SUB_AD_THIRD_QUARTILE = 18;
    public static final int EVENT_SUB_AUTO = 10;
    public static final int EVENT_SUB_BACKGROUND = 13;
    public static final int EVENT_SUB_CACHE = 36;
    public static final int EVENT_SUB_CHANGE = 33;
    public static final int EVENT_SUB_CHECK = 23;
    public static final int EVENT_SUB_CLICK = 21;
    public static final int EVENT_SUB_CONTENT = 31;
    public static final int EVENT_SUB_CREDITED = 19;
    public static final int EVENT_SUB_CUEPOINTS_LOADED = 38;
    public static final int EVENT_SUB_CUEPOINTS_READY = 15;
    public static final int EVENT_SUB_DATA = 7;
    public static final int EVENT_SUB_END = 2;
    public static final int EVENT_SUB_ERROR = 9;
    public static final int EVENT_SUB_FIRST_FRAME = 27;
    public static final int EVENT_SUB_FOREGROUND = 12;
    public static final int EVENT_SUB_FULLSCREEN = 35;
    public static final int EVENT_SUB_INIT = 37;
    public static final int EVENT_SUB_MOVE = 14;
    public static final int EVENT_SUB_MUTE = 34;
    public static final int EVENT_SUB_MUTED_AD_PLAY = 28;
    public static final int EVENT_SUB_NONE = 0;
    public static final int EVENT_SUB_NO_ERROR = 11;
    public static final int EVENT_SUB_PAUSE = 4;
    public static final int EVENT_SUB_PERIOD = 32;
    public static final int EVENT_SUB_PLAY = 3;
    public static final int EVENT_SUB_PREPARE = 24;
    public static final int EVENT_SUB_READY = 8;
    public static final int EVENT_SUB_RELOAD = 26;
    public static final int EVENT_SUB_RESET = 25;
    public static final int EVENT_SUB_SEEK = 5;
    public static final int EVENT_SUB_SEEK_AUTO_PLAY = 22;
    public static final int EVENT_SUB_SEEK_DONE = 29;
    public static final int EVENT_SUB_SKIP = 20;
    public static final int EVENT_SUB_START = 1;
    public static final int EVENT_SUB_STOP = 6;
    public static final int EVENT_THUMBNAIL = 42;
    public static final int EVENT_TICKER = 26;
    public static final int EVENT_TRACK = 5;
    public static final int EVENT_TRACKERS = 23;
    public static final int EVENT_TRACKS = 46;
    public static final int EVENT_USER = 12;
    public static final int EVENT_USER_STATE = 51;
    public static final int EVENT_VIDEO_METADATA = 20;
    public static final int EVENT_VR360 = 16;

    /**
     * Stays 0 until setEventId is called with the internal key tag.
     */
    private long eventId;

    private final String playerId;

    private long resourceId;

    private VideoPlayer.VideoData snapshot;

    private final int type;

    private int subType;

    private PlaybackPosition playbackPosition;


    /**
     * Gets the name of the event's sub-type.
     *
     * @return the sub-type name, or null if the sub-type is none or unknown
     */
    public final String getSubTypeName() {
        // Zero (EVENT_SUB_NONE) and negative sub-types skip the switch and yield null, as does any
        // positive value not listed below.
        if (subType > 0) {
            switch (subType) {
            case EVENT_SUB_NO_ERROR:
                return "EVENT_SUB_NO_ERROR";
            case EVENT_SUB_START:
                return "EVENT_SUB_START";
            case EVENT_SUB_END:
                return "EVENT_SUB_END";
            case EVENT_SUB_PLAY:
                return "EVENT_SUB_PLAY";
            case EVENT_SUB_PAUSE:
                return "EVENT_SUB_PAUSE";
            case EVENT_SUB_SEEK:
                return "EVENT_SUB_SEEK";
            case EVENT_SUB_STOP:
                return "EVENT_SUB_STOP";
            case EVENT_SUB_READY:
                return "EVENT_SUB_READY";
            case EVENT_SUB_DATA:
                return "EVENT_SUB_DATA";
            case EVENT_SUB_RELOAD:
                return "EVENT_SUB_RELOAD";
            case EVENT_SUB_AUTO:
                return "EVENT_SUB_AUTO";
            case EVENT_SUB_ERROR:
                return "EVENT_SUB_ERROR";
            case EVENT_SUB_RESET:
                return "EVENT_SUB_RESET";
            case EVENT_SUB_FOREGROUND:
                return "EVENT_SUB_FOREGROUND";
            case EVENT_SUB_BACKGROUND:
                return "EVENT_SUB_BACKGROUND";
            case EVENT_SUB_MOVE:
                return "EVENT_SUB_MOVE";
            case EVENT_SUB_CUEPOINTS_READY:
                return "EVENT_SUB_CUEPOINTS_READY";
            case EVENT_SUB_AD_FIRST_QUARTILE:
                return "EVENT_SUB_AD_FIRST_QUARTILE";
            case EVENT_SUB_AD_MIDPOINT:
                return "EVENT_SUB_AD_MIDPOINT";
            case EVENT_SUB_AD_THIRD_QUARTILE:
                return "EVENT_SUB_AD_THIRD_QUARTILE";
            case EVENT_SUB_CREDITED:
                return "EVENT_SUB_CREDITED";
            case EVENT_SUB_SKIP:
                return "EVENT_SUB_SKIP";
            case EVENT_SUB_CLICK:
                return "EVENT_SUB_CLICK";
            case EVENT_SUB_FIRST_FRAME:
                return "EVENT_SUB_FIRST_FRAME";
            // The returned text is "EVENT_SUB_SEEK_AUTOPLAY", not the constant's exact name, so
            // anything matching on this string must use that spelling.
            case EVENT_SUB_SEEK_AUTO_PLAY:
                return "EVENT_SUB_SEEK_AUTOPLAY";
            case EVENT_SUB_CHECK:
                return "EVENT_SUB_CHECK";
            case EVENT_SUB_PREPARE:
                return "EVENT_SUB_PREPARE";
            case EVENT_SUB_MUTED_AD_PLAY:
                return "EVENT_SUB_MUTED_AD_PLAY";
            case EVENT_SUB_SEEK_DONE:
                return "EVENT_SUB_SEEK_DONE";
            case EVENT_SUB_AD:
                return "EVENT_SUB_AD";
            case EVENT_SUB_CONTENT:
                return "EVENT_SUB_CONTENT";
            case EVENT_SUB_PERIOD:
                return "EVENT_SUB_PERIOD";
            case EVENT_SUB_CHANGE:
                return "EVENT_SUB_CHANGE";
            case EVENT_SUB_MUTE:
                return "EVENT_SUB_MUTE";
            case EVENT_SUB_FULLSCREEN:
                return "EVENT_SUB_FULLSCREEN";
            case EVENT_SUB_CACHE:
                return "EVENT_SUB_CACHE";
            case EVENT_SUB_INIT:
                return "EVENT_SUB_INIT";
            case EVENT_SUB_CUEPOINTS_LOADED:
                return "EVENT_SUB_CUEPOINTS_LOADED";
            }
        }

        return null;
    }

    /**
     * Holds either null or a read-only view set by setCustomData. Changes made to the stored map
     * still show through this view.
     */
    private Map<String, CustomData<?>> customMetadataMap;

    /**
     * Stored by reference with no copy, so later changes by the caller to the set are visible
     * here.
     */
    private Set<?> dataSet;

    private CustomData<?> data;

    private UVPError error;

    /**
     * The sub-type starts as EVENT_SUB_NONE, so getSubTypeName() returns null and toString() adds
     * no "/" part. Data, snapshot and playback position also start null.
     */
    public UVPEvent(String playerId, int type) {
        this.playerId = playerId;
        this.type = type;
        subType = 0;
        error = null;
        customMetadataMap = null;
        dataSet = null;
    }

    public UVPEvent(String playerId, int type, int subType) {
        this.playerId = playerId;
        this.type = type;
        this.subType = subType;
        error = null;
        customMetadataMap = null;
        dataSet = null;
    }


    /**
     * Gets the current custom data.
     *
     * @return the custom data
     */
    public Map<String, CustomData<?>> getCustomData() {
        return customMetadataMap;
    }

    /**
     * Copies the event with its ids, data, snapshot and playback position.
     *
     * @return the copy
     */
    @Override
    public UVPEvent clone() {
        // The copy shares the error, data set and custom metadata with this event.
        UVPEvent nEvent = new UVPEvent(playerId, type, subType);
        nEvent.eventId = eventId;
        nEvent.resourceId = resourceId;
        nEvent.error = error;
        nEvent.dataSet = dataSet;
        nEvent.customMetadataMap = customMetadataMap;
        // The data object is shared with the copy, not duplicated, unlike the snapshot and
        // position below.
        nEvent.data = data;
        // A snapshot or playback position that was never set stays null in the copy.
        nEvent.snapshot = getSnapshot() == null ? null : getSnapshot().clone();
        nEvent.playbackPosition = getPlaybackPosition() == null ? null : getPlaybackPosition().clone();
        return nEvent;
    }

    /**
     * Sets the custom data from the snapshot metadata stored for the given key.
     *
     * @param key the key
     */
    public void setCustomData(String key) {
        // The store key is the fixed prefix plus the given key; for key "abc" it is
        // "UVP.customSnapshotMetadata_abc".
        Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.customSnapshotMetadata_", key));
        if (o != null) {
            // The cast is unchecked. A stored object that is not a Map fails here with
            // ClassCastException, and a map with other value types fails only when a value is
            // read.
            customMetadataMap = Collections.unmodifiableMap((Map<String, CustomData<?>>) o);
        } else {
            // A missing entry clears any metadata set earlier instead of keeping it.
            customMetadataMap = null;
        }
    }

    /**
     * Gets the current data associated with an event.
     *
     * @return the data
     */
    public CustomData<?> getData() {
        return data;
    }

    /**
     * Gets the data set supplied with the event.  Some events supply additional information through sets.
     *
     * @return the data set
     */
    public Set<?> getDataSet() {
        return dataSet;
    }

    /**
     * Sets the data when the key is the internal method key tag, and clears the error.
     *
     * @param key the key
     * @param data the new data
     */
    public void setData(String key, CustomData<?> data) {
        // A null key throws NullPointerException. A non-matching key leaves the data unchanged but
        // still clears the error below.
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.data = data;
        }
        // Data and error are kept mutually exclusive. setData clears the error and setError clears
        // the data, so the last call wins.
        error = null;
    }

    /**
     * Gets error object.
     *
     * @return the error object
     */
    public UVPError getError() {
        return error;
    }

    /**
     * Gets the event id.
     *
     * @return the event id
     *
     */
    public long getEventId() {
        return eventId;
    }

    /**
     * Gets the playback position.
     *
     * @return the playback position
     */
    public PlaybackPosition getPlaybackPosition() {
        return playbackPosition;
    }

    /**
     * Gets the player id associated with an event.
     *
     * @return the playerId
     *
     */
    public String getPlayerId() {
        return playerId;
    }

    /**
     * Gets the resource id.
     *
     * @return the resource id
     */
    public long getResourceId() {
        return resourceId;
    }

    /**
     * Gets the snapshot.
     *
     * @return the snapshot
     */
    public VideoPlayer.VideoData getSnapshot() {
        return snapshot;
    }

    /**
     * Gets the subType of an event.  The subType of an event determines the exact state of an event type and its subType.
     *
     * @return the subType
     *
     */
    public int getSubType() {
        return subType;
    }

    /**
     * Gets the type of an event.
     *
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * Sets dataset.
     *
     * @param dataSet the data set
     */
    public void setDataSet(Set<?> dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * Sets the error when the key is the internal method key tag, and clears the data.
     *
     * @param key     the key
     * @param error   the error
     */
    public void setError(String key, UVPError error) {
        // A non-matching key leaves the error unchanged but still clears the data below.
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.error = error;
        }
        data = null;
    }

    /**
     * Sets the event id.
     *
     * @param key     the key
     * @param eventId the event id
     */
    public void setEventId(String key, long eventId) {
        // Every key-gated setter silently ignores a non-matching key and throws
        // NullPointerException on a null key.
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.eventId = eventId;
        }
    }

    /**
     * Sets playback position.
     *
     * @param key             the key
     * @param playbackPosition the playback position
     */
    public void setPlaybackPosition(String key, PlaybackPosition playbackPosition) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            // A copy is stored, so later changes to the caller's object do not affect this event.
            // Null is accepted and clears the position.
            this.playbackPosition = playbackPosition == null ? null : playbackPosition.clone();
        }
    }

    /**
     * Sets the resource id.
     *
     * @param key        the key
     * @param resourceId the resource id
     */
    public void setResourceId(String key, long resourceId) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.resourceId = resourceId;
        }
    }

    /**
     * Sets a snapshot.
     *
     * @param key      the key
     * @param snapshot the snapshot
     */
    public void setSnapshot(String key, VideoPlayer.VideoData snapshot) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            // Unlike setPlaybackPosition, null is not accepted: a null snapshot with the matching
            // key throws NullPointerException.
            this.snapshot = snapshot.clone();
        }
    }

    /**
     * Sets subType.
     *
     * @param key     the key
     * @param subType the sub type
     */
    public void setSubType(String key, int subType) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.subType = subType;
        }
    }

    /**
     * The format is "playerId:TYPE/SUB_TYPE"; for player "p1", EVENT_AD and EVENT_SUB_START it
     * gives "p1:EVENT_AD/EVENT_SUB_START". With no named sub-type it gives "p1:EVENT_AD".
     */
    @Override
    public String toString() {
        String retVal;

        retVal = playerId + ":";
        switch (this.getType()) {
        case EVENT_AD:
            retVal += "EVENT_AD";
            break;
        case EVENT_AD_OVERLAY:
            retVal += "EVENT_AD_OVERLAY";
            break;
        case EVENT_AD_POD:
            retVal += "EVENT_AD_POD";
            break;
        case EVENT_AUDIO:
            retVal += "EVENT_AUDIO";
            break;
        case EVENT_AUDIO_CAPTIONS_TRACKS:
            retVal += "EVENT_AUDIO_CAPTIONS_TRACKS";
            break;
        case EVENT_AUTO_PLAY:
            retVal += "EVENT_AUTO_PLAY";
            break;
        case EVENT_AUTO_RELOAD:
            retVal += "EVENT_AUTO_RELOAD";
            break;
        case EVENT_BASE_PLAYER:
            retVal += "EVENT_BASE_PLAYER";
            break;
        case EVENT_BITRATE_SWITCH:
            retVal += "EVENT_BITRATE_SWITCH";
            break;
        case EVENT_BUFFER:
            retVal += "EVENT_BUFFER";
            break;
        case EVENT_CDN:
            retVal += "EVENT_CDN";
            break;
        case EVENT_CHAPTER:
            retVal += "EVENT_CHAPTER";
            break;
        case EVENT_CLOSED_CAPTION:
            retVal += "EVENT_CLOSED_CAPTION";
            break;
        case EVENT_CONFIGURATIONS:
            retVal += "EVENT_CONFIGURATIONS";
            break;
        case EVENT_CONTENT:
            retVal += "EVENT_CONTENT";
            break;
        case EVENT_CONTROL:
            retVal += "EVENT_CONTROL";
            break;
        case EVENT_CUSTOM:
            retVal += "EVENT_CUSTOM";
            break;
        case EVENT_DECOR:
            retVal += "EVENT_DECOR";
            break;
        case EVENT_DEBUG:
            retVal += "EVENT_DEBUG";
            break;
        case EVENT_DESTROY:
            retVal += "EVENT_DESTROY";
            break;
        case EVENT_DONE:
            retVal += "EVENT_DONE";
            break;
        case EVENT_DURATION:
            retVal += "EVENT_DURATION";
            break;
        case EVENT_ERROR:
            // An EVENT_ERROR must have its error set, or getError() below throws
            // NullPointerException. Error classes other than 100 and 101 add nothing after the
            // type name.
            retVal += "EVENT_ERROR";
            // error events show the error class instead of the sub-type
            if (getError().getErrorClass() == 100) {
                retVal += " (EVENT_CLASS_CRITICAL)";
            } else if (getError().getErrorClass() == 101) {
                retVal += " (EVENT_CLASS_NON_CRITICAL)";
            }
            return retVal;
        case EVENT_FALLBACK:
            retVal += "EVENT_FALLBACK";
            break;
        case EVENT_ID3:
            retVal += "EVENT_ID3";
            break;
        case EVENT_INIT:
            retVal += "EVENT_INIT";
            break;
        case EVENT_INTERNAL:
            retVal += "EVENT_INTERNAL";
            break;
        case EVENT_LOAD:
            retVal += "EVENT_LOAD";
            break;
        case EVENT_MANIFEST:
            retVal += "EVENT_MANIFEST";
            break;
        case EVENT_OFFLINE:
            retVal += "EVENT_OFFLINE";
            break;
        case EVENT_PLATFORM_METADATA:
            retVal += "EVENT_PLATFORM_METADATA";
            break;
        case EVENT_PLAYER:
            retVal += "EVENT_PLAYER";
            break;
        case EVENT_PLAYLIST:
            retVal += "EVENT_PLAYLIST";
            break;
        case EVENT_PREVIEW:
            retVal += "EVENT_PREVIEW";
            break;
        case EVENT_PROGRESS:
            retVal += "EVENT_PROGRESS";
            break;
        case EVENT_RELOAD:
            retVal += "EVENT_RELOAD";
            break;
        case EVENT_RESIZE:
            retVal += "EVENT_RESIZE";
            break;
        case EVENT_RESOURCE_PROVIDER:
            retVal += "EVENT_RESOURCE_PROVIDER";
            break;
        case EVENT_RESUME:
            retVal += "EVENT_RESUME";
            break;
        case EVENT_SEGMENT:
            retVal += "EVENT_SEGMENT";
            break;
        case EVENT_STAT:
            retVal += "EVENT_STAT";
            break;
        case EVENT_STATE_CHANGE:
            retVal += "EVENT_STATE_CHANGE";
            break;
        case EVENT_THUMBNAIL:
            retVal += "EVENT_THUMBNAIL";
            break;
        case EVENT_TICKER:
            retVal += "EVENT_TICKER";
            break;
        case EVENT_TRACK:
            retVal += "EVENT_TRACK";
            break;
        case EVENT_TRACKERS:
            retVal += "EVENT_TRACKERS";
            break;
        case EVENT_TRACKS:
            retVal += "EVENT_TRACKS";
            break;
        case EVENT_USER:
            retVal += "EVENT_USER";
            break;
        case EVENT_USER_STATE:
            retVal += "EVENT_USER_STATE";
            break;
        case EVENT_VR360:
            retVal += "EVENT_VR360";
            break;
        case EVENT_VIDEO_METADATA:
            retVal += "EVENT_VIDEO_METADATA";
            break;
        default:
            // unlisted types show only the player id
            return retVal;
        }

        // This local hides the type field. It holds the sub-type name, which may be null.
        String type = getSubTypeName();

        if (null != type) {
            retVal += "/" + type;
        }

        return retVal;
    }

    /**
     * Holds the type, sub-type and data of a custom event.
     */
    public static class CustomEventData {
        /**
         * Public and mutable, so callers may bypass the setters. -1 in eventType or eventSubType
         * means not set.
         */
        public Object eventData = null;

        public int eventType = -1;

        public int eventSubType = -1;

        /**
         * Gets custom event data.
         *
         * @return the event data
         */
        public Object getEventData() {
            return eventData;
        }

        /**
         * Gets custom event subType.
         *
         * @return the event sub-type
         */
        public int getEventSubType() {
            return eventSubType;
        }

        /**
         * Gets custom event type.
         *
         * @return the event type
         */
        public int getEventType() {
            return eventType;
        }

        /**
         * Sets event data.
         *
         * @param eventData The set event data
         *
         */
        public void setEventData(Object eventData) {
            this.eventData = eventData;
        }

        /**
         * Sets event type and resets the subType.
         *
         * @param type The event type
         *
         */
        public void setUVPEvent(int type) {
            this.eventType = type;
            // Setting only the type resets any earlier sub-type to -1 instead of keeping it.
            this.eventSubType = -1;
        }

        /**
         * Sets event type and subType.
         *
         * @param type    The event type
         * @param subType The event subType
         *
         */
        public void setUVPEvent(int type, int subType) {
            this.eventType = type;
            this.eventSubType = subType;
        }
    }
}
