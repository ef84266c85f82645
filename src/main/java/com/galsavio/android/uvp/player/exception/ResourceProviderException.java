/*
 * Thrown by DAIProvider.loadContent with a null cause; it forwards message and cause to
 * UVPException.
 */
package com.galsavio.android.uvp.player.exception;

import com.galsavio.android.uvp.player.exception.dao.UVPException;

public class ResourceProviderException extends UVPException {

	public ResourceProviderException(String message, Throwable cause) {
		super(message, cause);
	}
}
