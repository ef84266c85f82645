package com.galsavio.android.uvp.player.core;

import ac.h_2;
import ja.b1_2;
import ja.z0_2;
import ma.d_2;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import com.galsavio.android.uvp.player.core.util.Constants;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPBandwidthMeter;
import com.galsavio.android.uvp.player.core.util.UVPLoadControl;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.Callback;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoDimension;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackFreezeException;
import com.galsavio.android.uvp.player.exception.PlaybackTimeoutException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.util.List;

import okhttp3.OkHttpClient;

public final class VideoPlayer {
    public static final String logTag;
    public boolean resourceReset;
    public long freezeCheckTime;
    public bc.f_2.a_2 dataSourceFactory;
    public b1_2 exoPlayer;
    public Object surface;
    public z0_2 renderersFactory;
    public final VideoPlayer self = this;
    public final String playerId;
    public final boolean startupFlag;
    public OkHttpClient httpClient;
    public PlayerEventListener eventListener;
    public UVPEvent lastEvent;
    public VideoData videoData;
    public UVPLoadControl loadControl;
    public UVPBandwidthMeter bandwidthMeter;
    public String userAgent;
    public yb.c_2 trackSelector;
    public long accumulatedTime;
    public boolean captionsLoading;
    public boolean adPlaying;
    public VideoDimension videoDimension;
    public boolean started;
    public boolean released;
    public long bufferingStartTime;
    public boolean surfaceReady;
    public boolean autoPlayEnabled;
    public boolean freezeCheckEnabled;
    public long lastPosition;

    /**
     * The surface is kept even without a player, so a later caller can attach it. When a player
     * exists, the UVP.setVideoSurface_ flag is set; createExoPlayer removes it. Surfaces of type
     * h_2 are stored but not attached here.
     */
    public final void setSurface(Object surface) {
        this.surface = surface;
        if (exoPlayer != null) {
            ObjectStore.getInstance().put(Util.concatenate("UVP.setVideoSurface_", playerId), true);
            if (!(this.surface instanceof h_2)) {
                if (this.surface instanceof SurfaceView) {
                    SurfaceView sv = (SurfaceView) surface;
                    if (sv != null) {
                        // A SurfaceView is marked secure before it is attached.
                        sv.setSecure(true);
                    }
                    exoPlayer.h(sv);
                }
                else if (this.surface instanceof Surface) {
                    exoPlayer.a((Surface) surface);
                }
                else if (this.surface instanceof TextureView) {
                    exoPlayer.t((TextureView) surface);
                }
            }
        }
    }

    /**
     * Returns false only for null data. Both the client and the factory are cleared first, so
     * neither survives from the previous asset.
     */
    public final boolean prepareMediaSource(VideoData videoData) {
        if (videoData == null) {
            return false;
        }
        httpClient = null;
        dataSourceFactory = null;
        if (!videoData.isLocalAssetFlag()) {
            httpClient = Util.getHttpClient(playerId, !videoData.isOfflinePlayback());
            dataSourceFactory = new oa.b_2(httpClient, userAgent);
            autoPlayEnabled = false;
        }
        else {
            // A local asset is opened now, so access errors are reported with code 52 during
            // preparation. A failed open is reported but does not stop preparation; the method
            // still returns true.
            final bc.i_2 dataSpec = new bc.i_2(Uri.parse(videoData.getContentUri()));
            final bc.q_2 ds = new bc.q_2();
            try {
                ds.b(dataSpec);
            }
            catch (Exception e) {
                PlaybackManager.getInstance().setException(playerId, "Playback Error", e.getMessage(),
                        new PlaybackAssetAccessException("Playback Error", e), 52);
            }
            // Every factory call wraps the same source object opened above.
            dataSourceFactory = () -> asSelectionListener(ds);
            autoPlayEnabled = true;
        }
        return true;
    }

    /**
     * Precedence: system mute, then the per-player mute, then the stored system volume, then the
     * default of 100. When no system mute value is stored, the mute flag passed on is always
     * false.
     */
    public final void applyVolume() {
        Object obj = ObjectStore.getInstance().get("UVP.systemVolumeMute");
        int volume = 100;
        if (obj != null) {
            boolean muteValue = (Boolean) obj;
            if (!muteValue) {
                Object obj2 = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeMute_", playerId));
                if (obj2 == null || !((Boolean) obj2)) {
                    Object obj3 = ObjectStore.getInstance().get("UVP.systemVolume");
                    if (obj3 != null) {
                        volume = (Integer) obj3;
                    }
                }
                else {
                    volume = 0;
                }
            }
            else {
                volume = 0;
            }
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(
                        logTag, Util.concatenate("Volume Level: ", volume, ", Mute: ", muteValue));
            }
            Util.setVolumeLevel(volume, muteValue);
        }
        else {
            Object obj2 = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeMute_", playerId));
            if (obj2 != null && (Boolean) obj2) {
                volume = 0;
            }
            else {
                Object obj3 = ObjectStore.getInstance().get("UVP.systemVolume");
                if (obj3 != null) {
                    volume = (Integer) obj3;
                }
            }
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(logTag, Util.concatenate("Volume Level: ", volume));
            }
            Util.setVolumeLevel(volume, false);
        }
    }


    public final void createExoPlayer() {
        if (UVPAPI.getInstance().isDebugMode()) {
            LogManager.getInstance().debug(logTag, "*** Create New Exoplayer");
        }
        final VideoData videoData = Util.getVideoData(playerId);
        // With no video data or no context, this returns without building a player and leaves
        // exoPlayer unchanged.
        if (videoData == null) {
            return;
        }
        Context ctxt = Util.getContext(playerId);
        if (ctxt != null) {
            cc.c_2 clock = cc.c_2.a;
            exoPlayer = new b1_2.b_2(
                ctxt, renderersFactory, trackSelector, loadControl, bandwidthMeter, Util.getLooper(),
                    new ka.a_2(clock), false, clock
            ).a();

            exoPlayer.Q0(Constants.SEEK_SYNC);

            exoPlayer.M0(new la.c_2.b_2().c(1).b(3).a());

            exoPlayer.V0(0.0f);

            exoPlayer.O0(true);

            exoPlayer.i(eventListener);
            exoPlayer.C(eventListener);
            exoPlayer.J0(eventListener);
            exoPlayer.F(eventListener);
            exoPlayer.E(eventListener);
            exoPlayer.O(eventListener);
            exoPlayer.v0(eventListener);
            exoPlayer.I(eventListener);
            exoPlayer.u0(eventListener);

            // The player is registered before any creation callback runs or the creation event is
            // sent.
            Util.setPlayer(playerId, self);

            applyScalingMode();

            exoPlayer.J(0);

            Object obj = ObjectStore.getInstance().get(Util.concatenate("UVP.callable_", playerId));
            if (obj != null) {
                List<Callback> list = (List<Callback>) obj;

                // Each type-1 callback runs on its own custom thread, so a slow or failing
                // callback does not hold up creation. Event 18 can therefore be sent before the
                // callbacks finish.
                for (final Callback callback : list) {
                    // type 1: callbacks run once the ExoPlayer instance has been created
                    if (callback.getType() == 1) {
                        PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    long startTime = System.currentTimeMillis();
                                    callback.run(null);
                                    // A run over 5000 ms only raises a warning with code 53; the
                                    // callback is not interrupted.
                                    if (System.currentTimeMillis() - startTime > 5000L) {
                                        PlaybackManager.getInstance().setWarning(playerId, "Event Handler Error",
                                                "Callback.ExoplayerCreation",
                                                new PlaybackTimeoutException("Event Handler Error", null), 53);
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().warn(logTag,
                                                    "Warning: Timeout Invoking Event Handler for 'Callback.ExoplayerCreation'");
                                        }
                                    }
                                } catch (Exception e) {
                                    PlaybackManager.getInstance().setWarning(playerId, "Callable Error",
                                            e.getMessage(), new PlaybackException("Callable Error", e), 53);
                                    if (UVPAPI.getInstance().isDebugMode()) {
                                        LogManager.getInstance().error(logTag, Util.concatenate("Exception (15): ", e.getMessage()));
                                    }
                                } finally {
                                    // The thread is unregistered on every exit path, including
                                    // after an exception.
                                    PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                }
                            }
                        }, 10, false, Util.concatenate("UVP.", "callback"));
                    }
                }
            }

            Util.sendEventNotification(new UVPEvent(playerId, 18, 1));

            PlaybackManager.getInstance().incrementExoplayerCount(playerId);
            ObjectStore.getInstance().remove(Util.concatenate("UVP.setVideoSurface_", playerId));

            // Cleared last, so released stays true if any earlier step throws.
            released = false;
        }
    }

    public final void reloadPlayer() {
        startPlayback();
    }

    /**
     * Only live streams with a network connection and freeze checking turned on are checked.
     * freezeCheckTime is -1 while no freeze window is open; the first check that finds no decoder
     * counters stamps it, and a reset needs a later check more than 10000 ms after that stamp.
     */
    public final void checkPlaybackFreeze() {
        if ((videoData != null) && (videoData.getLiveFlag() && Util.hasNetworkConnection(playerId) && freezeCheckEnabled)) {
            if (exoPlayer != null && !released && exoPlayer.y()) {
                long now = System.currentTimeMillis();
                // No decoder counters from either renderer means nothing is being decoded
                d_2 counters = exoPlayer.C0();
                if ((counters == null ? exoPlayer.z0() : counters) == null) {
                    if (freezeCheckTime == -1L) {
                        freezeCheckTime = now;
                    } else if (now - freezeCheckTime > 10000L) {
                        Object bufferTimeout = ObjectStore.getInstance().get(Util.concatenate("UVP.bufferingTimeout_", playerId));
                        long timeout;
                        if (bufferTimeout != null && (Long) bufferTimeout > -1L) {
                            timeout = (Long) bufferTimeout;
                        } else {
                            timeout = -1L;
                        }
                        // When a buffering timeout is stored and buffering has lasted longer than
                        // that timeout, a buffering exception is raised instead of a reset. The
                        // method returns with freezeCheckTime still set, so the next check takes
                        // the same path again. A stored value of -1 or less, or no value, disables
                        // this branch.
                        if (timeout > -1L) {
                            if (bufferingStartTime > -1L && now - bufferingStartTime > timeout) {
                                PlaybackManager.getInstance().setException(playerId, "Buffering Timeout",
                                        Util.concatenate("Buffering Timeout Reached (", Long.valueOf(timeout), " ms)"),
                                        new PlaybackTimeoutException("Buffering Timeout", null), 53);
                                return;
                            }
                        }
                        PlaybackManager.getInstance().setWarning(playerId, "Playback Freeze Error",
                                Util.concatenate("Freeze Detection Timeout Exceeded", Integer.valueOf(10000), " ms"),
                                new PlaybackFreezeException("Playback Freeze Error", null), 53);
                        if (UVPUtil.doAnalyticsLogging()) {
                            UVPUtil.analyticsLogging("event",
                                    Util.concatenate("Freeze Detect Player Reset:", now, ",", freezeCheckTime));
                        }
                        // The window is cleared before resetPlayer so the new player starts a
                        // fresh 10000 ms window.
                        freezeCheckTime = -1L;
                        resetPlayer();
                    }
                } else {
                    // Any check that finds decoder counters closes the window, so only an unbroken
                    // stretch without them counts as a freeze.
                    freezeCheckTime = -1L;
                }
            }
        }
    }
}
