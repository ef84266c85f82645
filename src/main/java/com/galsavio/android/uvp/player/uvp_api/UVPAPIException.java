/*
 * Reports a failure from the UVP API with an optional numeric code and an optional second, more
 * detailed message. The constructors that take no code store -1. Only the two-string constructor
 * sets the detailed message, which is otherwise null. toString joins all three values through
 * Util.concatenate.
 */
package com.galsavio.android.uvp.player.uvp_api;

import com.galsavio.android.uvp.player.core.util.Util;

public final class UVPAPIException extends Exception {


	//===================================================================================
	// Fields
	//===================================================================================


	private final int errorCode;
	private String detailedMessage;


	//===================================================================================
	// Constructors
	//===================================================================================


	public UVPAPIException(final Exception e)  {
		// Throwable(cause) makes getMessage return e.toString() when e is non-null.
		super(e);
		errorCode = -1;
	}

	public UVPAPIException(final String message, final String detailedMessage)  {
		super(message);
		this.detailedMessage = detailedMessage;
		errorCode = -1;
	}

	public UVPAPIException(final Exception e, final int errorCode) {
		super(e);
		this.errorCode = errorCode;
	}

	public UVPAPIException( final String message, final int errorCode ) {
		super(message);
		this.errorCode = errorCode;
	}


	//===================================================================================
	// Getters
	//===================================================================================


	public String getDetailedMessage() {
		return detailedMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}


	//===================================================================================
	// Overriding Methods
	//===================================================================================


	@Override
	public String toString() {
		// Passes the labels and values in order, so new UVPAPIException("x", 5) supplies message
		// x, detailed message null and code 5.
		return Util.concatenate("Message: ",getMessage(), ", Detailed Message: ", getDetailedMessage(), ", Code: ", getErrorCode());
	}


}
