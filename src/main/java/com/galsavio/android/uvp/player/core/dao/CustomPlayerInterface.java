/*
 * Implementations report what they support, such as the minimum SDK and content types, and are
 * initialized with a player id and video data. They then take playback control: play state,
 * background, mute, volume and seeking. They also report position, duration, captions and the
 * underlying player, and are released at the end.
 */
package com.galsavio.android.uvp.player.core.dao;

import com.galsavio.android.uvp.player.core.VideoPlayer;

import java.util.List;

/**
 * A player other than the built-in one that the player API can drive.
 */
public interface CustomPlayerInterface {

    int getMinSdk();

    List<Integer> getSupportedContentTypes();

    void initialize(String playerId, VideoPlayer.VideoData videoData);

    String getVersion();

    Object getInternalPlayer();

    boolean isPlaying();

    void setPlayWhenReady(boolean playWhenReady);

    void setBackground(boolean background);

    boolean isMuted();

    void setMute(boolean mute);

    void setVolume(int left, int right);

    long getPosition();

    long getDuration();

    void seekTo(long position);

    boolean hasCaptions();

    void release();
}
