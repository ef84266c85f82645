/*
 * Defines an abstract base for resource providers that gives every interface method a neutral
 * default, plus two nested data holders for one playable resource. VideoData carries the content
 * address, ads, captions, bitrates, flags and integer-keyed metadata, and owns a DRM object
 * created with it. DRM holds a type code, a license address and two string maps for headers and
 * parameters. Most getters hand back the live collection fields, so callers that modify them
 * change the holder's state directly. Several setters silently drop null values instead of
 * treating them as removals.
 */
package com.galsavio.android.uvp.player.resource_provider.dao;

import android.view.View;

import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses override only the methods they need; any method left alone keeps the no-op or the
 * fixed return value defined at the bottom of this class.
 */
public abstract class  AbstractResourceProvider implements ResourceProviderInterface, EventHandlerInterface {

	/**
	 * getMinSdk below returns this constant (16).
	 */
	public static final int MIN_SDK = 16;
	
	/**
	 * Mutable per-resource state; it does no validation beyond the null checks in individual
	 * setters.
	 */
	public static class VideoData {
		
		public static final class DRM {

			public static final int MIN_SDK = 19;
			
			// DRM Type for Standard DRM
			public static final int DRM_TYPE_STANDARD = 0;
			// DRM Type for Widevine DRM
			public static final int DRM_TYPE_WIDEVINE = 1;
			// DRM Type for PlayReady DRM
			public static final int DRM_TYPE_PLAYREADY = 2;
			// DRM Type for ClearKey
			public static final int DRM_TYPE_CLEARKEY = 3;
			
			/**
			 * Expected to hold one of the DRM_TYPE constants; an unset field is 0, which equals
			 * DRM_TYPE_STANDARD.
			 */
			public int type;
			public String uri;
			/**
			 * Both maps are final and built in the constructor; the remove methods clear them
			 * rather than replace them, so map references obtained earlier stay current.
			 */
			public final Map<String,String> drmParameters;
			public final Map<String, String> drmHeaders;
			
			public DRM () {
				drmParameters = new HashMap<String,String>();
				drmHeaders = new HashMap<String,String>();
			}
			
			/**
			 * A null value is ignored, so a header cannot be erased by passing null; only
			 * removeDRMHeaders removes headers, and it removes all of them.
			 */
			public void addDRMHeader(String key, String value) {
				if (value != null)
					drmHeaders.put(key, value);
			}
			
			public void addDRMParameter(String key, String value) {
				if (value != null)
					drmParameters.put(key, value);
			}
			
			/**
			 * Returns the internal map itself, so changes the caller makes are seen by this DRM.
			 */
			public Map<String, String> getDrmHeaders() {
				return drmHeaders;
			}
			
			public Map<String, String> getDrmParameters() {
				return drmParameters;
			}
			
			public int getType() {
				return type;
			}
			
			public String getUri() {
				return uri;
			}

			public void removeDRMHeaders() {
				drmHeaders.clear();
			}
			
			public void removeDRMParameters() {
				drmParameters.clear();
			}
			
			public void setType(int value) {
				type = value;
			}
			
			public void setUri(String value) {
				uri = value;
			}
			
			@Override
			public String toString() {
				// A type outside 0..3 matches no case and leaves the name empty; for example, type
				// 7 with no URI yields "Type=,Uri=null", because concatenating a null reference
				// produces "null".
				String s = "";
				switch (type) {
					case DRM_TYPE_STANDARD:
						s = "STANDARD";
						break;
					case DRM_TYPE_WIDEVINE:
						s = "WIDEVINE";
						break;
					case DRM_TYPE_PLAYREADY:
						s = "PLAYREADY";
						break;
					case DRM_TYPE_CLEARKEY:
						s = "CLEARKEY";
						break;
				}
				
				s = "Type=" + s + ",Uri=" + uri;
				return s;
			}
		}
		
		public  static final int USE_CUSTOM_PLAYER = 430;
		
		/**
		 * Fixed at construction; there is no setter.
		 */
		public final long resourceId;
		public String playerId;
		/**
		 * Not final: setAdList replaces the list reference and accepts null.
		 */
		public List<VideoAd> adList = new ArrayList<>();
		/**
		 * Keyed by integer codes; since setMetadata skips null values, a null from
		 * getMetadata(key) always means the key is absent.
		 */
		public final Map<Integer, Object> metadata = new HashMap<>();
		public final Map<String, String> closedCaptionUris = new HashMap<>();
		public final Map<String, String> parameters = new HashMap<>();
		public final Map<String, Object> customMetadata = new HashMap<>();
		/**
		 * The constructor assigns a fresh DRM, so getDrm returns a non-null object unless this
		 * public field is later reassigned.
		 */
		public DRM drm = null;
		public long maxBitrate = 0; // maximum allowed bit rate for streaming
		public long minBitrate = 0; // minimum allowed bit rate for streaming
		public long startBitrate = 0; // initial bitrate for streaming
		public long currentBitrate = 0; // current bitrate for streaming
		public boolean adFlag = false;
		public boolean liveFlag = false;
		public boolean autoPlay = true;
		public boolean vr360Flag = false;
		
		public String contentSourceId = null;
		public VideoAd videoAd = null;
		public boolean onlineDrmKeys = false;
		/**
		 * Stays at -1 until a position is recorded through setPlayerPosition.
		 */
		public long playerPosition = -1;	// the position in the video playback
		// The content type of the video. If the type is not specified, set to the default of -1.
		public int contentType = -1;
		public String title = "";
		public String name = "";
		public String contentUri = null;
		public String contentExternalId = null;
		public String contentId = null;
		public boolean offlinePlayback = false;
		public boolean offlineDownload = false;
		public boolean localAssetFlag = false;
		public boolean useCustomPlayer = false;
		
		public VideoData(long resourceId) {
			super();
			drm = new DRM();
			this.resourceId = resourceId;
		}

		/**
		 * A null code is ignored rather than passed to the map.
		 */
		public void clearSubtitle(String languageCode) {
			if (languageCode != null)
				closedCaptionUris.remove(languageCode);
		}
		
		public boolean getAdFlag() {
			return adFlag;
		}

		public List<VideoAd> getAdList() {
			return adList;
		}

		/**
		 * Builds a new list from the keys, so editing it leaves the caption map unchanged;
		 * ordering follows the HashMap, not insertion order.
		 */
		public List<String> getClosedCaptionLanguages() {
			return new ArrayList<>(closedCaptionUris.keySet());
		}

		public String getClosedCaptionUri(String closedCaptionId) {
			return closedCaptionUris.get(closedCaptionId);
		}

		/**
		 * Unlike getClosedCaptionLanguages, this returns the live map.
		 */
		public Map<String, String> getClosedCaptionUriMap() { return closedCaptionUris; }

		public String getContentExternalId() {
			return contentExternalId;
		}

		public String getContentId() {
			return contentId;
		}

		public int getContentType() { 
			return contentType;
		}

		public String getContentUri() {
			return contentUri;
		}

		public long getCurrentBitrate() {
			return currentBitrate;
		}

		public Object getCustomMetadata(String key) {
			return customMetadata.get(key);
		}

		public Map<String, Object> getCustomMetadata() {
			return customMetadata;
		}
		
		public DRM getDrm() {
			return drm;
		}
		
		public boolean getLiveFlag() {
			return liveFlag;
		}

		public long getMaxBitrate() {
			return maxBitrate;
		}
		
		public Object getMetadata(Integer key) { return metadata.get(key);
		}
		public Map<Integer, Object> getMetadata() {
			return metadata;
		}

		public long getMinBitrate() {
			return minBitrate;
		}
		
		public String getName() {
			return name;
		}
		
		public Map<String, String> getParameters() {
			return parameters;
		}
		
		public String getPlayerId() {
			return playerId;
		}
		
		public long getPlayerPosition() {
			return playerPosition;
		}
		
		public long getResourceId() {
			return resourceId;
		}
		
		public long getStartBitrate() {
			return startBitrate;
		}

		public String getTitle() {
			return title;
		}
		
		public VideoAd getVideoAd() {
			return videoAd;
		}
		
		public boolean isAutoPlay() {
			return autoPlay;
		}
		
		public boolean isLocalAssetFlag() {
			return localAssetFlag;
		}
		
		public boolean isOfflineDownload() {
			return offlineDownload;
		}
		
		public boolean isOfflinePlayback() {
			return offlinePlayback;
		}
		
		public boolean isOnlineDrmKeys() {
			return onlineDrmKeys;
		}

		public boolean isUseCustomPlayer() {
			return useCustomPlayer;
		}
		
		public boolean isVR360() {
			return vr360Flag;
		}

		public void setAdFlag(boolean adFlag) {
			this.adFlag = adFlag;
		}

		public void setAdList(List<VideoAd> adList) {
			this.adList = adList;
		}

		public void setAutoPlay(boolean autoPlay) {
			this.autoPlay = autoPlay;
		}

		/**
		 * A non-empty URI is stored and a null or empty one removes the entry; for example,
		 * setClosedCaptionUri("en", "") deletes any "en" caption.
		 */
		public void setClosedCaptionUri(String closedCaptionId, String uri) {
			if (uri != null && uri.length() > 0)
				closedCaptionUris.put(closedCaptionId, uri);
			else
				closedCaptionUris.remove(closedCaptionId);
		}

		public void setContentExternalId(String value) {
			contentExternalId = value;
		}

		public void setContentId(String value) {
			contentId = value;
		}

		public void setContentType(int value) {
			contentType = value;
		}

		public void setContentUri(String value) {
			contentUri = value;
		}
		
		public void setCurrentBitrate(long bitrate) {
			currentBitrate = bitrate;
		}
		
		/**
		 * A null value is dropped, so an existing entry for the key keeps its old value.
		 */
		public void setCustomMetadata(String key, Object value) {
			if (value != null)
				customMetadata.put(key, value);
		}
		
		public void setLive(boolean liveFlag) {
			this.liveFlag = liveFlag;
		}
		
		public void setLocalAssetFlag(boolean local) {
			localAssetFlag = local;
		}

		public void setMaxBitrate(long bitrate) {
			maxBitrate = bitrate;
		}

		/**
		 * A null value is skipped instead of removing the key, unlike setClosedCaptionUri;
		 * removing an entry requires editing the map returned by getMetadata().
		 */
		public void setMetadata(Integer key, Object value) {
			if (value != null)
				metadata.put(key, value);
		}
		
		public void setMinBitrate(long bitrate) {
			minBitrate = bitrate;
		}
		
		public void setName(String value) {
			name = value;
		}
		
		public void setOfflineDownload(boolean offlineDownload) {
			this.offlineDownload = offlineDownload;
		}
		
		public void setOfflinePlayback(boolean offlinePlayback) {
			this.offlinePlayback = offlinePlayback;
		}
		
		public void setOnlineDrmKeys(boolean onlineDrmKeys) {
			this.onlineDrmKeys = onlineDrmKeys;
		}

		/**
		 * Same null rule as setMetadata: a null value leaves any existing parameter in place.
		 */
		public void setParameter(String key, String value) {
			if (value != null)
				parameters.put(key, value);
		}
		
		public void setPlayerId(String playerId) {
			this.playerId = playerId;
		}

		public void setPlayerPosition(long value) {
			playerPosition = value;
		}
		
		public void setStartBitrate(long bitrate) {
			startBitrate = bitrate;
		}
		
		public void setTitle(String value) {
			title = value;
		}
		
		public void setUseCustomPlayer(boolean value) {
			useCustomPlayer = value;
		}
		
		public void setVR360Flag(boolean value) {
			vr360Flag = value;
		}

		public void setVideoAd(VideoAd videoAd) {
			this.videoAd = videoAd;
		}

		public String getContentSourceId() {
			return contentSourceId;
		}

		public void setContentSourceId(String contentSourceId) {
			this.contentSourceId = contentSourceId;
		}
	} // end of class VideoData

	/**
	 * The defaults below do nothing, or return -1, false or null, so a bare subclass reports no
	 * ads, no position and no pause state.
	 */
	@Override
	public void adjustBitrate() {
	}

	@Override
	public void disableAdPostroll() {
	}

	/**
	 * -1 is the value a provider returns when it has no ad timing.
	 */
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
		return -1;
	}

	@Override
	public long getContentPosition() {
		return -1;
	}

	/**
	 * The default provider identifier is null.
	 */
	@Override
	public String getId() {
		return null;
	}

	/**
	 * The reference to MIN_SDK is bound at compile time to this class's field, so a subclass that
	 * declares its own MIN_SDK still returns 16 unless it also overrides this method.
	 */
	public int getMinSdk() {
		return MIN_SDK;
	}

	@Override
	public boolean isInAd() {
		return false;
	}

	@Override
	public boolean isInAdPod() {
		return false;
	}

	@Override
	public boolean isInAdSnap() {
		return false;
	}

	@Override
	public boolean isPaused() {
		return false;
	}

	@Override
	public boolean isSSAI() {
		return false;
	}

	/**
	 * The default accepts any arguments, including nulls, and loads nothing.
	 */
	@Override
	public void loadContent(String playerId, ResourceConfiguration resourceConfiguration) throws Exception {
	}

	@Override
	public void onAdClicked() {
	}

	@Override
	public void onEvent(UVPEvent event) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void replaceAdTagParameters(Map<String, String> overrides) {
	}

	@Override
	public void replaceOverlays(View item) {
	}

	@Override
	public void resume() {
	}
	
	/**
	 * Echoes the requested position and ignores inAdBreak; no seek is performed.
	 */
	@Override
	public long seekTo(long position, boolean inAdBreak) {
		return position;
	}

	@Override
	public void setInAd(boolean isInAd) {
	}

	@Override
	public void setInAdPod(boolean isInAdPod) {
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
	}

	@Override
	public void stop(String playerId) {
	}
}
