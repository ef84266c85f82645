package com.galsavio.android.uvp.player.dao;

import android.content.Context;

import com.galsavio.android.uvp.player.core.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ths class holds information regarding a Video
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class VideoData implements Serializable {
    // Metadata Keys
    // Playback IQ
    public final static int METADATA_PLAYBACK_TYPE            = 400;
    // These ints are keys into one metadata map, so every METADATA_ value must stay distinct or
    // two keys overwrite each other. Numbers are not declared in order: 402 comes before 401, 408
    // sits with the misc keys.
    public final static int METADATA_CALCULATED_BITRATE       = 402;
    public final static int METADATA_PLAYBACK_BITRATE         = 401;
    public final static int METADATA_PLAYBACK_DROPPED_FRAMES  = 403;
    public final static int METADATA_PLAYBACK_STATE_CHANGES   = 404;
    public final static int METADATA_PLAYBACK_STATE           = 405;
    public final static int METADATA_AUTO_RELOAD_COUNT        = 406;
    public final static int METADATA_TIME_TO_FIRST_FRAME      = 409;
    public final static int METADATA_RESUME_POSITION          = 410;
    public final static int METADATA_PLAYBACK_FRAMES_COUNT    = 411;
    public final static int METADATA_BUFFERED_PERCENTAGE      = 412;
    public final static int METADATA_VIDEO_CODEC              = 413;
    public final static int METADATA_AUDIO_CODEC              = 414;
    public final static int METADATA_CPU_USAGE                = 415;
    public final static int METADATA_SEGMENT_COUNT            = 416;
    public final static int METADATA_SEGMENT_LOAD_TIME        = 417;
    public final static int METADATA_RESOURCE_PROVIDER_LOAD_TIME = 418;
    public final static int METADATA_CONNECTION_POOL_EVICT_COUNT = 419;
    public final static int METADATA_CACHED_CONTENT           = 420;
    public final static int METADATA_BUFFERING_COUNT          = 421;
    public final static int METADATA_NETWORK_REQUEST_TIME     = 422;
    public final static int METADATA_BUFFERING_TIME           = 423;

    // Misc Data

    public final static int METADATA_PLAYBACK_DIMENSIONS      = 408;
    public final static int METADATA_MEMORY_USAGE             = 501;
    public final static int METADATA_DIMENSIONS               = 502;
    public final static int METADATA_BUFFERED_DURATION        = 1000;

    /* Debug Related Metadata Keys */
    // Debug Keys For Current Player Status
    public final static int METADATA_PAUSE_DURATION                = 600;
    public final static int METADATA_SEEK_DURATION                 = 601;
    public final static int METADATA_PLAYBACK_POSITION             = 602;
    public final static int METADATA_PAUSE_TIME                    = 603;
    public final static int METADATA_INIT_TIME                     = 604;
    public final static int METADATA_TOTAL_TIME                    = 605;
    public final static int METADATA_SELECTED_TRACKS               = 608;
    public final static int METADATA_PLAYBACK_FRAMERATE            = 609;
    public final static int METADATA_PLAYBACK_BYTES_LOADED         = 610;

    //VR360 Related Metadata Keys
    public final static int METADATA_VR360_INITIAL_YAW     = 700;
    public final static int METADATA_VR360_INITIAL_PITCH   = 701;
    public final static int METADATA_VR360_FRAME_RATE      = 703;
    public final static int METADATA_VR360_STEREOSCOPIC    = 702;
    public final static int METADATA_VR360_3D              = 705;
    //Dropped frame stats
    public final static int METADATA_VR360_PLAYBACK_DROPPED_FRAMES  = 704;

    // Device related info
    public final static int METADATA_ID_PLATFORM              = 900;
    public final static int METADATA_USER_AGENT               = 901;
    public final static int METADATA_NETWORK_STATE            = 902;
    public final static int METADATA_RESOURCE_PROVIDER        = 903;

    // Ad information
    public final static int METADATA_AD_PODS                  = 200;
    public final static int METADATA_AD_ONLY                  = 202;

    // Fixed at construction; clone passes the same value to the new instance.
    public final long resourceId;

    /**
     * the current play position
     */
    public long playerPosition = -1;

    // Keyed by language. setSubtitleUri never stores a null language or a null or empty uri, but
    // writes through getSubtitleUriMap skip those checks.
    public final Map<String, String> subtitleUriMap = new HashMap<>();
    public  final Map<String, String> parameters     = new HashMap<>();

    public final Map<String, Object> customMetadata = new HashMap<>();

    // Keyed by the METADATA_ constants. Values are shared, not copied, between an instance and its
    // clones.
    public final Map<Integer, Object> metadata = new HashMap<>();

    // setAdList can replace this list with any list, null included.
    public List<VideoAd> adList = new ArrayList<>();

    // DRM is an inner class, so each instance is tied to the VideoData that created it.
    public DRM drm = new DRM();

    public long maxBitrate = 0L;
    public long minBitrate = 0L;
    public long startBitrate = 0L;
    public long currentBitrate = 0L;

    public boolean playing               = false;
    public boolean adFlag                = false;
    public boolean live                  = false;
    public boolean autoPlay              = true;
    public boolean autoPlayLoad          = true;
    public boolean vr360                 = false;

    public String  contentExternalId     = null;
    public String  contentId             = null;
    public String  contentSourceId       = null;
    public Context context               = null;
    // Stays -1 until setContentType is called with the internal method key.
    public int     contentType           = -1;
    public String  name                  = "";
    public String  title                 = "";
    public VideoAd videoAd               = null;
    public String  contentUri            = null;
    public String  playerId              = null;
    public boolean initialized           = false;
    public boolean offlinePlayback       = false;
    public boolean offlineDownload       = false;
    public boolean onlineDrmKeys         = false;
    public boolean disableDashCaptions   = false;
    public boolean disableDashMetadata   = false;
    public boolean preloadingThumbnails  = false;
    public boolean localAssetFlag        = false;

    public VideoData(long resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * This functions clears the subtitle uri given the key and the language
     *
     * @param key      the internal method key
     * @param language the specified language
     */
    public void clearSubtitle(String key, String language) {
        // A null key throws NullPointerException; a null language is ignored.
        if ((key.equals(Util.getInternalMethodKeyTag())) && (language != null)) {
            subtitleUriMap.remove(language);
        }
    }

    /**
     * Clones an instance of a mediadata
     *
     * @return a clone
     */
    @Override
    public VideoData clone() {
        // Ads, videoAd and drm get their own copies. The four maps get new map objects that hold
        // the same value references.
        VideoData md = new VideoData(resourceId);

        /* Collections */
        md.adFlag    = this.adFlag;

        // Each ad is cloned, so changing an ad in the clone leaves this list untouched.
        for (VideoAd adData : this.adList) {
            md.adList.add(adData.clone());
        }

        /* Data */
        md.playerId             = this.playerId;
        md.name                 = this.name;
        md.title                = this.title;
        md.autoPlay             = this.autoPlay;
        md.autoPlayLoad         = this.autoPlayLoad;
        md.contentExternalId    = this.contentExternalId;
        md.contentId            = this.contentId;
        md.contentSourceId      = this.contentSourceId;
        md.contentType          = this.contentType;
        md.contentUri           = this.contentUri;
        md.videoAd              = this.videoAd != null ? this.videoAd.clone() : null;
        md.maxBitrate           = this.maxBitrate;
        md.minBitrate           = this.minBitrate;
        md.startBitrate         = this.startBitrate;
        md.currentBitrate       = this.currentBitrate;
        md.playing              = this.playing;
        md.live                 = this.live;
        md.playerPosition       = this.playerPosition;
        md.initialized          = this.initialized;
        md.vr360                = this.vr360;
        md.offlinePlayback      = this.offlinePlayback;
        md.offlineDownload      = this.offlineDownload;
        md.onlineDrmKeys        = this.onlineDrmKeys;
        md.disableDashCaptions  = this.disableDashCaptions;
        md.disableDashMetadata  = this.disableDashMetadata;
        md.preloadingThumbnails = this.preloadingThumbnails;
        md.localAssetFlag       = this.localAssetFlag;
        md.context              = this.context;

        // Assigned after construction, replacing the default DRM that the new instance created.
        md.drm = this.drm.clone();

        // Copies entries one by one so the clone has its own map. Adding or removing keys later
        // does not affect the original.
        for (String language : this.subtitleUriMap.keySet()) {
            md.subtitleUriMap.put(language, this.subtitleUriMap.get(language));
        }

        // Metadata values are plain Objects; a mutable value is shared by both instances.
        for (Integer key : this.metadata.keySet()) {
            md.metadata.put(key, this.metadata.get(key));
        }

        for (String parameter : this.parameters.keySet()) {
            md.parameters.put(parameter, this.parameters.get(parameter));
        }

        for (String data : this.customMetadata.keySet()) {
            md.customMetadata.put(data, this.customMetadata.get(data));
        }

        return md;
    }

    /**
     * gets the ad flag status
     *
     * @return the ad flag status
     */
    public boolean getAdFlag() {
        return adFlag;
    }

    /**
     * gets the ad list given the internal method key
     *
     * @param key the internal method key
     * @return a list of VideoAd objects
     */
    public List<VideoAd> getAdList(String key) {
        List<VideoAd> list = null;
        // A wrong key yields null rather than an empty list, so callers must check for null. A
        // matching key returns the live list, not a copy.
        if (key.equals(Util.getInternalMethodKeyTag())) {
            list = this.adList;
        }
        return list;
    }

    /**
     * gets the content external id
     *
     * @return a String representing the content external id
     */
    public String getContentExternalId() {
        return contentExternalId;
    }

    /**
     * gets the content id
     *
     * @return a String representing the content id
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * gets the content source id
     *
     * @return a string representing the source id
     */
    public String getContentSourceId() {
        return contentSourceId;
    }

    /**
     * gets the content type
     *
     * @return an int representing the content type
     */
    public int getContentType() {
        return contentType;
    }

    /**
     * gets the content uri
     *
     * @return a string representing the content uri
     */
    public String getContentUri() {
        return contentUri;
    }

    /**
     * gets the current application context
     * @return the current application context
     */
    public Context getContext() {
        return context;
    }

    /**
     * gets the current bitrate
     *
     * @return the current bitrate
     */
    public long getCurrentBitrate() {
        return currentBitrate;
    }

    /**
     * gets custom metadata according to a specified parameter
     *
     * @param key the key associated to the metadata asked
     * @return an Object representing the metadata
     */
    public Object getCustomMetadata(String key) {
        return customMetadata.get(key);
    }

    /**
     * gets the associated DRM metadata
     *
     * @return a reference to the drm meta data
     */
    public DRM getDrm() {
        return drm;
    }

    /**
     * gets the initialized status
     *
     * @return the initialized status
     */
    public boolean getInitialized() {
        return initialized;
    }

    /**
     * gets the live status
     *
     * @return the live status as a boolean
     */
    public boolean getLiveFlag() {
        return live;
    }

    /**
     * gets the max bitrate
     *
     * @return the max bitrate
     */
    public long getMaxBitrate() {
        return maxBitrate;
    }

    /**
     * gets the metadata objects
     *
     * @param key the metadata specific key
     * @return and object associated to the key
     */
    public Object getMetadata(Integer key) {
        // An int literal boxes to Integer and picks this overload; a String picks the key-gated
        // map getter below. A bare null argument fits both overloads and does not compile without
        // a cast.
        return metadata.get(key);
    }

    /**
     * gets the metadata map
     *
     * @param key the internal method key
     * @return a set of key values for the associated playback data
     */
    public Map<Integer, Object> getMetadata(String key) {
        Map<Integer, Object> map = null;
        // Returns the live map on a matching key, so writes through it skip setMetadata.
        if (key.equals(Util.getInternalMethodKeyTag())) {
            map = metadata;
        }
        return map;
    }

    /**
     * gets the min bitrate
     *
     * @return min bitrate
     */
    public long getMinBitrate() {
        return minBitrate;
    }

    /**
     * gets the media data name
     *
     * @return the media data name
     */
    public String getName() {
        return name;
    }

    public Map<String, String> getParameters() {
        // Returns the live map, not a copy.
        return parameters;
    }

    /**
     * gets the associated player id
     *
     * @return the player id
     */
    public String getPlayerId() {
        return playerId;
    }

    /**
     * gets the current player position
     *
     * @return the current player position
     */
    public long getPlayerPosition() {
        return playerPosition;
    }

    /**
     * gets the resource ID
     *
     * @return resource ID originally passed into the constructor
     */
    public long getResourceId() {
        return resourceId;
    }

    /**
     * gets the initial set bitrate
     *
     * @return start bitrate
     */
    public long getStartBitrate() {
        return startBitrate;
    }

    /**
     * gets a List of available languages
     *
     * @return a list of strings
     */
    public List<String> getSubtitleLanguages() {
        // A new list on each call; its order follows HashMap iteration and is not defined.
        return new ArrayList<>(subtitleUriMap.keySet());
    }

    /**
     * gets the associated subtitle uri
     *
     * @param language the language specified
     * @return the uri translated into the string
     */
    public String getSubtitleUri(String language) {
        return subtitleUriMap.get(language);
    }

    /**
     * gets the subtitle uri map
     *
     * @return the subtitle uri map
     */
    public Map<String, String> getSubtitleUriMap() {
        // Returns the live map, so puts here bypass the key and empty-uri checks in
        // setSubtitleUri.
        return subtitleUriMap;
    }

    /**
     * gets the media data set title
     *
     * @return the mediadata set title
     */
    public String getTitle() {
        return title;
    }

    /**
     * gets the video ad instance
     *
     * @return the video ad
     */
    public VideoAd getVideoAd() {
        return videoAd;
    }

    /**
     * gets the auto play flag
     *
     * @return the auto play flag
     */
    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * gets the auto play load flag
     *
     * @return the auto play load flag
     */
    public boolean isAutoPlayLoad() {
        return autoPlayLoad;
    }

    /**
     * gets whether DASH captions are disabled
     * @return whether DASH captions are disabled
     */
    public boolean isDisableDashCaptions() {
        return disableDashCaptions;
    }

    public boolean isDisableDashMetadata() {
        return disableDashMetadata;
    }

    /**
     * Getter for local asset flag
     *
     * @return Flag indicating if this object is local video asset
     */
    public boolean isLocalAssetFlag() {
        return localAssetFlag;
    }

    /**
     * Getter for the offline download mode
     *
     * @return the offline download
     */
    public boolean isOfflineDownload() {
        return offlineDownload;
    }

    /**
     * Getter for the offline playback mode
     *
     * @return the offline playback mode flag
     */
    public boolean isOfflinePlayback() {
        return offlinePlayback;
    }

    /**
     * Getter for a flag that indicates online DRM keys should be used
     * Note: this defaults to false
     *
     * @return Flag value for if online keys should be used
     */
    public boolean isOnlineDrmKeys() {
        return onlineDrmKeys;
    }

    /**
     * gets the playing status
     *
     * @return the play status
     */
    public boolean isPlaying() {
        return playing;
    }

    public boolean isPreloadingThumbnails() {
        return preloadingThumbnails;
    }

    /**
     * gets the vr360 flag status
     *
     * @return the vr360 flag status
     */
    public boolean isVR360() {
        return vr360;
    }

    /**
     * sets the ad flag status
     *
     * @param key  the internal method key
     * @param flag the flag
     */
    public void setAdFlag(String key, boolean flag) {
        // Like every key-gated setter here, a wrong key is silently ignored and a null key throws
        // NullPointerException.
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.adFlag = flag;
        }
    }

    /**
     * Sets the ad list
     *
     * @param key the internal method key
     * @param playList the list of ads
     */
    public void setAdList(String key, List<VideoAd> playList) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            // Stores the caller's list itself. Later changes to it, or a null, go straight into
            // this instance.
            this.adList = playList;
        }
    }

    /**
     * sets the value of auto play
     *
     * @param value the value of auto play
     */
    public void setAutoPlay(String key, boolean value) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.autoPlay = value;
        }
    }

    /**
     * sets the auto play load flag
     *
     * @param value value of autoPlayLoad
     */
    public void setAutoPlayLoad(String key, boolean value) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.autoPlayLoad = value;
        }
    }

    /**
     * sets the content external id
     *
     * @param key    the internal method key
     * @param extrnl String to set external id
     */
    public void setContentExternalId(String key, String extrnl) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.contentExternalId = extrnl;
        }
    }

    /**
     * sets the content id
     *
     * @param key   the internal method key
     * @param value the content id as a string
     */
    public void setContentId(String key, String value) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.contentId = value;
        }
    }

    /**
     * sets the content source id
     *
     * @param key   the internal method key
     * @param value string to set source id
     */
    public void setContentSourceId(String key, String value) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.contentSourceId = value;
        }
    }

    /**
     * sets hte content type
     *
     * @param key   the internal method key
     * @param value the content type
     */
    public void setContentType(String key, int value) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.contentType = value;
        }
    }

    /**
     * sets the content uri
     *
     * @param key the internal method key
     * @param uri string to set content uri
     */
    public void setContentUri(String key, String uri) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.contentUri = uri;
        }
    }

    /**
     * Sets the context
     *
     * @param context
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * sets the current bitrate
     *
     * @param value the current bitrate
     */
    public void setCurrentBitrate(long value) {
        this.currentBitrate = value;
    }

    /**
     * sets custom metadata for a couple of key and value objects
     *
     * @param key  the metadata key
     * @param data the object associated to the key
     */
    public void setCustomMetadata(String key, Object data) {
        // Here key is the metadata name, not the internal method key; no gate applies.
        customMetadata.put(key, data);
    }

    /**
     * enables or disables DASH captions
     *
     * @param key  the internal method key
     * @param flag set this flag value
     */
    public void setDisableDashCaptions(String key, boolean flag) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.disableDashCaptions = flag;
        }
    }

    public void setDisableDashMetadata(String key, boolean flag) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.disableDashMetadata = flag;
        }
    }

    /**
     * sets the initialized status of the player
     *
     * @param key         the internal method key
     * @param initialized the initialized status of the player
     */
    public void setInitialized(String key, boolean initialized) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.initialized = initialized;
        }
    }

    /**
     * Setter for the live content flag for current playback
     *
     * @param flag the flag
     */
    public void setLive(boolean flag) {
        this.live = flag;
    }

    /**
     * Setter for local asset flag
     *
     * @param flag Flag indicating if this object is local video asset
     */
    public void setLocalAssetFlag(boolean flag) {
        this.localAssetFlag = flag;
    }

    /**
     * sets the max available bitrate stream
     *
     * @param value the max available bitrate stream
     */
    public void setMaxBitrate(long value) {
        this.maxBitrate = value;
    }

    /**
     * sets metadata for a couple of key and value objects
     *
     * @param key  the internal method key
     * @param hkey the metadata key to set
     * @param data the object associated to the key
     */
    public void setMetadata(String key, Integer hkey, Object data) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            // HashMap allows a null hkey, stored under its own null entry.
            metadata.put(hkey, data);
        }
    }

    /**
     * sets the min available bitrate stream
     *
     * @param value the min available bitrate stream
     */
    public void setMinBitrate(long value) {
        this.minBitrate = value;
    }

    /**
     * Setter for the name of the content currently being played
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Setter for the offline download mode
     *
     * @param key           the internal method key
     * @param offlineDownload the offline download
     */
    public void setOfflineDownload(String key, boolean offlineDownload) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.offlineDownload = offlineDownload;
        }
    }

    /**
     * Setter for the offline playback mode
     *
     * @param key             the internal method key
     * @param offlinePlayback the offline playback mode flag
     */
    public void setOfflinePlayback(String key, boolean offlinePlayback) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.offlinePlayback = offlinePlayback;
        }
    }

    /**
     * Setter for a flag that indicates online DRM keys should be used
     *
     * @param key         the internal method key
     * @param onlineDrmKeys Flag value for if online keys should be used
     */
    public void setOnlineDrmKeys(String key, boolean onlineDrmKeys) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.onlineDrmKeys = onlineDrmKeys;
        }
    }

    public void setParameter(String key, String value) {
        // Here key is the parameter name, not the internal method key, so any caller can set
        // parameters.
        parameters.put(key, value);
    }

    /**
     * Setter for the player id currently being used
     */
    public void setPlayerId(String key, String playerId) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.playerId = playerId;
        }
    }

    /**
     * sets the current player position
     *
     * @param key    the internal method key
     * @param value  the player position
     */
    public void setPlayerPosition(String key, long value) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.playerPosition = value;
        }
    }

    /**
     * sets the playing status of a current video
     *
     * @param key    the internal method key
     * @param value  the playing status
     */
    public void setPlaying(String key, boolean value) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.playing = value;
        }
    }

    /**
     * Setter for a flag to cause the the player to prefetch playback thumbnails
     */
    public void setPreloadingThumbnails(boolean flag) {
        this.preloadingThumbnails = flag;
    }

    /**
     * sets the start bitrate
     *
     * @param value the start bitrate
     */
    public void setStartBitrate(long value) {
        this.startBitrate = value;
    }

    /**
     * Sets the subtitle uri for a given language
     *
     * @param key      the internal method key
     * @param language the language
     * @param uri      the uri for the given language
     */
    public void setSubtitleUri(String key, String language, String uri) {
        // Checked before the key, so a null language returns quietly even when the key is null.
        if (language == null) {
            return;
        }
        if (key.equals(Util.getInternalMethodKeyTag())) {
            // A null or empty uri removes the language instead of storing it. For example, ("en",
            // "") deletes the "en" entry.
            if ((uri != null) && (uri.length() > 0)) {
                subtitleUriMap.put(language, uri);
            } else {
                subtitleUriMap.remove(language);
            }
        }
    }

    /**
     * sets the title
     *
     * @param value title string of content
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * stets the vr flag status
     *
     * @param key  the internal method key
     * @param flag the VR flag status
     */
    public void setVR360Flag(String key, boolean flag) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.vr360 = flag;
        }
    }

    /**
     * sets the video ad
     *
     * @param key     the internal method key
     * @param videoAd the video ad
     */
    public void setVideoAd(String key, VideoAd videoAd) {
        if (key.equals(Util.getInternalMethodKeyTag())) {
            this.videoAd = videoAd;
        }
    }

    /**
     * To String Method
     *
     * @return a String
     */
    @Override
    public String toString() {
        // A null contentId, name, title or uri is shown as empty. For example,
        // "Id=,ExtId=,...,Live=false,Name=[],...". The DRM part is guarded for null.
        return "Id=" + Util.emptyIfNull(getContentId()) +
                ",ExtId=" + Util.emptyIfNull(getContentExternalId()) +
                ",Type=" + Util.getContentTypeString(getContentType()) +
                ",Live=" + getLiveFlag() +
                ",Name=[" + Util.emptyIfNull(getName()) +
                "],Title=[" + Util.emptyIfNull(getTitle()) +
                "],VR360=" + isVR360() +
                ",ContentURI=[" + Util.emptyIfNull(getContentUri()) +
                "],DRM=[" + Util.emptyIfNull(getDrm() != null ? getDrm().toString() : "") + "]";
    }

    /**
     * This class holds the DRM specific meta data for content
     */
    public final class DRM implements Serializable {
        /**
         * Inside an inner class, static fields must be compile-time constants, as these ints are.
         * A non-constant static would not compile before Java 16.
         */
        public static final int MIN_SDK = 19;

        public static final int DRM_TYPE_STANDARD = 0;
        public static final int DRM_TYPE_WIDEVINE = 1;
        public static final int DRM_TYPE_PLAYREADY = 2;
        public static final int DRM_TYPE_CLEARKEY = 3;

        /**
         * A separate range from the 0 to 3 type values. toString does not name these values.
         */
        public static final int DRM_TYPE_WIDEVINE_SECURITY_LEVEL = 101;
        public static final int DRM_TYPE_WIDEVINE_HDCP_LEVEL = 102;
        public static final int DRM_TYPE_WIDEVINE_MAX_HDCP_LEVEL = 103;
        public final Map<String, String> drmParameters = new HashMap<>();

        public String uri;
        /**
         * Defaults to 0, which equals DRM_TYPE_STANDARD, so an unset type prints as STANDARD.
         */
        public int type;

        public long licenseExpiry = -1;
        public long licensePlaybackExpiry = -1;

        /**
         * adds a given key value pair for drm parameter setting
         *
         * @param key
         * @param value
         */
        public void addDRMParameter(String key, String value) {
            this.drmParameters.put(key, value);
        }

        /**
         * clones a object representing drm parameters
         *
         * @return a cloned object
         */
        @Override
        public DRM clone() {
            // This new DRM binds to the same enclosing VideoData as the original, not to the
            // VideoData clone. Nothing shown in DRM reads the enclosing instance.
            DRM drm = new DRM();

            drm.uri = this.uri;
            drm.type = this.type;
            drm.licenseExpiry = this.licenseExpiry;
            drm.licensePlaybackExpiry = this.licensePlaybackExpiry;

            // Keys and values are Strings, so copying entries gives a fully separate parameter
            // map.
            for (String parameterId : this.drmParameters.keySet()) {
                String parameterValue = this.drmParameters.get(parameterId);
                drm.drmParameters.put(parameterId, parameterValue);
            }

            return drm;
        }

        /**
         * gets the current map of drm parameters
         *
         * @return a Map of drm parameters
         */
        public Map<String, String> getDrmParameters() {
            // Returns the live map; addDRMParameter and direct puts have the same effect.
            return drmParameters;
        }

        /**
         * gets the current drm type
         *
         * @return an int identifying the type
         */
        public int getType() {
            return type;
        }

        /**
         * Getter for the DRM system license expiry
         *
         * @return the license expiry
         */
        public long getLicenseExpiry() {
            return licenseExpiry;
        }

        /**
         * Getter for the DRM system license playback expiry
         *
         * @return the license playback expiry
         */
        public long getLicensePlaybackExpiry() {
            return licensePlaybackExpiry;
        }

        /**
         * gets the current uri
         *
         * @return the current string representing the uri
         */
        public String getUri() {
            return uri;
        }

        /**
         * Setter for licence expiry. Default value is -1 (unset).
         *
         * @param key   the internal method key
         * @param value the licence expiry
         */
        public void setLicenseExpiry(String key, long value) {
            if (key.equals(Util.getInternalMethodKeyTag())) {
                this.licenseExpiry = value;
            }
        }

        /**
         * Setter for licence playback expiry. Default value is -1 (unset).
         *
         * @param key   the internal method key
         * @param value the licence playback expiry
         */
        public void setLicensePlaybackExpiry(String key, long value) {
            if (key.equals(Util.getInternalMethodKeyTag())) {
                this.licensePlaybackExpiry = value;
            }
        }

        /**
         * sets the type of the drm according to the integer parameters given
         *
         * @param key   the internal method key
         * @param value the drm type associated
         */
        public void setType(String key, int value) {
            if (key.equals(Util.getInternalMethodKeyTag())) {
                this.type = value;
            }
        }

        /**
         * sets a given uri
         *
         * @param key   the internal method key
         * @param value the uri to set
         */
        public void setUri(String key, String value) {
            if (key.equals(Util.getInternalMethodKeyTag())) {
                this.uri = value;
            }
        }

        /**
         * To String Method
         *
         * @return a String
         */
        @Override
        public String toString() {
            String value = "TYPE=";
            switch (type) {
                case DRM_TYPE_STANDARD:
                    value += "STANDARD";
                    break;
                case DRM_TYPE_WIDEVINE:
                    value += "WIDEVINE";
                    break;
                case DRM_TYPE_PLAYREADY:
                    value += "PLAYREADY";
                    break;
                case DRM_TYPE_CLEARKEY:
                    value += "CLEARKEY";
                    break;
                // Any other type adds nothing, giving for example "TYPE=,URI=x" for type 5.
                default:
                    break;
            }

            // String concatenation turns a null uri into "null". For example, type 1 with uri "u"
            // gives "TYPE=WIDEVINE,URI=u".
            value += ",URI=" + uri;
            return value;
        }
    }
}
