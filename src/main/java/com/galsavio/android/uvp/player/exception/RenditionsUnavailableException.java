/*
 * A PlaybackException subtype that only forwards its message and cause.
 */
package com.galsavio.android.uvp.player.exception;

public class RenditionsUnavailableException extends PlaybackException {

	public RenditionsUnavailableException(String message, Throwable cause) {
		super(message, cause);
	}
}
