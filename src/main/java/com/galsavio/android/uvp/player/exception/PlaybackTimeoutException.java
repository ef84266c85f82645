/*
 * A PlaybackException subtype that only forwards its message and cause.
 */
package com.galsavio.android.uvp.player.exception;

public class PlaybackTimeoutException extends PlaybackException {

	public PlaybackTimeoutException(String message, Throwable cause) {
		super(message, cause);
	}
}
