package com.galsavio.android.uvp.player.exception;

public class PlaybackAssetAccessException extends PlaybackException {

	public PlaybackAssetAccessException(String message, Throwable cause) {
		super(message, cause);
	}
}
