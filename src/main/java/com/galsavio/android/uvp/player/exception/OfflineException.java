/*
 * A UVPException subtype declared by the event queue's persistence read and write methods.
 */
package com.galsavio.android.uvp.player.exception;

import com.galsavio.android.uvp.player.exception.dao.UVPException;

public class OfflineException extends UVPException {

	public OfflineException(String message, Throwable cause) {
		super(message, cause);
	}
}
