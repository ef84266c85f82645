/*
 * A UVPException subtype whose only constructor passes a message and a cause to its parent.
 */
package com.galsavio.android.uvp.player.exception;

import com.galsavio.android.uvp.player.exception.dao.UVPException;

public class NetworkConnectivityException extends UVPException {

	public NetworkConnectivityException(String message, Throwable cause) {
		super(message, cause);
	}
}
