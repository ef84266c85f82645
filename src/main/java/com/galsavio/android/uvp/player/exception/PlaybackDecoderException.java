/*
 * A PlaybackException subtype that only forwards its message and cause.
 */
package com.galsavio.android.uvp.player.exception;

public class PlaybackDecoderException extends PlaybackException {

	public PlaybackDecoderException(String message, Throwable cause) {
		super(message, cause);
	}
}
