package com.galsavio.android.uvp.player.core;

import android.view.View;
import com.galsavio.android.uvp.player.core.dao.UVPInlineInterface;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPBandwidthMeter;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import dc.n_2;
import media.m_2;
import media.w_2;
import ja.b1_2;
import ja.g0_2;
import ja.s0_2;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import ma.d_2;

public final class VideoPlayer{
	public final String playerId;
	public b1_2 exoPlayer;
	public m_2 mediaSource;
	public UVPBandwidthMeter bandwidthMeter;
	public long trackerStartTime;
	public long accumulatedTime;

	/**
	 * Class representing the information of a playlist.
	 */
	public static class Playlist {
		public final String url;
		public long bitrate;
		public boolean blacklisted;

		/**
		 * A new playlist starts with bitrate -1 and not blacklisted, so -1 means no bitrate has
		 * been set yet; code comparing bitrates must not treat it as a low real value.
		 */
		public Playlist(String url) {
			this.url = url;
			this.bitrate = -1;
			this.blacklisted = false;
		}

		public long getBitrate() {
			return bitrate;
		}

		public String getUrl() {
			return url;
		}

		public boolean isBlacklisted() {
			return blacklisted;
		}

		public void setBitrate(long bitrate) {
			this.bitrate = bitrate;
		}

		public void setBlacklisted(boolean blacklisted) {
			this.blacklisted = blacklisted;
		}

	}

	/**
	 * Class containing media information.
	 */
	public static final class VideoData implements Serializable {
		public final static String CLASS_NAME = VideoData.class.getName();
		/**
		 * These keys are all looked up in the one metadataMap through getMetadata(Integer), so a
		 * new key must not reuse an existing number or the two values would overwrite each other.
		 * The numbers are not in declaration order (408 follows 409, 428 follows 429).
		 */
		public final static int METADATA_AD_PODS = 200;
		public final static int METADATA_AD_ONLY = 202;
		public final static int METADATA_BUFFERED_DURATION = 1000;
		public final static int METADATA_DIMENSIONS = 502;
		public final static int METADATA_VR360_3D = 703;
		public final static int METADATA_INIT_TIME = 604;
		public final static int METADATA_TOTAL_TIME = 605;

		public final static int METADATA_PLAYBACK_TYPE = 400;
		public final static int METADATA_PLAYBACK_BITRATE = 401;
		public final static int METADATA_CALCULATED_BITRATE = 402;
		public final static int METADATA_PLAYBACK_DROPPED_FRAMES = 403;
		public final static int METADATA_PLAYBACK_STATE_CHANGES = 404;
		public final static int METADATA_PLAYBACK_STATE = 405;
		public final static int METADATA_AUTO_RELOAD_COUNT = 406;
		public final static int METADATA_TIME_TO_FIRST_FRAME = 409;
		public final static int METADATA_PLAYBACK_DIMENSIONS = 408;
		public final static int METADATA_RESUME_POSITION = 410;
		public final static int METADATA_PLAYBACK_FRAMES_COUNT = 411;
		public final static int METADATA_BUFFERED_PERCENTAGE = 412;
		public final static int METADATA_VIDEO_CODEC = 413;
		public final static int METADATA_AUDIO_CODEC = 414;
		public final static int METADATA_CPU_USAGE = 415;
		public final static int METADATA_SEGMENT_COUNT = 416;
		public final static int METADATA_SEGMENT_LOAD_TIME = 417;
		public final static int METADATA_RESOURCE_PROVIDER_LOAD_TIME = 418;
		public final static int METADATA_CONNECTION_POOL_EVICT_COUNT = 419;
		public final static int METADATA_BUFFERING_COUNT = 421;
		public final static int METADATA_NETWORK_REQUEST_TIME = 422;
		public final static int METADATA_BUFFERING_TIME = 423;
		public final static int METADATA_IS_PLAYING = 424;
		public final static int METADATA_IS_MUTED = 425;
		public final static int METADATA_BITRATE_SWITCH_COUNT = 426;
		public final static int METADATA_DVR_DURATION = 427;
		public final static int METADATA_FILE_USAGE = 429;
		public final static int METADATA_START_TIME = 428;
		public final static int METADATA_MEMORY_USAGE = 501;
		public final static int METADATA_SEEK_DURATION = 601;
		public final static int METADATA_PAUSE_DURATION = 600;
		public final static int METADATA_SELECTED_TRACKS = 608;
		public final static int METADATA_PLAYBACK_BYTES_LOADED = 610;
		public final static int METADATA_PLAYBACK_FRAMERATE = 609;
		public final static int METADATA_PAUSE_TIME = 603;
		public final static int METADATA_PLAYBACK_POSITION = 602;

		public final static int METADATA_ID_PLATFORM = 900;
		public final static int METADATA_USER_AGENT = 901;
		public final static int METADATA_RESOURCE_PROVIDER = 903;
		public final static int METADATA_NETWORK_STATE = 902;
		public static final int USE_CUSTOM_PLAYER = 430;
		private String playerId;

		private final long resourceId;
		private String name;
		private String title;
		private int contentType;
		private String contentUri;
		private String thumbnailUri;
		private VideoAd currentAd;
		private final List<VideoAd> adList;
		private long maxBitrate;
		private long startBitrate;
		private long minBitrate;
		private long currentBitrate;
		private boolean playingFlag;
		private boolean adFlag;
		private boolean liveFlag;
		private boolean autoPlayFlag;
		private boolean vr360Flag;
		private boolean offlinePlayback;
		private boolean offlineDownload;
		private boolean localAssetFlag;
		private boolean configLoadedFlag;
		private String contentExternalId;
		private String contentId;
		private String contentSourceId;

		private boolean isClone = false;

		private boolean initializedFlag;
		private long playerPosition;

		private final Map<Integer, Object> metadataMap;
		private final Map<String, String> subtitleUriMap;
		private final Map<String, String> parameterMap;

		private final Map<String, Object> customMetadata;
		private DRM drm;
		private boolean onlineDrmKeysFlag;

		/**
		 * Defaults: contentType and playerPosition start at -1 as "not set" markers, autoPlay
		 * starts true, title and name start empty rather than null, and all bitrates start at 0.
		 * The collections are created once here and never reassigned, which is what lets the
		 * methods below lock on them.
		 */
		public VideoData(long resourceId) {
			this.adList = new ArrayList<>();
			this.metadataMap = new HashMap<Integer, Object>();
			this.subtitleUriMap = new HashMap<String, String>();
			this.parameterMap = new HashMap<String, String>();

			this.customMetadata = new HashMap<String, Object>();
			this.maxBitrate = 0;
			this.startBitrate = 0;
			this.minBitrate = 0;
			this.currentBitrate = 0;
			this.playingFlag = false;
			this.adFlag = false;
			this.liveFlag = false;
			this.autoPlayFlag = true;
			this.vr360Flag = false;
			this.contentSourceId = null;
			this.currentAd = null;

			this.initializedFlag = false;
			this.onlineDrmKeysFlag = false;
			this.playerPosition = -1;
			this.contentType = -1;
			this.title = "";
			this.name = "";

			this.resourceId = resourceId;
			this.drm = new DRM();

			this.contentUri = null;
			this.thumbnailUri = null;
			this.contentExternalId = null;
			this.contentId = null;
			this.offlinePlayback = false;
			this.offlineDownload = false;
			this.localAssetFlag = false;

			this.configLoadedFlag = false;
		}

		/**
		 * Like every method taking methodKey, this does nothing unless methodKey equals
		 * Util.getInternalMethodKeyTag(). A mismatch is ignored without notice, and a null
		 * methodKey throws NullPointerException. A null langCode is ignored as well.
		 */
		public void clearSubtitle(String methodKey, String langCode) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				synchronized (subtitleUriMap) {
					if (langCode != null) {
						subtitleUriMap.remove(langCode);
					}
				}
			}
		}

		/**
		 * Calling clone on a clone returns that same instance, not a new copy, so changes made
		 * through the result also change the clone it came from. Ads, the current ad and DRM are
		 * cloned. Map entries are copied one by one, but their values, including metadata and
		 * custom metadata objects, are shared with the source.
		 */
		public VideoData clone() {
			if (this.isClone) return this;
			VideoData data = new VideoData(this.resourceId);
			data.isClone = true;
			data.playerId = this.playerId;
			data.name = this.name;
			data.title = this.title;
			data.autoPlayFlag = this.autoPlayFlag;
			data.contentExternalId = this.contentExternalId;
			data.contentId = this.contentId;
			data.contentSourceId = this.contentSourceId;
			data.contentType = this.contentType;
			data.contentUri = this.contentUri;
			data.thumbnailUri = this.thumbnailUri;
			data.currentAd = (this.currentAd != null) ? this.currentAd.clone() : null;
			data.maxBitrate = this.maxBitrate;
			data.minBitrate = this.minBitrate;
			data.startBitrate = this.startBitrate;
			data.currentBitrate = this.currentBitrate;
			data.playingFlag = this.playingFlag;
			data.liveFlag = this.liveFlag;
			data.playerPosition = this.playerPosition;
			data.initializedFlag = this.initializedFlag;
			data.vr360Flag = this.vr360Flag;
			data.offlinePlayback = this.offlinePlayback;
			data.offlineDownload = this.offlineDownload;
			data.onlineDrmKeysFlag = this.onlineDrmKeysFlag;
			data.localAssetFlag = this.localAssetFlag;
			data.configLoadedFlag = this.configLoadedFlag;
			data.adFlag = this.adFlag;
			data.drm = this.drm.clone();

			// Each source collection is locked only while it is read. The new instance is not
			// visible to any other thread yet, so its own collections need no lock.
			synchronized (adList) {
				for (VideoAd v : this.adList) {
					data.adList.add(v.clone());
				}
			}
			//subtitles
			synchronized (subtitleUriMap) {
				for (String k : this.subtitleUriMap.keySet()) {
					data.subtitleUriMap.put(k, this.subtitleUriMap.get(k));
				}
			}

			synchronized (metadataMap) {
				for (Integer k : this.metadataMap.keySet()) {
					data.metadataMap.put(k, this.metadataMap.get(k));
				}
			}

			synchronized (parameterMap) {
				for (String k : this.parameterMap.keySet()) {
					data.parameterMap.put(k, this.parameterMap.get(k));
				}
			}

			synchronized (customMetadata) {
				for (String k : this.customMetadata.keySet()) {
					data.customMetadata.put(k, this.customMetadata.get(k));
				}
			}
			return data;
		}

		public boolean getAdFlag() {
			return adFlag;
		}

		/**
		 * Returns the live list, not a copy. The lock covers only fetching the reference, so a
		 * caller that iterates or changes the list must synchronize on it to stay consistent with
		 * setAdList and clone.
		 */
		public List<VideoAd> getAdList() {
			synchronized (adList) {
				return adList;
			}
		}

		/**
		 Get the list of available languageCodes for closed caption URIs associated with this {@link VideoData} instance.
		 * @return  List of language code strings for which there is a configured URI
		 */
		public List<String> getClosedCaptionLanguages() {
			// Returns a new list, so callers can iterate it without holding the lock, and changes
			// to it never reach the subtitle map.
			synchronized (subtitleUriMap) {
				return (new ArrayList<>(subtitleUriMap.keySet()));
			}
		}

		/**
		 Get the URI for the closed caption file for the provided languageCode.
		 *
		 * @param languageCode  language code.
		 * @return              String URI of the closed caption file or NULL if it could not be located in the {@link VideoData} object.
		 */
		public String getClosedCaptionUri(String languageCode) {
			synchronized (subtitleUriMap) {
				return subtitleUriMap.get(languageCode);
			}
		}
		/**
		 * Returns the live map; synchronize on it when iterating, as with getAdList.
		 */
		public Map<String, String> getClosedCaptionUriMap() {
			synchronized (subtitleUriMap) {
				return subtitleUriMap;
			}
		}

		public String getContentExternalId() {
			return contentExternalId;
		}

		public String getContentId() {
			return contentId;
		}

		public String getContentSourceId() {
			return contentSourceId;
		}

		/**
		 Get the content type for this {@link VideoData} object.  If the object has not been properly initialized
		 * the method will return a -1 (undefined) status.
		 *
		 * @return  Returns int which is the enumeration of the content type.
		 */
		public int getContentType() {
			return contentType;
		}

		/**
		 Get the content URI for this {@link VideoData} object.
		 * @return String that is the URI referencing the content.
		 */
		public String getContentUri() {
			return contentUri;
		}

		/**
		 * Get the current calculated bitrate being used
		 *
		 * @return long bitrate value
		 */
		public long getCurrentBitrate() {
			return currentBitrate;
		}
		/**
		 Get the custom metadata associated with the provided key.
		 * @param keyName String key to reference specific custom metadata.
		 * @return  Object representing the metadata mapped to the key or NULL if the key is undefined;
		 */
		public Object getCustomMetadata(String keyName) {
			synchronized (customMetadata) {
				return customMetadata.get(keyName);
			}
		}

		/**
		 Get the custom metadata map containing the metadata for this {@link VideoData} object
		 * @return  Map of all custom metadata.
		 */
		public Map<String, Object> getCustomMetadata() {
			// Returns the live map; synchronize on it when iterating, as with getAdList.
			synchronized (customMetadata) {
				return customMetadata;
			}
		}

		public DRM getDrm() {
			return this.drm;
		}

		public boolean getInitialized() {
			return this.initializedFlag;
		}

		public boolean getLiveFlag() {
			return liveFlag;
		}

		public long getMaxBitrate() {
			return maxBitrate;
		}

		/**
		 Get metadata for the internally defined metadata mapped to the provided metadataKey.
		 * @return  Object representing the metadata or null if the metadataKey is undefined.
		 */
		public Object getMetadata(Integer metaKey) {
			synchronized (metadataMap) {
				return metadataMap.get(metaKey);
			}
		}

		/**
		 Get metadata for the internally defined keys.
		 * @return  Map of all internally defined metadata keys.
		 */
		public Map<Integer, Object> getMetadata(String methodKey) {
			// The live map is returned only for the internal key; any other key gets null.
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				synchronized (metadataMap) {
					return metadataMap;
				}
			}
			return null;
		}

		public long getMinBitrate() {
			return minBitrate;
		}

		/**
		 Get the instance name for this {@link VideoData} object.
		 * @return  String representing the name of the {@link VideoData} instance.
		 */
		public String getName() {
			return name;
		}

		/**
		 Get the parameters for this {@link VideoData} object.
		 * @return  Returns map containing the current parameters and their values.
		 */
		public Map<String, String> getParameters() {
			// Returns the live map; synchronize on it when iterating, as with getAdList.
			synchronized (parameterMap) {
				return parameterMap;
			}
		}

		public String getPlayerId() {
			return playerId;
		}

		public long getPlayerPosition() {
			return this.playerPosition;
		}

		public long getResourceId() {
			return resourceId;
		}

		/**
		 Get the URI for the seek thumbnail file for this {@link VideoData} object.
		 * @return  String URI for the seek thumbnail file.
		 */
		public String getSeekThumbnailUri() {
			return thumbnailUri;
		}

		/**
		 Get the initial default bitrate for this {@link VideoData} object.
		 * @return  long value of the initial bitrate for the content.
		 */
		public long getStartBitrate() {
			return startBitrate;
		}

		/**
		 Get the title for this {@link VideoData} object.
		 * @return  String value for the object title.
		 */
		public String getTitle() {
			return title;
		}

		public VideoAd getVideoAd() {
			return currentAd;
		}


		public boolean isAutoPlay() {
			return autoPlayFlag;
		}

		public boolean isConfigLoaded() {
			return configLoadedFlag;
		}

		public boolean isLocalAssetFlag() {
			return localAssetFlag;
		}

		/**
		 Indicates if a download to the local environment is supported and allowed.
		 * @return  boolean value indicating if download to the local environment is supported.
		 */
		public boolean isOfflineDownload() {
			return offlineDownload;
		}

		/**
		 Indicates if playback from the local environment is supported and allowed.
		 * @return  boolean value indicating if playback from the local environment is supported.
		 */
		public boolean isOfflinePlayback() {
			return offlinePlayback;
		}

		public boolean isOnlineDrmKeys() {
			return onlineDrmKeysFlag;
		}

		public boolean isPlaying() {
			return playingFlag;
		}

		public boolean isVR360() {
			return vr360Flag;
		}


		/**
		 * Setters that take methodKey change state only for the internal key. Setters without one
		 * (name, title, the bitrates, configLoaded, localAssetFlag, parameters, custom metadata)
		 * accept any caller.
		 */
		public void setAdFlag(String methodKey, boolean iAdFlag) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				adFlag = iAdFlag;
			}
		}

		/**
		 * A null list leaves the current ads untouched. Otherwise the contents are replaced in
		 * place, so references already returned by getAdList keep seeing the current ads. The
		 * given ads are not cloned, so the caller's VideoAd objects are shared.
		 */
		public void setAdList(String methodKey, List<VideoAd> iAdList) {
			if (methodKey.equals(Util.getInternalMethodKeyTag()) && iAdList != null) {
				synchronized (adList) {
					adList.clear();
					adList.addAll(iAdList);
				}
			}
		}

		public void setAutoPlay(String methodKey, boolean iAutoPlayFlag) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				autoPlayFlag = iAutoPlayFlag;
			}
		}

		/**
		 * A null or empty URI removes the language instead of storing it. Languages set through
		 * this method therefore always carry a non-empty URI in getClosedCaptionLanguages.
		 */
		public void setClosedCaptionUri(String methodKey, String languageCode, String closedCaptionUri) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				synchronized (subtitleUriMap) {
					if (closedCaptionUri != null && closedCaptionUri.length() > 0) {
						subtitleUriMap.put(languageCode, closedCaptionUri);
					} else {
						subtitleUriMap.remove(languageCode);
					}
				}
			}
		}

		public void setConfigLoaded(boolean status) {
			this.configLoadedFlag = status;
		}

		public void setContentExternalId(String methodKey, String iContentExternalId) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				contentExternalId = iContentExternalId;
			}
		}

		public void setContentId(String methodKey, String iContentId) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				contentId = iContentId;
			}
		}


		public void setContentSourceId(String methodKey, String iContentSourceId) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				contentSourceId = iContentSourceId;
			}
		}

		public void setContentType(String methodKey, int iType) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				contentType = iType;
			}
		}

		public void setContentUri(String methodKey, String iUri) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				contentUri = iUri;
			}
		}
		public void setCurrentBitrate (long bitrate) {
			this.currentBitrate = bitrate;
		}

		public void setCustomMetadata(String keyName,
										 Object obj) {
			synchronized (customMetadata) {
				customMetadata.put(keyName, obj);
			}
		}

		public void setInitialized(String methodKey, boolean status) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				this.initializedFlag = status;
			}
		}

		public void setLive(String methodKey, boolean iLiveFlag) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				liveFlag = iLiveFlag;
			}
		}

		public void setLocalAssetFlag(boolean status) {
			this.localAssetFlag = status;
		}

		public void setMaxBitrate(long iMaxBitrate) {
			maxBitrate = iMaxBitrate;
		}

		public void setMetadata(String methodKey, Integer metaKey, Object metaObj) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				synchronized (metadataMap) {
					metadataMap.put(metaKey, metaObj);
				}
			}
		}

		public void setMinBitrate(long iMinBitrate) {
			minBitrate = iMinBitrate;
		}


		public void setName(String iName) {
			name = iName;
		}

		public void setOfflineDownload(String methodKey, boolean status) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				offlineDownload = status;
			}
		}


		public void setOfflinePlayback(String methodKey, boolean status) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				offlinePlayback = status;
			}
		}

		public void setOnlineDrmKeys(String methodKey, boolean iOnlineDrmKeysFlag) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				onlineDrmKeysFlag = iOnlineDrmKeysFlag;
			}
		}

		public void setParameter(String paramName, String paramValue) {
			synchronized (parameterMap) {
				parameterMap.put(paramName, paramValue);
			}
		}

		public void setPlayerId(String methodKey, String playerId) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				this.playerId = playerId;
			}
		}

		public void setPlayerPosition(String methodKey, long playerPosition) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				this.playerPosition = playerPosition;
			}
		}

		public void setPlaying(String methodKey, boolean iPlayingFlag) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				playingFlag = iPlayingFlag;
			}
		}

		public void setSeekThumbnailUri(String methodKey, String iSeekThumbnailUri) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				thumbnailUri = iSeekThumbnailUri;
			}
		}

		public void setStartBitrate(long iStartBitrate) {
			startBitrate = iStartBitrate;
		}

		public void setTitle(String iTitle) {
			title = iTitle;
		}

		public void setVR360Flag(String  methodKey, boolean iVr360Flag) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				vr360Flag = iVr360Flag;
			}
		}

		public void setVideoAd(String methodKey, VideoAd iCurrentAd) {
			if (methodKey.equals(Util.getInternalMethodKeyTag())) {
				currentAd = iCurrentAd;
			}
		}
	}

	public static class PlayerSurface {

		public UVPInlineInterface uvpInlineInterface;
		public View videoSurface;

		public PlayerSurface(UVPInlineInterface uvpInlineInterface, View videoSurface) {
			this.uvpInlineInterface = uvpInlineInterface;
			this.videoSurface = videoSurface;
		}

		public UVPInlineInterface getUvpInlineInterface() {
			return uvpInlineInterface;
		}

		public View getVideoSurface() {
			return videoSurface;
		}

		public void setUvpInlineInterface(UVPInlineInterface uvpInlineInterface) {
			this.uvpInlineInterface = uvpInlineInterface;
		}

		public void setVideoSurface(View videoSurface) {
			this.videoSurface = videoSurface;
		}
	}

	/**
	 * Each handler first skips all work when getSourceFactory returns null or an error has already
	 * been reported for this player. After that, no metadata update or chained listener sees
	 * further events.
	 */
	public final class PlayerEventListener implements s0_2.a_2, bc.c_2.a_2, n_2, la.e_2, na.i_2, la.m_2, pb.k_2, bb.f_2, dc.v_2, w_2, ka.c_2 {

		@Override
		public void y0(final d_2 event) {
			if (getSourceFactory(VideoPlayer.this) == null || isErrorReported(VideoPlayer.this)) {
				return;
			}

			// chained listeners registered for video events are notified on a separate thread
			Map<String, List<dc.v_2>> chainedListenersMap = (Map<String, List<dc.v_2>>) ObjectStore.getInstance().get (Util.concatenate("UVP.chainedEventListener_", getPlayerId2(VideoPlayer.this)));
			if (chainedListenersMap != null && chainedListenersMap.get("VIDEO") != null) {
				final List<dc.v_2> eventTypeListener = chainedListenersMap.get("VIDEO");
				if (eventTypeListener != null) {
					PlaybackManager playbackManager = PlaybackManager.getInstance();
					// Dispatch runs on its own custom thread, so chained listeners do not run
					// inside the player callback. The thread removes itself from PlaybackManager
					// once every listener has run.
					playbackManager.newCustomThread(getPlayerId2(VideoPlayer.this),
						new Runnable() {

							public void run() {
								for (dc.v_2 listener : eventTypeListener) {
									// Each listener is wrapped separately. One that throws is
									// reported as a warning, and the rest still receive the event.
									try {
										listener.y0(event);
									}
									catch (Exception e) {
										PlaybackManager.getInstance().setWarning(getPlayerId2(VideoPlayer.this), "Chained EventListener Error", Util.concatenate("onVideoDisabled: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
									}
								}
								PlaybackManager.getInstance().removeCustomThread(getPlayerId2(VideoPlayer.this), this);
							}
						}
						, 1, false, Util.concatenate("UVP.", "chainedListener_", getPlayerId2(VideoPlayer.this)));
				}
			}
			if(UVPAPI.getInstance().isDebugMode()){
				LogManager.getInstance().debug(getLogTag(), Util.concatenate("Video Disabled"));
			}
		}

		@Override
		public void z(final g0_2 format) {
			if (getSourceFactory(VideoPlayer.this) == null || isErrorReported(VideoPlayer.this)) {
				return;
			}
			VideoData currentVideoData = Util.getVideoData(getPlayerId2(VideoPlayer.this));
			if (currentVideoData != null) {
				// Only positive values are stored. A non-positive frame rate or bitrate leaves the
				// previous metadata in place instead of overwriting it. The frame rate is rounded,
				// e.g. 29.97 is stored as 30.
				if (format.q > 0) {
					currentVideoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_FRAMERATE, Math.round(format.q));
				}
				if (format.f > 0) {
					// The metadata gets the value cast to long, while recordBitrate receives it
					// unconverted.
					currentVideoData.setMetadata(Util.getInternalMethodKeyTag(), VideoData.METADATA_PLAYBACK_BITRATE, (long) format.f);
					recordBitrate(currentVideoData, format.f);
				}
			}
			// Chained listeners are dispatched only after the metadata above has been updated for
			// this format.
			Map<String, List<dc.v_2>> chainedListenersMap = (Map<String, List<dc.v_2>>) ObjectStore.getInstance().get (Util.concatenate("UVP.chainedEventListener_", getPlayerId2(VideoPlayer.this)));
			if (chainedListenersMap != null && chainedListenersMap.get("VIDEO") != null) {
				final List<dc.v_2> eventTypeListener = chainedListenersMap.get("VIDEO");
				if (eventTypeListener != null) {
					PlaybackManager playbackManager = PlaybackManager.getInstance();
					playbackManager.newCustomThread(getPlayerId2(VideoPlayer.this),
						new Runnable() {

							public void run() {
								// Every listener receives the same format instance that the player
								// callback was given.
								for (dc.v_2 listener : eventTypeListener) {
									try {
										listener.z(format);
									}
									catch (Exception e) {
										PlaybackManager.getInstance().setWarning(getPlayerId2(VideoPlayer.this), "Chained EventListener Error", Util.concatenate("onVideoInputFormatChanged: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
									}
								}
								PlaybackManager.getInstance().removeCustomThread(getPlayerId2(VideoPlayer.this), this);
							}
						}
						, 1, false, Util.concatenate("UVP.", "chainedListener_", getPlayerId2(VideoPlayer.this)));
				}
			}
			// The format is mapped to text only in debug mode, which keeps Util.mapTrackFormat off
			// the normal playback path.
			if(UVPAPI.getInstance().isDebugMode()){
				LogManager.getInstance().debug(getLogTag(), Util.concatenate("Video Input Format Change: ", Util.mapTrackFormat(getPlayerId2(VideoPlayer.this), format)));
			}
		}

		@Override
		public void z0(ka.c_2.a_2 eventTime, w_2.b_2 loadInfo, w_2.c_2 loadData) {
			ka.b_2.q(this, eventTime, loadInfo, loadData);
		}

	}
}
