package com.galsavio.android.uvp.player.exception.dao;

/**
 * Base of the player's own exceptions; carries the optional error details the player reports
 * with it.
 */
public class UVPException extends Exception {

	private ExceptionProperties exceptionProperties;

	public UVPException(String message, Throwable cause) {
		super(message, cause);
	}

	public ExceptionProperties getExceptionProperties() {
		return exceptionProperties;
	}

	public void setExceptionProperties(ExceptionProperties exceptionProperties) {
		this.exceptionProperties = exceptionProperties;
	}
}
