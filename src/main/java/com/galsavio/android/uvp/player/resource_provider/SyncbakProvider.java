/*
 * Turns a resource configuration into a playable video for one player id and sends it to the
 * player, the offline downloader or an external downloader. loadContent records the player id,
 * autoplay and offline flags, then builds the VideoData: subtitles, a content URI after redirects,
 * the live flag and the content type. It fires events along the way and passes the result to
 * loadPlayer, which picks where the video goes. From construction until stop the provider listens
 * for event type 9, and on a playback error for a live stream it reloads through loadPlayer. Call
 * loadContent first: onEvent, stop, pause and the countdown all use the player id it stores.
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
import com.galsavio.android.uvp.player.offline.dao.ExternalDownloaderVideoData;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class SyncbakProvider.
 */
public final class SyncbakProvider implements EventHandlerInterface, ResourceProviderInterface {

    /** The log tag. */
    public final String logTag;
    public static final int MIN_SDK = 16;

    /** The m player id. */
    public String mPlayerId;

    /** The types. */
    public final List<Integer> types;

    /**
     * Subscribes at once, but onEvent ignores everything until loadContent sets mPlayerId, because
     * a player id never equals null.
     */
    public SyncbakProvider() {
        logTag = this.getClass().getName();
        types = new ArrayList<>();
        // The only subscribed type, matching the type 9 check in onEvent; start and stop reuse
        // this same list to subscribe and unsubscribe.
        types.add(Integer.valueOf(9));
        EventDistributor.getInstance().subscribe(this, types);
    }

	/** The m in ad. */
	public boolean mInAd = false;
    public boolean mInAdPod = false;

	/** The m paused. */
	public boolean mPaused = false;

	/** The m video data. */
	public VideoData mVideoData = null;

	/** The m auto play. */
	public boolean mAutoPlay = true;

	/** The m provider id. */
	public final String mProviderId = null;

	/** The m offline. */
	public boolean mOffline = false;

    /**
     * @see com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface#getId()
     */
	@Override
	public String getId() {
		return mProviderId;
	}

	/**
	 * @see com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface#isInAd()
	 */
	@Override
	public boolean isInAd() {
		return mInAd;
	}

    /**
     * @see com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface#isInAdPod()
     */
    @Override
    public boolean isInAdPod() {
        return mInAdPod;
    }

    /**
     * Always false; this provider never reports an ad snap.
     */
    @Override
    public boolean isInAdSnap() {
        return false;
    }

    /**
	 * @see com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface#isPaused()
	 */
	@Override
	public boolean isPaused() {
		return mPaused;
	}

    /**
     * @see com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface#start()
     */
    @Override
    public void start() {
        mPaused = false;
        // Subscribes again with the same type list that stop removes, so after a stop and start,
        // type 9 error events reach onEvent again.
        EventDistributor.getInstance().subscribe(this, types);
    }

    /**
	 * Load content.
	 *
	 * @param playerId
	 *            the player id
	 * @param config
	 *            the config
	 */
	@Override
	public void loadContent(String playerId, ResourceConfiguration config) throws Exception {
		// Stored first so that later events and calls can be matched to this player.
		mPlayerId = playerId;
		Object obj = config.getMetadata(Integer.valueOf(611));
		// Metadata 611 sets the default autoplay. When it is false, a value stored under
		// "UVP.pendingPlay_" plus the player id replaces it; for example, config false and stored
		// true gives autoplay true.
		mAutoPlay = ((Boolean) obj).booleanValue();
		if (!mAutoPlay) {
			Object keepObj = ObjectStore.getInstance().get(Util.concatenate("UVP.pendingPlay_", playerId));
			if (keepObj != null) {
				mAutoPlay = ((Boolean) keepObj).booleanValue();
			}
		}
		// The pending-play entry is removed on every load, so one stored value affects only the
		// next loadContent.
		ObjectStore.getInstance().remove(Util.concatenate("UVP.pendingPlay_", playerId));
        mOffline = Util.isOffline(config);
		boolean isRefresh = true;
		Util.setStartPlayer(playerId, isRefresh);

		mVideoData = config.getVideoData();
		// With no video data, only the player start and the offline flag have been recorded; no
		// events are fired and nothing is loaded.
		if (mVideoData == null) {
			return;
		}

        mVideoData.setAutoPlay(Util.getInternalMethodKeyTag(), mAutoPlay);
		Util.setVideoData(playerId, mVideoData);

		// Event type 7 carries the whole configuration and goes out before the content URI is
		// resolved.
		UVPEvent playListReadyEvent = new UVPEvent(playerId, 7);
		playListReadyEvent.setValue(Util.getInternalMethodKeyTag(), config);
		Util.sendEventNotification(playListReadyEvent);

        mVideoData.setContext(config.getContext());
        mVideoData.setSubtitleUri(Util.getInternalMethodKeyTag(),
                (String) config.getMetadata(Integer.valueOf(105)),
                (String) config.getMetadata(Integer.valueOf(104)));

        // The content URI comes from metadata 103 after following redirects with the video's
        // context. The context must therefore be set first, as on the line above.
        mVideoData.setContentUri(Util.getInternalMethodKeyTag(),
                Util.followRedirects(playerId,
                        mVideoData.getContext(),
                        (String) config.getMetadata(Integer.valueOf(103))));
        mVideoData.setLive(((Boolean)config.getMetadata(Integer.valueOf(400))));
		if (mVideoData != null) {
			try {
                mVideoData.setContentUri(Util.getInternalMethodKeyTag(), Util.followRedirects(playerId,
                        mVideoData.getContext(), mVideoData.getContentUri()));

                // The content type is taken from the final URI, after the second pass through
                // followRedirects.
                mVideoData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(mVideoData.getContentUri()));
                mVideoData.setMetadata(Util.getInternalMethodKeyTag(), 200, 0);
                mVideoData.setMetadata(Util.getInternalMethodKeyTag(), 903, 3);
				// Event type 6 with value 2 is sent whether or not a content URI was found.
				UVPEvent contentReadyEvent = new UVPEvent(playerId, 6, 2);
				Util.sendEventNotification(contentReadyEvent);

				// content validation
				if (mVideoData.getContentUri() != null) {
                    // These metadata values are set only when a URI exists, and only then is the
                    // player loaded.
                    mVideoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");
                    mVideoData.setMetadata(Util.getInternalMethodKeyTag(), 202, false);
					loadPlayer(playerId, mVideoData);
				}
				else {
					// fire error content unavailable
					PlayListManager.getInstance().setException(playerId, "Content Unavailable Error",
                            "Content URL Empty", new PlaybackAssetAccessException("Content Unavailable Error", null));
					// A missing URI is recorded as an exception on the playlist manager instead of
					// being thrown, so loadContent returns normally.
					if (UVPAPI.getInstance().isDebugMode()) {
						LogManager.getInstance().debug(logTag, "Exception (146): Content Unavailable");
					}
				}
			}
			catch (Exception e) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().error(logTag, Util.concatenate("Exception (96): ", e.getMessage()));
                }
                // Errors from redirect handling or event sending are logged in debug mode and then
                // passed to the caller. loadPlayer catches its own errors, so those never reach
                // this block.
                throw e;
			}
		}
	}

	/**
	 * Load player.
	 *
	 * @param playerId
	 *            the player id
	 * @param config
	 *            the video data
	 */
	@Override
	public void loadPlayer(String playerId, VideoData config) {
		// A null VideoData is ignored with no event or warning.
		if(config != null){
			try {
                // Applies the autoplay value last set by loadContent or resume, so a reload from
                // onEvent after resume plays automatically.
                config.setAutoPlay(Util.getInternalMethodKeyTag(), mAutoPlay);
				if (config.getContentUri() == null){
                    // With no content URI nothing starts; instead a stop event with value 2 is
                    // sent, type 1 when the data is flagged as an ad and type 2 otherwise.
                    if(config.getAdFlag()){
                        //fire ad stop event
					    UVPEvent event = new UVPEvent(playerId, 1, 2);
                        Util.sendEventNotification(event);
                    }
                    else{
                        // content stopped
                        UVPEvent event = new UVPEvent(playerId, 2, 2);
                        Util.sendEventNotification(event);
                    }

				}
				else{
					// If a load time is stored under "UVP.loadTime_" plus the player id, debug
					// mode logs the time elapsed since then; for example, stored 1000 and now 1350
					// logs 350 mSecs.
					Object loadTimeObj = ObjectStore.getInstance().get(Util.concatenate("UVP.loadTime_", playerId));
					if (loadTimeObj != null) {
						long loadTime = ((Long) loadTimeObj).longValue();
			        	if (UVPAPI.getInstance().isDebugMode()) {
			        		LogManager.getInstance().debug(logTag, Util.concatenate("Processing Time (Provider Load): ",
					        		(System.currentTimeMillis() - loadTime), " mSecs"));
			        	}
					}
                    // If video data is offline, and it is not live (VOD only)
                    if (mOffline && !config.getLiveFlag()) {
                        // Offline VOD goes to an external downloader when one is set up for this
                        // player. It receives event type 34 with value 8, carrying the DRM type
                        // and URI, content URI and type, and subtitle map; otherwise the built-in
                        // Downloader takes it.
                        boolean isExternalDownloader = Util.isExternalDownloader(playerId);
                        if (isExternalDownloader) {
                            UVPEvent event = new UVPEvent(playerId, 34, 8);
                            event.setValue(Util.getInternalMethodKeyTag(), new ExternalDownloaderVideoData(
                                    config.getDrm().getType(), config.getDrm().getUri(),
                                    config.getContentUri(), config.getContentType(), config.getSubtitleUriMap()));
                            Util.sendEventNotification(event);
                        }
                        else {
                            // hand the download over to the download manager
                            Downloader.getInstance().download(playerId, config);
                        }
                    }
                    else {
                        // Online content and any live stream go straight to the video player.
                        VideoPlayer.startPlayer(playerId, config);
                    }
				}
			}
			catch (Exception e) {
				// Every failure here, including a missing DRM object, becomes a playlist warning
				// and is not rethrown.
				PlayListManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), e);
			}
		}
	}

    /**
     * @see com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface#stop()
     */
    @Override
    public void stop() {
        // set paused flag to true
        mPaused = true;
        // pull ourself off the list
        EventDistributor.getInstance().unSubscribe(this, types);
        // generate destroyed event
        UVPEvent event = new UVPEvent(this.mPlayerId, 27, 2);
        // The stop event goes out after unsubscribing, so no type 9 error can trigger a reload
        // once stop has begun.
        Util.sendEventNotification(event);
        // remove from provider list
        PlayListManager.getInstance().removeResourceProvider(mPlayerId);
	}

	/**
     * @see com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface#skip()
     */
    @Override
    public boolean skip() {
       // Always declines to skip.
       return false;
    }


	/**
	 * @see com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface#getAdCountDownTimer()
	 */
	@Override
	public long getAdCountDownTimer() {
		// Always -1, since this provider tracks no ad timer.
		return -1;
	}

    @Override
    public long getContentCountDownTimer() {
        try {
            long totalTime = UVPAPI.getInstance().getContentDuration(mPlayerId);
            long playTime = UVPAPI.getInstance().getContentPosition(mPlayerId);
            // Remaining time is duration minus position, in whatever unit UVPAPI reports; for
            // example, 60000 − 15000 gives 45000. If either call throws UVPAPIException, the
            // result is -1.
            long remainingContentTime = totalTime - playTime;
            return remainingContentTime;
        }
        catch (UVPAPIException e) {
            return -1;
        }
    }

    /**
	 * @see com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface#pause()
	 */
	@Override
	public void pause() {
		mPaused = true;
		// fire event
		UVPEvent event = new UVPEvent(this.mPlayerId, 27, 4);
		// Event type 27 with value 4 marks the pause; resume uses the same type with value 3.
		Util.sendEventNotification(event);
	}

	/**
	 * @see com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface#resume()
	 */
	@Override
	public void resume() {
		// Resuming forces autoplay on, overriding a false value chosen in loadContent.
		mAutoPlay = true;
		mPaused = false;
		// fire event
		UVPEvent event = new UVPEvent(this.mPlayerId, 27, 3);
		Util.sendEventNotification(event);
	}

	/**
	 * @see com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface#setInAd(boolean)
	 */
	@Override
	public void setInAd(boolean isInAd) {
		mInAd = isInAd;
	}

	/**
	 * @see com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface#disablePostroll()
	 */
	@Override
	public void disablePostroll() {
	}

	/**
	 * @see com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface#adjustBitrate()
	 */
	@Override
	public void adjustBitrate() {
		// No-op; this provider does not adjust bitrate.
		return;
	}

	/**
	 * @see com.galsavio.android.uvp.player.event.dao.EventHandlerInterface#onEvent(com.galsavio.android.uvp.player.dao.UVPEvent)
	 */
	@Override
	public void onEvent(UVPEvent event) {
		// is it for my player ?
		String id = event.getPlayerId();
		// Events for other players are dropped, which also drops all events before loadContent has
		// set mPlayerId.
		if (!id.equals(mPlayerId)) {
			return;
		}
		int type = event.getType();
		// content error ?
		if (type == 9) {
			// For type 9 the event value is expected to be a UVPError.
			UVPError error = (UVPError) event.getValue();
			int errorClass = error.getErrorClass();
			// playback error ?
			if (errorClass == 100) {
			    VideoData data = Util.getVideoData(mPlayerId);
			    // Only live streams with a network connection are reloaded, using the VideoData
			    // stored for this player in loadContent; VOD playback errors are left alone.
			    if (data != null && data.getLiveFlag() && Util.hasNetworkConnection(data)) {
    				// reload
    				try {
                        loadPlayer(mPlayerId, data);
                        // The reload count rises whenever loadPlayer returns, even if that reload
                        // failed and only posted a warning.
                        Util.incrementAutoReloadCount(mPlayerId);
    				}
    				catch (Exception e) {
                        PlayListManager.getInstance().setWarning(mPlayerId, "Playback Error", e.getMessage(),
                                new PlaybackAssetAccessException(e.getMessage(), e));
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().error(logTag,
                                    Util.concatenate("Exception (147): Reloading Live Stream -> ", e.getMessage()));
                        }
    				}
			    }
			}
		}
	}
}
