/*
 * A PlaybackException subtype that only forwards its message and cause.
 */
package com.galsavio.android.uvp.player.exception;

public class PlaybackFreezeException extends PlaybackException {

	public PlaybackFreezeException(String message, Throwable cause) {
		super(message, cause);
	}
}
