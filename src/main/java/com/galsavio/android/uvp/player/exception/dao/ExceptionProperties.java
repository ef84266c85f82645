/*
 * Pairs a critical flag with a raw detail map and names the string keys for that map.
 * UVPAPI.notifyError attaches it to a UVPException and reads the flag to choose error or warning
 * reporting.
 */
package com.galsavio.android.uvp.player.exception.dao;

import java.util.Map;

/**
 * Details of a reported exception: whether it is critical and the error details keyed by the
 * ERROR_DETAIL_* names.
 */
public class ExceptionProperties {

	public static final String ERROR_DETAIL_HTTP_CODE = "httpCode";
	public static final String ERROR_DETAIL_HTTP_RESPONSE_HEADERS = "httpResponseHeaders";
	public static final String ERROR_DETAIL_HTTP_URI = "httpUri";
	public static final String ERROR_DETAIL_MASTER_MANIFEST = "masterManifest";
	public static final String ERROR_DETAIL_STREAM_POSITION = "streamPosition";
	public static final String ERROR_DETAIL_TRACK_FORMAT = "trackFormat";
	public static final String ERROR_DETAIL_TYPE = "type";
	public static final String ERROR_DETAIL_TYPE_MEDIA = "media";
	public static final String ERROR_DETAIL_TYPE_MEDIA_INITIALIZATION = "mediaInitialization";
	public static final String ERROR_DETAIL_TYPE_DRM = "drm";
	public static final String ERROR_DETAIL_TYPE_MANIFEST = "manifest";
	public static final String ERROR_DETAIL_TYPE_OTHER = "other";

	/**
	 * False until set; notifyError reports a warning unless this is true.
	 */
	private boolean critical;
	/**
	 * Raw map kept as given and null until set; nothing here checks its keys or values.
	 */
	private Map properties;

	public boolean isCritical() {
		return critical;
	}

	public void setCritical(boolean critical) {
		this.critical = critical;
	}

	public Map getProperties() {
		return properties;
	}

	public void setProperties(Map properties) {
		this.properties = properties;
	}
}
