/*
 * A PlaybackException subtype that only forwards its message and cause.
 */
package com.galsavio.android.uvp.player.exception;

public class PlaybackDRMException extends PlaybackException {

	public PlaybackDRMException(String message, Throwable cause) {
		super(message, cause);
	}
}
