/*
 * A PlaybackException subtype that only forwards its message and cause.
 */
package com.galsavio.android.uvp.player.exception;

public class PlaybackManifestException extends PlaybackException {

	public PlaybackManifestException(String message, Throwable cause) {
		super(message, cause);
	}
}
