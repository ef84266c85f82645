package com.galsavio.android.uvp.player.core;

import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.TextureView;
import bc.s_2;
import com.galsavio.android.uvp.player.core.util.FilteringDashParser;
import com.galsavio.android.uvp.player.core.util.FilteringHlsParser;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPBandwidthMeter;
import com.galsavio.android.uvp.player.core.util.UVPLoadControl;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.MediaCapabilities;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackTimeoutException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import media.c0_2;
import media.j0_2;
import media.k0_2;
import media.l0_2;
import media.m_2;
import media.y_2;

import ja.b1_2;
import ja.g0_2;
import ja.z0_2;

import java.io.IOException;

import ma.d_2;
import na.q_2;

/**
 * One instance per playerId. Per-player settings and state are read from and written to
 * ObjectStore under keys ending in playerId.
 */
public final class VideoPlayer {

    public static final String logTag;
    public final String playerId;
    public final VideoPlayer self = this;

    public bc.f_2.a_2 dataSourceFactory;

    public b1_2 exoPlayer;
    public yb.c_2 trackSelector;
    public q_2 stateController;
    public Handler handler;
    public PlayerEventListener eventListener;
    public UVPLoadControl loadControl;
    public UVPEvent pendingEvent;

    public Object surface;
    public y_2 mediaSource;
    public m_2 mediaSource2;
    public z0_2 playerParameters;

    public boolean loadPending;
    public boolean isBuffering;
    public boolean captionsLoading;
    public boolean positionDiscontinuity;
    public boolean released;

    public MediaCapabilities mediaCapabilities;
    public long bufferingStartTime;
    public long bufferStart; // time of the previous metrics computation
    public long endTime;
    public String cdnName; // language of the loaded closed captions
    public final boolean autoPlay;
    public UVPBandwidthMeter bandwidthMeter;

    public final void loadCaptions(String caption) {
        // Guards against overlapping loads. Every path out of the block below clears
        // captionsLoading again.
        if (!captionsLoading) {
            VideoData videoData = Util.getVideoData(playerId);
            if (videoData != null) {
                captionsLoading = true;
                if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(logTag, Util.concatenate("Loading Captions for '", caption, "'"));
                // A caption file is used only for non-live content that has a URI for this
                // language. Otherwise embedded tracks are searched.
                if (!videoData.getLiveFlag() && videoData.getClosedCaptionUri(caption) != null) {
                    String filePath = videoData.getClosedCaptionUri(caption);
                    boolean loaded = true;
                    // Offline playback with a caption URI loads nothing here and only clears the
                    // guard.
                    if (! videoData.isOfflinePlayback()) {
                        long timeout = 100L;
                        String sub;
                        try {
                            sub = Util.loadContentFromUrl(playerId, Util.getContext(playerId), filePath, null, timeout);
                        } catch (Exception ex) {
                            PlaybackManager.getInstance().setWarning(playerId, "Closed Caption Error", ex.getMessage(), new PlaybackAssetAccessException("Closed Caption Error", ex), 54);
                            captionsLoading = false;
                            // On a fetch failure the stored caption language for this player is
                            // removed and the guard is cleared before returning.
                            ObjectStore.getInstance().remove(Util.concatenate("UVP.ccLanguage_", playerId));
                            return;
                        }
                        // Empty or whitespace-only content loads nothing and leaves mediaSource
                        // unchanged.
                        if (sub != null && sub.trim().length() > 0) {
                            try {
                                // content not accepted as WebVTT falls through to TTML below
                                xb.h_2.e(new cc.u_2(sub.getBytes()));
                                g0_2 format_subtitle = g0_2.J(null, "text/vtt", -1, caption);
                                // -9223372036854775807L equals Long.MIN_VALUE + 1.
                                j0_2 subtitleSource = new j0_2.b_2(dataSourceFactory).a(Uri.parse(filePath), format_subtitle, -9223372036854775807L);
                                mediaSource = new y_2(mediaSource2, subtitleSource);
                            } catch (Exception e) {
                                try {
                                    g0_2 format_subtitle = g0_2.J(null, "application/ttml+xml", -1, caption);
                                    j0_2 subtitleSource = new j0_2.b_2(dataSourceFactory).a(Uri.parse(filePath), format_subtitle, -9223372036854775807L);
                                    mediaSource = new y_2(mediaSource2, subtitleSource);
                                } catch (Exception ex) {
                                    // When both formats fail, the URI for this language is set to
                                    // null and loaded stays false, so the player is left
                                    // untouched.
                                    videoData.setClosedCaptionUri(Util.getInternalMethodKeyTag(), caption, null);
                                    PlaybackManager.getInstance().setWarning(playerId, "Closed Caption Error", ex.getMessage(), new PlaybackAssetAccessException("Closed Caption Error", ex), 54);
                                    loaded = false;
                                }
                            }
                            if (loaded) {
                                if (exoPlayer != null) {
                                    try {
                                        // cdnName and the event are updated only when exoPlayer
                                        // exists. With no player the new mediaSource is kept, and
                                        // the guard is cleared at the end.
                                        updateBuffering(false, exoPlayer.y());
                                        captionsLoading = false;
                                        cdnName = caption;
                                        UVPEvent event = new UVPEvent(playerId, 8, 8);
                                        event.setData(Util.getInternalMethodKeyTag(), () -> readContentUrl());
                                        Util.sendEventNotification(event);
                                        return;
                                    } catch (Exception ex) {
                                        PlaybackManager.getInstance().setWarning(playerId, "Closed Caption Error", ex.getMessage(), ex, 54);
                                    }
                                }
                            }
                        }
                    }
                } else { // LIVE STREAM - OR NO CLOSED CAPTIONS PROVIDED - SELECT FROM AVAILABLE EMBEDDED TRACKS
                    int trackCount = getTrackCount(3, videoData.getLiveFlag());
                    if (trackCount > 0) {
                        for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                            g0_2 format = getTrackFormat(3, trackIndex, videoData.getLiveFlag());
                            // Takes the first track whose B value starts with the requested code,
                            // ignoring case. For example, "en" matches "EN-gb".
                            if (format != null && format.B != null && format.B.toLowerCase().startsWith(caption.toLowerCase())) {
                                cdnName = caption;
                                UVPEvent event = new UVPEvent(playerId, 8, 8);
                                event.setData(Util.getInternalMethodKeyTag(), () -> peekContentUrl());
                                Util.sendEventNotification(event);
                                setSelectedTrack(3, trackIndex, false);
                                // Unlike the caption-file path, this path records the chosen
                                // language in ObjectStore.
                                ObjectStore.getInstance().put(Util.concatenate("UVP.ccLanguage_",playerId),caption);
                                captionsLoading = false;
                                return;
                            }
                        }

                        // With no prefix match, the default language code selects track 0. Any
                        // other code leaves the selection unchanged.
                        if (caption.toLowerCase().equals(Util.getDefaultLanguageCode())) {
                            cdnName = caption;
                            UVPEvent event = new UVPEvent(playerId, 8, 8);
                            event.setData(Util.getInternalMethodKeyTag(), () -> currentContentUrl());
                            Util.sendEventNotification(event);
                            setSelectedTrack(3, 0, false);
                            ObjectStore.getInstance().put(Util.concatenate("UVP.ccLanguage_",playerId), Util.getDefaultLanguageCode());
                            captionsLoading = false;
                            return;
                        }
                    }
                }
                captionsLoading = false;
            }
        }
    }

    /**
     * Update Duration Metadata - Checks duration and triggers duration event if change detected
     */

    public final long updateDurationMetadata(VideoData videoData) {
        // Returns the value stored under key 605, or -1 when videoData is null or nothing is
        // stored. Values under 605 are unboxed as long, so only Long values may be stored there.
        if (videoData != null) {
            final long copyDuration = getDuration();
            if (videoData.getLiveFlag()) {
                Object dur  = videoData.getMetadata(605);
                if (dur != null) {
                    // For live streams the stored value is consumed. It is reset to 0 before the
                    // event, so each non-zero value is reported once and 0 means nothing new.
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, 0L);
                    if ((long)dur != 0L) {
                        final Object durObj = dur;
                        UVPEvent event = new UVPEvent(playerId, 34, 8);
                        event.setData(Util.getInternalMethodKeyTag(),() -> (unboxLong(durObj)));
                        Util.sendEventNotification(event);
                    }
                }
            } else {
                // A zero duration writes the -1 placeholder only when the key is still unset, so a
                // known duration is never replaced by 0.
                if (copyDuration == 0L) {
                    if (videoData.getMetadata(605) == null) {
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, -1L);
                    }
                } else if (copyDuration > 0L) {
                    Object dur = videoData.getMetadata(605);
                    // The stored value is replaced only when it is absent or still the -1
                    // placeholder.
                    if (dur == null || ((long)dur) == -1L) videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, copyDuration);
                    // The event fires whenever the player's duration differs from what was stored,
                    // including the first time it becomes known.
                    if (dur == null || ((long)dur) != copyDuration) {
                        UVPEvent event = new UVPEvent(playerId, 34, 8);
                        event.setData(Util.getInternalMethodKeyTag(),() -> (boxLongPosition(copyDuration)));
                        Util.sendEventNotification(event);
                    }
                } else if (videoData.getMetadata(605) == null) {
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 605, copyDuration);
                }
            }
            // Ad playback never updates the shared content duration.
            if (!videoData.getAdFlag() && copyDuration > 0) {
                ObjectStore.getInstance().put(Util.concatenate("UVP.contentDuration_",playerId), copyDuration);
            }
            Object dur = videoData.getMetadata(605);
            return dur != null ? (long)dur : -1;
        }
        return -1;
    }


    /**
     * Apply Track Settings to Renderer
     *
     * @param rendererType type of renderer
     * @param isDisabled   is renderer disabled
     * @param rendererId   renderer index
     * @param trackId      track index
     * @param format       chosen track format
     * @param trackGroup   track group
     */
    public final void applyTrackOverride(int rendererType, boolean isDisabled, int rendererId, int trackId,
                                    g0_2 format, l0_2 trackGroup) {
        if (!isDisabled) {
            // Only enabling a track sets positionDiscontinuity. Disabling leaves it as it was.
            positionDiscontinuity = true;
        }
        final yb.c_2.e_2 trackSelectorParameters = trackSelector.m();
        if (format != null) {
            k0_2 ts = trackGroup.a(trackId);
            // Scans the group at trackId for a format equal to the chosen one. The first match is
            // used and the search stops.
            for (int i=0; i < ts.a; i++) {
                g0_2 f = ts.a(i);
                if (format.equals(f)) {
                    trackSelectorParameters.i(rendererId, trackGroup,
                            new yb.c_2.f_2(trackId,i));
                    if (!isDisabled) {
                        // Only renderer type 1 reports the change through an event, and only when
                        // not disabled.
                        if (rendererType == 1) {
                            final TrackFormat trackFormat = Util.mapTrackFormat(playerId, f);
                            UVPEvent event = new UVPEvent(playerId, 47, 8);
                            event.setData(Util.getInternalMethodKeyTag(), () -> (passTrackFormat(trackFormat)));
                            Util.sendEventNotification(event);
                        }
                    }
                    break;
                }
            }
        } else {
            // A null format clears any override for this renderer.
            trackSelectorParameters.e(rendererId);
            if (!isDisabled) {
                if (rendererType == 1) {
                    UVPEvent event = new UVPEvent(playerId, 47, 8);
                    event.setData(Util.getInternalMethodKeyTag(), () -> (nullTrackFormat()));
                    Util.sendEventNotification(event);
                }
            }
        }
        // Applied even when no equal format was found, in which case no override was added.
        trackSelector.M(trackSelectorParameters);
    }

    /**
     * Apply Maximum Resolution value (used if Bitrate not also set)
     */
    public final void applyMaxResolutionSetting() {
        Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.maxBitrate_",playerId));
        // Max resolution applies only when no max bitrate is stored or the stored bitrate is
        // negative. A non-negative bitrate takes precedence.
        if ((o == null ? true : (long)o < 0)) {
            o = ObjectStore.getInstance().get(Util.concatenate("UVP.maxResolution_",playerId));
            if ( o != null ) {
                Util.setMaximumResolution(playerId,(long)o);
            }
        }
    }

    /**
     * Select Media Source based on Media Type
     *
     * @param videoData videoData Object containing source url and media type
     * @return MediaSource for DASH, HLS and Extractor content, or null if none could be built
     */
    public final m_2 buildMediaSource(VideoData videoData) {
        s_2 loadErrorHandlingPolicy;
        m_2 mediaSource = null;
        if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(logTag, Util.concatenate("Reloading Media Sources: ", videoData.getContentUri()));
        // Every callback returns a fixed value, regardless of data type, position, exception or
        // error count.
        loadErrorHandlingPolicy = new s_2() {
            @Override
            public long a(int dataType, long playbackPositionUs, IOException exception, int errorCount) {
                return 10000L;
            }

            @Override
            public int b(int i) {
                return 2;
            }

            @Override
            public long c(int mediaType, long playbackPositionUs, IOException error, int errorCount) {
                return 10000L;
            }

        };

        switch (videoData.getContentType()) {
            case -1:
                // Content type -1 sets an exception and returns null. Types other than -1, 0, 1
                // and 2 return null without one.
                PlaybackManager.getInstance().setException(playerId, "Media Type cannot be Inferred from URL", Util.concatenate("Media Type NOT Determined: ", videoData.getContentUri()), new PlaybackAssetAccessException("Media Type cannot be Inferred from URL", null), 52);
                if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(logTag, Util.concatenate("Media Type NOT Determined: ", videoData.getContentUri()));
                break;
            case 0:
                if (videoData.isVR360()) {
                    Object o = ObjectStore.getInstance().get("UVP.adaptiveVR360");
                    // Only an explicit false under UVP.adaptiveVR360 raises the exception, and
                    // building continues either way. When the flag is unset, adaptive VR360 is
                    // allowed.
                    if ((o != null && ! (boolean) o)) PlaybackManager.getInstance().setException(playerId, "Not Supported", "Adaptive VR360 Not Supported", new PlaybackAssetAccessException("Not Supported", null), 52);
                }
                // Local assets skip the external downloader check below.
                if (videoData.isLocalAssetFlag()) {
                    DashMediaSource.Factory factory = new DashMediaSource.Factory(dataSourceFactory).d(new FilteringDashParser(playerId, mediaCapabilities));
                    if (stateController != null) factory.b(stateController);
                    mediaSource = factory.c(loadErrorHandlingPolicy).a(Uri.parse(videoData.getContentUri()));
                    mediaSource.e(handler, eventListener);
                } else {
                    // Offline playback needs an external downloader. Without one, an exception is
                    // set and null is returned.
                    if (videoData.isOfflinePlayback() && ! Util.isExternalDownloader(playerId)) {
                        PlaybackManager.getInstance().setException(playerId, "Not Supported", "External Downloader Not Defined", new PlaybackAssetAccessException("Not Supported", null), 52);
                    } else {
                        DashMediaSource.Factory factory = new DashMediaSource.Factory(dataSourceFactory).d(new FilteringDashParser(playerId, mediaCapabilities));
                        if (stateController != null) factory.b(stateController);
                        mediaSource = factory.c(loadErrorHandlingPolicy).a(Uri.parse(videoData.getContentUri()));
                        mediaSource.e(handler, eventListener);
                    }
                }
                // Cleared for every build of types 0, 1 and 2, whether a source was built or not.
                cdnName = null;
                break;
            case 1:
                if (videoData.isVR360()) {
                    Object o = ObjectStore.getInstance().get("UVP.adaptiveVR360");
                    if ((o != null && ! (boolean) o)) PlaybackManager.getInstance().setException(playerId, "Not Supported", "Adaptive VR360 Not Supported", new PlaybackAssetAccessException("Not Supported", null), 52);

                }
                if (videoData.isLocalAssetFlag()) {
                    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory).e(new FilteringHlsParser(playerId, mediaCapabilities));
                    if (stateController != null) factory.c(stateController);
                    mediaSource = factory.b(false).d(loadErrorHandlingPolicy).a(Uri.parse(videoData.getContentUri()));
                    mediaSource.e(handler, eventListener);
                } else {
                    if (videoData.isOfflinePlayback() && ! Util.isExternalDownloader(playerId)) {
                        PlaybackManager.getInstance().setException(playerId, "Not Supported", "External Downloader Not Defined", new PlaybackAssetAccessException("Not Supported", null), 52);
                    } else {
                        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory).e(new FilteringHlsParser(playerId, mediaCapabilities));
                        if (stateController != null) factory.c(stateController);
                        mediaSource = factory.b(false).d(loadErrorHandlingPolicy).a(Uri.parse(videoData.getContentUri()));
                        mediaSource.e(handler, eventListener);
                    }

                }
                cdnName = null;
                break;
            case 2:
                if (videoData.isLocalAssetFlag()) {
                    mediaSource = (new c0_2.a_2(dataSourceFactory)).b(loadErrorHandlingPolicy).a(Uri.parse(videoData.getContentUri()));
                    mediaSource.e(handler, eventListener);
                    // Only type 2 content records the last loaded URL.
                    ObjectStore.getInstance().put(Util.concatenate("UVP.lastLoadedUrl_",playerId), Util.getShortUrl(videoData.getContentUri()));
                } else {
                    if (videoData.isOfflinePlayback() && ! Util.isExternalDownloader(playerId)) {
                        PlaybackManager.getInstance().setException(playerId, "Not Supported", "External Downloader Not Defined", new PlaybackAssetAccessException("Not Supported", null), 52);
                    } else {
                        mediaSource = (new c0_2.a_2(dataSourceFactory)).b(loadErrorHandlingPolicy).a(Uri.parse(videoData.getContentUri()));
                        mediaSource.e(handler, eventListener);
                        ObjectStore.getInstance().put(Util.concatenate("UVP.lastLoadedUrl_",playerId), Util.getShortUrl(videoData.getContentUri()));
                    }

                }
                cdnName = null;
                break;
        }
        return mediaSource;
    }

    public final void applyScalingMode() {
        if (exoPlayer != null) {
            int scalingMode = exoPlayer.E0();
            boolean scaleFitVideo = true;
            final Object val = ObjectStore.getInstance().get(Util.concatenate("UVP.scalingMode_", playerId));
            // mode 2 when the scaling flag is set, mode 1 otherwise
            if (val != null && (boolean)val) {
                scaleFitVideo = false;
                // setVideoScaling is called only when the current mode differs, so repeated calls
                // change nothing once the mode matches.
                if (scalingMode != 2) setVideoScaling(2);
            }
            if (scaleFitVideo && scalingMode != 1) setVideoScaling(1);
        }
    }

    public final void checkBufferingTimeout() {
        if (exoPlayer != null && exoPlayer.y()) {
            Object timeOut = ObjectStore.getInstance().get(Util.concatenate("UVP.bufferingTimeout_",playerId));
            if (timeOut != null) {
                long timeout = (long) timeOut;
                // A negative start time or timeout disables the check. With start 10,000 ms, now
                // 25,000 ms and timeout 10,000 ms, the elapsed 15,000 ms exceeds the timeout and
                // the exception is set. It is set again on each later call while still over.
                if (bufferingStartTime > -1 && timeout > -1) {
                    long now = System.currentTimeMillis();
                    if ((now - bufferingStartTime) > timeout) {
                        PlaybackManager.getInstance().setException(playerId, "Buffering Timeout", Util.concatenate("Buffering Timeout Reached (", timeout, " ms)"), new PlaybackTimeoutException("Buffering Timeout", null), 53);
                    }
                }
            }
        }
    }


    public final void setSurface(Object surface) {
        if (surface != null) {
            if (this.surface != surface) {
                // Null or the same surface is ignored. The old surface is cleared while
                // this.surface still refers to it, then playback is refreshed with the new one.
                blockingClearSurface();
                this.surface = surface;
                refreshPlayback(true);
            }
        }
    }

    public final void attachSurfaceToPlayer() {
        if (exoPlayer != null && ! released) {
            // Surfaces other than SurfaceView or TextureView are not attached.
            if (surface instanceof SurfaceView) exoPlayer.M((SurfaceView) surface);
            else if (surface instanceof TextureView) exoPlayer.B((TextureView) surface);
        }
    }

    public final void setVideoScaling(int scalingMode) {
        if (exoPlayer != null) exoPlayer.S0(scalingMode);
    }

    /**
     * Compute playback metrics
     */
    public final void computeMetrics() {
        try {
            if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().debug(logTag, Util.concatenate("Compute Metrics for '", playerId));
            final long now = System.currentTimeMillis();
            final long interval = now - bufferStart;  // time since the previous metrics cycle
            // Get VideoData
            VideoData videoData = Util.getVideoData(playerId);
            if (videoData != null) {
                // Stores 0 instead of skipping when there is no usable player, so key 1000 still
                // gets a value this cycle.
                if (exoPlayer == null || released) videoData.setMetadata(Util.getInternalMethodKeyTag(), 1000, 0L);
                else videoData.setMetadata(Util.getInternalMethodKeyTag(), 1000, exoPlayer.d());
                if (UVPAPI.getInstance().isDebugMode()) {
                    Object bitrateAdjusted = ObjectStore.getInstance().get(Util.concatenate("UVP.bitrateAdjusted_",playerId));
                    LogManager.getInstance().debug(logTag, Util.concatenate("Bitrate Adjustment Status: " + (bitrateAdjusted != null ? "Y" : "N") + ", " + ObjectStore.getInstance().get(Util.concatenate("UVP.maxBitrate_", playerId))));
                }
                if (exoPlayer != null) {
                    Runtime runtime = Runtime.getRuntime();
                    // Heap in use by this process, total minus free.
                    final long used = (runtime.totalMemory() - runtime.freeMemory());
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 501, used);
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 424, exoPlayer.y() );
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 425, exoPlayer.F0() == 0f);
                }
                // Force bitrate adjustment if not enough buffer and poor bitrate
                if (videoData.getMetadata(1000) != null && videoData.getMetadata(412) != null) {
                    long bufferingMilliseconds = (long) videoData.getMetadata(1000);
                    // Key 412 is rewritten only at the end of this method, so this check sees the
                    // value from the previous cycle.
                    int bandwidthKbps = (int) videoData.getMetadata(412);
                    // The post-seek marker is dropped once 1000 ms or more is reported under key
                    // 1000.
                    if (bufferingMilliseconds >= 1000 && ObjectStore.getInstance().get(Util.concatenate("UVP.postSeekBitrateAdjustment_", playerId)) != null) {
                        ObjectStore.getInstance().remove(Util.concatenate("UVP.postSeekBitrateAdjustment_", playerId));
                    }
                    // Live streams always count as poor bandwidth here, so any live cycle
                    // reporting under 500 ms under key 1000 triggers an adjustment.
                    boolean badBandwidth = videoData.getLiveFlag() || bandwidthKbps < 100;
                    if (bufferingMilliseconds < 500 && badBandwidth) {
                        Util.adjustBitrate(playerId);
                        final long buff = bufferingMilliseconds;
                        // The bitrate is adjusted on every qualifying cycle, but the event is sent
                        // at most once per 5000 ms, tracked through endTime.
                        if (now - endTime > 5000) {
                            UVPEvent event = new UVPEvent(playerId, 25);
                            event.setData(Util.getInternalMethodKeyTag(),() -> (boxLongMillis(buff)));
                            Util.sendEventNotification(event);
                            endTime = now;
                            if (videoData.isVR360() && videoData.isAutoPlay()) UVPAPI.getInstance().play(playerId,false);
                        }
                    }
                }

                if (exoPlayer != null && !released) {
                    g0_2 format = exoPlayer.D0();
                    boolean lowFrameRate = false;
                    if (format != null) {
                        if (format.j != null) {
                            // Keeps only the text after the first slash: "ab/cd" becomes "cd" and
                            // "a/b/c" becomes "b/c". A value without a slash is stored as is.
                            String str = (format.j.contains("/")) ? format.j.substring(format.j.indexOf("/") + 1) : format.j;
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), 413, str);
                        }
                        if (format.q > -1) {
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), 609, Math.round(format.q));
                        } else lowFrameRate = true;
                    } else lowFrameRate = true;

                    d_2 counters = exoPlayer.C0();
                    if (counters != null) {
                        // Clamped at zero so a negative result is never stored. For example, 100 -
                        // 5 - 3 stores 92, while 3 - 5 - 0 stores 0.
                        long calculatedFrameCount = counters.e - counters.f - counters.g;
                        if (calculatedFrameCount < 0) calculatedFrameCount = 0;
                        // Read before being overwritten below, because the fallback rate needs the
                        // previous cycle's count. It is 0 on the first cycle.
                        long lastFrame = videoData.getMetadata(411) != null ?
                                (long) videoData.getMetadata(411) : 0;
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), 411, calculatedFrameCount);
                        if (lowFrameRate) {
                            long diff = calculatedFrameCount - lastFrame;
                            // Fallback rate is the frame-count change over the interval. For
                            // example, 92 now, 32 before and 2000 ms gives round(60 * 1000 / 2000)
                            // = 30.
                            int frameRate = Math.round((float) (diff * 1000.0) / interval);
                            videoData.setMetadata(Util.getInternalMethodKeyTag(), 609, frameRate);
                        }
                    }
                    format = exoPlayer.A0();
                    if (format != null && format.j != null) {
                        String str = (format.j.contains("/")) ? format.j.substring(format.j.indexOf("/") + 1) : format.j;
                        videoData.setMetadata(Util.getInternalMethodKeyTag(), 414, str);
                    }

                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 412, exoPlayer.S());
                }
                // Updated only after a full cycle completes. If anything above throws, this is
                // skipped and the next interval spans both cycles.
                bufferStart = now;
            }
        } catch (Exception ex) {
            PlaybackManager.getInstance().setWarning(playerId, "Metrics Error", ex.getMessage(), new PlaybackException("Metrics Error", ex), 61);
        }
    }

}
