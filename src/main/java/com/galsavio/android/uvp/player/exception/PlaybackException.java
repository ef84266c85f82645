/*
 * Common UVPException parent of the playback-related exception subtypes, forwarding message and
 * cause.
 */
package com.galsavio.android.uvp.player.exception;

import com.galsavio.android.uvp.player.exception.dao.UVPException;

public class PlaybackException extends UVPException {

	public PlaybackException(String message, Throwable cause) {
		super(message, cause);
	}
}
