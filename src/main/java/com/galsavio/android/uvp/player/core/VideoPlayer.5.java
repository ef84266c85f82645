package com.galsavio.android.uvp.player.core;

import ac.h_2;
import android.os.Handler;
import android.view.View;
import com.galsavio.android.uvp.player.core.dao.UVPInlineInterface;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPLoadControl;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.quirks.Quirks;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import media.m_2;
import media.y_2;
import ja.b1_2;
import ja.z0_2;
import java.util.List;

/**
 * Responsible for Media Playback.<br><br>
 * This determines and executes playback depending on a set of criteria and the playerId.
 */
public final class VideoPlayer {

    public static final String logTag = VideoPlayer.class.getSimpleName();

    public VideoData videoData;
    public final String playerId;
    public boolean released;

    public y_2 mediaSource;
    public m_2 mediaSource2;
    public b1_2 exoPlayer;
    public z0_2 playbackState3;
    public UVPLoadControl loadControl;
    public Handler handler;
    public Object surface;

    public int playbackState;
    public String cdnName;
    /**
     * bufferStart2 holds a player position and bufferEnd a wall-clock time for the stall check.
     * Both are reset to -1 after an automatic seek.
     */
    public long bufferStart2, bufferEnd, discontinuityTime;
    public boolean loadPending, buffering, adPlaying, ccSelectionPending;

    public long bufferedPositionMs, bufferingStartTime;

    public VideoPlayer(final String playerId) {
        this.playerId = playerId;
    }

    /**
     * This holds the inline interface and view, stored in ObjectStore under "UVP.playerSurface_"
     * plus the player id. A null view here makes applySource skip the source change.
     */
    public static class PlayerSurface {

        public UVPInlineInterface uvpInlineInterface;
        public View videoSurface;

        public PlayerSurface(final UVPInlineInterface uvpInlineInterface, final View videoSurface) {
            this.uvpInlineInterface = uvpInlineInterface;
            this.videoSurface = videoSurface;
        }

        public UVPInlineInterface getUvpInlineInterface() {
            return uvpInlineInterface;
        }

        public View getVideoSurface() {
            return videoSurface;
        }

        public void setUvpInlineInterface(final UVPInlineInterface uvpInlineInterface) {
            this.uvpInlineInterface = uvpInlineInterface;
        }

        public void setVideoSurface(final View videoSurface) {
            this.videoSurface = videoSurface;
        }
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Both positions are truncated to whole seconds before comparing, so 12345 and 12800 both
     * count as 12000 and no seek is made. A seek pauses playback and leaves it paused.
     */
    public final void seekTo2(Long position) {
        if (exoPlayer != null) {
            long currentPosition = exoPlayer.getCurrentPosition() / 1000L * 1000L;
            position = position / 1000L * 1000L;
            if (position > -1L && currentPosition != position) {
                this.setPlayWhenReady(false, false);
                LogManager.getInstance().debug(logTag, Util.concatenate("Seek To: ", position));
                exoPlayer.V(position);
            }
        }
    }

    public final void restorePosition() {
        if (exoPlayer != null) {
            // mediaSource takes precedence over mediaSource2.
            m_2 mediaSource = this.mediaSource != null ? this.mediaSource : (this.mediaSource2 != null ? this.mediaSource2 : null);
            if (mediaSource != null) {
                exoPlayer.I0(mediaSource, false, false);
            }
            long position = videoData.getPlayerPosition();
            // The position held in videoData is used first. The per-player stored position is the
            // fallback, and if neither is above zero nothing is sought.
            if (position <= 0L) {
                position = Util.getPlayerPosition(playerId);
            }
            if (position <= 0L) {
                return;
            }
            seekTo2(position);
        }
    }

    public final void updateBuffering(boolean restore, boolean playWhenReady) {
        m_2 mediaSource = this.mediaSource != null ? this.mediaSource : (this.mediaSource2 != null ? this.mediaSource2 : null);
        if (mediaSource != null) {
            VideoData videoData = Util.getVideoData(playerId);
            if (videoData != null) {
                // Sources are applied only for offline playback, local assets, or when a network
                // connection exists.
                if (videoData.isOfflinePlayback() || Util.hasNetworkConnection(playerId) || videoData.isLocalAssetFlag()) {
                    // The start event is sent only when neither buffering nor a load is already in
                    // progress. The end event below fires whenever buffering is set, including
                    // buffering begun before this call.
                    if (!buffering && !loadPending) {
                        Util.sendEventNotification(new UVPEvent(playerId, 6, 1));
                        buffering = true;
                        bufferingStartTime = System.currentTimeMillis();
                        loadPending = false;
                    }
                    applySource(mediaSource, restore, playWhenReady);
                    if (buffering) {
                        Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                        buffering = false;
                        if (bufferingStartTime > -1L) {
                            // Metadata 423 receives the elapsed wall time in ms since
                            // bufferingStartTime.
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), 423, System.currentTimeMillis() - bufferingStartTime);
                        }
                    }
                }
            }
        }
    }

    public final void applySource(m_2 mediaSource, boolean restore, boolean playWhenReady) {
        VideoData videoData = Util.getVideoData(playerId);
        if (videoData == null) {
            return;
        }

        // During an ad, the current position is kept. Otherwise the position stored for this
        // player is used.
        long seekTo = videoData.getAdFlag() ? getCurrentPosition() : Util.getPlayerPosition(playerId);

        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", playerId));
        // A stored PlayerSurface without a view aborts the whole source change, and the player is
        // left untouched. With no stored entry, the source is applied without setting a surface.
        if (obj != null) {
            PlayerSurface playerSurface = (PlayerSurface) obj;
            if (playerSurface.getVideoSurface() == null) {
                return;
            } else {
                this.setSurface(playerSurface.getVideoSurface());
            }
        }

        if (exoPlayer != null) {

            boolean wasPlaying = exoPlayer.y();

            // Playback is paused while the source is swapped. The state captured in wasPlaying is
            // restored at the end.
            this.setPlayWhenReady(false, false);
            exoPlayer.I0(mediaSource, restore, false);
            boolean seekingOffset = false;

            // There are four outcomes. Without restore and with seekTo at zero or above, it seeks
            // to seekTo. With a negative seekTo, it goes to the live edge or start. With restore
            // on live content, it uses the offset in metadata 602 when metadata 410 is true, and
            // otherwise the live edge. With restore on non-live content, no seek happens.
            if (restore || !(seekTo > -1L)) {
                if (seekTo >= 0L) {
                    if (videoData.getLiveFlag()) {
                        if (videoData.getMetadata(410) != null && (boolean) videoData.getMetadata(410)) {
                            Object liveOffset = videoData.getMetadata(602);
                            if (liveOffset != null) {
                                // When metadata 602 is null, no seek is made, yet seekingOffset is
                                // still set below.
                                seekTo2((long) liveOffset);
                            }
                        } else {
                            this.seekToLiveEdgeOrStart();
                        }
                        seekingOffset = true;
                    }
                } else {
                    this.seekToLiveEdgeOrStart();
                    seekingOffset = true;
                }
            } else {
                this.seekTo2(seekTo);
                seekingOffset = true;
            }

            // After any seek, the play state read before the source change is put back. Only a
            // non-live restore with no seek uses the caller's playWhenReady.
            this.setPlayWhenReady(seekingOffset ? wasPlaying : playWhenReady, false);
        }
    }

    public final void onProcessEnd() {

        // The per-player flag makes end processing run only once. Nothing here clears it, so later
        // calls return at once until it is removed from the store.
        Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.ProcessEnd_", playerId));
        if (obj != null && (boolean) obj) {
            return;
        } else {
            ObjectStore.getInstance().put(Util.concatenate("UVP.videoPlayer.ProcessEnd_", playerId), true);
        }

        VideoData videoData = Util.getVideoData(playerId);
        if (videoData != null) {

            videoData.setPlaying(Util.getInternalMethodKeyTag(), false);

            if (videoData.getAdFlag() && videoData.getVideoAd() != null && videoData.getVideoAd().getTracking() != null) {
                VideoAdTracking videoAdTracking = videoData.getVideoAd().getTracking();

                // Every URL in tracking lists 4 and 5 is sent as its own event. The URL is
                // supplied lazily through the event data.
                for (String url : videoAdTracking.getUrls(4)) {
                    UVPEvent _UVPEvent = new UVPEvent(playerId, 5);
                    _UVPEvent.setData(Util.getInternalMethodKeyTag(), () -> passThroughString(url));
                    Util.sendEventNotification(_UVPEvent);
                }

                for (String url : videoAdTracking.getUrls(5)) {
                    UVPEvent _UVPEvent = new UVPEvent(playerId, 5);
                    _UVPEvent.setData(Util.getInternalMethodKeyTag(), () -> echoString(url));
                    Util.sendEventNotification(_UVPEvent);
                }
            }

            if (buffering) {
                // Metadata 409 receives the elapsed time since bufferedPositionMs, and 423 the
                // time since bufferingStartTime.
                videoData.setMetadata(Util.getInternalMethodKeyTag(), 409, System.currentTimeMillis() - bufferedPositionMs);
                Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                buffering = false;
                loadPending = false;
                if (bufferingStartTime > -1L) {
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 423, System.currentTimeMillis() - bufferingStartTime);
                }
            }

            if (videoData.getMetadata(903) != null) {
                // The value stored under metadata 903 selects the end handling. Values not listed
                // here only get the steps after the switch.
                int repeat = (int) videoData.getMetadata(903);
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(logTag, Util.concatenate("Process End RP: ", repeat));
                }
                switch (repeat) {
                    case 1:
                    case 2:

                        Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
                        ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
                        Util.clearCaptions(playerId);
                        Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                        ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);

                        break;
                    case 4:

                        // A missing metadata 400 becomes an empty string, so neither the "AD" nor
                        // the "CONTENT" branch runs.
                        String adType = Util.emptyIfNull((String) videoData.getMetadata(400));
                        if (adType.equals("AD")) {
                            boolean adOnlyFlag = false;
                            // adOnlyFlag defaults to false when metadata 202 is absent.
                            if (videoData.getMetadata(202) != null) {
                                adOnlyFlag = (boolean) videoData.getMetadata(202);
                            }
                            if (UVPAPI.getInstance().isDebugMode()) {
                                LogManager.getInstance().debug(logTag, Util.concatenate("Ad Only Flag: ", adOnlyFlag));
                            }
                            // The content end event is sent only outside an ad and when the flag
                            // is not ad-only.
                            if (!videoData.getAdFlag() && !adOnlyFlag) {
                                Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
                                ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
                            }
                            if (!adOnlyFlag) {
                                Util.sendEventNotification(new UVPEvent(playerId, 1, 2));
                            } else {
                                Util.sendEventNotification(new UVPEvent(playerId, 1, 2));
                                UVPEvent _eventAdBreakEnd = new UVPEvent(playerId, 28, 19);
                                _eventAdBreakEnd.setData(Util.getInternalMethodKeyTag(), () -> getDefaultAdPodIndex());
                                Util.sendEventNotification(_eventAdBreakEnd);
                                Util.sendEventNotification(new UVPEvent(playerId, 28, 2));
                                Util.clearCaptions(playerId);
                                Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                                ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                            }
                        } else {
                            if (Util.emptyIfNull((String) videoData.getMetadata(400)).equals("CONTENT")) {

                                ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
                                try {
                                    // an ad starting at or after the content's end is still to come
                                    boolean postRollPending = false;
                                    List<VideoAd> ads = UVPAPI.getInstance().getAds(playerId);
                                    if (ads != null) {
                                        for (VideoAd ad : ads) {
                                            // Any ad starting at or after the content duration
                                            // counts as pending. In that case event 24 is sent
                                            // instead of marking playback done.
                                            if (ad.getStartTime() >= UVPAPI.getInstance().getDuration(playerId)) {
                                                postRollPending = true;
                                                break;
                                            }
                                        }
                                    }
                                    Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
                                    if (!postRollPending) {
                                        Util.clearCaptions(playerId);
                                        Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                                        ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                                    } else {
                                        Util.sendEventNotification(new UVPEvent(playerId, 24, 2));
                                    }
                                } catch (UVPAPIException e) {
                                    Util.clearCaptions(playerId);
                                    Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                                    ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                                }
                            }
                        }

                        break;
                    case 5:

                        adType = Util.emptyIfNull((String) videoData.getMetadata(400));
                        if (adType.equals("AD")) {
                            boolean adOnlyFlag = false;
                            if (videoData.getMetadata(202) != null) {
                                adOnlyFlag = (boolean) videoData.getMetadata(202);
                            }
                            if (UVPAPI.getInstance().isDebugMode()) {
                                LogManager.getInstance().debug(logTag, Util.concatenate("Ad Only Flag: ", adOnlyFlag));
                            }
                            // This is like case 4, but the content end event is skipped once
                            // Util.isEndOfContent reports true.
                            if (!videoData.getAdFlag() && !adOnlyFlag && !Util.isEndOfContent(playerId)) {
                                Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
                                ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
                            }
                            if (!adOnlyFlag) {
                                Util.clearCaptions(playerId);
                                Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                                ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                            }
                        } else {
                            if (Util.emptyIfNull((String) videoData.getMetadata(400)).equals("CONTENT")) {

                                if (!Util.isEndOfContent(playerId)) {
                                    Util.sendEventNotification(new UVPEvent(playerId, 2, 2));
                                    ObjectStore.getInstance().remove(Util.concatenate("UVP.contentStart_", playerId));
                                }
                                Util.clearCaptions(playerId);
                                Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                                ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);
                            }
                        }

                        break;
                    case 6:
                        try {

                            long playerPosition = UVPAPI.getInstance().getPosition(playerId);

                            // clear the duration of the ad around the current position
                            List<VideoAd> videoAds = videoData.getAdList();
                            if (videoAds != null) {
                                for (VideoAd ad : videoAds) {
                                    // Only the first ad whose span, widened by 1000 ms on each
                                    // side, contains the position has its duration set to -1. For
                                    // example, an ad from 30000 to 60000 matches positions 29000
                                    // to 61000.
                                    if (playerPosition >= ad.getStartTime() - 1000 && playerPosition <= ad.getEndTime() + 1000) {
                                        ad.setDuration(Util.getInternalMethodKeyTag(), -1L);
                                        break;
                                    }
                                }
                            }

                            if (videoData.getAdFlag()) {
                                Util.sendEventNotification(new UVPEvent(playerId, 1, 2));
                                Util.incrementAdCount(playerId);
                                UVPEvent _eventAdBreakEnd = new UVPEvent(playerId, 28, 19);
                                _eventAdBreakEnd.setData(Util.getInternalMethodKeyTag(), () -> getAdPodIndex(videoData));
                                Util.sendEventNotification(_eventAdBreakEnd);
                                Util.sendEventNotification(new UVPEvent(playerId, 28, 2));
                            }
                        } catch (UVPAPIException e) {
                            PlaybackManager.getInstance().setWarning(playerId, "Ad Error", e.getMessage(), new PlaybackException("Ad Error", e), 57);
                        }

                        break;
                    case 7:

                        Util.clearCaptions(playerId);
                        Util.sendEventNotification(new UVPEvent(playerId, 10, Util.getEventDoneSubType(playerId)));
                        ObjectStore.getInstance().put(Util.concatenate("UVP.playbackDone_", playerId), true);

                        break;
                }
            }

            // For non-live content, metadata 605 is copied into 602, the same key applySource
            // reads as the live offset.
            if (!videoData.getLiveFlag()) {
                videoData.setMetadata(Util.getInternalMethodKeyTag(), 602, videoData.getMetadata(605));
            }
        }

        // The playback thread is marked inactive even when no VideoData exists.
        Util.setThreadActive(playerId, Util.concatenate("mainPlayback_", playerId), false);
    }

    public final void onPlayerStateChanged(int playbackState, boolean playWhenReady) {

        switch (playbackState) {
            case 1:

                // In state 1, buffering restarts only if playback is wanted and a network is
                // present.
                if (playWhenReady && Util.hasNetworkConnection(playerId)) {
                    updateBuffering(false, true);
                }

                break;
            case 2:

                loadControl.start();
                // Within 500 ms of the duration, this case reports state 4 instead of 2. The local
                // parameter is reassigned, so setPlaybackState below receives 4. For example,
                // duration 60000 and position 59600 give 4.
                if (exoPlayer != null && Math.abs(exoPlayer.getDuration() - exoPlayer.getCurrentPosition()) <= 500) {
                    playbackState = 4;
                } else {
                    applyMaxResolutionSetting();
                }

                break;
            case 3:

                // A spherical surface stored by refreshPlayback is dispatched on the handler
                // thread.
                Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.setSphericalSurface_", playerId));
                if (obj != null) {
                    h_2 sphericalSurface = (h_2) obj;
                    handler.post(() -> dispatchEvent(sphericalSurface));
                }

                // The stored position is cleared to -1 once ready, so a later applySource without
                // restore takes the live edge or start path.
                Util.setPlayerPosition(playerId, -1L);

                applyMaxResolutionSetting();
                applyVolume();

                if (ObjectStore.getInstance().get(Util.concatenate("UVP.setVideoSurface_", playerId)) == null) {
                    PlayerSurface playerSurface = (PlayerSurface) ObjectStore.getInstance().get(Util.concatenate("UVP.playerSurface_", playerId));
                    if (playerSurface != null && playerSurface.getVideoSurface() != null) {
                        setSurface2(playerSurface.getVideoSurface());
                    }
                }

                Quirks.selectAudioAndCaptionTracks(playerId);

                // The field is reset here, while setPlaybackState below still receives the
                // parameter value.
                this.playbackState = 0;
                adPlaying = true;

                String language = null;
                obj = ObjectStore.getInstance().get(Util.concatenate("UVP.ccLanguage_", playerId));
                if (obj != null) {
                    language = (String) obj;
                }

                if (language != null) {
                    try {
                        // Captions are reloaded when the stored language differs from cdnName.
                        // They are also reloaded while a selection is pending for content type 0
                        // that has no caption URI in that language.
                        if (cdnName == null || !cdnName.equals(language) || (ccSelectionPending
                                && videoData != null
                                && videoData.getContentType() == 0
                                && videoData.getClosedCaptionUri(language) == null)) {
                            loadCaptions(language);
                        }
                    } catch (Exception e) {
                        // The stored language is dropped on failure so the next ready state does
                        // not retry it.
                        ObjectStore.getInstance().remove(Util.concatenate("UVP.ccLanguage_", playerId));
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().error(logTag, Util.concatenate("Exception (32): ", e.getMessage()));
                        }
                        PlaybackManager.getInstance().setWarning(playerId, "Closed Caption Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 53);
                    }
                }

                if (playWhenReady && videoData != null) {
                    setProgressEventCount(sendProgressEvent(videoData, playbackState));
                }

                discontinuityTime = -1L;
                ObjectStore.getInstance().remove(Util.concatenate("UVP.foreground_", playerId));
                ccSelectionPending = false;

                // The stall check runs only for non-live content with a network, while y() reports
                // true and the multi-period flag is set.
                if (videoData != null && !videoData.getLiveFlag() && Util.hasNetworkConnection(playerId) && exoPlayer != null && exoPlayer.y()) {
                    obj = ObjectStore.getInstance().get(Util.concatenate("UVP.multuPeriodDash_", playerId));
                    if (obj != null && (boolean) obj) {
                        long timeNow = System.currentTimeMillis();
                        long currentPosition = exoPlayer.getCurrentPosition();

                        // A second ready state at the same position bufferStart2 recorded earlier
                        // counts as a stall. If more than 2000 ms of wall time have passed since
                        // bufferEnd, playback jumps back 2000 ms and the counter under
                        // "UVP.autoSeekSync_" goes up by one. For example, a player stuck at 45000
                        // for over 2 s seeks to 43000. Positions under 2000 only re-record the
                        // start point.
                        if (bufferEnd > -1L && currentPosition > -1L && bufferStart2 == currentPosition) {
                            long target = currentPosition - 2000L;
                            if (target > -1L) {
                                if (timeNow - bufferEnd > 2000L) {
                                    seekTo2(target);
                                    if (UVPAPI.getInstance().isDebugMode()) {
                                        LogManager.getInstance().debug(logTag, "Auto Seek Sync");
                                    }
                                    bufferEnd = -1L;
                                    bufferStart2 = -1L;
                                    obj = ObjectStore.getInstance().get(Util.concatenate("UVP.autoSeekSync_", playerId));
                                    if (obj != null) {
                                        long count = (long) obj + 1L;
                                        ObjectStore.getInstance().put(Util.concatenate("UVP.autoSeekSync_", playerId), count);
                                    } else {
                                        ObjectStore.getInstance().put(Util.concatenate("UVP.autoSeekSync_", playerId), 1L);
                                    }
                                }
                            } else {
                                bufferStart2 = currentPosition;
                                bufferEnd = timeNow;
                            }
                        } else {
                            bufferStart2 = currentPosition;
                            bufferEnd = timeNow;
                        }
                    }
                }

                // Any open buffering period is closed once the player is ready.
                if (buffering) {
                    buffering = false;
                    Util.sendEventNotification(new UVPEvent(playerId, 6, 2));
                }

                ObjectStore.getInstance().remove(Util.concatenate("trackSelected_", playerId));

                break;
        }

        setPlaybackState(playbackState);

        // Freeze checking applies only while playback is wanted.
        if (playWhenReady) {
            checkPlaybackFreeze();
        }
    }

    public final void refreshPlayback(boolean refreshPosition) {

        // With a surface, the player is paused, the surface reattached, and the earlier play state
        // restored. Without one, the surface is reattached only when refreshPosition is true.
        if (surface != null) {
            try {
                if (exoPlayer != null && !released) {
                    // restore current player state
                    boolean playWhenReady = exoPlayer.y();
                    this.setPlayWhenReady(false, false);

                    attachSurfaceToPlayer();

                    // An h_2 surface is hidden and stored under "UVP.setSphericalSurface_" for the
                    // next ready state to dispatch.
                    if (surface instanceof h_2) {

                        ((h_2) surface).setVisibility(View.GONE);

                        this.setPlayWhenReady(playWhenReady, false);
                        ObjectStore.getInstance().put(Util.concatenate("UVP.setSphericalSurface_", playerId), surface);
                    } else {
                        this.setPlayWhenReady(playWhenReady, false);
                    }
                }
            } catch (IllegalStateException e) {

                // Both exception branches are reported as warning 53 rather than thrown.
                PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), new PlaybackException("Playback Error", e), 53);

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(logTag, Util.concatenate("Exception (20): ", e.getMessage()));
            }
            catch (Exception e) {

                PlaybackManager.getInstance().setWarning(playerId, "Playback Error", e.getMessage(), new PlaybackException(e.getMessage(), e), 53);

                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(logTag, Util.concatenate("Exception (124): ", e.getMessage()));
            }
        }
        else if (exoPlayer != null && !released && refreshPosition) {

            attachSurfaceToPlayer();
        }
    }
}
