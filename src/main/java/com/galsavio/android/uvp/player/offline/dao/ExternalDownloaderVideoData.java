package com.galsavio.android.uvp.player.offline.dao;

import java.util.Map;

/**
 * Container for downloaded data
 */
public class ExternalDownloaderVideoData {
	/**
	 * No DRM from this content
	 */
	public static final int DRM_TYPE_STANDARD = 0;
	/**
	 * Widevine DRM from this content
	 */
	public static final int DRM_TYPE_WIDEVINE = 1;
	/**
	 * PlayReady DRM from this content
	 */
	public static final int DRM_TYPE_PLAYREADY = 2;
	/**
	 * ClearKey DRM from this content
	 */
	public static final int DRM_TYPE_CLEARKEY = 3;

	/**
	 * DASH content
	 */
	public static final int CONTENT_TYPE_DASH = 0;
	/**
	 * HLS content
	 */
	public static final int CONTENT_TYPE_HLS = 1;
	/**
	 * Other content
	 */
	public static final int CONTENT_TYPE_OTHER = 2;
	/**
	 * Unsupported content
	 */
	public static final int CONTENT_TYPE_UNSUPPORTED = -1;

	/**
	 * Expected to be one of the CONTENT_TYPE_ constants. -1 marks unsupported content.
	 */
	public final int contentType;
	public final int drmType;
	public final String contentUri;
	public final String drmUri;
	public final Map<String, String> subtitleUriMap;
	

	/**
	 * @param drmType drm type this asset requires
	 * @param drmUri drm credentials for this asset
	 * @param contentUri the manifest file location for this asset
	 * @param contentType the type of this asset - DASH, Other, ...
	 * @param subtitleUriMap the subtitle URI's for this asset
	 */
	public ExternalDownloaderVideoData(int drmType, String drmUri, String contentUri, int contentType, Map<String, String> subtitleUriMap) {
		// Values are stored as given, without validation.
		this.drmType = drmType;
		this.drmUri = drmUri;
		this.contentUri = contentUri;
		this.contentType = contentType;
		// Stores the caller's map reference, not a copy, so later changes by the caller show
		// through getSubtitleUriMap.
		this.subtitleUriMap = subtitleUriMap;
	}


	/**
	 * Gets the content type
	 *
	 * @return content type
	 */
	public int getContentType() {
		return contentType;
	}

	/**
	 * get content uri (manifest URL)
	 *
	 * @return content URI
	 */
	public String getContentUri() {
		return contentUri;
	}

	/**
	 * Gets the DRM type.
	 *
	 * @return the drm type
	 */
	public int getDrmType() {
		return drmType;
	}

	/**
	 * get the URI for DRM credentials
	 *
	 * @return DRM URI
	 */
	public String getDrmUri() {
		return drmUri;
	}

	/**
	 * Gets the subtitle URI's map for this content
	 *
	 * @return subtitle map of language to URI
	 */
	public Map<String, String> getSubtitleUriMap() {
		// Returns the same map given to the constructor, which may be null.
		return subtitleUriMap;
	}

}
