/*
 * A UVPException subtype whose only constructor forwards a message and a cause.
 */
package com.galsavio.android.uvp.player.exception;

import com.galsavio.android.uvp.player.exception.dao.UVPException;

public class UnSupportedException extends UVPException {

	public UnSupportedException(String message, Throwable cause) {
		super(message, cause);
	}
}
