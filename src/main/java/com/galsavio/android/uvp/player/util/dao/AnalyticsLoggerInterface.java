package com.galsavio.android.uvp.player.util.dao;

/**
 * Receives the player's analytics log entries.
 */
public interface AnalyticsLoggerInterface {

    void log(String type, String message);
}
