package com.galsavio.android.uvp.player.dao;

import android.content.Context;
import android.view.View;

import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.Util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings for one playback request: provider, surface, context and an Integer-keyed metadata map.
 * Every setMetadata key below goes into that one map, so each key number must stay unique across
 * all groups, even though the ranges are interleaved.
 */
public final class ResourceConfiguration implements ResourceConfigurationInterface, Serializable {

    public static final String className = ResourceConfiguration.class.getName();

    // setProvider() values
    public static final int NO_PROVIDER = 0; // Default for URL-based playback
    public static final int URL_PROVIDER = 1; // Any URL to an http, https, file or content URI
    public static final int PLATFORM_PROVIDER = 2; // Platform VOD content
    /**
     * Provider values are not contiguous: 3 is unused, and DAI (5) sits above IMA (4).
     */
    public static final int DAI_PROVIDER = 5;
    public static final int IMA_PROVIDER = 4; // Platform linear video merged with Google IMA or DAI ad delivery
    public static final int VAST_PROVIDER = 6; // Any video URL with native Android VAST or Google IMA ad delivery
    public static final int CUSTOM_PROVIDER = 7; // Content and ad are completely render through a custom container UI
    // setMetadata() values
    // Base
    public static final int P_ID = 100; // Affiliate specific identifier
    public static final int MPX_ID = 101;
    public static final int DAI_ID = 102;
    public static final int URL = 103; // Any URL, optionally containing {} to be replace with metadata
    public static final int CLOSED_CAPTION_URL = 104; // Alternative closed caption URL, if not embedded in the stream
    public static final int CLOSED_CAPTION_LANGUAGE = 105; // Default closed caption language
    public static final int TITLE = 106; // Title of the content for analytics reporting
    public static final int NAME = 107; // Name of the content for analytics reporting
    public static final int DURATION = 108; // Duration of the content for analytics reporting
    public static final int PPID = 109; // Beacon PPID
    public static final int ID = 110; // Beacon unique identifier
    public static final int VIDEO_SOURCE_ID = 111; // IMA video source identifier
    // Subscriber
    public static final int PARTNER = 300; // Beacon partner identifier
    public static final int SUBSCRIPTION_LEVEL = 301; // Beacon subscription level
    public static final int SUBSCRIPTION_STATUS = 302; // Beacon subscription status
    public static final int USER_ID = 303; // Beacon user identifier
    public static final int NETWORK = 304; // Beacon network
    public static final int APP_SECTION = 305; // Beacon app section
    // Player
    public static final int LIVE = 400; // true=Content is live, false=Content is on-demand, default=calculate value
    public static final int VOLUME_MUTE = 401; // Boolean that mutes volume, default=false
    public static final int CONNECTION_TYPE = 500; // Int for connection type, default=none
    /**
     * Values stored under CONNECTION_TYPE, not keys of their own.
     */
    public static final int CONNECTION_TYPE_NONE = 501; // No or unknown network
    public static final int CONNECTION_TYPE_WIRED = 502; // Wired network
    public static final int CONNECTION_TYPE_WIFI = 503; // WiFi network
    public static final int CONNECTION_TYPE_CELLULAR = 504; // Cellular network
    // Video
    public static final int PLATFORM_URL = 202; // Platform endpoint url
    public static final int API_KEY = 201; // Free Wheel API key
    public static final int CUSTOM_PARAMS = 601; // Custom uri encoded name/value parameters to pass to AdPlayer
    public static final int AUTO_PLAY = 611; // Boolean to skip VideoPlayer.play() call
    public static final int CLEAR_LAST_VIDEO_FRAME = 614; // Boolean to leave or clear the last frame after playback completes
    public static final int OFFLINE_PLAYBACK = 615; // Boolean to enable playback of an offline asset
    public static final int OFFLINE_DOWNLOAD = 616; // Boolean to enable offline asset download
    public static final int FALLBACK_URL = 620; // Default stream url if platformUrl fails or none specified
    public static final int ONLINE_DRM_KEYS = 623; // Boolean to force online DRM key delivery, default=false
    public static final int RESUME_POSITION = 607; // Position in milliseconds for content video start time
    public static final int EXTERNAL_DOWNLOADER = 626; // Boolean to enable oib download
    public static final int MUTED_AD_PLAY = 628; // Boolean to play muted ad pod
    public static final int MUTED_AD_SZ_OVERRIDE = 629; // Boolean to set ad size to 480x270 for muted ads only
    public static final int OMID_AD = 630; // Boolean to enable OMID playback
    public static final int AD_UI_CONTAINER = 631; // An Android Layout container for AdPlayer to render the ad UI (non-OMID)
    public static final int AD_UI_OVERLAYS = 635; // A List<ViewUtil.UIOverlay> full of overlay views to render on top of the ad UI
    public static final int AUTO_RELOAD = 632; // Temporarily override autoReload setting
    public static final int AUTO_RELOAD_INTERVAL = 633; // Temporarily override auto reload timer
    public static final int SKIPPABLE_ADS = 612; // Enable or disable skippable ads
    public static final int DISABLE_POSTROLL_AD = 613; // Disable post roll ad
    public static final int CDN_CHECK = 634; // Check/override asset cdn is valid or read
    public static final int VR360_3D = 900; // VR360 3D mode (0=UAV_None, 1=UAV_Left, 2=UAV_Right, 3=UAV_TB)
    public static final int HDR_FILTER = 653; // Class used to filter HDR tracks
    public static final int ENABLE_PRIVACY = 648; // Enable privacy measurement suite
    // Misc
    public static final int AUTH_TOKEN = 651; // Auth token determined at runtime
    public static final int REMAIN_IN_PLAYBACK_STATE = 652; // Remain in playback state, avoid showing the previous video frame between quality changes
    public static final int ENABLE_SEEK_THUMBNAILS = 645; // Enable seek thumbnails
    public static final int SEEK_THUMBNAIL_URL = 649; // Seek thumbnail url, {id} is filled automatically from metadata, {quality} can be specified at any position in the url
    public static final int DISABLE_MANIFEST_CACHE = 643; // Reload and parse DASH manifest for the stream on seek or return to foreground
    public static final int MOBILE = 644; // Prefer smaller or lower bandwidth renditions if available
    public static final int USE_CUSTOM_PLAYER = 640; // Use router provided player instead of Exoplayer
    public static final int STREAM_ACTIVITY_MONITOR_ID = 639; // Force monitor id between FP and favorite player for VP tracker reporting, removes pid & vid
    public static final int DISABLE_PREMIUM_AUDIO = 641; // Disable playback of premium audio
    public static final int DISABLE_PREMIUM_AUDIO_FOR_ADS = 642; // Disable playback of premium audio for ads only
    public static final int ENABLE_EMBEDDED_CAPTIONS_FOR_NON_LIVE = 658; // Enable embedded EIA608 and EIA 708 caption rendering for OnDemand streams
    public static final int DVR = 650; // Force dvr streams to be rendered as truly live or dvr
    public static final int LIMIT_INNOVID_INTERACTIVITY = 659; // Prevent Innovid from jumping on ad click
    // Formatter values
    public static final int CONTENT_TYPE = 646; // Force hls or dash adaptive renditions to be sorted in the same order between DASH and HLS
    /**
     * Values stored under CONTENT_TYPE, not metadata keys.
     */
    public static final int CONTENT_TYPE_HLS = 0;
    public static final int CONTENT_TYPE_DASH = 1;
    public static final int DRM_KEY_ROTATION = 647; // Skip waiting to acquire DRM keys on each license rotation
    // setMetadata(DRM_TYPE) values
    public static final int DRM_TYPE_STANDARD = 0; // Standard Widevine, PlayReady and Clearkey streams
    public static final int DRM_TYPE_WIDEVINE = 1;
    public static final int DRM_TYPE_PLAYREADY = 2;
    public static final int DRM_TYPE_CLEARKEY = 3;
    /**
     * 101 to 103 equal the numbers of MPX_ID, DAI_ID and URL. They belong only as values stored
     * under DRM_TYPE; passed as keys they would overwrite those entries.
     */
    public static final int DRM_TYPE_WIDEVINE_SECURITY_LEVEL = 101;
    public static final int DRM_TYPE_WIDEVINE_HDCP_LEVEL = 102;
    public static final int DRM_TYPE_WIDEVINE_MAX_HDCP_LEVEL = 103;
    // setMetadata() values
    // Public beacon engineered values
    public static final int AD_TAG_URL = 600; // Ad server VAST url, follow beacon specifications
    public static final int AD_PARAMS = 622; // Base64 encoded JSON parameters for AdServer VAST
    public static final int DEFAULT_AD_CLICKTHROUGH = 608; // Url launched on ad click, if not supplied by ima ad
    public static final int DRM_URL = 603; // The Widevine drm url, including authtoken
    public static final int DRM_PARAMS = 605; // The Widevine drm params, {id} is substituted automatically
    public static final int DRM_HEADERS = 606; // The Widevine drm headers, {id} is substituted automatically
    public static final int DRM_TYPE = 604; // Optionally specify Widevine level to use (0=L3, 1=L1)
    public static final int PLAY_PREROLL = 602; // Set to false to disable the PA preload method
    // Temporary values
    public static final int FALLBACK_DRM_URL = 654; // The fallback Widevine drm url, including authtoken
    public static final int FALLBACK_DRM_TYPE = 655; // Optionally specify the fallback Widevine level to use (0=L3, 1=L1)
    public static final int FALLBACK_DRM_PARAMS = 656; // The fallback Widevine drm params, {id} is substituted automatically
    public static final int FALLBACK_DRM_HEADERS = 657; // The fallback Widevine drm headers, {id} is substituted automatically

    private View playerSurface;
    private Context context;
    /**
     * Never holds a null value, because setMetadata removes the key instead. The map is final, so
     * clear() empties it rather than replacing it.
     */
    private final Map<Integer, Object> metadata;
    private long id;
    private int provider;
    private VideoPlayer.VideoData videoData;
    private boolean playedFlag;
    private boolean localAssetFlag;
    private boolean vr360Flag;
    private boolean validatedFlag;

    // Constructor
    public ResourceConfiguration(final Context context) {
        this.context = context;
        this.id = 0;
        this.provider = NO_PROVIDER;
        this.metadata = new HashMap<>();
        // VideoData is created once here from id 0, and setId() does not recreate it.
        this.videoData = new VideoPlayer.VideoData(id);
        this.playedFlag = false;
        this.localAssetFlag = false;
        this.vr360Flag = false;
        this.validatedFlag = false;
    }

    // Clear
    public void clear() {
        // Drops the context, surface and VideoData references and empties the metadata. Id,
        // provider and flags are kept. Afterwards getVideoData() returns null.
        context = null;
        playerSurface = null;
        videoData = null;
        metadata.clear();
    }

    // Clear
    public void clearContext() {
        context = null;
    }

    // Clone
    @Override
    public ResourceConfiguration clone() {
        // The copy starts with id 0 and its own VideoData from the constructor, and is marked as
        // not played. The validated state is passed with the internal tag, so it carries over.
        // Metadata values are copied by reference, so mutable values stay shared with the source.
        ResourceConfiguration rcc = new ResourceConfiguration(getContext());
        rcc.setPlayedFlag(false);
        rcc.setLocalAssetFlag(isLocalAsset());
        rcc.setProvider(getProvider());
        rcc.setVR360Flag(isVr360());
        rcc.setValidated(Util.getInternalMethodKeyTag(), isValidated());
        rcc.setVideoSurface(getVideoSurface());
        for (Integer key : this.getMetadata().keySet()) {
            // The source map holds no nulls, so every entry is carried over and none is turned
            // into a removal.
            rcc.setMetadata(key, this.getMetadata(key));
        }
        // Clear AD_UI_OVERLAYS
        setMetadata(AD_UI_OVERLAYS, null);
        
        return rcc;
    }

    // Getters
    public Context getContext() {
        return context;
    }

    public long getId() {
        return id;
    }

    // Get metadata
    @Override
    public Object getMetadata(Integer key) {
        return metadata.get(key);
    }

    // Get metadata
    public Map<Integer, Object> getMetadata() {
        // Returns the live map. Writes through it bypass the null-removal in setMetadata.
        return metadata;
    }

    // Get provider
    public int getProvider() {
        return provider;
    }

    public VideoPlayer.VideoData getVideoData() {
        return videoData;
    }

    @Override
    public View getVideoSurface() {
        return playerSurface;
    }

    // Setters
    public void setId(long id) {
        this.id = id;
    }

    // Is local asset
    public boolean isLocalAsset() {
        return localAssetFlag;
    }

    public boolean isPlayed() {
        return playedFlag;
    }

    public boolean isVr360() {
        return vr360Flag;
    }

    public void setLocalAssetFlag(boolean flag) {
        localAssetFlag = flag;
    }

    public void setPlayedFlag(final boolean flag) {
        playedFlag = flag;
    }

    public void setVR360Flag(final boolean flag) {
        vr360Flag = flag;
    }

    public boolean isValidated() {
        return validatedFlag;
    }

    /**
     * Only a tag equal to Util.getInternalMethodKeyTag() changes the flag. Any other tag is
     * silently ignored, and a null tag throws NullPointerException.
     */
    public void setValidated(final String tag, final boolean flag) {
        if (tag.equals(Util.getInternalMethodKeyTag())) {
            validatedFlag = flag;
        }
    }

    @Override
    public void setMetadata(Integer key, Object value) {
        // A null value deletes the key, so getMetadata(key) returns null both for keys never set
        // and for keys cleared this way.
        if (value != null) {
            metadata.put(key, value);
        } else {
            metadata.remove(key);
        }
    }

    @Override
    public void setProvider(int provider) {
        this.provider = provider;
    }

    @Override
    public void setVideoSurface(View surface) {
        this.playerSurface = surface;
    }
}
