/*
 * Prepares and dispatches media load requests for a player, keyed by player ID. route stamps each
 * configuration with the next value of a shared counter and calls prepareResource, which resets
 * that player's state in the shared ObjectStore (keys end with the player ID), copies
 * configuration metadata into the VideoData and the store, and then creates the provider that
 * matches the provider code and calls its loadContent. The resourceProviders map holds the
 * provider registered for each player and is guarded by its own lock. Ad parameters collect in a
 * per-player map in the store; applyAdParams fills it before an ad provider loads, so the provider
 * can read it through getAdParams.
 */
package com.galsavio.android.uvp.player.resource_provider;

import android.content.Context;

import com.galsavio.android.uvp.player.config.DeviceConfigManager;
import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.exception.UnSupportedException;
import com.galsavio.android.uvp.player.exception.dao.ExceptionProperties;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.track.TrackerManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide singleton reached through getInstance; the integer constants below are the codes
 * that resourceConfig.getProvider() returns and that the switch at the end of prepareResource
 * dispatches on.
 */
public final class ResourceProviderRouter {

    /**
     * NO_PROVIDER makes prepareResource return right after the player reset, so nothing is loaded;
     * a code with no matching case reaches the empty default branch and also loads nothing.
     */
    public static final int NO_PROVIDER = 0;
    public static final int URL_PROVIDER = 1;
    public static final int PLATFORM_PROVIDER = 2;
    public static final int SYNCBAK_PROVIDER = 3;
    public static final int IMA_PROVIDER = 4;
    public static final int DAI_PROVIDER = 5;
    public static final int VAST_PROVIDER  = 6;
    public static final int CUSTOM_PROVIDER  = 7;

    /**
     * Instance for Singleton
     */
    public static ResourceProviderRouter instance;
    /**
     * Tag passed to LogManager for the debug messages written when providers are added or removed.
     */
    public final String logTag = ResourceProviderRouter.class.getName();

    /**
     * A Resource Provider can exist for each player ID
     */
    public final Map<String, ResourceProviderInterface> resourceProviders = new HashMap<>();

    /**
     * Incremented only inside route, under the lock on this instance, so each routed configuration
     * gets a distinct id. For example, the third route call stamps id 3, and prepareResource then
     * deletes the preloaded thumbnail files tagged with id 2.
     */
    public long routeCounter = 0;

    /**
     * Instance to handle ResourceConfigs to correct ResourceProviders
     *
     * @return <ResourceProviderRouter> instance
     */
    public static ResourceProviderRouter getInstance() {

        // The lock is on the class object and is taken on every call, so two threads making the
        // first call still share one instance.
        synchronized (ResourceProviderRouter.class) {
            if (instance == null) {
                instance = new ResourceProviderRouter();
            }
        }

        return instance;
    }

    /**
     * Resets the player and loads a configuration; the context must be non-null. The null-context
     * and VR360 checks throw their exceptions directly, while any exception from inside the later
     * try block, including one from a provider's loadContent, is rethrown as a
     * PlaybackAssetAccessException that keeps the original as its cause.
     */
    public final void prepareResource(String intentPlayerId, ResourceConfiguration resourceConfig) throws PlaybackAssetAccessException {
        int provider;
        String playerId = intentPlayerId;
        // The context is read into a local here because resourceConfig.clearContext() runs further
        // down, and the local is still needed afterward for getMediaCapabilities.
        Context context = resourceConfig.getContext();

        if (context == null) {
            throw new PlaybackAssetAccessException("Playback Error", null);
        }
        //Set the temporary file path
        ObjectStore.getInstance().put("temporaryFilePath", Util.getTemporaryFilePath(context));

        // Device configuration is processed before any per-player reset, with the configuration
        // exactly as the caller passed it.
        DeviceConfigManager.getInstance().process(playerId, resourceConfig);

        // cleans up to handle subsequent loadResource
        ObjectStore.getInstance().put("UVP.context_" + playerId, context);
        // Clearing the stored video data first means a configuration without video data, which
        // returns a few steps below, leaves no video data from the previous load behind.
        Util.setVideoData(playerId, null);
        ObjectStore.getInstance().put("UVP.loadTime_" + playerId, System.currentTimeMillis());
        // Removing the critical-error marker lets the new load start without the previous load's
        // error state.
        ObjectStore.getInstance().remove("UVP.hadCriticalError_" + playerId);
        // A position of -1 marks that no position is known; a valid start offset read from the
        // configuration overwrites it later.
        Util.setPlayerPosition(playerId, -1L);

        VideoPlayer.VideoData vd = resourceConfig.getVideoData();

        // Without video data only the reset above is done: no trackers are started, no events are
        // sent and no provider is loaded.
        if (vd == null) {
            return;
        }

        Util.reclaimAllocatedMemory(playerId);
        // The value under key 611 becomes the video's auto-play flag, and false is used when it is
        // absent; a non-Boolean value throws ClassCastException here, which is outside the try
        // block.
        if (resourceConfig.getMetadata(611) != null) {
             vd.setAutoPlay(Util.getInternalMethodKeyTag(), (Boolean) resourceConfig.getMetadata(611));
         }
         else {
             vd.setAutoPlay(Util.getInternalMethodKeyTag(), false);
         }

        // The trackers start on the main thread (a next video is routed on the playback thread)
        // and read the video data, whose external id names their session's media, so both are set
        // before their start is posted.
        if (resourceConfig.getMetadata(110) != null) {
            vd.setContentExternalId(Util.getInternalMethodKeyTag(), (String) resourceConfig.getMetadata(110));
        } else {
            vd.setContentExternalId(Util.getInternalMethodKeyTag(), "");
        }
        // The video data is registered under the player ID before trackers start, because the
        // tracker start reads it from there.
        Util.setVideoData(playerId, vd);
        // Initialize the TrackerManager
        TrackerManager.getInstance().initializeTrackers(playerId, context);
        // Only the configuration's reference is dropped; the local context variable stays usable
        // for the rest of this method.
        resourceConfig.clearContext();
        // Events 27 and 6 are sent in this order, before the previous player is released.
        UVPEvent event = new UVPEvent(playerId, 27, 1);
        Util.sendEventNotification(event);
        event = new UVPEvent(playerId, 6, 1);
        Util.sendEventNotification(event);
        // A player still registered from the previous load is released; when none is registered,
        // the custom player entry for this ID is removed instead.
        VideoPlayer player = Util.getPlayer(playerId);
        if(player != null) {
            player.release();
        } else {
                ObjectStore.getInstance().remove("UVP.customPlayer_" + playerId);
        }
        // Both flags are cleared so the new load starts as if no player or player thread had been
        // started.
        Util.setStartPlayer(playerId, false);
        Util.setPlayerThreadFlag(playerId, false);

        // renew player id
        vd.setPlayerId(Util.getInternalMethodKeyTag(), playerId);

        // Even with NO_PROVIDER, the trackers have already been initialized and the two events
        // have already been sent at this point.
        if (resourceConfig.getProvider() == ResourceProviderRouter.NO_PROVIDER) {
            return;
        }

        // VR360 needs API level 17 or higher; this check sits outside the try block, so its
        // exception is not wrapped.
        if (resourceConfig.isVr360() && Util.getAPILevel() < 17) {
            throw new PlaybackAssetAccessException("Not Supported", null);
        }

        EventDistributor.getInstance().resetCounters(playerId);

        // Per-load values from the previous load are removed or reinitialized so they cannot carry
        // over into the new content.
        ObjectStore.getInstance().remove("UVP.setSphericalSurface_" + playerId);
        ObjectStore.getInstance().remove("UVP.adCount_" + playerId);
        ObjectStore.getInstance().remove("UVP.doneSent_" + playerId);
        ObjectStore.getInstance().remove("UVP.videoDecoder_" + playerId);
        ObjectStore.getInstance().remove("UVP.audioDecoder_" + playerId);
        ObjectStore.getInstance().remove("UVP.segmentLoadTimeout_" + playerId);
        ObjectStore.getInstance().remove("UVP.contentStart_" + playerId);
        ObjectStore.getInstance().remove("UVP.multuPeriodDash_" + playerId);
        ObjectStore.getInstance().remove("UVP.drmKeyRotation_" + playerId);
        ObjectStore.getInstance().remove("UVP.pendingSeekPositions_" + playerId);
        ObjectStore.getInstance().put("UVP.seekOperationCount_" + playerId, (long)0);
        ObjectStore.getInstance().put("UVP.discontinuityCount_" + playerId, (long)0);
        ObjectStore.getInstance().put("UVP.positionDiscontinuity_" + playerId, true);
        ObjectStore.getInstance().put("UVP.currentPlayState_" + playerId, true);
        ObjectStore.getInstance().put("UVP.seekThumbnailPreloaded_" + playerId, new ArrayList<String>());
        // The provider code is stored before the offline check below rewrites it, so this entry
        // keeps the caller's code even when the load is routed to URL_PROVIDER.
        ObjectStore.getInstance().put("UVP.resourceProvider_" + playerId, resourceConfig.getProvider());

        // Key 658 sets the embedded-caption flag for non-live content; it defaults to false when
        // absent.
        if (resourceConfig.getMetadata(658) != null) {
            ObjectStore.getInstance().put("UVP.enableEmbeddedCaptionsForNonLive_" + playerId, resourceConfig.getMetadata(658));
        }
        else {
            ObjectStore.getInstance().put("UVP.enableEmbeddedCaptionsForNonLive_" + playerId, false);
        }

        // Copies the configuration's local-asset flag onto the video data.
        vd.setLocalAssetFlag(resourceConfig.isLocalAsset());

        /**** Setting the provider type to URLProvider to route the Resource Provider accordingly ****/
        /***** OFFLINE PLAYBACK FLAG *******/
        if (resourceConfig.getMetadata(615) != null &&
                (Boolean) resourceConfig.getMetadata(615)) {

            boolean downloaderFlag = false; //Default set to false

            if (resourceConfig.getMetadata(626) != null) {
                downloaderFlag = (Boolean) resourceConfig.getMetadata(626);
            }
            //Offline playback is routed through the URL provider
            resourceConfig.setProvider(URL_PROVIDER);

        }

        //check autoReload setting
        if (ObjectStore.getInstance().get("UVP.autoReload_" + playerId) == null && resourceConfig.getMetadata(632) != null) {
            // Auto-reload is written only while no value is stored, and this method never removes
            // the key, so the first value given for a player is kept across later loads.
            ObjectStore.getInstance().put("UVP.autoReload_" + playerId, resourceConfig.getMetadata(632));
        }

        // get retry interval if set
        if (ObjectStore.getInstance().get("UVP.retryInterval_" + playerId) == null && resourceConfig.getMetadata(633) != null) {
            // The retry interval follows the same first-value-wins rule as auto-reload.
            ObjectStore.getInstance().put("UVP.retryInterval_" + playerId, resourceConfig.getMetadata(633));
        }

        if(resourceConfig.getMetadata(626) != null) {
                    // The downloader entry is only written when key 626 is present, so a value
                    // from an earlier load stays when the key is omitted.
                    ObjectStore.getInstance().put("UVP.downloader_" + playerId, resourceConfig.getMetadata(626));
        }

        // Everything from here to the end of the switch runs inside this try block, and its
        // exceptions are rethrown wrapped by the catch at the bottom.
        try {
            //**** VR360 method*****//
            if (resourceConfig.isVr360()) {

                // For VR360 content, key 900 is copied to video-data key 703, with FALSE used when
                // it is absent; for other content, 703 is left as it was.
                if (resourceConfig.getMetadata(900) != null)
                {
                    vd.setMetadata(Util.getInternalMethodKeyTag(), 703, resourceConfig.getMetadata(900));

                }
                else
                {
                    vd.setMetadata(Util.getInternalMethodKeyTag(), 703, Boolean.FALSE);
                 }
             }

            vd.setVR360Flag(Util.getInternalMethodKeyTag(), resourceConfig.isVr360());

            // Configurations are loaded into a video data object only once; a reused object that
            // is already loaded skips this step.
            if (!vd.isConfigLoaded()) {
                Util.loadConfigurations(playerId, vd);
            }

            //*****DRM *******//
            VideoPlayer.VideoData.DRM drm = vd.getDrm();
            // The DRM URI is assigned even when key 603 is absent, in which case it is set to
            // null.
            drm.setUri(Util.getInternalMethodKeyTag(), (String) resourceConfig.getMetadata(603));

            // With no DRM type given, type 0 is set.
            if (resourceConfig.getMetadata(604) == null) {
                drm.setType(Util.getInternalMethodKeyTag(), 0);
            }
            else {
                // A type that Util reports as unsupported fails the load before the switch. A
                // supported value other than 0 to 3 matches no case, so the DRM type stays as it
                // was.
                if (!Util.isDrmSupported((Integer) resourceConfig.getMetadata(604))) {
                    throw new PlaybackDRMException("Unsupported DRM Configuration Error", null);
                }
                switch ((Integer) resourceConfig.getMetadata(604)) {
                    case 0: {
                        drm.setType(Util.getInternalMethodKeyTag(), 0);
                        break;
                    }
                    // Types 1, 2 and 3 are handled the same way: entries of a Map under key 605
                    // become DRM parameters, entries of a Map under key 606 become DRM headers,
                    // and values that are not Maps are ignored.
                    case 1: {
                        drm.setType(Util.getInternalMethodKeyTag(), 1);
                        Object params = resourceConfig.getMetadata(605);
                        if (params instanceof Map) {
                            for (String key : ((Map<String, String>)params).keySet()) { // optional
                                String value = ((Map<String, String>)params).get(key);
                                drm.addDRMParameter(key, value);
                            }
                        }
                        params = resourceConfig.getMetadata(606);
                        if (params instanceof Map) {
                            for (String key : ((Map<String, String>)params).keySet()) { // optional
                                String value = ((Map<String, String>)params).get(key);
                                drm.addDRMHeader(key, value);
                            }
                        }
                        break;
                    }
                    // Same handling as type 1; only the stored type differs.
                    case 2: {
                        drm.setType(Util.getInternalMethodKeyTag(), 2);
                        Object params = resourceConfig.getMetadata(605);
                        if (params instanceof Map) {
                            for (String key : ((Map<String, String>)params).keySet()) { // optional
                                String value = ((Map<String, String>)params).get(key);
                                drm.addDRMParameter(key, value);
                            }
                        }
                        params = resourceConfig.getMetadata(606);
                        if (params instanceof Map) {
                            for (String key : ((Map<String, String>)params).keySet()) { // optional
                                String value = ((Map<String, String>)params).get(key);
                                drm.addDRMHeader(key, value);
                            }
                        }
                        break;
                    }
                    // Same handling as type 1; only the stored type differs.
                    case 3: {
                        drm.setType(Util.getInternalMethodKeyTag(), 3);
                        Object params = resourceConfig.getMetadata(605);
                        if (params instanceof Map) {
                            for (String key : ((Map<String, String>)params).keySet()) { // optional
                                String value = ((Map<String, String>)params).get(key);
                                drm.addDRMParameter(key, value);
                            }
                        }
                        params = resourceConfig.getMetadata(606);
                        if (params instanceof Map) {
                            for (String key : ((Map<String, String>)params).keySet()) { // optional
                                String value = ((Map<String, String>)params).get(key);
                                drm.addDRMHeader(key, value);
                            }
                        }
                        break;
                    }
                }
            }

            //**** set metadata *****//
            vd.setName(resourceConfig.getMetadata(107) != null ? (String) resourceConfig.getMetadata(107) : "");
            // Name and title fall back to empty strings, so neither is null after this point.
            vd.setTitle(resourceConfig.getMetadata(106) != null ? (String) resourceConfig.getMetadata(106) : "");
            vd.setContentId(Util.getInternalMethodKeyTag(), resourceConfig.getMetadata(110) != null ? (String) resourceConfig.getMetadata(110) : "");
            // The live flag changes only when key 400 is present; otherwise the video data keeps
            // its current live flag, and the checks below read that flag.
            if (resourceConfig.getMetadata(400) != null) {
                vd.setLive(Util.getInternalMethodKeyTag(), (boolean) resourceConfig.getMetadata(400));
            }
            // Key 647 sets DRM key rotation explicitly; when it is absent, rotation follows the
            // live flag, so live content gets true.
            if (resourceConfig.getMetadata(647) != null) {
                ObjectStore.getInstance().put("UVP.drmKeyRotation_" + playerId, resourceConfig.getMetadata(647));
            }
            else {
                ObjectStore.getInstance().put("UVP.drmKeyRotation_" + playerId, vd.getLiveFlag());
            }
            // This writes key 602 on the configuration, which is a separate object from the video
            // data whose key 602 is reset to 0 next.
            if (vd.getLiveFlag()) {
                resourceConfig.setMetadata(602, true);
            }

            // reset start position
            vd.setMetadata(Util.getInternalMethodKeyTag(), 602, (long) 0);
            // reset the player seek flag
            vd.setMetadata(Util.getInternalMethodKeyTag(), 410, false);

            // Key 607 is a start offset in seconds, scaled to milliseconds. For example, 90
            // becomes 90000 ms, which is stored as the start position and the player position, the
            // seek flag is set and event 17 is sent. Zero counts as a seek to 0, and a negative
            // value leaves the start at 0 with no seek.
            if (resourceConfig.getMetadata(607) != null) {
                // The stored value must be an Integer, since it is cast to int before being
                // widened to long.
                long startPos = (int) resourceConfig.getMetadata(607);
                if( startPos > -1) {
                    startPos *= 1000L;
                    vd.setMetadata(Util.getInternalMethodKeyTag(), 602, startPos);
                    // flag the start position as a player seek
                    vd.setMetadata(Util.getInternalMethodKeyTag(), 410, true);
                    Util.setPlayerPosition(playerId, startPos);
                    UVPEvent seekStartEvent = new UVPEvent(playerId, 17);
                    Util.sendEventNotification(seekStartEvent);
                }
            }

            if (resourceConfig.getMetadata(643) != null) {
                // Key 643 is inverted: true turns manifest caching off, and caching stays on when
                // the key is absent. This key and the premium-audio, mobile and HDR keys below
                // have no player suffix, so they apply across all players.
                ObjectStore.getInstance().put("UVP.cacheManifests_", !(boolean)resourceConfig.getMetadata(643));
            }
            else {
                ObjectStore.getInstance().put("UVP.cacheManifests_", true);
            }
            if (resourceConfig.getMetadata(641) != null) {
                ObjectStore.getInstance().put("UVP.disablePremiumAudio", resourceConfig.getMetadata(641));
            }
            else {
              ObjectStore.getInstance().put("UVP.disablePremiumAudio", false);
            }
            if (resourceConfig.getMetadata(642) != null) {
                ObjectStore.getInstance().put("UVP.disablePremiumAudioForAds", resourceConfig.getMetadata(642));
            }
            else {
                ObjectStore.getInstance().put("UVP.disablePremiumAudioForAds", false);
            }
            if (resourceConfig.getMetadata(644) != null) {
                // When key 644 is absent, the mobile entry from an earlier load stays in the store
                // and is still read below.
                ObjectStore.getInstance().put("UVP.mobile", resourceConfig.getMetadata(644));
            }

            /***Clear last video frame*****/
            if(resourceConfig.getMetadata(614) != null) {
                ObjectStore.getInstance().put("UVP.clearLastVideoFrame_" + playerId, resourceConfig.getMetadata(614));
            } else {
                ObjectStore.getInstance().put("UVP.clearLastVideoFrame_" + playerId, false);
            }

            // When the mobile entry is unset or true, the remembered bitrate is discarded once it
            // is older than 10 seconds. For example, a bitrate saved 15000 ms ago is removed,
            // while one saved 5000 ms ago is kept.
            Object mobile = ObjectStore.getInstance().get("UVP.mobile");
           if (mobile == null || (Boolean) mobile) {
               Object lastLoadTime = ObjectStore.getInstance().get("UVP.lastBitrateTime");
               if(lastLoadTime != null) {
                   if (System.currentTimeMillis() - (Long) lastLoadTime > 10000L) {
                       ObjectStore.getInstance().remove("UVP.lastBitrate");
                       ObjectStore.getInstance().remove("UVP.lastBitrateTime");
                   }
               }
           }

           // The configuration's VR360 flag is set only when video-data key 703, copied from key
           // 900 above, is true.
           if (resourceConfig.isVr360() && (Boolean)vd.getMetadata(703)) {
                resourceConfig.setVR360Flag(true);
            }

            if (resourceConfig.getMetadata(634) != null) {
              ObjectStore.getInstance().put("UVP.enableCdnHeaderCheck_" + playerId, resourceConfig.getMetadata(634));
            } else {
              ObjectStore.getInstance().put("UVP.enableCdnHeaderCheck_" + playerId, false);
            }

            // The provider is read after the offline check, so a configuration with key 615 set to
            // true is dispatched to the URL branch whatever code it came with.
            provider = resourceConfig.getProvider();

            // Volume defaults to 100 only when no level is stored, so a level set for this player
            // carries over across loads.
            if (ObjectStore.getInstance().get("UVP.volumeLevel_" + playerId) == null) {
              ObjectStore.getInstance().put("UVP.volumeLevel_" + playerId, 100);
            }
            // Mute is only ever turned on here; a false or absent key 401 leaves any existing mute
            // entry unchanged.
            if (resourceConfig.getMetadata(401) != null && (boolean)resourceConfig.getMetadata(401)) {
                ObjectStore.getInstance().put("UVP.volumeMute_" + playerId, true);
            }

            if (resourceConfig.getMetadata(653) != null) {
                ObjectStore.getInstance().put("UVP.hdrFilter", resourceConfig.getMetadata(653));
            } else {
                ObjectStore.getInstance().put("UVP.hdrFilter", true);
            }

            // Resets the playback manager state
            PlaybackManager.getInstance().cleanup(playerId);
            // The player registration is cleared after the playback manager cleanup, so the
            // provider creates a new player.
            Util.setPlayer(playerId, null);
            Util.resetAutoReloadCount(playerId);

            // Media capabilities are queried through the local context, since the configuration no
            // longer holds one.
            ObjectStore.getInstance().put("UVP.mediaCapabilities_" + playerId, Util.getMediaCapabilities(context));

            if (resourceConfig.getMetadata(615) != null) {
                // The offline flag on the video data mirrors key 615 and defaults to false;
                // offline routing itself was decided earlier.
                vd.setOfflinePlayback(Util.getInternalMethodKeyTag(), (boolean) resourceConfig.getMetadata(615));
            } else {
                vd.setOfflinePlayback(Util.getInternalMethodKeyTag(), false);
            }

            if (resourceConfig.getMetadata(623) != null) {
                vd.setOnlineDrmKeys(Util.getInternalMethodKeyTag(), (boolean) resourceConfig.getMetadata(623));
            }
            else {
                vd.setOnlineDrmKeys(Util.getInternalMethodKeyTag(), false);
            }

            // The seek-thumbnail URI is set to null when key 649 is absent, replacing any URI from
            // a previous load.
            vd.setSeekThumbnailUri(Util.getInternalMethodKeyTag(), (resourceConfig.getMetadata(649) != null ? (String) resourceConfig.getMetadata(649) : null));
            /*** Reset values for player ***/
            ObjectStore.getInstance().remove("UVP.audioTracks_" + playerId);
            ObjectStore.getInstance().remove("UVP.captionTracks_" + playerId);
            ObjectStore.getInstance().remove("UVP.ccLanguageMap_" + playerId);
            ObjectStore.getInstance().remove("UVP.hasCaptions_" + playerId);
            ObjectStore.getInstance().remove("UVP.requestCache_" + playerId);
            ObjectStore.getInstance().remove("UVP.seekPosition_" + playerId);
            ObjectStore.getInstance().remove("UVP.playbackStatistics_" + playerId);
            ObjectStore.getInstance().remove("UVP.cdn_" + playerId);
            ObjectStore.getInstance().remove("UVP.thumbnailsEntries_" + playerId);
            ObjectStore.getInstance().remove("UVP.seekThumbnailPosition_" + playerId);
            ObjectStore.getInstance().remove("UVP.contentDuration_" + playerId);
            ObjectStore.getInstance().remove("UVP.renditionManifest_" + playerId);
            ObjectStore.getInstance().remove("UVP.topLevelManifest_" + playerId);
            ObjectStore.getInstance().remove("UVP.dvr_" + playerId);
            ObjectStore.getInstance().remove("UVP.seekThumbnailLoadTime_" + playerId);
            ObjectStore.getInstance().remove("UVP.seekThumbnailLoadCount_" + playerId);
            ObjectStore.getInstance().put("UVP.autoReloadCount_" + playerId, false);
            // The critical-error counter starts from zero for each load.
            ObjectStore.getInstance().put("UVP.criticalErrorCount_" + playerId, (long)0);

            // Delete thumbnail files preloaded for the previous load
            Util.deletePreloadedThumbnailFiles(playerId, resourceConfig.getId() - 1L);

            // The DVR entry was removed just above and is rewritten here, defaulting to false.
            if (resourceConfig.getMetadata(650) != null) {
                ObjectStore.getInstance().put("UVP.dvr_" + playerId, resourceConfig.getMetadata(650));
            }
            else {
                ObjectStore.getInstance().put("UVP.dvr_" + playerId, false);
            }

            if (resourceConfig.getMetadata(652) != null) {
                // Key 652 is inverted, so true disables auto-play in the store, and auto-play
                // defaults to true when the key is absent; this is separate from the video-data
                // auto-play flag taken from key 611.
                ObjectStore.getInstance().put("UVP.autoPlay_" + playerId,  !(Boolean)resourceConfig.getMetadata(652));
            }
            else {
                ObjectStore.getInstance().put("UVP.autoPlay_" + playerId, true);
            }

            if (resourceConfig.getMetadata(645) != null) {
                // Seek thumbnails are off unless key 645 enables them.
                ObjectStore.getInstance().put("UVP.enableSeekThumbnails_" + playerId, resourceConfig.getMetadata(645));
            }else {
                ObjectStore.getInstance().put("UVP.enableSeekThumbnails_" + playerId, false);
            }

            // Bitrate limits come from per-player store entries set outside this method, not from
            // the configuration; each must be a Long.
            Object maxBitrate = ObjectStore.getInstance().get("UVP.maxBitrate_" + playerId);
            if (maxBitrate != null) {
                vd.setMaxBitrate((Long) maxBitrate);
            }

            Object minBitrate = ObjectStore.getInstance().get("UVP.minBitrate_" + playerId);
            if (minBitrate != null) {
                vd.setMinBitrate((Long) minBitrate);
            }

            Object startBitrate = ObjectStore.getInstance().get("UVP.startBitrate_" + playerId);
            if (startBitrate != null) {
                vd.setStartBitrate((Long) startBitrate);
            }

            // The background position and extra critical-error stats are cleared right before
            // dispatch, so a new load does not start from the previous values.
            ObjectStore.getInstance().remove("UVP.backgroundPosition_" + playerId);
            ObjectStore.getInstance().remove("UVP.criticalErrorAdditionalStats_" + playerId);

            // Every branch except the default one checks its platform requirements before loading.
            // Each branch that loads content sets resourceProviderInit to true before calling
            // loadContent.
            switch (provider) {
                case URL_PROVIDER:
                // URL and Syncbak configurations share this branch. Content loads only when key
                // 103 is present; otherwise nothing is loaded and resourceProviderInit is not set.
                case SYNCBAK_PROVIDER: { // intended
                    if (Util.getAPILevel() < 16) {
                        throw new UnSupportedException("Not Supported", null);
                    }
                    // Key 612 is forced to false on the configuration before the provider reads
                    // it; the platform branch does the same.
                    resourceConfig.setMetadata(612, false);
                    if (resourceConfig.getMetadata(103) != null) {
                        ObjectStore.getInstance().put("UVP.resourceProviderInit_" + playerId, true);
                        URLProvider urlProvider = new URLProvider();
                        urlProvider.loadContent(playerId, resourceConfig);
                    }
                    break;
                }

                case DAI_PROVIDER: {
                    // DAI needs ad support and API level 16 or higher.
                    if (!UVPAPI.getInstance().hasAdSupport() || Util.getAPILevel() < 16) {
                        throw new UnSupportedException("Not Supported", null);
                    }
                    // Only works if IMA ad support
                    if (resourceConfig.getMetadata(631) == null
                            && ObjectStore.getInstance().get("UVP.adContainer_" + playerId) == null) {
                        // The ad container must come either from key 631 or from an earlier
                        // setAdContainer call stored for this player.
                        throw new ResourceProviderException("'AD_UI_CONTAINER' is required in Resource Configuration OR UVPAPI 'setAdContainer' must be called", null);
                    }
                    // Ad parameters are merged into the player's store map before the provider
                    // loads, so the provider can read them through getAdParams.
                    applyAdParams(playerId, resourceConfig);
                    // The default clickthrough is stored even when key 608 is absent, which
                    // replaces the previous value with null.
                    ObjectStore.getInstance().put("UVP.defaultClickthrough_" + playerId, resourceConfig.getMetadata(608));

                    // DAI loads only when key 100 or key 102 is present. The external ID is then
                    // overwritten from key 102, which may be null when only key 100 was given.
                    if (resourceConfig.getMetadata(100) != null
                            || resourceConfig.getMetadata(102) != null) {
                        ObjectStore.getInstance().put("UVP.resourceProviderInit_" + playerId, true);
                        vd.setContentSourceId(Util.getInternalMethodKeyTag(), (String) resourceConfig.getMetadata(111));
                        vd.setContentExternalId(Util.getInternalMethodKeyTag(), (String) resourceConfig.getMetadata(102));

                        // Video on demand needs a source ID from key 111; live content may go
                        // without one.
                        if (!vd.getLiveFlag() && vd.getContentSourceId() == null) {
                            throw new PlaybackAssetAccessException("DAI VoD requires Video ID and Source ID", null);
                        }

                        DAIProvider daiProvider = new DAIProvider();
                        daiProvider.loadContent(playerId, resourceConfig);
                    }
                    break;
                }

                // The platform branch prefers key 100, which also becomes the external ID, and
                // falls back to key 103; with neither key, nothing loads.
                case PLATFORM_PROVIDER: {
                    if (Util.getAPILevel() < 16) {
                        throw new UnSupportedException("Not Supported", null);
                    }
                    resourceConfig.setMetadata(612, false);
                    ObjectStore.getInstance().put("UVP.defaultClickthrough_" + playerId, resourceConfig.getMetadata(608));

                    if (resourceConfig.getMetadata(100) != null) {
                        ObjectStore.getInstance().put("UVP.resourceProviderInit_" + playerId, true);
                        vd.setContentExternalId(Util.getInternalMethodKeyTag(), (String) resourceConfig.getMetadata(100));

                        PlatformProvider platformProvider = new PlatformProvider();
                        platformProvider.loadContent(playerId, resourceConfig);
                    }
                    else if(resourceConfig.getMetadata(103) != null) {
                        ObjectStore.getInstance().put("UVP.resourceProviderInit_" + playerId, true);
                        PlatformProvider platformProvider = new PlatformProvider();
                        platformProvider.loadContent(playerId, resourceConfig);
                    }

                    break;
                }

                // IMA always loads once the checks pass. The three branches differ only in which
                // key, if any, sets the external ID: key 100, or key 101 when key 103 is given.
                case IMA_PROVIDER: {
                    if (!UVPAPI.getInstance().hasAdSupport() || Util.getAPILevel() < 16) {
                        throw new UnSupportedException("Not Supported", null);
                    }
                    // Only works if IMA ad support
                    if (resourceConfig.getMetadata(631) == null
                            && ObjectStore.getInstance().get("UVP.adContainer_" + playerId) == null) {
                        throw new ResourceProviderException("'AD_UI_CONTAINER' is required in Resource Configuration OR UVPAPI 'setAdContainer' must be called", null);
                    }
                    applyAdParams(playerId, resourceConfig);
                    ObjectStore.getInstance().put("UVP.defaultClickthrough_" + playerId, resourceConfig.getMetadata(608));

                    IMAProvider imaProvider;
                    if (resourceConfig.getMetadata(100) != null) {
                        ObjectStore.getInstance().put("UVP.resourceProviderInit_" + playerId, true);
                        vd.setContentExternalId(Util.getInternalMethodKeyTag(), (String) resourceConfig.getMetadata(100));
                        imaProvider = new IMAProvider();
                        imaProvider.loadContent(playerId, resourceConfig);
                    }
                    else if (resourceConfig.getMetadata(103) != null) {
                        if (resourceConfig.getMetadata(101) != null) {
                            vd.setContentExternalId(Util.getInternalMethodKeyTag(), (String) resourceConfig.getMetadata(101));
                        }
                        ObjectStore.getInstance().put("UVP.resourceProviderInit_" + playerId, true);
                        imaProvider = new IMAProvider();
                        imaProvider.loadContent(playerId, resourceConfig);
                    }
                    else {
                        ObjectStore.getInstance().put("UVP.resourceProviderInit_" + playerId, true);
                        imaProvider = new IMAProvider();
                        imaProvider.loadContent(playerId, resourceConfig);
                    }
                    break;
                }

                // VAST needs ad support but, unlike IMA and DAI, does not require an ad container.
                // Its branches follow the same pattern as IMA.
                case VAST_PROVIDER: {
                    if (!UVPAPI.getInstance().hasAdSupport() || Util.getAPILevel() < 16) {
                        throw new UnSupportedException("Not Supported", null);
                    }
                    applyAdParams(playerId, resourceConfig);
                    ObjectStore.getInstance().put("UVP.defaultClickthrough_" + playerId, resourceConfig.getMetadata(608));

                    VASTProvider vastProvider;
                    if (resourceConfig.getMetadata(100) != null) {
                        ObjectStore.getInstance().put("UVP.resourceProviderInit_" + playerId, true);
                        vd.setContentExternalId(Util.getInternalMethodKeyTag(), (String) resourceConfig.getMetadata(100));

                        vastProvider = new VASTProvider();
                        vastProvider.loadContent(playerId, resourceConfig);
                    }
                    else if (resourceConfig.getMetadata(103) != null) {
                        if (resourceConfig.getMetadata(101) != null) {
                            vd.setContentExternalId(Util.getInternalMethodKeyTag(), (String) resourceConfig.getMetadata(101));
                        }
                        ObjectStore.getInstance().put("UVP.resourceProviderInit_" + playerId, true);
                        vastProvider = new VASTProvider();
                        vastProvider.loadContent(playerId, resourceConfig);
                    }
                    else {
                        ObjectStore.getInstance().put("UVP.resourceProviderInit_" + playerId, true);
                        vastProvider = new VASTProvider();
                        vastProvider.loadContent(playerId, resourceConfig);
                    }

                    break;
                }

                // This is the only branch that registers its provider with addResourceProvider.
                // The provider object is taken from key 1000 and must be an
                // AbstractResourceProvider.
                case ResourceProviderRouter.CUSTOM_PROVIDER: {
                    if (Util.getAPILevel() < 16) {
                        throw new UnSupportedException("Not Supported", null);
                    }
                    ObjectStore.getInstance().put("UVP.resourceProviderInit_" + playerId, true);
                    AbstractResourceProvider abstractResourceProvider = (AbstractResourceProvider) resourceConfig.getMetadata(1000);
                    // Video-data key 903 records that a custom provider handles this load.
                    resourceConfig.getVideoData().setMetadata(Util.getInternalMethodKeyTag(), 903, ResourceProviderRouter.CUSTOM_PROVIDER);
                    // errors of the custom provider are reported as critical errors
                    try {
                        // A failure here, including a null provider object, is reported as a
                        // critical error through notifyError and is not rethrown, so it never
                        // reaches the wrapping catch below.
                        addResourceProvider(playerId, abstractResourceProvider);
                        abstractResourceProvider.loadContent(playerId, resourceConfig);
                    } catch (Exception ex) {
                        ExceptionProperties exceptionProperties = new ExceptionProperties();
                        exceptionProperties.setCritical(true);
                        UVPAPI.getInstance().notifyError(playerId, exceptionProperties, ex);
                    }
                    break;
                }

                default: {
                    break;
                }
            }
        }

        catch (Exception ex) {
            // The message and cause are kept, so route reports the original message.
            throw new PlaybackAssetAccessException(ex.getMessage(), ex);
        }
    }

    /**
     * Registers the provider for the player ID, replacing any previous one without stopping it.
     * The provider is put in the map before start is called outside the lock, so lookups made
     * during start already find it.
     */
    public void addResourceProvider(String playerId, ResourceProviderInterface resourceProvider) {
        synchronized (resourceProviders) {
            resourceProviders.put(playerId, resourceProvider);
        }
        resourceProvider.start(playerId);
        if (UVPAPI.getInstance().isDebugMode()){
            LogManager.getInstance().debug(logTag, Util.concatenate("Adding RP for '", playerId, "' = ", resourceProvider, " -> ", resourceProviders.get(playerId)));
        }
    }

    /**
     * Merges the Map under key 622 into the player's ad parameters, overwriting matching keys and
     * keeping the others. A value that is not a Map, or keys and values that are not Strings,
     * throw ClassCastException, which is reported to the playback manager with code 32; entries
     * added before the failure remain.
     */
    public final void applyAdParams(String playerId, ResourceConfiguration resourceConfig) {
        if (resourceConfig.getMetadata(622) != null) {
            try {
                Map<String, String> map = (Map<String, String>) resourceConfig.getMetadata(622);
                for (String key : map.keySet()) {
                    String value = map.get(key);
                    setAdParam(playerId, key, value);
                }
            } catch (Exception e) {
                PlaybackManager.getInstance().setException(playerId, "Invalid API Parameters", e.getMessage(), new PlaybackAssetAccessException("Invalid API Parameters", e), 32);
            }
        }
    }

    /**
     * Returns the stored map itself rather than a copy, or null when no ad parameter has been set
     * for this player.
     */
    public Map<String, String> getAdParams(String playerId) {
        Object params = ObjectStore.getInstance().get("UVP.customAdParams_" + playerId);
        if (params != null) {
            return (Map<String, String>) params;
        }
        return null;
    }

    /**
     * Returns null when no provider is registered for the player; only the custom-provider branch
     * of prepareResource registers one here.
     */
    public ResourceProviderInterface getCurrentResourceProvider(String playerId) {
        ResourceProviderInterface rp;
        synchronized (resourceProviders) {
            rp = resourceProviders.get(playerId);
        }
        return rp;
    }

    /**
     * Only drops the map entry; no method is called on the removed provider.
     */
    public void removeResourceProvider(String playerId) {
        if (UVPAPI.getInstance().isDebugMode()){
            LogManager.getInstance().debug(logTag, Util.concatenate("Removing RP for '", playerId, "'"));
        }
        synchronized (resourceProviders) {
            resourceProviders.remove(playerId);
        }
    }

    /**
     * The id is assigned under the lock on this instance, which is separate from the class lock
     * used by getInstance and the map lock. Any exception from prepareResource is reported to the
     * playback manager with code 31 and is not thrown to the caller.
     */
    public void route(String playerId, ResourceConfiguration resourceConfig) {
        try {
            synchronized (this) {
                resourceConfig.setId(++routeCounter);
            }
            prepareResource(playerId, resourceConfig);
        } catch (Exception e) {
            PlaybackManager.getInstance().setException( playerId, "Resource Provider Load Error", e.getMessage(), e, 31);
        }
    }

    /**
     * Creates the player's map on first use and stores it; later calls add to that same map, so
     * one key keeps only its most recent value.
     */
    public void setAdParam(String playerId, String key, String value) {
        Map<String, String> map;
        Object params = ObjectStore.getInstance().get("UVP.customAdParams_" + playerId);
        if (params == null) {
            map = new HashMap<>();
            ObjectStore.getInstance().put("UVP.customAdParams_" + playerId, map);
        }
        else {
            map = (Map<String, String>) params;
        }
        map.put(key, value);
    }
}
