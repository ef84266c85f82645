package com.galsavio.android.uvp.player.core;

import com.galsavio.android.uvp.player.ui.AdContainerView;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.galsavio.android.uvp.player.core.dao.UVPInlineInterface;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

/**
 * <p>Simple class to faciliate inline playback of a video stream.</p>
 *
 */
public final class UVPInline implements UVPInlineInterface, EventHandlerInterface {
  public static final String TAG = UVPInline.class.getName();

  public String playerId;
  public View videoSurface;
  public final UVPInline self = this;

  /**
   * Start or resume playback.
   * 
   * Initiates playback by preparing the player.
   */
  public final void prepareOrFailOnEmptyUrl() {
    // Prepare the player only when a content URI is available
    VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
    if (videoData != null && videoData.getContentUri() != null) {
      preparePlayer(true);
    } else {
      // Missing video data and a null content URI are both reported as an Empty URL error with
      // resolution 11.
      PlaybackManager.getInstance().setException(playerId, "Playback Error", "Empty URL", new PlaybackException("Playback Error", new Exception("Empty URL")), 11);
    }
  }

  /**
   * Support for AutoPlay setting.
   *
   * @param playerId The player identifier
   * @param videoData The video data
   * @param makePlay Whether to make a play or pause request
   */
  public final void applyAutoPlay(final String playerId, VideoPlayer.VideoData videoData, final boolean makePlay) throws UVPAPIException {
    // Play happens only when autoplay is on, the player is in the foreground and makePlay is true.
    // Every other case pauses.
    if (videoData.isAutoPlay() && !Util.isBackgrounded(playerId)) {
      if (makePlay) {
        UVPAPI.getInstance().play(playerId, false);
      } else {
        UVPAPI.getInstance().pause(playerId, false);
      }
    } else {
      UVPAPI.getInstance().pause(playerId, false);
      if (UVPAPI.getInstance().isDebugMode()) {
        LogManager.getInstance().debug(TAG, "Non-Auto Play: " + videoData.getContentUri());
      }
    }
  }

  @Override
  public void createInstance(String playerId, View videoSurface) {
    initialize(playerId, videoSurface);
  }

  /**
   * Player identifier accessor.
   *
   * @return The Player Identifier
   */
  public String getPlayerId() {
    return playerId;
  }

  /**
   * Initialize.
   * @param playerId The player identifier
   * @param videoSurface The video surface
   */
  public void initialize(String playerId, View videoSurface) {
    this.playerId = playerId;
    // The redirect limit is set before any preparation can begin.
    UVPAPI.getInstance().setMaxRedirects(playerId, 4);

    // Prepare only when video data exists and the render surface is supported
    if (Util.getVideoData(playerId) != null && (videoSurface instanceof AdContainerView || videoSurface instanceof SurfaceView || videoSurface instanceof TextureView)) {
      this.videoSurface = videoSurface;
      prepareOrFailOnEmptyUrl();
    }
  }

  @Override
  public void onEvent(final UVPEvent event) {
    // Ignore events for other players
    if (!event.getPlayerId().equals(playerId)) {
      return;
    }

    int eventType = event.getType();

    switch (eventType) {
      case 10:
      case 15:
        UVPAPI.getInstance().stop(playerId, false);
        break;
    }
  }

  /**
   * Pause playback.
   * @param playerId The player identifier
   */
  public void pauseInstance(final String playerId) {
    try {
      UVPAPI.getInstance().setBackground(playerId, true, true, false);
    } catch (UVPAPIException e) {
      if (UVPAPI.getInstance().isDebugMode()) {
        LogManager.getInstance().error(TAG, Util.concatenate("Exception (11): ", e.getMessage()));
      }
    }
  }

  /**
   * Prepare the player and apply the auto play setting.
   */
  public void preparePlayer(final boolean makePlay) {
    try {
      final VideoPlayer.VideoData videoData = Util.getVideoData(playerId);
      if (videoData != null) {
        // A custom player returns before subscribing, so this instance then receives no stop
        // events for the player.
        if (CustomPlayerAPI.getInstance().useCustomPlayer(playerId)) {
          // Custom player will provide media playback mechanism for this player
          return;
        }

        // Types 15 and 10 are the ones onEvent reacts to by stopping the player.
        UVPAPI.getInstance().subscribeToEvents(playerId, self, 15, 10);

        if (UVPAPI.getInstance().isDebugMode()) {
          LogManager.getInstance().debug(TAG, "Initialize: " + videoData.getContentUri());
        }

        UVPAPI.getInstance().initialize(playerId, videoData);

        // Attach the render surface
        if (videoSurface != null) {
          // The surface is attached only after initialize, and the seek only when a positive
          // position is stored.
          UVPAPI.getInstance().setVideoSurface(playerId, videoSurface);
        }

        // Manage the player position
        if (Util.getPlayerPosition(playerId) > 0) {
          Util.seekToInternal(playerId, Util.getPlayerPosition(playerId), false);
        }

        // Apply the auto play setting
        applyAutoPlay(playerId, videoData, makePlay);
      }
    } catch (Exception e) {
      LogManager.getInstance().error(TAG, "Exception.preparePlayer: " + e.getMessage());
      PlaybackManager.getInstance().setException(playerId, "Playback Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 11);
    }
  }

  /**
   * Set back to default state.
   */
  public void releasePlayer() {
    VideoPlayer videoPlayer = Util.getPlayer(playerId);
    if (videoPlayer != null) {
      videoPlayer.release();
    }

    // Unsubscribing stops onEvent from issuing stop calls for a released player.
    UVPAPI.getInstance().unSubscribeFromEvents(playerId, this);
    UVPAPI.getInstance().clearVideoSurface(playerId);
    Util.destroy(playerId);

    videoSurface = null;
  }

  /**
   * Start or resume playback.
   * @param playerId The player identifier
   */
  @Override
  public void resumeInstance(final String playerId) {
    try {
      UVPAPI.getInstance().setBackground(playerId, false, true, false);
    } catch (UVPAPIException e) {
      if (UVPAPI.getInstance().isDebugMode()) {
        LogManager.getInstance().error(TAG, Util.concatenate("Exception (12): ", e.getMessage()));
      }
    }

    prepareOrFailOnEmptyUrl();
  }

  /**
   * Start or resume playback.
   * @param playerId The player identifier
   * @param videoSurface The render surface
   */
  @Override
  public void resumeInstance(final String playerId, View videoSurface) {
    try {
      // The surface is stored before setBackground, so it is kept even if that call throws.
      this.videoSurface = videoSurface;
      UVPAPI.getInstance().setBackground(playerId, false, false, false);
    } catch (UVPAPIException e) {
      if (UVPAPI.getInstance().isDebugMode()) {
        LogManager.getInstance().error(TAG, Util.concatenate("Exception (14): ", e.getMessage()));
      }
    }

    prepareOrFailOnEmptyUrl();
  }

}
