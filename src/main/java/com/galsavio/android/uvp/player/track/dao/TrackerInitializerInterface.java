package com.galsavio.android.uvp.player.track.dao;

/**
 * Sets up the tracking modules of a player before the tracker manager loads them.
 */
public interface TrackerInitializerInterface {

    void initialize(String playerId, String... subscriptions);
}
