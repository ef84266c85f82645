/*
 * Resolves downloaded content for playback. loadContent settles autoplay, loads the player's
 * persisted offline index and swaps the video's content URI for the stored one, adding any stored
 * subtitle and DRM data, then hands off to loadPlayer. When no stored entry is found, or the
 * stored URI is null, it reports an exception to PlayListManager and does not start the player.
 * The instance subscribes to event type 9 when it is built and again in start, and unsubscribes in
 * stop. onEvent reloads the player for its own player ID when a live stream with a network
 * connection reports error class 100.
 */
package com.galsavio.android.uvp.player.resource_provider;

import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPError;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoData;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.offline.Downloader;
import com.galsavio.android.uvp.player.offline.PersistedDrmKeyStore;
import com.galsavio.android.uvp.player.offline.PersistedOfflineKeyStore;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Resource provider for downloaded content. Looks up the offline content URI and DRM information
 * for the content ID in the persisted key stores and starts the player with them.
 */
public class OfflineProvider implements EventHandlerInterface, ResourceProviderInterface {
	/**
	 * Both file names are appended to the Downloader's index path for the player: the first names
	 * the offline index store and the second names the DRM key store.
	 */
	public static final String OFFLINE_INDEX_FILENAME = "OfflineKeys.uvp";
	public static final String OFFLINE_DRM_KEY_FILENAME = "OfflineDrmKeys.uvp";
	public static final int MIN_SDK = 16;

    /**
     * Filled once in the constructor with type 9 and reused by start and stop, so subscribing and
     * unsubscribing always name the same types.
     */
    public final List<Integer> subscribedEvents = new ArrayList<Integer>();

    public String playerId;
    public VideoData videoData;
	public boolean autoPlay;
	public boolean inAd;
	public boolean inAdPod;
	public boolean paused;

	
	/**
	 * Subscribes at construction, before loadContent sets playerId; until then onEvent's ID check
	 * fails for any event carrying a non-null player ID, so those events are dropped.
	 */
	public OfflineProvider() {
        subscribedEvents.add(9);
        EventDistributor.getInstance().subscribe(this, subscribedEvents);   
        
        videoData = null;
        autoPlay = true;
        inAd = false;
        inAdPod = false;
        paused = false;
	}

    @Override
	public void adjustBitrate() {}

    @Override
	public void disablePostroll() {}
    
    @Override
    public long getAdCountDownTimer() {
    	return -1L;
    }
    
    @Override
    public long getContentCountDownTimer() {
    	return -1L;
    }
    
    @Override
	public String getId() {
		return null;
	}
    
	@Override
	public boolean isInAd() {
		return inAd;
	}

	@Override
	public boolean isInAdPod() {
		return inAdPod;
	}

	@Override
	public boolean isInAdSnap() {
		return false;
	}

	@Override
	public boolean isPaused() {
		return paused;
	}

	@Override
	public void loadContent(String playerId, ResourceConfiguration resourceConfig) throws Exception {
		this.playerId = playerId;
		// The cast unboxes, so a missing value under key 611 throws NullPointerException before
		// any other step runs.
		autoPlay = (Boolean) resourceConfig.getMetadata(611);
		if (!autoPlay) {
			// The pending-play entry is read only when the config turned autoplay off; a stored
			// value then replaces it, true or false.
			Object pendingPlay = ObjectStore.getInstance().get(Util.concatenate("UVP.pendingPlay_", playerId));
			if (pendingPlay != null) {
				autoPlay = (Boolean) pendingPlay;
			}
		}
		// Removed on every path, so a stored flag affects only this one load.
		ObjectStore.getInstance().remove(Util.concatenate("UVP.pendingPlay_", playerId));
		
		Util.setStartPlayer(playerId, true);

		videoData = resourceConfig.getVideoData();
		// With no VideoData the method returns after marking the player to start, without loading
		// stores or reporting an error.
		if (videoData == null) {
			return;
		}

		videoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlay);
		Util.setVideoData(playerId, videoData);

		try {
			videoData.setContext(resourceConfig.getContext());
			videoData.setSubtitleUri(Util.getInternalMethodKeyTag(), (String) resourceConfig.getMetadata(105), null);
			String keyPathName = Util.concatenate(Downloader.getInstance().getIndexPath(playerId), OFFLINE_INDEX_FILENAME);
			PersistedOfflineKeyStore.getInstance().loadDataStore(playerId, keyPathName);
			if (videoData.getContentUri() != null && !videoData.getContentUri().equals("offline://")) {
				PersistedOfflineKeyStore.getInstance().put(keyPathName, videoData.getContentId(), (String) resourceConfig.getMetadata(103));
			}
			PersistedOfflineKeyStore.Value value = PersistedOfflineKeyStore.getInstance().get(videoData.getContentId());
			// Sent whether or not an entry was found, before the content checks.
			Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
			if (value != null) {
				videoData.setContentUri(Util.getInternalMethodKeyTag(), value.getValue());
				// The content type is recomputed from the stored URI, because it replaced the one
				// the type was first derived from.
				videoData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(videoData.getContentUri()));
				videoData.setMetadata(Util.getInternalMethodKeyTag(), 200, 0);
				if (videoData.getContentUri() != null) {
					videoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");
					videoData.setMetadata(Util.getInternalMethodKeyTag(), 202, false);
					videoData.setOfflinePlayback(Util.getInternalMethodKeyTag(), true);
					videoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlay);
					// The stored subtitle replaces the one set earlier only when both the language
					// entry and the URL entry exist for this content ID.
					PersistedOfflineKeyStore.Value subtitleValue = PersistedOfflineKeyStore.getInstance().get(Util.concatenate(videoData.getContentId(), ".UVP.offlineCCLang"));
					if (subtitleValue != null) {
						PersistedOfflineKeyStore.Value subtitleUriValue = PersistedOfflineKeyStore.getInstance().get(Util.concatenate(videoData.getContentId(), ".UVP.offlineCCUrl"));
						if (subtitleUriValue != null) {
							videoData.setSubtitleUri(Util.getInternalMethodKeyTag(), subtitleValue.getValue(), subtitleUriValue.getValue());
						}
					}
					// The DRM store is loaded only on the success path; when no entry exists for
					// the content ID, the VideoData keeps its current DRM type and URI.
					keyPathName = Util.concatenate(Downloader.getInstance().getIndexPath(playerId), OFFLINE_DRM_KEY_FILENAME);
					PersistedDrmKeyStore.getInstance().loadDataStore(playerId, keyPathName);
					byte[] drmInfo = PersistedDrmKeyStore.getInstance().get(videoData.getContentId());
					if (drmInfo != null) {
						videoData.getDrm().setType(Util.getInternalMethodKeyTag(), PersistedDrmKeyStore.getInstance().getDrmType(drmInfo));
						videoData.getDrm().setUri(Util.getInternalMethodKeyTag(), PersistedDrmKeyStore.getInstance().getDrmUri(drmInfo));						
					}
					loadPlayer(playerId, videoData);
				} else {
					PlayListManager.getInstance().setException(playerId, "Content Unavailable Error", "Content URL Empty",
						new PlaybackAssetAccessException("Content Unavailable Error", null));
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().debug(OfflineProvider.class.getName(), "Exception (141): Content Unavailable");
					}
				}
			} else {
				PlayListManager.getInstance().setException(playerId, "Content Unavailable Error", "Offline Content NOT available",
					new PlaybackAssetAccessException("Content Unavailable Error", null));
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(OfflineProvider.class.getName(), "Exception (142): Content Unavailable");
				}
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
				LogManager.getInstance().error(OfflineProvider.class.getName(), Util.concatenate("Exception (93): ", e.getMessage()));
			}
			// Rethrown after the debug log, so the caller sees the failure; no exception is
			// recorded with PlayListManager on this path.
			throw e;
		}
	}

	@Override
	public void loadPlayer(String playerId, VideoData videoData) {
		try{
			// The load time is read only for the debug timing log; a missing entry skips the log
			// and does not stop the start.
			Long time = (Long)ObjectStore.getInstance().get(Util.concatenate("UVP.loadTime_", playerId));
			if (time != null) {
				if (UVPAPI.getInstance().isDebugMode()) {
					LogManager.getInstance().debug(OfflineProvider.class.getName(),
						Util.concatenate("Processing Time (Provider Load): " , (System.currentTimeMillis() - time), " mSecs"));
				}
			}
			VideoPlayer.startPlayer(playerId, videoData);
		} catch (Exception e) {
			// Start failures become warnings and are not rethrown, so callers of loadPlayer never
			// see them.
			PlayListManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), e);
		}
	}

    @Override
	public void onEvent(UVPEvent uvpEvent) {
		//Immediately discard any event that is not targeted to this instance
		//of offline provider.
		if(!uvpEvent.getPlayerId().equals(playerId)) return;

		// For type 9 the value is cast to UVPError. A reload happens only for live content with a
		// network connection, and the auto-reload count goes up after each loadPlayer call.
		if (uvpEvent.getType() == 9 && ((UVPError)uvpEvent.getValue()).getErrorClass() == 100) {
			VideoData videoData = Util.getVideoData(playerId);
			if (videoData != null && videoData.getLiveFlag() && Util.hasNetworkConnection(videoData)) {
				try {
					loadPlayer(playerId, videoData);
					Util.incrementAutoReloadCount(playerId);
				} catch (Exception e) {
					PlayListManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), new PlaybackAssetAccessException(e.getMessage(), e));
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().error(OfflineProvider.class.getName(), Util.concatenate("Exception (143): Reloading Live Stream -> ", e.getMessage()));
					}
				}
			}
		}
	}

	@Override
	public void pause() {
		paused = true;
        Util.sendEventNotification(new UVPEvent(playerId, 27, 4));
	}

    @Override
	public void resume() {
		// Resume always forces autoPlay on, whatever loadContent decided.
		autoPlay = true;
		paused = false;
        Util.sendEventNotification(new UVPEvent(playerId, 27, 3));
	}

	@Override
	public void setInAd(boolean inAd) {
		this.inAd = inAd;
	}
    
    @Override
	public boolean skip() {
    	return false;
    }
    
    @Override
	public void start() {
    	paused = false;
    	// Re-subscribes with the same list that stop removes, so a stop then start cycle restores
    	// event delivery.
    	EventDistributor.getInstance().subscribe(this, subscribedEvents);
    }

	@Override
	public void stop() {
		paused = true;
		EventDistributor.getInstance().unSubscribe(this, subscribedEvents);
        Util.sendEventNotification(new UVPEvent(playerId, 27, 2));
		// Stop also deregisters this provider from PlayListManager, after sending the
		// notification.
		PlayListManager.getInstance().removeResourceProvider(playerId);
	}
}
