package com.galsavio.android.uvp.player.core;

import android.os.Handler;
import android.view.Surface;

import bc.r_2;
import com.galsavio.android.uvp.player.core.util.Constants;
import com.galsavio.android.uvp.player.core.util.CustomThread;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.CustomData;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.dao.ExceptionProperties;
import com.galsavio.android.uvp.player.exception.dao.UVPException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import dc.n_2;
import media.m_2;
import media.w_2;

import ja.b1_2;
import ja.c1_2;
import ja.g0_2;
import ja.r0_2;
import ja.s0_2;
import ja.z0_2;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.d_2;
import na.u_2;
import na.v_2;

import okhttp3.OkHttpClient;

public final class VideoPlayer {
    public static final String logTag;
    public static Util.PostRunnable postRunnable;
    public bc.f_2.a_2 dataSourceFactory;
    public b1_2 exoPlayer;
    public int playbackState;
    public Object tag;
    /**
     * While true, the handled listener callbacks ignore player events. Only the analytics logging
     * in m still runs.
     */
    public boolean errorReported;
    public CustomThread customThread;
    public long startTime;
    public z0_2 seekParameters;
    public final String playerId;
    public OkHttpClient okHttpClient;
    public Handler mainHandler;
    public long lastUpdateTime;
    public Handler workerHandler;
    public long seekTime;
    /**
     * Set by m after the first report of a no-reload DRM response code. While it is true, such
     * codes are dropped without a report.
     */
    public boolean drmErrorReported;
    public long bufferingStartTime;
    public u_2.c_2<v_2> drmProvider;
    /**
     * Cleared by x on the first load of type 1 after being set.
     */
    public boolean seekPending;
    public long lastPosition;

    /**
     * A single listener receives all player callbacks for this VideoPlayer. Callbacks handled here
     * act only while exoPlayer is non-null and errorReported is false. The remaining callbacks
     * delegate to static helpers in ka.b_2 and r0_2.
     */
    public final class PlayerEventListener implements s0_2.a_2, bc.c_2.a_2, n_2, la.e_2, na.i_2, la.m_2, pb.k_2, bb.f_2, dc.v_2, w_2,
            ka.c_2 {
        @Override
        public void k0() {
            if(exoPlayer != null && !errorReported) {
                if(UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(logTag,
                            Util.concatenate("DRM Keys Loaded"));
            }
        }

        @Override
        public void l(ka.c_2.a_2 eventTime) {
            ka.b_2.v(this, eventTime);
        }

        @Override
        public void l0(final int count, final long elapsedMs) {
            if (exoPlayer != null && !errorReported) {

                VideoData aData = Util.getVideoData(playerId);
                if (aData != null) {
                    long droppedFrames1 = 0;

                    // Metadata 403 accumulates dropped frames across reports: a stored 12 plus a
                    // count of 5 becomes 17. When nothing is stored yet, the count starts from 0.
                    // The stored value must be a Long for the cast to succeed.
                    if (aData.getMetadata(403) !=
                            null)
                        droppedFrames1 = (Long) aData.getMetadata(
                                403);
                    aData.setMetadata(Util.getInternalMethodKeyTag(), 403, droppedFrames1 + count);
                }

                // exoPlayer and errorReported are checked again after the metadata update, so the
                // play-when-ready toggle is skipped if either changed in the meantime.
                if (exoPlayer != null && !errorReported) {
                    // Re-apply the current play-when-ready state
                    boolean wasPlaying = exoPlayer.y();

                    // The previous state is read before clearing it so that the second call
                    // restores it. Swapping the two calls would leave play-when-ready false.
                    setPlayWhenReady(false, false);
                    setPlayWhenReady(wasPlaying, false);
                }
                // Chained listeners live in ObjectStore under "UVP.chainedEventListener_" plus the
                // player id. The value is a map from "VIDEO", "AUDIO" or "MEDIA" to a list of
                // listeners. A missing map or category skips forwarding.
                Object chainedEventListener = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListener != null) {
                    Map<String, Object> chainedEventListeners = (Map<String, Object>) chainedEventListener;
                    if (chainedEventListeners.get("VIDEO") != null) {
                        final List<dc.v_2> listeners = (List<dc.v_2>) chainedEventListeners.get("VIDEO");
                        if (listeners != null) {
                            // Chained listeners run on a separate custom thread named after the
                            // player, so their work does not run inside this callback. The thread
                            // removes itself from PlaybackManager once every listener has been
                            // called.
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final dc.v_2 aListener : listeners) {
                                                // Each listener is called in its own try block, so a
                                                // failing one is reported as a warning with code 53
                                                // and the remaining listeners are still called.
                                                try {
                                                    aListener.l0(count, elapsedMs);
                                                } catch (Exception e) {
                                                    PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onDroppedFrames: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                                }
                                            }
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                        }
                    }
                }
            }
        }

        @Override
        public void m(Exception aException) {
            // Analytics logging runs before the exoPlayer and errorReported guard, so DRM errors
            // are logged even after the player is cleared or an error was already reported.
            if (UVPUtil.doAnalyticsLogging())
                UVPUtil.analyticsLogging("error", Util.concatenate("DRMException:", aException.getMessage(), "->[", UVPAPI.getInstance().getDebugInfoAsJSON(playerId), "]"));

            if (exoPlayer == null || errorReported)
                return;

            // The DRM state check is consulted only on API 21 (Lollipop) and above. Below that,
            // only r_2.e_2 exceptions enter the retry handling, and every other exception goes
            // straight to the plain report in the final else.
            if ((Util.getAPILevel() >= android.os.Build.VERSION_CODES.LOLLIPOP && isDrmStateException(aException)) || aException instanceof r_2.e_2) {
                if (aException instanceof r_2.e_2) {
                    final r_2.e_2 invalidResponseCodeException = (r_2.e_2) aException;
                    final int responseCode = invalidResponseCodeException.responseCode;
                    int [] NO_RELOAD_RESPONSE_CODES = Constants.NO_RELOAD_RESPONSE_CODES;
                    // Response codes that must not trigger a retry are reported only once
                    for(final int aResponseCode: NO_RELOAD_RESPONSE_CODES) {
                        if (responseCode == aResponseCode) {
                            if(!drmErrorReported) {
                                UVPException ue = new PlaybackDRMException(aException.getMessage(), aException);
                                ExceptionProperties ep = new ExceptionProperties();
                                ep.setCritical(true);
                                Map props = new HashMap<>();
                                // The lambda captures the final responseCode, so the property
                                // yields this exception's code whenever it is read.
                                props.put(ExceptionProperties.ERROR_DETAIL_HTTP_CODE, (CustomData<Integer>) () -> responseCode);
                                ep.setProperties(props);
                                ue.setExceptionProperties(ep);
                                PlaybackManager.getInstance().setException(playerId, "DRM Session Manager Error", aException.getMessage(), ue, 62);
                                drmErrorReported = true;
                            }
                            // This returns even when drmErrorReported is already true, so a
                            // repeated no-reload response code never reaches the retry path below.
                            // The second and later occurrences produce no report at all.
                            return;
                        }
                    }
                }
                // When retryAfterDecoderError declines, the failure is final. The report is marked
                // critical and, for r_2.e_2, also carries the HTTP response code.
                if(!retryAfterDecoderError(true, aException)) {
                    UVPException ue = new PlaybackDRMException(aException.getMessage(), aException);
                    if (aException instanceof r_2.e_2) {
                        final r_2.e_2 invalidResponseCodeException = (r_2.e_2) aException;
                        final int responseCode = invalidResponseCodeException.responseCode;
                        Map props = new HashMap<>();
                        props.put(ExceptionProperties.ERROR_DETAIL_HTTP_CODE, (CustomData<Integer>) () -> responseCode);
                        ExceptionProperties ep = new ExceptionProperties();
                        ep.setCritical(true);
                        ep.setProperties(props);
                        ue.setExceptionProperties(ep);
                    }
                    PlaybackManager.getInstance().setException(playerId, "DRM Session Manager Error", aException.getMessage(), ue, 62);
                    // Resetting after a final report means a later error starts its retry count
                    // from zero.
                    retryCount = 0;
                } else {
                    // A retry was accepted, so the error is still reported, but without the
                    // critical flag or HTTP code properties.
                    PlaybackManager.getInstance().setException(playerId, "DRM Session Manager Error", aException.getMessage(), new PlaybackDRMException(aException.getMessage(), aException), 62);
                }
            } else {
                PlaybackManager.getInstance().setException(playerId, "DRM Session Manager Error", aException.getMessage(), new PlaybackDRMException(aException.getMessage(), aException), 62);
            }
        }

        @Override
        public void m0(ka.c_2.a_2 eventTime) {
            ka.b_2.j(this, eventTime);
        }

        @Override
        public void n(final Surface surface) {
            if (exoPlayer != null && !errorReported) {
                // Clearing the surface background and resetting startRequested happen on this
                // callback's thread before anything is forwarded, so they do not depend on chained
                // listeners being present.
                clearSurfaceBackground();

                startRequested = false;

                Object chainedEventListener = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListener != null) {
                    Map<String, Object> chainedEventListeners = (Map<String, Object>) chainedEventListener;
                    if (chainedEventListeners.get("VIDEO") != null) {
                        final List<dc.v_2> listeners = (List<dc.v_2>) chainedEventListeners.get("VIDEO");
                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final dc.v_2 listener : listeners) {
                                                try {
                                                    listener.n(surface);
                                                } catch (Exception e) {
                                                    PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onRenderedFirstFrame: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                                }
                                            }
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                        }
                    }
                }
            }
        }

        @Override
        public void n0(final int count, final m_2.a_2 mediaPeriodId, final w_2.c_2 mediaLoadData) {
            if (exoPlayer != null && !errorReported) {

                Object chainedEventListener = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListener != null) {
                    Map<String, Object> chainedEventListeners = (Map<String, Object>) chainedEventListener;
                    if (chainedEventListeners.get("MEDIA") != null) {
                        final List<w_2> listeners = (List<w_2>) chainedEventListeners.get("MEDIA");
                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final w_2 aListener : listeners) {
                                                try {
                                                    aListener.n0(count, mediaPeriodId, mediaLoadData);
                                                } catch (Exception e) {
                                                    // Media listener failures use warning code 52. Video
                                                    // and audio listener failures use 53, and audio
                                                    // decoder initialization failures use 56.
                                                    PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onUpstreamDiscarded: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 52);
                                                }
                                            }
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                        }
                    }
                }
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(logTag,
                            Util.concatenate("Upstream Discarded"));
            }
        }

        @Override
        public void o(final g0_2 inputFormat) {
            if (exoPlayer != null && !errorReported) {

                Object chainedEventListener = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListener != null) {
                    Map<String, Object> chainedEventListeners = (Map<String, Object>) chainedEventListener;
                    if (chainedEventListeners.get("AUDIO") != null) {
                        final List<la.m_2> listeners = (List<la.m_2>) chainedEventListeners.get("AUDIO");

                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final la.m_2 aListener : listeners) {
                                                try {
                                                    aListener.o(inputFormat);
                                                } catch (Exception e) {
                                                    PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onAudioInputFormatChanged: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                                }
                                            }
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                        }
                    }
                }
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(logTag, Util.concatenate("Audio Input Format Change: ", Util.mapTrackFormat(playerId, inputFormat)));
            }
        }

        @Override
        public void o0(ka.c_2.a_2 eventTime, bb.a_2 metadata) {
            ka.b_2.x(this, eventTime, metadata);
        }

        @Override
        public void p(final int count, final long bitrate, final long totalBytes) {
            if (exoPlayer != null && !errorReported) {

                // Once ProcessEnd is true for this player, these reports are ignored and nothing
                // is stored.
                Object processEnd = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.ProcessEnd_", playerId));
                if (processEnd != null && (Boolean) processEnd)
                    return;

                VideoData aData = Util.getVideoData(playerId);
                // Metadata 402 is overwritten with the latest totalBytes rather than accumulated,
                // unlike the dropped-frame count in 403. count and bitrate are not stored.
                if(aData != null)
                    aData.setMetadata(Util.getInternalMethodKeyTag(), 402, totalBytes);
            }
        }

        @Override
        public void p0(ka.c_2.a_2 eventTime, ja.l_2 loadEvent) {
            ka.b_2.A(this, eventTime, loadEvent);
        }

        @Override
        public void q(final String decoderName, final long initializedTimestampMs, final long initializationDurationMs) {
            if (exoPlayer != null && !errorReported) {

                // The decoder name is stored before forwarding, so it is available under
                // "UVP.audioDecoder_" plus the player id even when no chained listeners exist.
                ObjectStore.getInstance().put(Util.concatenate("UVP.audioDecoder_", playerId), decoderName);

                Object chainedEventListener = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListener != null) {
                    Map<String, Object> chainedEventListeners = (Map<String, Object>) chainedEventListener;
                    if (chainedEventListeners.get("AUDIO") != null) {
                        final List<la.m_2> listeners = (List<la.m_2>) chainedEventListeners.get("AUDIO");

                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final la.m_2 aListener : listeners) {
                                                try {
                                                    aListener.q(decoderName, initializedTimestampMs, initializationDurationMs);
                                                } catch (Exception e) {
                                                    PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onAudioDecoderInitialized: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 56);
                                                }
                                            }
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                        }
                    }
                }

                if(UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(logTag, Util.concatenate("Audio Decoder Initialized: ", decoderName));

            }
        }

        @Override
        public void q0(final boolean playWhenReady, final int playbackState) {
            if (exoPlayer != null
                    && !errorReported) {
                // Exceptions, such as a stored flag that is not a Boolean, are caught so this
                // callback does not throw back into the player.
                try {

                    // The state is recorded before the flag checks, so playbackState stays current
                    // even when the early return below is taken.
                    VideoPlayer.this.playbackState = playbackState;

                    boolean processEnd = false;
                    Object processEndObj = ObjectStore.getInstance().get(Util.concatenate("UVP.videoPlayer.ProcessEnd_", playerId));

                    if (processEndObj != null)
                        processEnd = (Boolean) processEndObj;

                    boolean playbackDone = false;

                    Object playbackDoneObj = ObjectStore.getInstance().get(Util.concatenate("UVP.playbackDone_", playerId));
                    if (playbackDoneObj != null)
                        playbackDone = (Boolean) playbackDoneObj;

                    // Handling of this state change ends when playbackDone is set but ProcessEnd
                    // is not.
                    if (!processEnd && playbackDone)
                        return;
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void r(boolean isLoading) {
            if (exoPlayer != null) {
                if (!errorReported) {}
            }
        }

        @Override
        public void r0(ka.c_2.a_2 eventTime) {
            ka.b_2.k(this, eventTime);
        }

        @Override
        public void s(ka.c_2.a_2 eventTime, int trackType, d_2 format) {
            ka.b_2.f(this, eventTime, trackType, format);
        }

        @Override
        public void s0(ka.c_2.a_2 eventTime, boolean state, int reason) {
            ka.b_2.B(this, eventTime, state, reason);
        }

        @Override
        public void t(ka.c_2.a_2 eventTime) {
            ka.b_2.w(this, eventTime);
        }

        @Override
        public void t0(ka.c_2.a_2 eventTime, int count, long bytesLoaded, long totalBytes) {
            ka.b_2.d(this, eventTime, count, bytesLoaded, totalBytes);
        }

        @Override
        public void u(ka.c_2.a_2 eventTime, int state) {
            ka.b_2.C(this, eventTime, state);
        }

        @Override
        public void u0(ka.c_2.a_2 eventTime, int count, long bytesLoaded, long totalBytes) {
            ka.b_2.c(this, eventTime, count, bytesLoaded, totalBytes);
        }

        @Override
        public void v(ka.c_2.a_2 eventTime, la.c_2 decoderCounters) {
            ka.b_2.a(this, eventTime, decoderCounters);
        }

        @Override
        public void v0(c1_2 timeline, Object manifest, int reason) {
            r0_2.k(this, timeline, manifest, reason);
        }

        @Override
        public void w(ka.c_2.a_2 eventTime, Exception exception) {
            ka.b_2.m(this, eventTime, exception);
        }

        @Override
        public void w0(ka.c_2.a_2 eventTime) {
            ka.b_2.G(this, eventTime);
        }

        @Override
        public void x(final int count, final m_2.a_2 mediaPeriodId, final w_2.b_2 loadEventInfo, final w_2.c_2 mediaLoadData) {
            if (exoPlayer != null && !errorReported) {

                // Only the first load with type 1 after seekPending is set stores 4 under the
                // post-seek bitrate key. Clearing seekPending stops later loads from writing it
                // again.
                if(mediaLoadData.a == 1 && seekPending) {
                    ObjectStore.getInstance().put(Util.concatenate("UVP.postSeekBitrateAdjustment_", playerId), 4);
                    seekPending = false;
                }

                Object chainedEventListener = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListener != null) {
                    Map<String, Object> chainedEventListeners = (Map<String, Object>) chainedEventListener;
                    if (chainedEventListeners.get("MEDIA") != null) {
                        final List<w_2> listeners = (List<w_2>) chainedEventListeners.get("MEDIA");

                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final w_2 aListener : listeners) {
                                                try {
                                                    aListener.x(count, mediaPeriodId, loadEventInfo, mediaLoadData);
                                                } catch (Exception e) {
                                                    PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onLoadStarted: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 52);
                                                }
                                            }
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                        }
                    }
                }

            }
        }

        @Override
        public void x0(int state) {
            if (exoPlayer != null) {
                if (!errorReported) {}
            }
        }

        @Override
        public void y(final d_2 format) {
            if (exoPlayer != null && !errorReported) {

                Object chainedEventListener = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_", playerId));
                if (chainedEventListener != null) {
                    Map<String, Object> chainedEventListeners = (Map<String, Object>) chainedEventListener;

                    if (chainedEventListeners.get("VIDEO") != null) {
                        final List<dc.v_2> listeners = (List<dc.v_2>) chainedEventListeners.get("VIDEO");
                        if (listeners != null) {
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final dc.v_2 aListener : listeners) {
                                                try {
                                                    aListener.y(format);
                                                } catch (Exception e) {
                                                    PlaybackManager.getInstance().setWarning(playerId, "Chained EventListener Error", Util.concatenate("onVideoEnabled: ", e.getMessage()), new PlaybackException(e.getMessage(), e), 53);
                                                }
                                            }
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.", "chainedListener_", playerId));
                        }
                    }
                }
                if(UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(logTag, Util.concatenate("Video Enabled"));
            }
        }

    }
}
