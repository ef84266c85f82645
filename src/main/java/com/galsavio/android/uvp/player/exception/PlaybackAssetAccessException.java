package com.galsavio.android.uvp.player.exception;

public class PlaybackAssetAccessException extends PlaybackException {

	private String responseCode;

	public PlaybackAssetAccessException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * An access failure that came with an HTTP response code.
	 */
	public PlaybackAssetAccessException(String message, Throwable cause, String responseCode) {
		super(message, cause);
		this.responseCode = responseCode;
	}

	public String getResponseCode() {
		return responseCode;
	}
}
