package com.galsavio.android.uvp.player.resource_provider;

import android.content.Context;
import android.view.View;

import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.offline.dao.ExternalDownloaderVideoData;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The URLProvider class is the core resource provider of the Universal Video Player. 
 *
 */
public final class URLProvider extends AbstractResourceProvider {
	
	public static final String logTag = URLProvider.class.getName();
	
	public static final int MIN_SDK = 16;
	
	public String playerId;
	public VideoPlayer.VideoData videoData = null;
	public boolean autoPlay = true;
	public final String providerId = null;
	public boolean offlineDownload = false;
	public boolean inAd = false;
	public boolean inAdPod = false;
	public boolean paused = false;
	public boolean playerStarted = false;
	
	// The list of handled event types
	public final List<Integer> subscribedEventTypes = Arrays.asList(
			9
		);

	/**
	 * Identity function used to hand the resource configuration to event listeners.
	 * @param source ResourceConfiguration source
	 * @return The same source.
	 */
	public static ResourceConfiguration identityConfiguration(ResourceConfiguration source) {
		return source;
	}
	
	public static ExternalDownloaderVideoData toExternalDownloaderData(VideoPlayer.VideoData source) {
		// Reads the DRM type and URI through getDrm(), so source must carry a DRM object or this
		// throws.
		return new ExternalDownloaderVideoData (source.getDrm().getType(), source.getDrm().getUri(), source.getContentUri(), source.getContentType(), source.getClosedCaptionUriMap());
	}

	@Override
	public void adjustBitrate() {
	}

	@Override
	public void disableAdPostroll() {
	}

	/**
	 * Pushes the current autoPlay into videoData, then does one of three things: reports a failure
	 * when there is no content URI, sends offline non-live content to the external downloader, or
	 * starts the player. Any exception becomes a warning with code 26 and is not rethrown.
	 */
	public final void startPlayback(String playerId, VideoPlayer.VideoData videoData) {
		try {
			videoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlay);
			// Ad and content failures send different events. Only the content case drops the
			// stored contentStart_ entry.
			if (videoData.getContentUri() == null) {
				// no content to play, send a failure event
				if (videoData.getAdFlag() == true) {
					Util.sendEventNotification(new UVPEvent(playerId, 1, 2));
				}
				else {
					Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
					ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
				}
			}
			else {
				// check for the time the loadContent was called for debug mode
				Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.loadTime_", playerId));
				if (o != null) {
					// The stored value must be a Long, or the cast throws and the outer catch
					// turns it into a warning. Example: a stored 1000 read at 1250 logs 250 mSecs.
					long start = (long) o;
					if (UVPAPI.getInstance().isDebugMode())
						LogManager.getInstance().debug(logTag, Util.concatenate("Processing Time (Provider Load): ", (System.currentTimeMillis()-start), " mSecs"));
				}

				// Live streams never take the offline path, even when offlineDownload is set.
				if (offlineDownload == true && !videoData.getLiveFlag() ) {
					// check for external downloader requirement
					if (Util.isExternalDownloader(playerId) == true) {
						// check if already downloaded
						if (videoData.isOfflinePlayback() == true) {
							// local download, play it
							UVPAPI.getInstance().startPlayer(playerId, videoData);
						}
						else {
							// request the download from the external downloader
							UVPEvent event = new UVPEvent(playerId, 32, 8);
							// The downloader data is built only when a listener calls the
							// supplier, so videoData is read at that time, not now.
							event.setData(Util.getInternalMethodKeyTag(), ()-> toExternalDownloaderData(videoData));
							Util.sendEventNotification(event);
							// send the done event for this player
							Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
						}
					}
					else {
						// Reported as an exception, not a warning, and playback does not start.
						PlaybackManager.getInstance().setException(playerId, "Not Supported", "External Downloader Not Defined",
								new PlaybackAssetAccessException("Not Supported", null), 26);
					}
				}
				else {
					// play the video normally
					UVPAPI.getInstance().startPlayer(playerId, videoData);
					// Set only on this path and only after startPlayer returns, so onEvent reloads
					// only streams started here.
					playerStarted=true;
				}
			}
		}
		catch (Exception e) {
			// Also catches a ClassCastException from the load-time cast above.
			PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), e, 26);
		}
	}
	@Override
	public long getAdDuration() {
		return -1;
	}

	@Override
	public long getAdPosition() {
		return -1;
	}

	@Override
	public long getContentDuration() {
		return UVPAPI.getInstance().getDuration(playerId);
	}

	@Override
	public long getContentPosition() {
		try {
			return UVPAPI.getInstance().getPosition(playerId);
		} 
		catch (UVPAPIException e) {
			if (UVPAPI.getInstance().isDebugMode() == true) {
				LogManager.getInstance().debug(logTag, Util.concatenate("Exception:", e.getMessage()));
			}
			// -1 on failure, matching the base class default.
			return -1;
		}
	}

	@Override
	public String getId() {
		// Always null, since providerId is final and initialized to null.
		return providerId;
	}

	@Override
	public int getMinSdk() {
		return MIN_SDK;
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
	public boolean isSSAI() {
		return false;
	}

	@Override
	public void loadContent(String playerId, ResourceConfiguration resourceConfiguration) throws Exception{
		// playerId is stored first because onEvent filters on it. Registration and subscription
		// happen before any metadata is read, so they stay in effect even if this method returns
		// early or throws. A missing or non-Boolean value under 611 throws from the unboxing cast,
		// and that propagates to the caller.
		this.playerId = playerId;
		// add the resource provider
		PlaybackManager.getInstance().getResourceProviderRouter().addResourceProvider(playerId, this);

		// Subscribe to events on loadContent
		EventDistributor.getInstance().subscribe(playerId, this, subscribedEventTypes);

		// check for auto play indication
		autoPlay = (boolean)resourceConfiguration.getMetadata(611);
		// check for previous pending play
		if (autoPlay == false) {
			// The pending play is consulted only when autoPlay is false and can only turn it true.
			// The entry is removed either way, so it affects at most one load.
			Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.pendingPlay_", playerId));
			if (o != null) {
				autoPlay = (boolean)o;
			}
		}
		// clear this pending setting
		ObjectStore.getInstance().remove(Util.concatenate("UVP.pendingPlay_", playerId));
		
		videoData=resourceConfiguration.getVideoData();

		// Returns with the provider already registered and subscribed.
		if (videoData == null)
			return;

		// With no context, no video data is registered and no events are sent.
		Context context = Util.getContext(playerId);
		// If the context has gone, just skip the content start at this state.
		if (context != null) {
			// set the video data to the player registry
			videoData.setAutoPlay(Util.getInternalMethodKeyTag(), autoPlay);
			// autoPlay is set before the data is registered, so readers of the registry see the
			// final value.
			Util.setVideoData(playerId, videoData);
			// send a content change event
			UVPEvent event = new UVPEvent(playerId, 7);
			// The listener receives resourceConfiguration by reference through the supplier.
			event.setData(Util.getInternalMethodKeyTag(), ()-> identityConfiguration(resourceConfiguration));
			Util.sendEventNotification(event);

			// check if the content is to be played offline
			offlineDownload = Util.isOffline(resourceConfiguration);
			videoData.setOfflineDownload(Util.getInternalMethodKeyTag(), offlineDownload);

			// process any redirect
			String uri = Util.followRedirects(playerId, context, (String) resourceConfiguration.getMetadata(103));
			// apply proxy support if needed
			uri = Util.applyProxy(playerId, uri);
			// Redirects are followed first and the proxy is applied to the result. The content
			// type at the next step is derived from this stored URI, so it must come after.
			videoData.setContentUri(Util.getInternalMethodKeyTag(), uri);

			videoData.setContentType(Util.getInternalMethodKeyTag(), Util.getContentType(videoData.getContentUri()));
			// set the closed caption uri
			videoData.setClosedCaptionUri(Util.getInternalMethodKeyTag(),
					(String)resourceConfiguration.getMetadata(105), 
					(String)resourceConfiguration.getMetadata(104)
				);
			// set the is live flag
			videoData.setLive(Util.getInternalMethodKeyTag(), (Boolean)resourceConfiguration.getMetadata(400));
			videoData.setMetadata(Util.getInternalMethodKeyTag(), 903, 1);
			videoData.setMetadata(Util.getInternalMethodKeyTag(), 200, 0);

			// pass the custom player setting into the video data
			videoData.setMetadata(Util.getInternalMethodKeyTag(), 430, resourceConfiguration.getMetadata(640));
	
			// Sent before the URI check, so it goes out even when the URI is empty.
			Util.sendEventNotification(new UVPEvent(playerId, 6, 2));

			// check if the content uri has a value
			if (videoData.getContentUri() != null) {
				// Key 400 here is videoData's own metadata, set to a String. It is separate from
				// the Boolean read from the configuration under the same key.
				videoData.setMetadata(Util.getInternalMethodKeyTag(), 202, Boolean.FALSE);

				videoData.setMetadata(Util.getInternalMethodKeyTag(), 400, "CONTENT");
				startPlayback(playerId, videoData);
			}
			else {
				// significant error here, can't continue
				PlaybackManager.getInstance().setException(playerId, "Content Unavailable Error", "Content URL Empty",
						new PlaybackAssetAccessException("Content Unavailable Error", null), 22);
				// Reported with code 22; startPlayback is not called.
				if (UVPAPI.getInstance().isDebugMode() == true)
					LogManager.getInstance().debug(logTag, "Exception (148): Content Unavailable");
			}
		}
	}
	
	@Override
	public void onAdClicked() {
	}

	/**
	 * A reload needs all of these: the same player, event type 9, a player started by
	 * startPlayback, error class 100, a live registry entry, and a network connection. getError()
	 * is assumed non-null for such events.
	 */
	@Override
	public void onEvent(UVPEvent event) {
		// ignore event  but not for this player instance
		if (! event.getPlayerId().equals(playerId)) return;
		// live stream reload is processed through provider events
		if (event.getType() == 9 && playerStarted == true) {
			// check for the stream error class
			if (event.getError().getErrorClass() == 100) {
				// Uses the registry copy rather than the videoData field.
				VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
				if (videoData != null && videoData.getLiveFlag() == true) {
					// only reattempt if there is a network online presence
					if (Util.hasNetworkConnection(event.getPlayerId()) == true) {
						try {
							// attempt to reload the content
							startPlayback(playerId, videoData);
							// Counts every attempt, including ones that startPlayback itself
							// reported as warnings.
							Util.incrementAutoReloadCount(playerId);
						} catch (Exception e) {
							PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), new PlaybackAssetAccessException(e.getMessage(), e), 30);
							if (UVPAPI.getInstance().isDebugMode() == true)
								LogManager.getInstance().error(logTag, Util.concatenate("Exception (150): Reloading Live Stream -> ", e.getMessage()));
						}
					}
				}
			}
		}
	}

	@Override
	public void pause() {
		// Only the flag and an event change here; the player is not called.
		paused = true;
		Util.sendEventNotification(new UVPEvent(playerId, 27, 4));
	}

	@Override
	public void replaceAdTagParameters(Map<String, String> overrides) {
	}

	@Override
	public void replaceOverlays(View item) {
	}

	@Override
	public void resume() {
		// Forces autoPlay, so a later startPlayback, such as a live reload, starts playing.
		autoPlay = true;
		paused = false;
		Util.sendEventNotification(new UVPEvent(playerId, 27, 3));
	}

	@Override
	public long seekTo(long position, boolean inAdBreak) {
		// Echoes the position; no seek is performed.
		return position;
	}

	@Override
	public void setInAd(boolean isInAd) {
		inAd = isInAd;
	}

	@Override
	public void setInAdPod(boolean isInAdPod) {
		inAdPod = isInAdPod;
	}

	@Override
	public boolean skipAd() {
		return false;
	}

	@Override
	public void skipNextAdPod() {
	}

	@Override
	public void start(String playerId) {
		// Subscribes again, because stop() unsubscribes.
		paused = false;
		// Subscribe to events associated to the player on start (or resume)
		EventDistributor.getInstance().subscribe(playerId, this, subscribedEventTypes);
	}

	@Override
	public void stop(String playerId) {
		// After this, type 9 events are not received until start() or loadContent() subscribes
		// again.
		paused = true;
		// un-subscribe from event listening
		EventDistributor.getInstance().unSubscribe(playerId, this, subscribedEventTypes);
		Util.sendEventNotification(new UVPEvent(playerId, 27, 2));
	}
}
