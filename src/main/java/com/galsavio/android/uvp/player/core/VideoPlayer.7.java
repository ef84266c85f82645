package com.galsavio.android.uvp.player.core;
import android.net.Uri;

import bc.r_2;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ClosedCaptionCue;
import com.galsavio.android.uvp.player.dao.CustomData;
import com.galsavio.android.uvp.player.dao.ID3Metadata;
import com.galsavio.android.uvp.player.dao.StatisticData;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAdTracking;
import com.galsavio.android.uvp.player.dao.VideoDimension;
import com.galsavio.android.uvp.player.event.EventDistributor;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.RenditionsUnavailableException;
import com.galsavio.android.uvp.player.exception.dao.ExceptionProperties;
import com.galsavio.android.uvp.player.exception.dao.UVPException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import dc.n_2;
import media.m_2;
import media.w_2;
import media.y_2;

import ja.b1_2;
import ja.p0_2;
import ja.s0_2;
import ja.z0_2;

import java.io.IOException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class VideoPlayer {

    public static final String LOG_TAG;
    public y_2 mediaSource;
    public long bufferStartTime;
    public b1_2 exoPlayer;
    public int playbackState2;
    public long accumulatedTime;
    public z0_2 playerComponent;
    public m_2 mediaSource2;
    public final VideoPlayer self = this;
    public final String playerId;
    public final boolean autoPlay;
    public long lastBufferingTime;
    public UVPEvent lastEvent;
    public VideoData videoData;
    public long lastUpdateTime;
    public boolean buffering;
    public String cdnName;
    public boolean isBuffering;
    public long discontinuityTime;
    public boolean released;
    public long bufferingStartTime;
    public boolean isStarted;
    public boolean loadPending;
    public boolean autoPlayEnabled;
    public long lastProgressTime;

    public final synchronized boolean tryAutoReload() throws Exception {
        // Returns true without reloading when the main playback thread for this player is not
        // active.
        if (!Util.isThreadActive(this.playerId, Util.concatenate("mainPlayback_", this.playerId))) {
            return true;
        } else {
            // The restart position stays 0 for live streams, which seek to the live edge instead.
            // A negative stored position falls back to the current position.
            long restartPosition = 0L;
            boolean playWhenReady = false;
            VideoData videoData = null;
            if (this.exoPlayer != null && !this.released) {
                playWhenReady = this.exoPlayer.y();
                videoData = Util.getVideoData(this.playerId);
                if (videoData != null && !videoData.getLiveFlag()) {
                    restartPosition = Util.getPlayerPosition(this.playerId);
                    if (restartPosition < 0L) {
                        restartPosition = this.getCurrentPosition();
                    }
                }
            }

            // At most two reload attempts per call.
            for(int count = 0; count < 2; ++count) {
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(LOG_TAG, "Reloading Renderers");
                }

                // Checked on every attempt because an earlier attempt may have released the
                // player. videoData is non-null only if the player existed and was not released on
                // entry.
                if (this.exoPlayer == null || this.released || videoData == null) {
                    return false;
                }

                try {
                    long now = System.currentTimeMillis();
                    // Stop retrying once the retry interval has passed since the first attempt
                    if (this.discontinuityTime == -1L) {
                        this.discontinuityTime = now;
                    } else {
                        Object retryInterval = ObjectStore.getInstance().get(Util.concatenate("UVP.retryInterval_", this.playerId));
                        if (retryInterval != null) {
                            long interval = (Integer)retryInterval * 1000;
                            if (now - this.discontinuityTime > interval) {
                                return false;
                            }
                        }
                    }

                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(LOG_TAG, "*** Reload Renderers");
                    }

                    if (!this.released) {
                        this.setPlayWhenReady(false, false);
                    }

                    Util.incrementAutoReloadCount(this.playerId);
                    UVPEvent event = new UVPEvent(this.playerId, 19);
                    // Taken from the old instance before release() so it can be handed to the new
                    // instance through P0 below.
                    p0_2 trackList = this.exoPlayer.c();
                    Util.sendEventNotification(event);
                    this.cdnName = null;
                    this.release();
                    // Live streams always resume playing after a reload, whatever value was
                    // captured before.
                    if (videoData.getLiveFlag()) {
                        playWhenReady = true;
                    }

                    Util.delay(500L);
                    this.createExoPlayer();
                    // A null media source does not end the call. The attempt falls through to the
                    // backoff and the loop tries again.
                    if ((this.mediaSource2 = this.buildMediaSource(videoData)) != null) {
                        this.updatePlaybackStateFlags(false);
                        if (!this.released) {
                            // Playback is held off while the track list and seek are applied. The
                            // captured playWhenReady is applied only after updateBuffering.
                            this.setPlayWhenReady(false, false);
                            this.exoPlayer.P0(trackList);
                            if (videoData.getLiveFlag()) {
                                this.seekToLiveEdgeOrStart();
                            } else {
                                if (restartPosition < 0L) {
                                    restartPosition = 0L;
                                }

                                this.seekTo2(restartPosition);
                            }
                        }

                        this.updateBuffering(false, playWhenReady);
                        if (!this.released) {
                            this.setPlayWhenReady(playWhenReady, false);
                        }

                        return true;
                    }
                } catch (Exception ex) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().error(LOG_TAG, Util.concatenate("Exception (25): ", ex.getMessage()));
                    }
                }

                // Failed attempts back off by (count + 1) * 5000 ms: 5000 ms after the first and
                // 10000 ms after the second. The wait also runs after the last attempt, before
                // false is returned.
                Util.delay((long)((count + 1) * 500 * 10));
            }

            return false;
        }
    }

    public final void setPlaybackState(final int state) {
        boolean sendEvents = true;
        // Once end processing or playback-done is flagged, every state change is ignored,
        // including counters and events.
        boolean processEnd = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.ProcessEnd_", this.playerId)) != null && (Boolean) ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.ProcessEnd_", this.playerId));
        boolean playbackDone = ObjectStore.getInstance().get(Util.concatenate("UVP.playbackDone_", this.playerId)) != null && (Boolean) ObjectStore.getInstance().get(Util.concatenate("UVP.playbackDone_", this.playerId));
        if (processEnd || playbackDone) {
            return;
        }

        if (this.playbackState2 != state) {
            switch(state) {
                case 1:
                case 2:
                    // States 1 and 2 are both treated as buffering. The guard makes each buffering
                    // episode count once: metadata 421 rises by one per episode, and 409 is zeroed
                    // until ready state 3 fills in the elapsed time.
                    if (!this.buffering && !this.loadPending) {
                        this.buffering = true;
                        this.lastBufferingTime = this.accumulatedTime = System.currentTimeMillis();
                        VideoData videoData2 = Util.getVideoData(this.playerId);
                        if (videoData2 != null) {
                            Long videoData3 = (Long)videoData2.getMetadata(421);
                            if (videoData3 == null) {
                                videoData2.setMetadata(Util.getInternalMethodKeyTag(), 421, (long)1);
                            } else {
                                videoData2.setMetadata(Util.getInternalMethodKeyTag(), 421, videoData3 + 1);
                            }

                            videoData2.setMetadata(Util.getInternalMethodKeyTag(), 409, 0L);
                        }

                        Util.sendEventNotification(new UVPEvent(this.playerId, 6, 1));
                        this.isBuffering = false;
                        // A move between states 1 and 2 keeps the original bufferingStartTime.
                        if (this.playbackState2 != 1 && this.playbackState2 != 2) {
                            this.bufferingStartTime = System.currentTimeMillis();
                        }
                    }
                    // The state is recorded even when the guard skipped the buffering bookkeeping.
                    this.playbackState2 = state;
                    break;
                case 3:
                    this.playbackState2 = state;
                    VideoData videoData4 = Util.getVideoData(this.playerId);
                    // Elapsed times are written only while a buffering episode is open. For
                    // example, buffering starting at 10000 ms and ready arriving at 12500 ms gives
                    // 409 = 2500.
                    if (this.buffering) {
                        this.loadPending = false;
                        Util.sendEventNotification(new UVPEvent(this.playerId, 6, 2));
                        if (videoData4 != null) {
                            videoData4.setMetadata(Util.getInternalMethodKeyTag(), 409, System.currentTimeMillis() - this.accumulatedTime);
                            if (this.bufferingStartTime > -1L) {
                                videoData4.setMetadata(Util.getInternalMethodKeyTag(), 423, System.currentTimeMillis() - this.bufferingStartTime);
                            }
                        }
                    }

                    // -1 means no buffering episode is open, and the check above relies on that
                    // value.
                    this.bufferingStartTime = -1L;
                    this.buffering = false;
                    // The load time key is removed on the first ready state, so the first-frame
                    // time is logged once per load.
                    Long loadTimev = (Long)ObjectStore.getInstance().get(Util.concatenate("UVP.loadTime_", this.playerId));
                    if (loadTimev != null) {
                        ObjectStore.getInstance().remove(Util.concatenate("UVP.loadTime_", this.playerId));
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().debug(LOG_TAG, Util.concatenate("Processing Time (First Frame): ", System.currentTimeMillis() - loadTimev, " mSecs"));
                        }
                    }

                    ObjectStore.getInstance().remove(Util.concatenate("trackSelected_", this.playerId));
                    break;
                case 4:
                    this.playbackState2 = state;
                    this.onPlaybackEnded();
                    // The ended state is handled by onPlaybackEnded, so no state-change event is
                    // sent for it.
                    sendEvents = false;
                    break;
                default:
                    break;
            }

            VideoData videoData = Util.getVideoData(this.playerId);
            if (videoData != null) {
                // Incremented on every change of state, whatever the new value, not only on
                // buffering.
                Long bufferCount = (Long)videoData.getMetadata(404);
                if (bufferCount == null) {
                    bufferCount = 0L;
                }
                videoData.setMetadata(Util.getInternalMethodKeyTag(), 404, bufferCount + 1L);
            }

            if (sendEvents) {
                UVPEvent bufferCount2 = new UVPEvent(this.playerId, 14);
                bufferCount2.setData(Util.getInternalMethodKeyTag(), () -> boxPlaybackState(state));
                Util.sendEventNotification(bufferCount2);
            }
        } else if (state == 2 || state == 1) {
            this.checkBufferingTimeout();
        }
    }

    public final void notifyTracksAvailable() {
        // Fires once per player, because isStarted stays true afterwards. It waits until at least
        // one track of kind 2 or 1 exists.
        if (this.videoData != null && !this.isStarted && (this.getTrackCount(2, this.videoData.getLiveFlag()) > 0 || this.getTrackCount(1, this.videoData.getLiveFlag()) > 0)) {
            Util.sendEventNotification(new UVPEvent(this.playerId, 20, 8));
            this.isStarted = true;
        }

    }

    /**
     * Every call also sets autoPlayEnabled.
     */
    public final long sendProgressEvent(VideoData videoData, int width) {
        this.notifyTracksAvailable();
        this.autoPlayEnabled = true;
        return Util.sendProgressEvent(this.lastEvent, videoData, width, this.bufferStartTime);
    }

    public final void sendAdQuartileEvents(VideoData videoData) {
        // Requires ad content with tracking, and metadata 605 present and above zero.
        if (videoData.getAdFlag() && videoData.getVideoAd() != null) {
            VideoAdTracking TOTAL_OBJECTS = videoData.getVideoAd().getTracking();
            if (TOTAL_OBJECTS != null && videoData.getMetadata(605) != null) {
                long percent = (Long)videoData.getMetadata(605);
                if (percent > 0L && videoData.getMetadata(602) != null) {
                    long quartile = (Long)videoData.getMetadata(602);
                    double position = percent;
                    // 4 = third quartile, 3 = midpoint, 2 = first quartile
                    int quartileIndex;
                    // Only the highest quartile reached is chosen. With 605 = 100: a 602 of 60 is
                    // at least 50 and picks 3, 80 picks 4, 30 picks 2, and 10 picks -1. A call
                    // that lands past a quartile whose URLs were never sent skips those URLs.
                    if ((double)quartile >= (double)3.0F * position / (double)4.0F) {
                        quartileIndex = 4;
                    } else if ((double)quartile >= position / (double)2.0F) {
                        quartileIndex = 3;
                    } else if ((double)quartile >= position * (double)1.0F / (double)4.0F) {
                        quartileIndex = 2;
                    } else {
                        quartileIndex = -1;
                    }

                    int SIZE = quartileIndex;
                    if (TOTAL_OBJECTS.getUrls(SIZE) != null) {
                        boolean monitor = false;
                        Iterator iterator = TOTAL_OBJECTS.getUrls(SIZE).iterator();

                        while(iterator.hasNext()) {
                            String url = (String)iterator.next();
                            UVPEvent monitor2 = new UVPEvent(this.playerId, 5);
                            monitor2.setData(Util.getInternalMethodKeyTag(), () -> passThroughKey(url));
                            Util.sendEventNotification(monitor2);
                            monitor = true;
                        }

                        // Clearing the list makes each quartile's tracking URLs fire once. The
                        // quartile event follows only when at least one URL was sent.
                        TOTAL_OBJECTS.getUrls(SIZE).clear();
                        if (monitor) {
                            switch(SIZE) {
                                case 2:
                                    Util.sendAdQuartileEvent(this.playerId, 16);
                                    break;
                                case 3:
                                    Util.sendAdQuartileEvent(this.playerId, 17);
                                    break;
                                case 4:
                                    Util.sendAdQuartileEvent(this.playerId, 18);
                            }
                        }
                    }
                }
            }
        }

    }

    public final void sendStatisticData(VideoData videoData) {
        // Statistics are built only while event 36 has subscribers. Each value is copied only when
        // present and above zero. An absent or zero value leaves the matching field of stats
        // untouched.
        if (EventDistributor.getInstance().hasSubscribers(36, true)) {
            StatisticData stats = Util.getStatisticData();
            if (videoData.getMetadata(403) != null) {
                long bufferCount = (Long)videoData.getMetadata(403);
                if (bufferCount > 0L) {
                    stats.setMetadata(4, bufferCount);
                }
            }

            if (videoData.getMetadata(406) != null) {
                long bufferDuration = (Long)videoData.getMetadata(406);
                if (bufferDuration > 0L) {
                    stats.setMetadata(5, bufferDuration);
                }
            }

            if (videoData.getMetadata(1000) != null) {
                long bufferFrequency = (Long)videoData.getMetadata(1000);
                if (bufferFrequency > 0L) {
                    stats.setMetadata(6, bufferFrequency);
                }
            }

            long audioDuration;
            if (videoData.getMetadata(421) != null) {
                audioDuration = (Long)videoData.getMetadata(421);
                if (audioDuration > 0L) {
                    stats.setMetadata(7, audioDuration);
                }
            }

            if (videoData.getMetadata(411) != null) {
                audioDuration = (Long)videoData.getMetadata(411);
                if (audioDuration > 0L) {
                    stats.setMetadata(9, audioDuration);
                }
            }

            if (videoData.getMetadata(609) != null) {
                int value = (Integer)videoData.getMetadata(609);
                if (value > 0) {
                    stats.setMetadata(10, value);
                }
            }

            UVPEvent event = new UVPEvent(this.playerId, 36);
            event.setData(Util.getInternalMethodKeyTag(), () -> passStatisticData(stats));
            Util.sendEventNotification(event);
        }

    }

    /**
     * One rendition entry of the list stored under UVP.renditionManifest_. The bitrate stays -1
     * until set. onLoadError matches entries to failed loads by URL prefix.
     */
    public static class Playlist {
        public final String url;
        public long bitrate;
        public boolean blacklisted;

        public String getUrl() {
            return url;
        }
        public long getBitrate() {
            return bitrate;
        }
        public boolean isBlacklisted() {
            return blacklisted;
        }
        public void setBlacklisted(boolean blacklisted) {
            this.blacklisted = blacklisted;
        }
        public void setBitrate(long bitrate) {
            this.bitrate = bitrate;
        }
        public Playlist(String url) {
            this.bitrate = -1L;
            this.blacklisted = false;
            this.url = url;
        }
    }

    /**
     * One listener serves all the player callback interfaces. The static helpers return their
     * argument or a constant unchanged, so they can feed the CustomData lambdas attached to
     * events.
     */
    public final class PlayerEventListener implements s0_2.a_2, bc.c_2.a_2, n_2, la.e_2, na.i_2, la.m_2, pb.k_2, bb.f_2, dc.v_2, w_2, ka.c_2 {

        public static ClosedCaptionCue toClosedCaptionCue(List list) {
            return new ClosedCaptionCue(list);
        }

        public static Integer boxIndex(int index) {
            return index;
        }

        public static Integer boxInt(int value) {
            return value;
        }

        public static Integer boxResponseCode(int responseCode) {
            return responseCode;
        }

        public static String getCreateEventName() {
            return "CREATE";
        }

        public static String getReleaseEventName() {
            return "RELEASE";
        }

        public static ID3Metadata asId3Data(ID3Metadata data) {
            return data;
        }

        public static ID3Metadata asId3Block(ID3Metadata block) {
            return block;
        }

        public static ID3Metadata asId3Tag(ID3Metadata tag) {
            return tag;
        }

        public static ID3Metadata asId3Frame(ID3Metadata frame) {
            return frame;
        }

        public static ID3Metadata asId3Info(ID3Metadata info) {
            return info;
        }

        public static ID3Metadata asId3Item(ID3Metadata item) {
            return item;
        }

        public static ID3Metadata asId3Entry(ID3Metadata entry) {
            return entry;
        }

        public static ID3Metadata asId3Record(ID3Metadata record) {
            return record;
        }

        public static String getReadEventName() {
            return "READ";
        }

        public static TrackFormat asTrackFormat(TrackFormat format) {
            return format;
        }

        public static Boolean getTrueFlag() {
            return Boolean.TRUE;
        }

        public static Boolean getFalseFlag() {
            return Boolean.FALSE;
        }

        public static VideoDimension asVideoDimension(VideoDimension dimension) {
            return dimension;
        }

        public static Long boxLong(long value) {
            return value;
        }

        @Override
        public void A(ka.c_2.a_2 eventTime, float speed) {
            ka.b_2.O(this, eventTime, speed);
        }

        @Override
        public void A0(ja.l_2 error) {
            handlePlayerError(error);
        }

        /**
         * Every load error is reported as a warning or exception with code 52, or with -1 outside
         * the main branch. Nothing is reported when there is no video data or playback is offline.
         */
        public final void onLoadError(IOException ex, w_2.b_2 dataSpec, w_2.c_2 trackType) {
            VideoData videoData = Util.getVideoData(VideoPlayer.this.playerId);
            if (videoData == null) {
                return;
            }

            if (videoData.isOfflinePlayback()) {
                return;
            }

            // Only errors whose trackType.c is null go through the blacklisting and reload checks.
            // All others end as a non-critical warning.
            if (trackType != null && dataSpec != null && trackType.c == null) {
                Uri uri = dataSpec.b;
                Exception cause = null;
                String url = null;
                if (uri != null) {
                    url = uri.toString();
                }

                // Blacklisting applies only to content types 0 and 1. The first playlist whose URL
                // is a prefix of the failed URL is blacklisted, and the warning is raised only
                // when that playlist changes from not blacklisted.
                if (url != null && (videoData.getContentType() == 1 || videoData.getContentType() == 0)) {
                    final ObjectStore objectStore = ObjectStore.getInstance();
                    Object manifest = objectStore.get(Util.concatenate("UVP.renditionManifest_", VideoPlayer.this.playerId));
                    if (manifest != null) {
                        List<Playlist> playlists = (List<Playlist>) manifest;
                        // Blacklist the rendition the failed load belongs to
                        for (Playlist playlist : playlists) {
                            if (!url.startsWith(playlist.getUrl())) {
                                continue;
                            }

                            if (!playlist.isBlacklisted()) {
                                RenditionsUnavailableException warning = new RenditionsUnavailableException("Playback Error", ex);
                                PlaybackManager.getInstance().setWarning(VideoPlayer.this.playerId, "Playback Error", "Renditions Blacklisted", warning, 52);
                            }

                            playlist.setBlacklisted(true);
                            break;
                        }

                        int blacklistedCount = 0;
                        for (Playlist playlist : playlists) {
                            if (playlist.isBlacklisted()) {
                                ++blacklistedCount;
                            }
                        }

                        // When every rendition is blacklisted, an exception is raised and the
                        // method returns if any of these holds: a buffering timeout above -1 is
                        // set, auto reload is on, or a network connection exists. Otherwise only a
                        // warning is raised and the reload checks below still run.
                        if (playlists.size() > 0 && playlists.size() == blacklistedCount) {
                            Object bufferingTimeout = objectStore.get(Util.concatenate("UVP.bufferingTimeout_", VideoPlayer.this.playerId));
                            boolean blacklisted = bufferingTimeout != null && (Long) bufferingTimeout > -1L;
                            if (!blacklisted) {
                                Object autoReload = objectStore.get(Util.concatenate("UVP.autoReload_", VideoPlayer.this.playerId));
                                blacklisted = autoReload != null && (Boolean) autoReload;
                            }

                            if (!blacklisted) {
                                blacklisted = Util.hasNetworkConnection(VideoPlayer.this.playerId);
                            }

                            if (blacklisted) {
                                PlaybackManager.getInstance().setException(VideoPlayer.this.playerId, "Playback Error", "All Renditions Blacklisted", new RenditionsUnavailableException("Playback Error", ex), 52);
                                return;
                            }

                            PlaybackManager.getInstance().setWarning(VideoPlayer.this.playerId, "Playback Error", "All Renditions Blacklisted", new RenditionsUnavailableException("Playback Error", ex), 52);
                        }
                    }
                }

                boolean reload = false;
                try {
                    if (ex instanceof r_2.c_2 || Util.isNestedException(ex, r_2.c_2.class)) {
                        VideoPlayer.setLoadErrorFlag(VideoPlayer.this, true);
                        IOException httpException;
                        if (ex instanceof r_2.e_2) {
                            httpException = ex;
                        } else if (Util.isNestedException(ex, r_2.e_2.class)) {
                            httpException = (r_2.e_2)Util.getNestedException(ex, r_2.e_2.class);
                        } else if (Util.isNestedException(ex, r_2.c_2.class)) {
                            httpException = (r_2.c_2)Util.getNestedException(ex, r_2.c_2.class);
                        } else {
                            httpException = null;
                        }

                        if (httpException != null) {
                            if (httpException instanceof r_2.e_2) {
                                int httpResponseCode = ((r_2.e_2)httpException).responseCode;
                                // A live stream whose response code is accepted by
                                // continuePlaybackResponse ends with a warning that carries the
                                // HTTP code, skipping the reload checks.
                                if (Util.continuePlaybackResponse(VideoPlayer.this.playerId, httpResponseCode) && videoData.getLiveFlag()) {
                                    HashMap props = new HashMap();
                                    props.put(ExceptionProperties.ERROR_DETAIL_HTTP_CODE, (CustomData<Integer>) () -> boxResponseCode(httpResponseCode));
                                    UVPException exception = new PlaybackException(ex.getMessage(), ex);
                                    ExceptionProperties properties = new ExceptionProperties();
                                    properties.setCritical(false);
                                    properties.setProperties(Util.populateErrors(VideoPlayer.this.playerId, props, dataSpec, trackType));
                                    exception.setExceptionProperties(properties);
                                    PlaybackManager.getInstance().setWarning(VideoPlayer.this.playerId, "Playback Error", ex.getMessage(), exception, 52);
                                    return;
                                }

                                reload = !Util.isReloadResponse(VideoPlayer.this.playerId, httpResponseCode);
                            } else {
                                reload = true;
                            }
                        } else {
                            // Without an HTTP response exception, reload depends only on finding a
                            // nested network cause. The cause itself is not reported further.
                            if (ex instanceof UnknownHostException) {
                                cause = ex;
                            } else if (Util.isNestedException(ex, UnknownHostException.class)) {
                                cause = (UnknownHostException)Util.getNestedException(ex, UnknownHostException.class);
                            } else if (Util.isNestedException(ex, ConnectException.class)) {
                                cause = (ConnectException)Util.getNestedException(ex, ConnectException.class);
                            } else if (Util.isNestedException(ex, ProtocolException.class)) {
                                cause = (ProtocolException)Util.getNestedException(ex, ProtocolException.class);
                            } else if (Util.isNestedException(ex, IOException.class)) {
                                cause = (IOException)Util.getNestedException(ex, IOException.class);
                            }

                            reload = cause != null;
                        }

                        // Escalation also needs a prepared player. When a top-level manifest URL
                        // is stored, the failed URL must also equal it.
                        reload &= VideoPlayer.isPrepared(VideoPlayer.this);
                        Object topLevel = ObjectStore.getInstance().get(Util.concatenate("UVP.topLevelManifest_", VideoPlayer.this.playerId));
                        if (topLevel != null) {
                            reload = reload && topLevel.equals(url);
                        }
                    } else {
                        reload = false;
                    }
                } catch (Exception e) {
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(VideoPlayer.LOG_TAG, Util.concatenate("Exception (151): ", ex.getMessage()));
                    }
                }

                // Metadata 1000 must be below 500 to escalate: 499 allows it and 500 blocks it. An
                // absent value sets no limit.
                if (videoData.getMetadata(1000) != null) {
                    reload = reload && (Long)videoData.getMetadata(1000) < 500L;
                }

                UVPException exception = new PlaybackException(ex.getMessage(), ex);
                ExceptionProperties properties = new ExceptionProperties();
                // reload decides both the critical flag and whether an exception or only a warning
                // is raised.
                properties.setCritical(reload);
                properties.setProperties(Util.populateErrors(VideoPlayer.this.playerId, new HashMap<>(), dataSpec, trackType));
                exception.setExceptionProperties(properties);
                PlaybackManager instance = PlaybackManager.getInstance();
                String playerId = VideoPlayer.this.playerId;
                String message = ex.getMessage();
                if (reload) {
                    instance.setException(playerId, "Playback Error", message, exception, 52);
                } else {
                    instance.setWarning(playerId, "Playback Error", message, exception, 52);
                }
            } else {
                UVPException exception = new PlaybackException(ex.getMessage(), ex);
                ExceptionProperties properties = new ExceptionProperties();
                properties.setCritical(false);
                properties.setProperties(Util.populateErrors(VideoPlayer.this.playerId, new HashMap<>(), dataSpec, trackType));
                exception.setExceptionProperties(properties);
                PlaybackManager.getInstance().setWarning(VideoPlayer.this.playerId, "Playback Error", ex.getMessage(), exception, -1);
            }

            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(VideoPlayer.LOG_TAG, Util.concatenate("Load Error: ", ex.getMessage()));
            }

        }
    }
}
