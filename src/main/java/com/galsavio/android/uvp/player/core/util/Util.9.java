package com.galsavio.android.uvp.player.core.util;

import android.os.Handler;

import allocation.MemoryAllocator;
import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.statistics.PlaybackStatistics;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import engine.PlaylistItem;
import engine.SelectionListener;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import okhttp3.ConnectionPool;
import okhttp3.Response;

public final class Util {

	public static final String TAG;

	/**
	 * Propagate cross content values
	 * 
	 * @param inFromData
	 *            content values propagating from
	 * @param inToData
	 *            content values propagating to
	 */
	public static void propagateCrossContentValues(VideoPlayer.VideoData inFromData,
			VideoPlayer.VideoData inToData) {
		// Skips null arguments and copying an object onto itself.
		if (inFromData != null && inToData != null && inFromData != inToData) {
			inToData.setMaxBitrate(inFromData.getMaxBitrate());
			inToData.setStartBitrate(inFromData.getStartBitrate());
			inToData.setCurrentBitrate(inFromData.getCurrentBitrate());
			inToData.setTitle(inFromData.getTitle());
			inToData.setName(inFromData.getName());
			inToData.setLive(Util.getInternalMethodKeyTag(), inFromData.getLiveFlag());
			inToData.setContentSourceId(Util.getInternalMethodKeyTag(), inFromData.getContentSourceId());
			inToData.setContentExternalId(Util.getInternalMethodKeyTag(), inFromData.getContentExternalId());
			inToData.setAdList(Util.getInternalMethodKeyTag(), inFromData.getAdList());

			if (inFromData.getMetadata(Util.getInternalMethodKeyTag()) != null) {
				Set<Integer> keys = inFromData.getMetadata(Util.getInternalMethodKeyTag()).keySet();
				// Iterating over a copy of the keys keeps the loop independent of any change to
				// the source map while values are copied.
				Integer[] keyArray = keys.toArray(new Integer[0]);
				for (Integer key : keyArray) {
					inToData.setMetadata(Util.getInternalMethodKeyTag(), key,
							inFromData.getMetadata(key));
				}
			}
		}
	}

	/**
	 * Replaces the cache busting tag in a URL with a random number
	 * 
	 * @param inURL
	 *            URL to add cache buster to
	 * @return new URL with cache buster added
	 */
	public static String addCacheBuster(String inURL) {
		// getRandomNumber is called once, so every occurrence of the tag gets the same value. A
		// null URL returns null.
		return inURL != null ? inURL.replace("[CACHEBUSTING]",
				getRandomNumber(12)) : inURL;
	}

	/**
	 * Checks if string contains a supported media file extension
	 * 
	 * @param inString
	 *            string to check for extension
	 * @return true if an extension is found else false
	 */
	public static boolean hasSupportedExtension(String inString) {
		// inString must not be null. Matching is by substring anywhere in the lowercased text, so
		// a query string can match too, and an entry only matches if it is written in lowercase.
		inString = inString.toLowerCase();

		for (String ext : Constants.SUPPORTED_FILE_EXTENSIONS) {
			if (inString.contains(ext)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Resets the memory allocator of a player, or of all stored players when
	 * no player id is given
	 * 
	 * @param inPlayerID
	 *            player id owning the allocator
	 */
	public static void reclaimAllocatedMemory(String inPlayerID) {
		// A null id walks every stored player and recurses with each player's own id. A player
		// with no stored allocator is left alone.
		if (inPlayerID == null) {
			Object object = ObjectStore.getInstance().get("UVP.players");
			if (object != null) {
				Map<String, VideoPlayer> playerList = (Map<String, VideoPlayer>) object;
				for (String key : playerList.keySet()) {
					VideoPlayer player = playerList.get(key);
					if (player != null) {
						reclaimAllocatedMemory(player.getPlayerId());
					}
				}
			}
		} else {
			Object object = ObjectStore.getInstance().get(
					concatenate("UVP.allocator_", inPlayerID));
			if (object != null) {
				allocatorReset(inPlayerID, ((MemoryAllocator) object));
			}
		}
	}

	/**
	 * Removes player for a given player id
	 * 
	 * @param inPlayerID
	 *            player id to remove
	 */
	public static void removePlayer(String inPlayerID) {
		Object object = ObjectStore.getInstance().get("UVP.players");
		if (object != null) {
			((Map<String, VideoPlayer>) object).remove(inPlayerID);
		}
	}

	/**
	 * Replaces string from a string with new string
	 * 
	 * @param inString
	 *            string that contains what is to be replaced
	 * @param inReplace
	 *            string to be replaced
	 * @param inReplaceWith
	 *            string to replace with
	 * @return string with what was found replaced with new string
	 */
	public static String replace(String inString, String inReplace,
			String inReplaceWith) {
		// Searching restarts from the start of the rebuilt string, so text formed across a join is
		// replaced again: "aab" with "ab" -> "b" gives "ab" and then "b". inReplace must be
		// non-empty and inReplaceWith must not contain it, or the loop never ends.
		int pos = inString.indexOf(inReplace);
		while (pos > -1) {
			inString = concatenate(inString.substring(0, pos), inReplaceWith,
					inString.substring(pos + inReplace.length()));
			pos = inString.indexOf(inReplace);
		}
		return inString;
	}

	/**
	 * Resets the auto reload count
	 */
	public static synchronized void resetAutoReloadCount(String inPlayerId) {
		// Setting the entry to null is what clears the count.
		UVPAPI.getInstance().setMetadata(inPlayerId,
				406, null);
	}

	/**
	 * Extracts response cookies
	 * 
	 * @param inResponse
	 *            response hold cookies
	 * @param inMetadata
	 *            metadata to cookie information into
	 */
	public static void extractCookies(Response inResponse, Map<String, Object> inMetadata) {
		for (String key : inResponse.headers().names()) {
			if (key.toLowerCase().equals("set-cookie")) {
				Map<String, Object> cookieMap = new HashMap<String, Object>();
				// The map is stored before any cookie is parsed, so a Set-Cookie header with
				// nothing parsable still leaves an empty COOKIE map. Responses without the header
				// leave inMetadata untouched.
				inMetadata.put("COOKIE", cookieMap);
				for (String cookie : inResponse.headers().values(key)) {
					int cookieEnd = cookie.indexOf(";");
					// Only cookies followed by ";" are kept, so a bare "a=1" is skipped. The value
					// is everything after the first "=": "t=x=y; Path=/" gives t -> "x=y".
					if (cookieEnd > -1) {
						String fullCookie = cookie.substring(0, cookieEnd);
						int cookieSplit = fullCookie.indexOf("=");
						if (cookieSplit > -1) {
							String cookieKey = fullCookie.substring(0, cookieSplit);
							String cookieValue = fullCookie.substring(cookieSplit + 1);
							cookieMap.put(cookieKey, cookieValue);
						}
					}
				}
			}
		}
	}

	/**
	 * Performs an internal seek to specified offset
	 * 
	 * @param inPlayerId
	 *            playerID to seek
	 * @param inOffset
	 *            offset to seek to
	 * @param inEventListener
	 *            listener handed to the internal player before seeking
	 * @param inSendProgressEvent
	 *            specifies if a seek event should be sent
	 */
	public static void seekToInternal(String inPlayerId, long inOffset, SelectionListener inEventListener,
			boolean inSendProgressEvent) {
		VideoPlayer player = getPlayer(inPlayerId);
		if (player != null) {
			PlaylistItem internalPlayer = player.getInternalPlayer();
			if (internalPlayer != null) {
				// The listener is set before the seek so it is already in place when the seek
				// reports back.
				internalPlayer.setSeekListener(inEventListener);
				seekToInternal(inPlayerId, inOffset, inSendProgressEvent);
			}
		}
	}

	/**
	 * Performs an internal seek to specified offset
	 *
	 * @param inPlayerId
	 *            playerID to seek
	 * @param inOffset
	 *            offset to seek to
	 */
	public static void seekToInternal(String inPlayerId, long inOffset, boolean inSendProgressEvent) {
		long duration = UVPAPI.getInstance().getDuration(inPlayerId);
		// Clamped only when a duration is known (greater than 0); offsets below 0 pass through.
		// With a duration of 60000, 90000 becomes 60000. The clamped value is also what gets
		// stored for DVR.
		if (duration > 0 && inOffset > duration) {
			inOffset = duration;
		}

		VideoPlayer player = getPlayer(inPlayerId);
		if (player != null) {
			player.seekTo(inOffset, inSendProgressEvent);

			// remember the seek offset for live DVR content
            if (isDVR(inPlayerId)) {
                VideoPlayer.VideoData videoData = getVideoData(inPlayerId);
                if (videoData != null && videoData.getLiveFlag()) {
                    videoData.setMetadata(Util.getInternalMethodKeyTag(),
                            602, inOffset);
                }
            }

			if (inSendProgressEvent) {
				sendEventNotification(new UVPEvent(inPlayerId, 12, 29));
			}
		}
	}

	/**
	 * Sends ad quartile events
	 * 
	 * @param inPlayerId
	 *            playerID sending event from
	 * @param inEventNotification
	 *            quartile sub type of the event to send
	 */
	public static void sendAdQuartileEvent(String inPlayerId, int inEventNotification) {
		sendEventNotification(new UVPEvent(inPlayerId, 1, inEventNotification));
	}

	/**
	 * Distributes an event notification
	 * 
	 * @param inEvent
	 *            event notification to be distributed
	 */
	public static void sendEventNotification(UVPEvent inEvent) {
		// The playbackDone flag is written before publishing, so listeners that read it during the
		// event see the new value.
		switch (inEvent.getType()) {
		case 10:
		case 15:
			ObjectStore.getInstance().put(
					concatenate("UVP.playbackDone_",
							inEvent.getPlayerId()), true);
			break;
		case 7:
			ObjectStore.getInstance().put(
					concatenate("UVP.playbackDone_",
							inEvent.getPlayerId()), false);
			break;
		default:
			break;
		}
		EventDistributor.getInstance().publish(inEvent);
	}

    /**
     * Sending progress event and setting its sub type based on if in adplayer
     * 
     * @param inEvent
     *            progress event
     * @param inVideoData
     *            video data of the content
     * @param inPlayerState
     *            current state of player
     * @param inPosition
     *            current position for player
     * @return player position
     */
    public static long sendProgressEvent(UVPEvent inEvent, VideoPlayer.VideoData inVideoData, int inPlayerState,
            long inPosition) {
        // Only the returned position is shifted by 1, for example 5000 -> 5001. The event itself
        // is unchanged.
        if (inVideoData.getLiveFlag() && inPlayerState == 3) {
            inPosition = inPosition + 1;
        }

        // Based on if we are in ad or not set type
		inEvent.setSubType(Util.getInternalMethodKeyTag(), UVPAPI.getInstance().isInAd(
		        inEvent.getPlayerId()) ? 30 : 31);
		sendEventNotification(inEvent);

		if (inEvent.getSubType() == 31 && ObjectStore.getInstance().get(concatenate("UVP.contentStart_", inEvent.getPlayerId())) != null) {
			sendEventNotification(new UVPEvent(inEvent.getPlayerId(), 43, 8));
			ObjectStore.getInstance().get(concatenate("UVP.contentStart_",inEvent.getPlayerId()));
		}

        return inPosition;
    }

	/**
	 * Sets the maximum resolution of a player
	 * 
	 * @param inPlayerId
	 *            player ID to set resolutions with
	 * @param inResolution
	 *            resolution to be set
	 */
	public static void setMaximumResolution(String inPlayerId, long inResolution) {
		try {
			int trackCount = UVPAPI.getInstance().getVideoTrackCount(inPlayerId);
			if (trackCount > 0) {
				long selectedBitRate = -1;
				if (inResolution > 0) {
					for (int i = 0; i < trackCount; i++) {
						TrackFormat format = UVPAPI.getInstance().getVideoTrackFormat(inPlayerId, i);
						if (format != null) {
							int height = format.getHeight();
							long bitrate = format.getBitrate();
							if (height > 0 && height <= inResolution && bitrate > selectedBitRate) {
								selectedBitRate = bitrate;
							}
						}
					}
				}

				// Nothing to do when the maximum is already set
				Object maxBitrateObj = ObjectStore.getInstance().get(concatenate("UVP.maxBitrate_", inPlayerId));
				// The stored maximum is compared in the form getBandwidthFactor produces, not as
				// the raw track bitrate. Returning here also skips the maxResolution_ update
				// below.
				if (maxBitrateObj != null && ((Long) maxBitrateObj).longValue() == getBandwidthFactor(selectedBitRate)) {
					return;
				}
				if (UVPAPI.getInstance().isDebugMode()) {
			        LogManager.getInstance().debug(TAG,
							concatenate("Setting Selected Bitrate: ", selectedBitRate));
				}

				// If resolution and bit rate has a value then set but if
				// resolution has value and bit rate does not then we were
				// not able to find anything to set so we should just turn
				// off the resolution feature
				if (inResolution > 0 && selectedBitRate > 0) {
					UVPAPI.getInstance().setMaximumBitrate(inPlayerId, selectedBitRate);
				} else if (inResolution < 0) {
					UVPAPI.getInstance().setMaximumBitrate(inPlayerId, -1);
				} else if (UVPAPI.getInstance().isDebugMode()) {
			        LogManager.getInstance().debug(TAG, "No Resolutions specified in Tracks");
				}
			}

			// Stored even when there are no tracks yet, so the requested resolution is kept. An
			// exception before this line leaves the old value in place.
			ObjectStore.getInstance().put(concatenate("UVP.maxResolution_", inPlayerId), inResolution);
		} catch (Exception e) {
			// ignore, just trying to set the maximum resolution
		}
	}

	/**
	 * Sets the player in the player object list
	 * 
	 * @param inPlayerId
	 *            playerId to be set
	 * @param inPlayer
	 *            player to be set
	 */
	public static void setPlayer(String inPlayerId, VideoPlayer inPlayer) {
		// A null id is ignored. The shared map is created on first use, and a null player removes
		// the entry.
		if (inPlayerId == null) return;
		Map<String, VideoPlayer> playerHolder = null;
		Object object = ObjectStore.getInstance().get("UVP.players");
		if (object == null) {
			playerHolder = new HashMap<>();
			ObjectStore.getInstance().put("UVP.players", playerHolder);
		} else {
			playerHolder = (Map<String, VideoPlayer>) object;
		}
		if (inPlayer == null) {
			playerHolder.remove(inPlayerId);
		} else {
			playerHolder.put(inPlayerId, inPlayer);
		}
	}

	/**
	 * Sets saved player position for a given player ID
	 * 
	 * @param inPlayerId
	 *            player ID to save position for
	 * @param inPosition
	 *            position to save for player
	 */
	public static void setPlayerPosition(String inPlayerId, long inPosition) {
		ObjectStore.getInstance().put(concatenate("UVP.uvpApi.PlayerPosition_", inPlayerId), inPosition);
	}

	/**
	 * Sets player thread flag
	 * 
	 * @param inPlayerId
	 *            playerID to set player thread flag
	 * @param inPlayerDone
	 *            boolean telling if player is done
	 */
	public static void setPlayerThreadFlag(String inPlayerId, boolean inPlayerDone) {
		ObjectStore.getInstance().put(concatenate("UVP.playerDone_", inPlayerId), inPlayerDone);
	}

	/**
	 * Sets the start player flag in the objectStore
	 * 
	 * @param inPlayerId
	 *            playerId for the video state
	 * @param inStartPlayer
	 *            boolean state of start player
	 */
	public static void setStartPlayer(String inPlayerId, boolean inStartPlayer) {
		ObjectStore.getInstance().put(concatenate("UVP.resourceProviderRouter.startPlayer_", inPlayerId), inStartPlayer);
	}

	/**
	 * sets the status of the thread
	 * 
	 * @param inPlayerId
	 *            played id that is using the thread
	 * @param inMethodName
	 *            name of the method running the thread
	 * @param inThreadStarted
	 *            boolean telling if thread started or not
	 */
	public static void setThreadActive(String inPlayerId, String inMethodName, boolean inThreadStarted) {
		// Key example: method "load" and player "p1" give "UVP.videoPlayer.thread_load_p1".
		ObjectStore.getInstance().put(concatenate("UVP.videoPlayer.thread_", inMethodName, "_",
				inPlayerId), inThreadStarted);
	}

	/**
	 * Sets video data
	 * 
	 * @param inPlayerId
	 *            player Id set with video data
	 * @param inVideoData
	 *            video data to store
	 */
	public static void setVideoData(String inPlayerId, VideoPlayer.VideoData inVideoData) {
		ObjectStore.getInstance().put(
				concatenate("UVP.videoData_", inPlayerId), inVideoData);
	}

	/**
	 * Sets volume for all currently active player
	 * 
	 * @param inVolumeLevel
	 *            volume level to set players at
	 * @param inMuteEnabled
	 *            boolean telling if mute should be enable or disabled
	 */
	public static void setVolumeLevel(int inVolumeLevel, boolean inMuteEnabled) {

		List<VideoPlayer> list = PlaybackManager.getInstance().getPlayerList();
		if (list != null) {
			for (VideoPlayer player : list) {
				// Caught per player, so one failing player does not stop the rest from being
				// updated.
				try {
					if (inMuteEnabled) {
						player.setVolume(0, 0);
					} else {
						Object object = ObjectStore.getInstance().get(
								concatenate("UVP.volumeLevel_",
										player.getPlayerId()));
						// The player's stored volume acts as a ceiling: stored 40 with a requested
						// 70 sets 40, and stored 90 with 70 sets 70. Mute sets 0 whatever is
						// stored.
						int volumeLevel =
								(object != null && ((Integer) object) < inVolumeLevel) ? (Integer) object
										: inVolumeLevel;
						player.setVolume(volumeLevel, volumeLevel);
					}
				} catch (Exception e) {
					if (UVPAPI.getInstance().isDebugMode()) {
				        LogManager.getInstance().error(TAG,
								concatenate("Exception (135): ", e.getMessage()));
					}
				}
			}
		}
	}

	/**
	 * Determines if additional statistics should be collected by testing the
	 * event type and the class of its error
	 * 
	 * @param inEvent
	 * @return true if additional stats should be collected
	 */
	public static boolean shouldGatherAdditionalStats(UVPEvent inEvent) {

		if (inEvent.getType() == 9 && inEvent.getError() != null 
			 && inEvent.getError().getErrorClass() == 100) {
			return true;
		}
		
		return false;
	}

	/**
	 * Removes stored runnable and stops calling thread
	 * 
	 * @param inRunnable
	 *            post runnable to stop
	 */
	public static void stopRunnable(PostRunnable inRunnable) {
		try {
			if (inRunnable != null && inRunnable.getHandler() != null
					&& inRunnable.getHandler() != null) {
				// removeCallbacks only drops pending posts of this runnable; a run already in
				// progress carries on.
				inRunnable.getHandler().removeCallbacks(inRunnable.getRunnable());
			}
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
		        LogManager.getInstance().error(TAG,
						concatenate("Stop Runnable Failure: ", e.getMessage()));
			}
		}
	}

	/**
	 * Unloads a player for a specific player ID
	 * 
	 * @param inPlayerId
	 *            playerId that is being unloaded
	 */
	public static void unloadPlayer(String inPlayerId) {
		// The player is reset and dropped from the shared map before unload, so a failing unload
		// is only logged and the player stays removed.
		PlaybackManager.getInstance().reset(inPlayerId);
		setPlayer(inPlayerId, null);
		try {
			UVPAPI.getInstance().unload(inPlayerId);
		} catch (UVPAPIException e) {
			if (UVPAPI.getInstance().isDebugMode()) {
		        LogManager.getInstance().error(TAG,
						concatenate("Exception (40): ", e.getMessage()));
			}
		}
	}

	/**
	 * Keeps a handler and the runnable posted to it together so stopRunnable can remove that post
	 * later.
	 */
	public static class PostRunnable {
		public final Handler handler;
		public final Runnable runnable;

		public PostRunnable(Handler inHandler, Runnable inRunnable) {
			handler = inHandler;
			runnable = inRunnable;
		}

		public Handler getHandler() {
			return handler;
		}

		public Runnable getRunnable() {
			return runnable;
		}
	}

	/**
	 * Follows HTTP redirects of a resource URL and returns the final URL
	 */
	public static String followRedirects2(String playerId, final String inUserAgent, String inResourceURL,
			int inRedirectCount,
			int inTimeout) {

		if (inResourceURL == null) {
			return null;
		}

		inResourceURL = addProtocol(playerId, inResourceURL);
		// A negative count returns the URL with its protocol added and makes no request.
		if (inRedirectCount < 0) {
			return inResourceURL;
		}

		if (UVPAPI.getInstance().isDebugMode()) {
	        LogManager.getInstance().debug(TAG,
					concatenate("Following Redirect: ", inResourceURL));
		}
		HttpURLConnection urlConnection = null;

		try {
			urlConnection = (HttpURLConnection) new URL(inResourceURL)
					.openConnection();
			urlConnection.addRequestProperty("Accept-Language",
					"en-US,en;q=0.8");
			urlConnection.addRequestProperty("Connection", "Close");
			if (inUserAgent != null) {
				urlConnection.addRequestProperty("User-Agent", inUserAgent);
			}

			// HttpURLConnection follows same-protocol redirects itself by default, so on 200
			// getURL() is the URL it ended on. A 3xx seen here is one it did not follow, such as a
			// switch between http and https.
			int responseCode = urlConnection.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				inResourceURL = addProtocol(playerId, urlConnection
						.getURL().toString());
				// Only 200, 301, 302 and 303 are acted on. Any other code, and any exception,
				// returns the URL as it stood at that point.
				return inResourceURL;
			} else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
					|| responseCode == HttpURLConnection.HTTP_MOVED_PERM
					|| responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
					
				inResourceURL = addProtocol(playerId, urlConnection
						.getHeaderField("Location"));
				// Each hop lowers the count, so a count of n allows n + 1 requests. At count 0 a
				// redirect's Location is returned without being requested. This connection stays
				// open until the recursive call returns, because the finally block runs
				// afterwards.
				return followRedirects2(playerId, inUserAgent, inResourceURL, inRedirectCount - 1,
						inTimeout);
			}
		} catch (Exception e) {
			// Ignore Exceptions
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
				urlConnection = null;
			}
		}
		return inResourceURL;
	}

	/**
	 * Copies playback statistics into the metadata of the video data, using 0
	 * for missing numeric values
	 * 
	 * @param inVideoData
	 */
	public static void updatePlaybackStatistics(VideoPlayer.VideoData inVideoData,
			PlaybackStatistics inPlaybackStatistics) {
		// Missing statistics are stored as 0, so a later copy back writes 0 where the statistic
		// had been absent.
		if (inPlaybackStatistics != null && inVideoData != null) {
			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        419, (inPlaybackStatistics
					.getStatistic(Integer.valueOf(419)) == null ? 0L :
					((Long) inPlaybackStatistics.getStatistic(Integer.valueOf(419))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        416, (inPlaybackStatistics
					.getStatistic(Integer.valueOf(416)) == null ? 0L :
					((Long) inPlaybackStatistics.getStatistic(Integer.valueOf(416))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        417, (inPlaybackStatistics
					.getStatistic(Integer.valueOf(417)) == null ? 0L :
					((Long) inPlaybackStatistics.getStatistic(Integer.valueOf(417))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        600,
					(inPlaybackStatistics.getStatistic(Integer.valueOf(600)) == null ?
							0L
							: ((Long) inPlaybackStatistics.getStatistic(
									Integer.valueOf(600))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        601,
					(inPlaybackStatistics.getStatistic(Integer.valueOf(601)) == null ? 0L
							: ((Long) inPlaybackStatistics.getStatistic(
									Integer.valueOf(601))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        406,
					(inPlaybackStatistics.getStatistic(Integer.valueOf(406)) == null ?
							0L
							: ((Long) inPlaybackStatistics.getStatistic(
									Integer.valueOf(406))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        402,
					(inPlaybackStatistics.getStatistic(Integer.valueOf(402)) == null ? 0L
							: ((Long) inPlaybackStatistics.getStatistic(
									Integer.valueOf(402))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        403,
					(inPlaybackStatistics.getStatistic(Integer.valueOf(403)) == null ?
							0L
							: ((Long) inPlaybackStatistics.getStatistic(
									Integer.valueOf(403))).longValue()));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        404,
					(inPlaybackStatistics.getStatistic(Integer.valueOf(404)) == null ?
							0L
							: ((Long) inPlaybackStatistics.getStatistic(
									Integer.valueOf(404))).longValue()));

			// Unlike the keys above, 418 and 422 stay null when missing rather than becoming 0.
			// Every statistic read here must be a Long, or the cast throws.
			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        418,
					(inPlaybackStatistics.getStatistic(Integer.valueOf(418)) == null ? null
							: Long.valueOf(((Long) inPlaybackStatistics.getStatistic(Integer.valueOf(418))).longValue())));

			inVideoData.setMetadata(Util.getInternalMethodKeyTag(),
			        422, (inPlaybackStatistics
					.getStatistic(Integer.valueOf(422)) == null ?
					null
					: Long.valueOf(((Long) inPlaybackStatistics.getStatistic(
							Integer.valueOf(422))).longValue())));
		}

	}

	/**
	 * Copies metadata of the video data into the playback statistics
	 * 
	 * @param inPlaybackStatistics
	 * @param inVideoData
	 */
	public static void updatePlaybackStatistics(PlaybackStatistics inPlaybackStatistics,
			VideoPlayer.VideoData inVideoData) {
		// Copies the same eleven keys as the method above, in reverse, and passes nulls through.
		// Keep both key lists in step.
		if (inPlaybackStatistics != null && inVideoData != null) {
			inPlaybackStatistics.setStatistic(419,
			        inVideoData.getMetadata(Integer.valueOf(419)));
			inPlaybackStatistics.setStatistic(416,
			        inVideoData.getMetadata(Integer.valueOf(416)));
			inPlaybackStatistics.setStatistic(417,
			        inVideoData.getMetadata(Integer.valueOf(417)));
			inPlaybackStatistics.setStatistic(600,
			        inVideoData.getMetadata(Integer.valueOf(600)));
			inPlaybackStatistics.setStatistic(601,
			        inVideoData.getMetadata(Integer.valueOf(601)));
			inPlaybackStatistics.setStatistic(406,
			        inVideoData.getMetadata(Integer.valueOf(406)));
			inPlaybackStatistics.setStatistic(402,
			        inVideoData.getMetadata(Integer.valueOf(402)));
			inPlaybackStatistics.setStatistic(403,
			        inVideoData.getMetadata(Integer.valueOf(403)));
			inPlaybackStatistics.setStatistic(404,
			        inVideoData.getMetadata(Integer.valueOf(404)));
			inPlaybackStatistics.setStatistic(418,
			        inVideoData.getMetadata(Integer.valueOf(418)));
			inPlaybackStatistics.setStatistic(422,
			        inVideoData.getMetadata(Integer.valueOf(422)));
		}
	}

	/**
	 * Decodes URL
	 * 
	 * @param inString
	 *            string to be url decoded
	 * @return url decoded string
	 */
	public static String urlDecode(String inString) {
		try {
			// A malformed escape such as "a%2", or a null input, makes decode throw. The input is
			// then returned unchanged.
			return URLDecoder.decode(inString, Constants.CHARSET_ENCODING);
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
		        LogManager.getInstance().error(TAG,
						concatenate("Exception (48): ", e.getMessage()));
			}
		}
		return inString;
	}

	/**
	 * Encodes URL
	 * 
	 * @param inString
	 *            string to be url encoded
	 * @return url encoded string
	 */
	public static String urlEncode(String inString) {
		try {
			// On failure the input is returned unencoded.
			return URLEncoder.encode(inString, Constants.CHARSET_ENCODING);
		} catch (Exception e) {
			if (UVPAPI.getInstance().isDebugMode()) {
		        LogManager.getInstance().error(TAG,
						concatenate("Exception (49): ", e.getMessage()));
			}
		}
		return inString;
	}

	/*
	 * This method will create and return the appropriate connection pool based
	 * on the enableCdnHeaderCheck flag
	 * @return ConnectionPool
	 */
	public static ConnectionPool createConnectionPool(String playerId) {
		Object object = ObjectStore.getInstance().get(
				concatenate("UVP.enableCdnHeaderCheck_", playerId));
		if (object != null) {
			// With the CDN header check enabled the pool keeps at most 10 idle connections,
			// otherwise 20. Both keep idle connections for 20 seconds.
			if ((Boolean) object) {
				return new ConnectionPool(10, 20000L, TimeUnit.MILLISECONDS);
			}
		}
		return new ConnectionPool(20, 20000L, TimeUnit.MILLISECONDS);
	}
}
