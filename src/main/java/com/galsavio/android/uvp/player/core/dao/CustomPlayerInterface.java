package com.galsavio.android.uvp.player.core.dao;

/**
 * A player other than the built-in one that the player API can drive.
 */
public interface CustomPlayerInterface {

    String getVersion();

    boolean isPlaying();

    void setPlayWhenReady(boolean playWhenReady);

    void setBackground(boolean background);

    void setMute(boolean mute);
}
