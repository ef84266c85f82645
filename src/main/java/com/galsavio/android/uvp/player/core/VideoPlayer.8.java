package com.galsavio.android.uvp.player.core;

import ac.h_2;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceView;
import android.view.View;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPBandwidthMeter;
import com.galsavio.android.uvp.player.core.util.UVPLoadControl;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.MediaCapabilities;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoDimension;
import com.galsavio.android.uvp.player.exception.PlaybackDecoderException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;

import dc.n_2;
import media.m_2;
import media.w_2;
import media.y_2;

import ja.b1_2;
import ja.p0_2;
import ja.s0_2;
import ja.z0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ma.d_2;
import na.q_2;

import pb.g_2;

/**
 * Per-player playback state shared with the nested listener; most fields are read and written
 * through static accessors on this class.
 */
public final class VideoPlayer {
    public static final String TAG;
    public static Util.PostRunnable postRunnable;
    public boolean isBuffering;
    public long bufferingStartTime;
    public long bufferStartTime;
    public b1_2 exoPlayer;
    public z0_2 playerInfo;
    public final VideoPlayer self = this;
    public final String playerId;
    public final boolean autoPlay;
    public MediaCapabilities mediaCapabilities;
    public Handler handler;
    public HandlerThread playbackThread;
    public Handler thumbnailHandler;
    public UVPEvent pendingEvent;
    public UVPEvent lastEvent;
    public UVPLoadControl loadControl;
    public UVPBandwidthMeter bandwidthMeter;
    public String cdnName;
    public yb.c_2 trackSelector;
    public long rebufferStartTime;
    public boolean playWhenReady;
    public boolean released;
    public boolean positionDiscontinuity;
    public long bufferStart;
    public String userAgent;
    public boolean bufferingEnabled;
    public VideoDimension videoDimension;
    public boolean autoReloadEnabled;
    public long rebufferStart;
    public long bufferEnd;
    public long freezeCheckTime;
    public long endTime;
    public boolean buffering;
    public boolean adPlaying;
    public q_2 drmSessionManager;
    public boolean ccSelectionPending;
    public boolean loadPending;
    public long accumulatedTime;
    public int errorCount;
    public boolean captionsLoading;

    /**
     * One listener object receives every player, render, text and analytics callback. Overrides
     * that only forward to ka.b_2, na.h_2 or dc.m_2 add no behaviour of their own.
     */
    public final class PlayerEventListener implements
            s0_2.a_2, bc.c_2.a_2, n_2,
            la.e_2, na.i_2, la.m_2, pb.k_2,
            bb.f_2, dc.v_2, w_2, ka.c_2 {

        @Override
        public void B(ka.c_2.a_2 eventTime, int trackType, String decoderName, long durationMs) {
            ka.b_2.g(this, eventTime, trackType, decoderName, durationMs);
        }

        @Override
        public void B0(ka.c_2.a_2 eventTime, int trackType, d_2 counters) {
            ka.b_2.e(this, eventTime, trackType, counters);
        }

        /**
         * Logging happens before any state check, so errors are logged even after an error was
         * already reported. Nothing else runs if there is no player, an error is already reported,
         * or no VideoData exists for this player.
         */
        public final void handlePlayerError(ja.l_2 playbackError) {
            String stackTrace = Util.getCallStack(playbackError);
            boolean reset = false;
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(VideoPlayer.getLogTag(), Util.concatenate("PlayerError: ", playbackError.getMessage(), ",", playbackError.type, ",", stackTrace));
            }
            if (UVPUtil.doAnalyticsLogging()) {
                UVPUtil.analyticsLogging("error", Util.concatenate("PlayerException:", playbackError.getMessage(), "->[", UVPAPI.getInstance().getDebugInfoAsJSON(VideoPlayer.getPlayerId(VideoPlayer.this)), "]->", stackTrace));
            }
            if (VideoPlayer.getExoPlayer(VideoPlayer.this) != null && !VideoPlayer.isErrorReported(VideoPlayer.this)) {
                // This check runs before the VideoData and preparation checks, so unsupported
                // media reloads even before the player is prepared.
                if (handleUnsupportedMedia(playbackError)) {
                    return;
                }
                VideoData data = Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this));
                if (data != null) {
                    boolean isLive = data.getLiveFlag();
                    boolean isOffline = data.isOfflinePlayback();
                    // Streamed content that is not yet prepared drops the error here: no reset and
                    // no report. Offline playback always continues to the type checks.
                    if (!VideoPlayer.isPrepared(VideoPlayer.this) && !isOffline) {
                        return;
                    }
                    // Type 1 resets only for the two cause types below. Any other type 1 cause
                    // falls through to reportError.
                    if (playbackError.type == 1) {
                        Exception cause = playbackError.e();
                        if (cause instanceof ab.b_2.a_2) {
                            boolean isParseError = ((ab.b_2.a_2) cause).getCause() instanceof ab.h_2.c_2;
                            reset = true;
                        } else if (cause instanceof g_2) {
                            // The reset then starts without a player source and without the stored
                            // caption language for this player.
                            VideoPlayer.setPlayerSource(VideoPlayer.this, null);
                            ObjectStore.getInstance().remove(Util.concatenate("UVP.ccLanguage_", VideoPlayer.getPlayerId(VideoPlayer.this)));
                            reset = true;
                        }
                    } else if (playbackError.type == 2) {
                        reset = true;
                    } else if (playbackError.type == 0) {
                        if (!isLive || !Util.isNestedException(playbackError, ib.b_2.class)) {
                            // This returns, so a type 0 error outside the live nested-exception
                            // case never reaches reset or reportError. It is recorded only through
                            // PlaybackManager with code 52.
                            PlaybackManager.getInstance().setException(VideoPlayer.getPlayerId(VideoPlayer.this), "Playback Error", playbackError.getMessage(), new PlaybackException("Playback Error", playbackError), 52);
                            return;
                        }
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().error(VideoPlayer.getLogTag(), Util.concatenate("Exception (19): ", playbackError.getMessage(), " for Player: ", VideoPlayer.getPlayerId(VideoPlayer.this), ", URL: ", Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this)) != null ? Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this)).getContentUri() : ""));
                        }
                        reset = true;
                    } else if (isLive && Util.isNestedException(playbackError, ib.b_2.class)) {
                        if (UVPAPI.getInstance().isDebugMode()) {
                            LogManager.getInstance().error(VideoPlayer.getLogTag(), Util.concatenate("Exception (19): ", playbackError.getMessage(), " for Player: ", VideoPlayer.getPlayerId(VideoPlayer.this), ", URL: ", Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this)) != null ? Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this)).getContentUri() : ""));
                        }
                        reset = true;
                    }
                    // The reported flag is checked again. If it is already set, the error is
                    // passed to reportError instead of resetting.
                    if (reset && !VideoPlayer.isErrorReported(VideoPlayer.this)) {
                        VideoPlayer.this.resetPlayer();
                    } else {
                        VideoPlayer.reportError(VideoPlayer.this, playbackError);
                    }
                }
            }
        }

        /**
         * The first-frame callback. It does nothing after an error is reported. The event 12/22 is
         * sent only while the play-when-ready flag is set, and the flag is cleared so it is sent
         * once.
         */
        @Override
        public void C() {
            if (VideoPlayer.getExoPlayer(VideoPlayer.this) != null && !VideoPlayer.isErrorReported(VideoPlayer.this)) {
                clearSurfaceBackground();
                VideoPlayer.setStartRequested(VideoPlayer.this, false);
                if (VideoPlayer.isPlayWhenReady(VideoPlayer.this)) {
                    Util.sendEventNotification(new UVPEvent(VideoPlayer.getPlayerId(VideoPlayer.this), 12, 22));
                    VideoPlayer.setPlayWhenReadyFlag(VideoPlayer.this, false);
                }
                long startPlaybackTime = System.currentTimeMillis();
                VideoData vd = Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this));
                if (vd != null) {
                    // Metadata 409 is the time since the last load start. For example, a load
                    // start at 10,000 ms and a frame at 12,500 ms store 2,500. The load start is
                    // then moved to now, so the next 409 is measured from this frame.
                    vd.setMetadata(Util.getInternalMethodKeyTag(), 409, startPlaybackTime - VideoPlayer.getLoadStartMillis(VideoPlayer.this));
                    // Metadata 418 is written only once, measured from the PlaybackManager start
                    // time for this player.
                    if (vd.getMetadata(418) == null) {
                        vd.setMetadata(Util.getInternalMethodKeyTag(), 418, startPlaybackTime - PlaybackManager.getInstance().getStartTime(VideoPlayer.getPlayerId(VideoPlayer.this)));
                    }
                }
                VideoPlayer.setLoadStartMillis(VideoPlayer.this, startPlaybackTime);
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(VideoPlayer.getLogTag(), "First Frame Rendered");
                }
                // This block runs only while seekPending is false. Setting it to true at the end
                // makes later calls skip it while the flag stays set.
                if (!VideoPlayer.isSeekPending(VideoPlayer.this)) {
                    if (VideoPlayer.isResourceReset(VideoPlayer.this)) {
                        Util.sendEventNotification(new UVPEvent(VideoPlayer.getPlayerId(VideoPlayer.this), 6, 2));
                        VideoPlayer.setResourceReset(VideoPlayer.this, false);
                        VideoPlayer.setStartRequested(VideoPlayer.this, false);
                        // A negative session start is never turned into metadata 423.
                        if (vd != null && VideoPlayer.getSessionStartMillis(VideoPlayer.this) > -1L) {
                            vd.setMetadata(Util.getInternalMethodKeyTag(), 423, System.currentTimeMillis() - VideoPlayer.getSessionStartMillis(VideoPlayer.this));
                        }
                    }
                    UVPEvent closedCaptionEvent = new UVPEvent(VideoPlayer.getPlayerId(VideoPlayer.this), 8, 23);
                    Set<String> closedCaptionFormats = new HashSet<>();
                    // The track count is read again on every pass. A track whose format lookup
                    // throws is skipped with warning 53. The Set collapses duplicate formats.
                    for (int captionCnt = 0; captionCnt < UVPAPI.getInstance().getClosedCaptionTrackCount(VideoPlayer.getPlayerId(VideoPlayer.this)); captionCnt++) {
                        try {
                            closedCaptionFormats.add(UVPAPI.getInstance().getClosedCaptionTrackFormat(VideoPlayer.getPlayerId(VideoPlayer.this), captionCnt));
                        } catch (UVPAPIException e) {
                            PlaybackManager.getInstance().setWarning(VideoPlayer.getPlayerId(VideoPlayer.this), "Closed Caption Error", e.getMessage(), new PlaybackException("Closed Caption Error", e), 53);
                        }
                    }
                    closedCaptionEvent.setDataSet(Collections.unmodifiableSet(closedCaptionFormats));
                    Util.sendEventNotification(closedCaptionEvent);
                    Util.sendEventNotification(new UVPEvent(VideoPlayer.getPlayerId(VideoPlayer.this), 6, 27));
                    VideoPlayer.setSeekPending(VideoPlayer.this, true);
                }
            }
        }

        @Override
        public void C0(ka.c_2.a_2 eventTime, int value) {
            ka.b_2.F(this, eventTime, value);
        }

        /**
         * Returns false unless a y_2.a_2 is nested in the error. Otherwise it records warning 52,
         * clears the caption URI for the content URL, drops the player source and reloads.
         * Returning true tells the caller to stop handling the error.
         */
        public final boolean handleUnsupportedMedia(ja.l_2 playbackError) {
            if (!Util.isNestedException(playbackError, y_2.a_2.class)) {
                return false;
            }
            PlaybackManager.getInstance().setWarning(VideoPlayer.getPlayerId(VideoPlayer.this), "UnSupported Media", playbackError.getMessage(), playbackError, 52);
            VideoPlayer.getVideoData(VideoPlayer.this).setClosedCaptionUri(Util.getInternalMethodKeyTag(), VideoPlayer.getContentUrl(VideoPlayer.this), null);
            VideoPlayer.setPlayerSource(VideoPlayer.this, null);
            Util.incrementAutoReloadCount(VideoPlayer.getPlayerId(VideoPlayer.this));
            VideoPlayer.reload(VideoPlayer.this);
            return true;
        }

        /**
         * Cues are forwarded only while a caption language is stored for this player. A non-empty
         * list is merged into a single cue that takes its layout fields from the first cue. A null
         * or empty list is sent unchanged.
         */
        @Override
        public void D(List<pb.b_2> cues) {
            List<pb.b_2> chunks = cues;
            if (VideoPlayer.getExoPlayer(VideoPlayer.this) != null && !VideoPlayer.isErrorReported(VideoPlayer.this)) {
                if (ObjectStore.getInstance().get(Util.concatenate("UVP.ccLanguage_", VideoPlayer.getPlayerId(VideoPlayer.this))) != null) {
                    if (chunks != null && chunks.size() >= 1) {
                        chunks = new ArrayList<>();
                        pb.b_2 firstTextBlock = null;
                        StringBuilder text = new StringBuilder();
                        for (pb.b_2 textBlock : cues) {
                            if (firstTextBlock == null) {
                                firstTextBlock = textBlock;
                            }
                            // The separator goes only between entries. For example, "Hello" and
                            // "World" become "Hello\r\nWorld", and trim then strips outer
                            // whitespace.
                            if (text.length() > 0) {
                                text.append("\r\n");
                            }
                            text.append(textBlock.a);
                        }
                        if (firstTextBlock != null) {
                            chunks.add(new pb.b_2(text.toString().trim(), firstTextBlock.c, firstTextBlock.e, firstTextBlock.f, firstTextBlock.g, firstTextBlock.h, firstTextBlock.i, firstTextBlock.j, firstTextBlock.l, firstTextBlock.m));
                        }
                    }
                    UVPEvent captionEvent = new UVPEvent(VideoPlayer.getPlayerId(VideoPlayer.this), 8, 7);
                    // The lambda needs an effectively final variable, and chunks was reassigned
                    // above.
                    final List<pb.b_2> list = chunks;
                    captionEvent.setData(Util.getInternalMethodKeyTag(), () -> toClosedCaptionCue(list));
                    Util.sendEventNotification(captionEvent);
                }
            }
        }

        @Override
        public void D0(ka.c_2.a_2 eventTime, w_2.c_2 loadData) {
            ka.b_2.M(this, eventTime, loadData);
        }

        /**
         * Synchronized on the listener, so two decoder retries cannot interleave. Retries are
         * refused before preparation and after more than two progress events.
         */
        public synchronized boolean retryAfterDecoderError(boolean recreate, Exception e) {
            if (!VideoPlayer.isPrepared(VideoPlayer.this)) {
                return false;
            }
            if (VideoPlayer.getProgressEventCount(VideoPlayer.this) > 2) {
                return false;
            }
            VideoPlayer.incrementRetryCount(VideoPlayer.this);
            PlaybackManager.getInstance().setWarning(VideoPlayer.getPlayerId(VideoPlayer.this), "Decoder Error", e.getMessage(), new PlaybackDecoderException("Decoder Error", e), 56);
            try {
                // When there is no usable player, the previous play state defaults to playing.
                boolean wasPlaying = VideoPlayer.getExoPlayer(VideoPlayer.this) != null && !VideoPlayer.isErrorReported(VideoPlayer.this)
                        ? VideoPlayer.getExoPlayer(VideoPlayer.this).y() : true;
                VideoData vd = Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this));
                long lastPlaybackTime = vd.getPlayerPosition();
                Util.setPlayerPosition(VideoPlayer.getPlayerId(VideoPlayer.this), lastPlaybackTime);
                // The position is saved before release. The 500 ms pause comes before the new
                // player is created.
                VideoPlayer.this.release();
                Util.delay(500L);
                VideoPlayer.this.createExoPlayer(false, true);
                if (recreate) {
                    VideoPlayer.checkReady(VideoPlayer.this);
                } else {
                    long currentTime = System.currentTimeMillis();
                    // On the first non-recreate retry the current time is stored via
                    // setLastSeekPosition. Later retries compare against that timestamp.
                    if (VideoPlayer.getLastSeekPosition(VideoPlayer.this) == -1L) {
                        VideoPlayer.setLastSeekPosition(VideoPlayer.this, currentTime);
                    } else {
                        Object retryInterval = ObjectStore.getInstance().get(Util.concatenate("UVP.retryInterval_", VideoPlayer.getPlayerId(VideoPlayer.this)));
                        if (retryInterval != null) {
                            // retryInterval is in seconds and must be an Integer. For example, 30
                            // gives 30,000 ms. The product is computed in int arithmetic before
                            // widening, so values above 2,147,483 overflow. When the interval is
                            // exceeded this returns false after the player has already been
                            // recreated.
                            long retryIntervalMillis = ((Integer) retryInterval).intValue() * 1000;
                            if (currentTime - VideoPlayer.getLastSeekPosition(VideoPlayer.this) > retryIntervalMillis) {
                                return false;
                            }
                        }
                    }
                    Util.incrementAutoReloadCount(VideoPlayer.getPlayerId(VideoPlayer.this));
                }
                // Live content never seeks to the saved position. It processes pending work and
                // plays.
                if (vd.getLiveFlag()) {
                    lastPlaybackTime = -1L;
                }
                if (!VideoPlayer.isErrorReported(VideoPlayer.this)) {
                    // Playback is paused around the seek, then the earlier play state is restored.
                    // A non-live position of 0 gets neither a seek nor a play state change.
                    if (lastPlaybackTime > 0L && VideoPlayer.getExoPlayer(VideoPlayer.this) != null) {
                        VideoPlayer.this.setPlayWhenReady(false, false);
                        VideoPlayer.handleLongUpdate(VideoPlayer.this, lastPlaybackTime);
                        VideoPlayer.this.setPlayWhenReady(wasPlaying, false);
                    } else if (vd.getLiveFlag() && VideoPlayer.getExoPlayer(VideoPlayer.this) != null) {
                        VideoPlayer.this.setPlayWhenReady(false, false);
                        VideoPlayer.processPending(VideoPlayer.this);
                        VideoPlayer.this.setPlayWhenReady(true, false);
                    }
                }
                return true;
            } catch (Exception e2) {
                return false;
            }
        }

        @Override
        public void E(ka.c_2.a_2 eventTime, int value) {
            ka.b_2.K(this, eventTime, value);
        }

        @Override
        public void E0(ka.c_2.a_2 eventTime) {
            ka.b_2.n(this, eventTime);
        }

        /**
         * Only an h_2 or a SurfaceView sync lock is touched. Colour 0 is fully transparent ARGB.
         * Any other lock type is left alone.
         */
        public final void clearSurfaceBackground() {
            View view;
            if (VideoPlayer.getSyncLock(VideoPlayer.this) instanceof h_2) {
                view = (h_2) VideoPlayer.getSyncLock(VideoPlayer.this);
            } else if (VideoPlayer.getSyncLock(VideoPlayer.this) instanceof SurfaceView) {
                view = (SurfaceView) VideoPlayer.getSyncLock(VideoPlayer.this);
            } else {
                return;
            }
            view.setBackgroundColor(0);
        }

        /**
         * Chained "AUDIO" listeners run on their own custom thread. The stored object must be a
         * Map of lists, or the cast throws. A failing listener becomes warning 53 and does not
         * stop the listeners after it. The thread deregisters itself when done.
         */
        @Override
        public void F(final int bufferSize, final long bufferedMs, final long elapsedMs) {
            if (VideoPlayer.getExoPlayer(VideoPlayer.this) != null && !VideoPlayer.isErrorReported(VideoPlayer.this)) {
                Object eventListeners = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", VideoPlayer.getPlayerId(VideoPlayer.this)));
                if (eventListeners != null) {
                    Map<String, List<la.m_2>> eventListenerMap = (Map) eventListeners;
                    if (eventListenerMap.get("AUDIO") != null) {
                        final List<la.m_2> listeners = eventListenerMap.get("AUDIO");
                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(VideoPlayer.getPlayerId(VideoPlayer.this), new Runnable() {
                                @Override
                                public void run() {
                                    for (la.m_2 listener : listeners) {
                                        try {
                                            listener.F(bufferSize, bufferedMs, elapsedMs);
                                        } catch (Exception e) {
                                            PlaybackManager.getInstance().setWarning(VideoPlayer.getPlayerId(VideoPlayer.this), "Chained EventListener Error", Util.concatenate("onAudioTrackUnderrun: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                        }
                                    }
                                    PlaybackManager.getInstance().removeCustomThread(VideoPlayer.getPlayerId(VideoPlayer.this), this);
                                }
                            }, 1, false, Util.concatenate("UVP.", "chainedListener_", VideoPlayer.getPlayerId(VideoPlayer.this)));
                        }
                    }
                }
            }
        }

        @Override
        public void F0() {
            na.h_2.b(this);
        }

        /**
         * The second argument is treated as the height. Non-positive sizes and unchanged
         * dimensions are ignored.
         */
        public final void updateVideoDimensions(int videoWidthOrHeight, int videoHeightOrWidth, int rotationDegrees, float pixelWidthHeight) {
            if (videoWidthOrHeight > 0 && videoHeightOrWidth > 0) {
                String videoDimensions = Util.concatenate(videoWidthOrHeight, "x", videoHeightOrWidth);
                boolean dimensionsChanged = VideoPlayer.getVideoDimension(VideoPlayer.this) == null || VideoPlayer.getVideoDimension(VideoPlayer.this).getHeight() != videoHeightOrWidth || VideoPlayer.getVideoDimension(VideoPlayer.this).getWidth() != videoWidthOrHeight;
                if (dimensionsChanged) {
                    // Only a negative ratio is replaced by width/height, so 1920 and 1080 give
                    // about 1.778. A ratio of 0 is kept as given.
                    float pixelWidthHeightRatio = pixelWidthHeight < 0.0F ? (float) (videoWidthOrHeight * 1.0 / videoHeightOrWidth) : pixelWidthHeight;
                    final VideoDimension dim = new VideoDimension(videoHeightOrWidth, videoWidthOrHeight, rotationDegrees, pixelWidthHeightRatio);
                    // Metadata 408 is "1920x1080" style text with the first argument first. The
                    // event is sent before the new dimension is stored on the player.
                    VideoPlayer.getVideoData(VideoPlayer.this).setMetadata(Util.getInternalMethodKeyTag(), 408, videoDimensions);
                    VideoPlayer.getVideoData(VideoPlayer.this).setMetadata(Util.getInternalMethodKeyTag(), 502, dim);
                    UVPEvent videoDimensionEvent = new UVPEvent(VideoPlayer.getPlayerId(VideoPlayer.this), 11, 10);
                    videoDimensionEvent.setData(Util.getInternalMethodKeyTag(), () -> asVideoDimension(dim));
                    Util.sendEventNotification(videoDimensionEvent);
                    VideoPlayer.setVideoDimension(VideoPlayer.this, dim);
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(VideoPlayer.getLogTag(), Util.concatenate("Video Dimensions: ", dim.getWidth(), "x", dim.getHeight()));
                    }
                }
            }
        }

        @Override
        public void G(ka.c_2.a_2 eventTime) {
            ka.b_2.H(this, eventTime);
        }

        @Override
        public void G0(ka.c_2.a_2 eventTime, w_2.b_2 loadInfo, w_2.c_2 loadData, IOException error, boolean wasCanceled) {
            ka.b_2.s(this, eventTime, loadInfo, loadData, error, wasCanceled);
        }

        /**
         * Content type 2 and non-positive bitrates are ignored. The last bitrate is kept through
         * setResetTime. Only a different value sends event 13 and increments counter 426. For
         * example, 800000 then 1200000 then 1200000 adds 2.
         */
        public final void recordBitrate(VideoData vd, long bitrate) {
            if (vd.getContentType() == 2) {
                return;
            }
            if (bitrate > 0L) {
                if (VideoPlayer.getResetTime(VideoPlayer.this) != bitrate) {
                    UVPEvent bitrateEvent = new UVPEvent(VideoPlayer.getPlayerId(VideoPlayer.this), 13);
                    bitrateEvent.setData(Util.getInternalMethodKeyTag(), () -> boxLong(bitrate));
                    Util.sendEventNotification(bitrateEvent);
                    vd.setMetadata(Util.getInternalMethodKeyTag(), 401, bitrate);
                    VideoPlayer.setResetTime(VideoPlayer.this, bitrate);
                    long switchCount = vd.getMetadata(426) != null ? ((Long) vd.getMetadata(426)).longValue() : 0L;
                    vd.setMetadata(Util.getInternalMethodKeyTag(), 426, switchCount + 1L);
                } else {
                    vd.setMetadata(Util.getInternalMethodKeyTag(), 401, bitrate);
                }
            }
        }

        @Override
        public void H(int width, int height) {
            dc.m_2.a(this, width, height);
        }

        @Override
        public void H0(ka.c_2.a_2 eventTime) {
            ka.b_2.D(this, eventTime);
        }

        @Override
        public void I(ka.c_2.a_2 eventTime, boolean value) {
            ka.b_2.I(this, eventTime, value);
        }

        /**
         * Only loads with b == 2 update metadata. c.q is stored rounded and only when positive.
         * Metadata 401 is written here even for content type 2, which recordBitrate skips.
         */
        @Override
        public void I0(int windowIndex, m_2.a_2 mediaPeriodId, w_2.c_2 loadData) {
            if (VideoPlayer.getExoPlayer(VideoPlayer.this) != null && !VideoPlayer.isErrorReported(VideoPlayer.this)) {
                VideoPlayer.notifyFormatChange(VideoPlayer.this);
                if (loadData.c != null) {
                    VideoData data = Util.getVideoData(VideoPlayer.getPlayerId(VideoPlayer.this));
                    if (data != null && loadData.b == 2) {
                        if (loadData.c.q > 0.0F) {
                            data.setMetadata(Util.getInternalMethodKeyTag(), 609, Math.round(loadData.c.q));
                        }
                        if (loadData.c.f > 0) {
                            data.setMetadata(Util.getInternalMethodKeyTag(), 401, (long) loadData.c.f);
                            recordBitrate(data, loadData.c.f);
                        }
                    }
                }
                // Chained "MEDIA" listeners follow the same thread pattern as the audio ones, but
                // their failures use warning code 52.
                Object eventListeners = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", VideoPlayer.getPlayerId(VideoPlayer.this)));
                if (eventListeners != null) {
                    Map<String, List<w_2>> eventListenerMap = (Map) eventListeners;
                    if (eventListenerMap.get("MEDIA") != null) {
                        final List<w_2> listeners = eventListenerMap.get("MEDIA");
                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(VideoPlayer.getPlayerId(VideoPlayer.this), new Runnable() {
                                @Override
                                public void run() {
                                    for (w_2 listener : listeners) {
                                        try {
                                            listener.I0(windowIndex, mediaPeriodId, loadData);
                                        } catch (Exception e) {
                                            PlaybackManager.getInstance().setWarning(VideoPlayer.getPlayerId(VideoPlayer.this), "Chained EventListener Error", Util.concatenate("onDownstreamFormatChanged: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 52);
                                        }
                                    }
                                    PlaybackManager.getInstance().removeCustomThread(VideoPlayer.getPlayerId(VideoPlayer.this), this);
                                }
                            }, 1, false, Util.concatenate("UVP.", "chainedListener_", VideoPlayer.getPlayerId(VideoPlayer.this)));
                        }
                    }
                }
                if (UVPAPI.getInstance().isDebugMode()) {
                    LogManager.getInstance().debug(VideoPlayer.getLogTag(), Util.concatenate("Downstream Format Change: ", Util.mapTrackFormat(VideoPlayer.getPlayerId(VideoPlayer.this), loadData.c)));
                }
            }
        }

        @Override
        public void J(ka.c_2.a_2 eventTime, p0_2 parameters) {
            ka.b_2.y(this, eventTime, parameters);
        }
    }
}
