package com.belreren.services.bookmarks;

/**
 * Build flags fixed at compile time. In this build, DEBUG and BETA are false and RELEASE is true.
 */
public final class BuildKonfig {

	/*
	 * Type	Boolean
	 * Default	false
	 */
	private final static boolean DEBUG = false;

	/*
	 * Type	Boolean
	 * Default	true
	 */
	private final static boolean RELEASE = true;

	/*
	 * Type	Boolean
	 * Default	false
	 */
	private final static boolean BETA = false;

	public static final BuildKonfig INSTANCE = new BuildKonfig();

	private BuildKonfig() {}

	public final boolean getDEBUG() {
		return DEBUG;
	}

	public final boolean getRELEASE() {
		return RELEASE;
	}

	public final boolean getBETA() {
		return BETA;
	}

}
