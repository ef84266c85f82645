package com.galsavio.android.uvp.player.core;

import android.os.Handler;
import android.os.Message;
import com.galsavio.android.uvp.player.core.util.Constants;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPLoadControl;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.Callback;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoAd;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackTimeoutException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import source.ContentPageBinding;
import media.MediaSource;
import source.MediaSourceWrapper;
import source.ProxyState;
import playback.InputFormatEvent;
import playback.PlaylistItem;
import playback.Realm;
import java.util.ArrayList;
import java.util.List;
import drm.DataSink;
import drm.ListenerRegistry;
import trackselection.Logger;
import media.TrackSelector;

/**
 * Class to handle interface between the Exoplayer and UVP.
 */

public final class VideoPlayer {

    /**
     * The debugger logtag tag.
     */
    public static final String logTag;

    /**
     * The current run-able to handle timed events.
     */
    public static Util.PostRunnable postRunnable;

    /**
     * The underlying Exoplayer instance (torn down and re-created on release and reload).
     */
    public PlaylistItem exoPlayer;

    /**
     * The currently set Surface.
     */
    public Object surface;

    /**
     * The current Video Data object.
     */
    public VideoData videoData;

    /**
     * The shared loading control.
     */
    public UVPLoadControl loadControl;

    /**
     * The player identifier.
     */
    public final String playerId;

    /**
     * The handler receiving seek thumbnail requests.
     */
    public Handler thumbnailHandler;

    /**
     * The Exoplayer Track mgr.
     */
    public TrackSelector trackSelector;

    /**
     * The Exoplayer drm session mgr.
     */
    public ListenerRegistry.Holder<DataSink> drmSessionManager;

    /**
     * The current media source (kept referenced to avoid GC).
     */
    public MediaSource mediaSource;

    /**
     * The current wrapped media source (kept referenced to avoid GC).
     */
    public MediaSourceWrapper mediaSource2;

    /**
     * The progress event count.
     */
    public long bufferStartTime;

    /**
     * The current buffer time in ms.
     */
    public long bufferingStartTime;

    public long bufferStartTime2;

    public long accumulatedTime;

    public boolean buffering;

    /**
     * Set once a seek has been notified.
     */
    public boolean playWhenReady;

    /**
     * Flag to prevent access to the released Exoplayer.
     */
    public boolean released;

    /**
     * Auto-reloading should be invoked.
     */
    public boolean autoReloadEnabled;

    /**
     * Flag cleared by reset().
     */
    public boolean released2;

    /**
     * Cleared before the player is re-created when a backgrounded live stream returns via audio.
     */
    public boolean autoPlayEnabled;

    /**
     * Flag identifying whether the app is backgrounded.
     */
    public boolean backgrounded;

    /**
     * Flag set on a discontinuity.
     */
    public boolean onDiscontinuity;

    /**
     * Clears the released flag.
     */
    public void reset() {
        // Only released2 is cleared. released, which guards access to the Exoplayer, is left
        // unchanged.
        this.released2 = false;
    }

    /**
     * Releases and re-creates the Exoplayer, resuming at the current position for non-live content.
     */
    public void resetPlayer() {
        try {

            // The reload count is raised before anything else, so every attempt is counted,
            // including ones that fail later in this method.
            Util.incrementAutoReloadCount(this.playerId);

            long position = -1;
            VideoData videoData = Util.getVideoData(this.playerId);
            if (videoData != null && !videoData.getLiveFlag()) {
                // The position has to be read here, before release() nulls exoPlayer. It stays -1
                // for live content or when no VideoData exists, and -1 routes the restore step to
                // seekToLiveEdgeOrStart.
                position = exoPlayer.getCurrentPosition();
            }

            release();

            // Waits 500 ms between tearing the old player down and evicting connections and
            // building the new one.
            Util.delay(500);

            evictConnections(true);

            reinitializeExoPlayer();

            // A position of 0 is a valid non-live start and still goes through seekTo.
            if (position > -1) {
                seekTo(position, false);
            } else {
                seekToLiveEdgeOrStart();
            }

            setPlayWhenReady(true, false);

            if (UVPUtil.doAnalyticsLogging()) UVPUtil.analyticsLogging("event", Util.concatenate("ResetPlayer->[", UVPAPI.getInstance().getDebugInfoAsJSON(this.playerId), "]"));
        } catch (Exception ex) {
            // Any exception skips all remaining steps and is logged only in debug mode. The caller
            // is not told.
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (163): ", ex.getMessage()));
        }
    }

    /**
     * Detaches and releases the current Exoplayer instance.
     */
    public final void releaseExoPlayer() {

        // Works on a local copy so the field can be nulled at the end while the old instance is
        // still being released.
        PlaylistItem exo = exoPlayer;

        // Once releasePlayerInstance has set released, this whole block is skipped, so exoPlayer
        // and surface are not cleared here either.
        if (exo != null && !released) {

            try {
                // Listeners and outputs are detached before the release, so the instance being
                // torn down no longer holds them.
                setPlayWhenReady(false, false);
                exo.stopPlayback(false);
                exo.setPlayerListener(null);
                exo.setVideoListener(null);
                exo.setTextOutput(null);
                exo.setMetadataOutput(null);
                exo.clearVideoSurface();
            } catch (Exception es) {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (23): ", es.getMessage()));
            }

            // Kept in its own try so that a failure while detaching still lets the instance be
            // released and the buffers trimmed.
            try {
                releasePlayerInstance(exo);
                releaseBuffers();
            } catch (Exception es) {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (23): ", es.getMessage()));
            }

            if (mediaSource2 != null) mediaSource2 = null;

            if (mediaSource != null) mediaSource = null;

            exoPlayer = null;
            surface = null;
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(VideoPlayer.logTag, "*** Releasing Exo");
        }
    }

    /**
     * Runs the release callbacks and releases the given Exoplayer instance.
     */
    public final void releasePlayerInstance(PlaylistItem exoPlayer) {

        try {

            if (UVPUtil.doAnalyticsLogging())
                UVPUtil.analyticsLogging("event", Util.concatenate("Release Player->", Util.getCallerMethod()));

            Object o = ObjectStore.getInstance().get(Util.concatenate("UVP.callable_", playerId));

            if (o != null) {
                List<Callback> callbackList = (List<Callback>) o;

                // Only callbacks of type 2 run here. Each runs on its own custom thread, so this
                // method does not wait for them, and they may still be running after the instance
                // is released.
                for (final Callback ci : callbackList) {

                    if (ci.getType() == 2) {

                        PlaybackManager.getInstance().newCustomThread(playerId, new Runnable() {

                            /**
                             * Runs the specified action.
                             */
                            @Override
                            public void run() {
                                try {
                                    long startTime = System.currentTimeMillis();
                                    ci.run(null);
                                    long endTime = System.currentTimeMillis();

                                    // A handler taking over 5000 ms is reported as warning 55 with
                                    // a PlaybackTimeoutException. It is not interrupted; it is
                                    // only flagged after it returns.
                                    if ((endTime - startTime) > 5000) {
                                        PlaybackManager.getInstance().setWarning(getPlayerId2(VideoPlayer.this), "Event Handler Error", "Callback.ExoplayerRelease", new PlaybackTimeoutException("Event Handler Error", null), 55);
                                        if (UVPAPI.getInstance().isDebugMode())
                                            LogManager.getInstance().warn(VideoPlayer.getLogTag(), "Warning: Timeout Invoking Event Handler for 'Callback.ExoplayerRelease'");
                                    }
                                } catch (Exception ex) {
                                    PlaybackManager.getInstance().setWarning(getPlayerId2(VideoPlayer.this), "Callable Error", ex.getMessage(), new PlaybackException("Callable Error", ex), 55);
                                    if (UVPAPI.getInstance().isDebugMode())
                                        LogManager.getInstance().error(VideoPlayer.getLogTag(), Util.concatenate("Exception (15): ", ex.getMessage()));
                                }
                                finally {
                                    // The thread unregisters itself whether the handler succeeded,
                                    // timed out or threw.
                                    PlaybackManager.getInstance().removeCustomThread(getPlayerId2(VideoPlayer.this), this);
                                }

                            }
                        },
                                10, false, Util.concatenate("UVP.", "callback"));
                    }
                }
            }

            // released is set before stop() and release() are called, so the guards in stop,
            // setVolume and setPlaybackParameters already skip this instance even if release
            // throws.
            released = true;
            Util.sendEventNotification(new UVPEvent(this.playerId, 18, 2));

            // exoPlayer here is the parameter, not the field. The field is left as it is.
            exoPlayer.stop();
            exoPlayer.release();

            if (mediaSource2 != null) mediaSource2 = null;
            if (mediaSource != null) mediaSource = null;

            clearEventDispatcher();

            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(VideoPlayer.logTag, "*** Release Exoplayer");
        }
        finally {
            // Runs whatever fails above, so each call lowers the count exactly once.
            PlaybackManager.getInstance().decrementExoplayerCount(this.playerId);
        }
    }

    /**
     * Clears the drm session manager reference.
     */
    public final void clearEventDispatcher() {
        // Only the reference is dropped. No release call is made on the session manager here.
        if (drmSessionManager != null) {
            drmSessionManager = null;
        }
    }

    /**
     * release method to release underlying Exoplayer Instance.
     */
    public synchronized void release() {
        try {
            releaseExoPlayer();
            // postRunnable is static, so stopping it here stops the timed runnable shared by all
            // VideoPlayer instances.
            Util.stopRunnable(postRunnable);
            postRunnable = null;
        } catch (Exception ex) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (21): ", ex.getMessage()));
        }
    }

    /**
     * Releases the buffers held by the load control allocator.
     */
    public void releaseBuffers() {
        if (loadControl != null) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(VideoPlayer.logTag, Util.concatenate("Allocator Size=", loadControl.getAllocator().getTotalBytesAllocated()));
            loadControl.getAllocator().trim();
        }
        // System.gc() only requests a collection after the allocator is trimmed. The runtime may
        // ignore it.
        System.gc();
    }

    /**
     * Seeks to the given time in the current media.
     * If the time is negative on a live stream, seeks to the default position.
     *
     * @param millis The time to seek to.
     */
    public void seekTo(final long millis, boolean blocking) {

        synchronized (this) {

            PlaylistItem exo = exoPlayer;

            // Resets the buffering start marker to -1 on every call, even when no seek happens.
            bufferingStartTime = -1;

            // Util.performSeek can veto the seek. The blocking notification below is still sent
            // when it does, or when no player exists.
            if (exo != null && Util.performSeek(this.playerId, millis)) {

                // Playback is paused before seeking, and after either kind of seek play(playerId,
                // false) is requested through UVPAPI.
                setPlayWhenReady(false, false);
                exo.setSeekParameters(Constants.SEEK_SYNC);

                // A negative time means the live edge only on live content. On other content it is
                // passed to seekTo2 unchanged.
                if (millis < 0 && this.videoData.getLiveFlag()) {
                    seekToDefault();
                } else {
                    seekTo2(millis);
                }

                try {
                    UVPAPI.getInstance().play(this.playerId, false);
                } catch (UVPAPIException uae) {
                    PlaybackManager.getInstance().setException(this.playerId, "Playback Error", uae.getMessage(), new PlaybackException(uae.getMessage(), uae), 52);
                }
            }

            if (blocking) {
                playWhenReady = true;
                UVPEvent uvpEvent = new UVPEvent(this.playerId, 12, 5);
                // The supplier defers boxing millis until the event data is read.
                uvpEvent.setData(Util.getInternalMethodKeyTag(), ()-> boxLongCount(millis));
                Util.sendEventNotification(uvpEvent);
            }
        }
    }

    /**
     * Seeks to the live stream position.
     */
    public void seekToDefault() {
        if (exoPlayer != null) {
            // The play-when-ready state is captured and restored, so jumping to the live edge
            // keeps the paused or playing state.
            boolean b = exoPlayer.getPlayWhenReady();
            exoPlayer.seekToDefaultPosition();
            setPlayWhenReady(b, false);
            // Records per player that the last seek went to the live edge.
            ObjectStore.getInstance().put(Util.concatenate("UVP.liveEdgeSeek_", this.playerId), true);
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().debug(VideoPlayer.logTag, "Live Seek to Default Position");
        }
    }

    /**
     * Posts a request for seek thumbnails at the given positions.
     *
     * @param millis The list of positions to obtain thumbnails for.
     */
    public void sendSeekThumbnailMessage(boolean notifyOnLast, long... millis) {

        Object b = ObjectStore.getInstance().get(Util.concatenate("UVP.enableSeekThumbnails_", this.playerId));

        // Thumbnails are off only if the store holds false. An absent key leaves them on.
        if (b != null && !((Boolean) b)) {
            return;
        }

        Message msg = thumbnailHandler.obtainMessage();
        List<Long> millisList = new ArrayList<>();

        for (long value : millis) {
            // One negative position drops the whole request, including positions already
            // collected, and nothing is sent.
            if (value < 0) {
                return;
            }
            // Duplicates are dropped and the first order is kept, e.g. (5000, 1000, 5000) becomes
            // [5000, 1000].
            if (!millisList.contains(value)) {
                millisList.add(value);
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().debug(VideoPlayer.logTag, Util.concatenate("Thumbnail Position (Request): ", value));
            }
        }

        msg.what = 0;
        // arg1 is 1 when notifyOnLast is false and 0 when it is true.
        msg.arg1 = !notifyOnLast ? 1 : 0;
        msg.obj = millisList;

        // Pending what=0 requests are removed first, so the handler only sees the newest list.
        this.thumbnailHandler.removeMessages(0);
        this.thumbnailHandler.sendMessage(msg);
    }

    /**
     * Sets the progress event count.
     */
    public void setProgressEventCount(long value) {
        bufferStartTime = value;
    }

    /**
     * Flag to prevent app backgrounding interrupting playback.
     *
     * @param b The flag identifying if app is backgrounded.
     */
    public void setBackgrounded(boolean b, boolean viaAudio) {

        // Repeated calls with the same state do nothing, so the release or re-creation below runs
        // once per transition.
        if (this.backgrounded == b) return;

        this.backgrounded = b;

        if (b) {
            disable();

            // Live content backgrounded via audio has its Exoplayer instance released outright.
            // Other content is only disabled.
            if (viaAudio && this.videoData != null && videoData.getLiveFlag())
                releasePlayerInstance(exoPlayer);

        } else {

            if (viaAudio && this.videoData != null && videoData.getLiveFlag()) {

                this.autoPlayEnabled = false;

                createExoPlayer(false, true);

                try {
                    reloadRenderers();
                } catch (Exception ex) {
                    PlaybackManager.getInstance().setException(this.playerId, "Playback Error", ex.getMessage(), new PlaybackException("Playback Error", ex), 52);
                    if (UVPAPI.getInstance().isDebugMode()) LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (34): ", ex.getMessage()));
                }
            }
            enable();
        }

        pauseIfBackgrounded();
    }

    /**
     * Sets the discontinuity flag.
     */
    public void setOnDiscontinuity(boolean discontinuity) {
        onDiscontinuity = discontinuity;
    }

    /**
     * This starts or stops the video.
     *
     * @param playWhenReady
     */
    public void setPlayWhenReady(boolean playWhenReady, boolean internal) {

        // Backgrounding overrides a play request. While Util.isBackgrounded is true, the player is
        // always set to paused.
        boolean shouldPlayWhenReady = playWhenReady && !Util.isBackgrounded(this.playerId);

        try {

            if (internal) bufferingStartTime = -1;

            if (exoPlayer != null)
                exoPlayer.setPlayWhenReady(shouldPlayWhenReady);

        } catch (Exception ex) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (26): ", ex.getMessage()));
        }

        // The event is sent whether or not the player exists or the call above threw. 12/3 reports
        // play and 12/4 pause, each with the position read when the data is fetched.
        if (internal) {
            UVPEvent uvpEvent;

            if (shouldPlayWhenReady) {
                uvpEvent = new UVPEvent(this.playerId, 12, 3);
                uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getCurrentPosition());
            } else {
                uvpEvent = new UVPEvent(this.playerId, 12, 4);
                uvpEvent.setData(Util.getInternalMethodKeyTag(), () -> getCurrentPosition());
            }

            Util.sendEventNotification(uvpEvent);
        }
    }

    /**
     * This sets the volume on the current video player (volumes given as percentages).
     */
    public void setVolume(float leftVolume, float rightVolume) {

        // Volumes are percentages averaged into one value, e.g. 80 and 60 give 70%, applied as
        // 0.7.
        float assumedVolume = (leftVolume + rightVolume)/2;

        try {
            PlaylistItem exo = exoPlayer;

            if (exo != null && !released) {
                float volumeFraction = assumedVolume / 100;
                float volume = exo.getVolume();
                // Uses exact float comparison. The volume is set and logged only when it differs.
                if (volume != volumeFraction) {
                    exo.setVolume(volumeFraction);
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().debug(VideoPlayer.logTag, Util.concatenate("Setting Volume to: ", assumedVolume, "%"));
                }
            }

        } catch (IllegalStateException ise) {
            PlaybackManager.getInstance().setWarning(this.playerId, "Playback Error", ise.getMessage(), new PlaybackException("Playback Error", ise), 58);
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (30): ", ise.getMessage()));
        } catch (Exception ex) {
            PlaybackManager.getInstance().setWarning(this.playerId, "Playback Error", ex.getMessage(), new PlaybackException(ex.getMessage(), ex), 58);
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (31): ", ex.getMessage()));
        }
    }

    /**
     * Invoke to stop the player.
     *
     * @param notify
     */
    public void stop(boolean notify) {

        try {
            PlaylistItem exo = exoPlayer;

            if (exo != null && !released) {
                setPlayWhenReady(false, false);
                exo.stopPlayback(false);
            }
        } catch (Exception ex) {
            if (UVPAPI.getInstance().isDebugMode())
                LogManager.getInstance().warn(VideoPlayer.logTag, Util.concatenate("Exception (33): ", ex.getMessage()));
        }
        // The stop event is sent even when no player exists or it was already released. The
        // surface reference is cleared in every case.
        if (notify) Util.sendEventNotification(new UVPEvent(this.playerId, 12, 6));
        this.surface = null;
    }

    /**
     * Stores the video ad and marks it as played.
     */
    public void setVideoAd(VideoAd videoAd) {

        VideoData vd = Util.getVideoData(this.playerId);
        if (vd != null) {
            vd.setVideoAd(Util.getInternalMethodKeyTag(), videoAd);
        }

        // The ad is marked played even when no VideoData exists for this player.
        if (videoAd != null) {
            videoAd.setPlayed(Util.getInternalMethodKeyTag(), true);
        }
    }

    /**
     * Applies the playback parameters to the Exoplayer instance.
     */
    public void setPlaybackParameters(final Realm mlt) {

        PlaylistItem exo = exoPlayer;

        if (exo != null && !released) {
            exo.setPlaybackParameters(mlt);
        }
    }

    /**
     * Selects the track of the given type (1 audio, 2 video, 3 caption).
     *
     * @param type
     * @param trackIndex
     * @param doFormatCheck
     */
    public void setSelectedTrack(int type, int trackIndex, boolean doFormatCheck) {

        if (this.exoPlayer == null) return;

        Logger.TrackGroups trackGroups;

        // In every case counter runs across all groups and tracks and counts only formats that
        // pass the type and decoder checks, so trackIndex indexes that filtered list. Caption
        // formats skip the decoder check.
        switch (type) {
            case 1: // Audio

                trackGroups = this.trackSelector.getCurrentTrackInfo();

                if (trackGroups != null) {

                    for (int a = 0, al = trackGroups.size(), counter = -1; a < al; a++) {

                        ProxyState tg = trackGroups.get(a);

                        for (int b = 0, bl = tg.length; b < bl; b++) {

                            ContentPageBinding track = tg.get(b);

                            for (int c = 0, cl = track.length; c < cl; c++) {

                                try {

                                    InputFormatEvent format = track.getFormat(c);

                                    if (format != null && Util.isAudioMimeType(format.mimeType)) {

                                        if (!Util.isDecoderAvailable(format.mimeType))
                                            continue;

                                        // A negative trackIndex selects the first matching format
                                        // and passes a null format to applyTrackOverride.
                                        if (trackIndex > -1) {

                                            counter++;

                                            if (counter == trackIndex) {

                                                // The override goes to the first renderer of the
                                                // requested type, with b (the track's position in
                                                // tg) rather than the format index c. If no such
                                                // renderer exists the search goes on, but no later
                                                // format can match trackIndex again.
                                                for (int e = 0, el = exoPlayer.getRendererCount(); e < el; e++) {
                                                    if (exoPlayer.getRendererType(e) == 1) {
                                                        applyTrackOverride(1, doFormatCheck, e, b, format, tg);
                                                        return;
                                                    }
                                                }
                                                continue;
                                            }
                                            continue;
                                        }

                                        for (int e = 0, el = exoPlayer.getRendererCount(); e < el; e++) {
                                            if (exoPlayer.getRendererType(e) == 1) {
                                                applyTrackOverride(1, doFormatCheck, e, b, null, tg);
                                                return;
                                            }
                                        }
                                    }

                                } catch (Exception eee) {
                                    // A failure on one format is logged only in debug mode, and
                                    // the search continues with the next format.
                                    if (UVPAPI.getInstance().isDebugMode())
                                        LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (29): ", eee.getMessage()));
                                }
                            }
                        }
                    }
                }

                break;
            case 2: // Video

                trackGroups = this.trackSelector.getCurrentTrackInfo();

                if (trackGroups != null) {

                    for (int a = 0, al = trackGroups.size(), counter = -1; a < al; a++) {

                        ProxyState tg = trackGroups.get(a);

                        for (int b = 0, bl = tg.length; b < bl; b++) {

                            ContentPageBinding track = tg.get(b);

                            for (int c = 0, cl = track.length; c < cl; c++) {

                                try {

                                    InputFormatEvent format = track.getFormat(c);

                                    if (format != null) {

                                        if (!Util.isVideoMimeType(format.mimeType))
                                            continue;

                                        if (!Util.isDecoderAvailable(format.mimeType))
                                            continue;

                                        if (trackIndex > -1) {

                                            counter++;

                                            if (counter == trackIndex) {

                                                for (int e = 0, el = exoPlayer.getRendererCount(); e < el; e++) {
                                                    if (exoPlayer.getRendererType(e) == 2) {
                                                        applyTrackOverride(2, doFormatCheck, e, b, format, tg);
                                                        return;
                                                    }
                                                }
                                                continue;
                                            }
                                            continue;
                                        }

                                        for (int e = 0, el = exoPlayer.getRendererCount(); e < el; e++) {
                                            if (exoPlayer.getRendererType(e) == 2) {
                                                applyTrackOverride(2, doFormatCheck, e, b, null, tg);
                                                return;
                                            }
                                        }

                                    }

                                } catch (Exception eee) {
                                    if (UVPAPI.getInstance().isDebugMode())
                                        LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (28): ", eee.getMessage()));
                                }
                            }
                        }
                    }
                }
                break;
            case 3: // Caption

                trackGroups = this.trackSelector.getCurrentTrackInfo();

                if (trackGroups != null) {

                    for (int a = 0, al = trackGroups.size(), counter = -1; a < al; a++) {

                        ProxyState tg = trackGroups.get(a);

                        for (int b = 0, bl = tg.length; b < bl; b++) {

                            ContentPageBinding track = tg.get(b);

                            for (int c = 0, cl = track.length; c < cl; c++) {

                                try {

                                    InputFormatEvent format = track.getFormat(c);

                                    if (format != null && Util.isCaptionMimeType(playerId, format.mimeType)) {

                                        if (trackIndex > -1) {

                                            counter++;

                                            if (counter == trackIndex) {

                                                for (int e = 0, el = exoPlayer.getRendererCount(); e < el; e++) {
                                                    if (exoPlayer.getRendererType(e) == 3) {
                                                        applyTrackOverride(3, doFormatCheck, e, b, format, tg);
                                                        return;
                                                    }
                                                }
                                                continue;
                                            }
                                            continue;
                                        }

                                        for (int e = 0, el = exoPlayer.getRendererCount(); e < el; e++) {
                                            if (exoPlayer.getRendererType(e) == 3) {
                                                applyTrackOverride(3, doFormatCheck, e, b, null, tg);
                                                return;
                                            }
                                        }

                                    }

                                } catch (Exception eee) {
                                    if (UVPAPI.getInstance().isDebugMode())
                                        LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (27): ", eee.getMessage()));
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Attempts to reload the Exoplayer renderers if auto-reload is enabled
     * and a network connection is available.
     *
     * @return boolean
     */
    public final boolean tryAutoReload() {

        if (!this.autoReloadEnabled) return false;

        Object b = ObjectStore.getInstance().get(Util.concatenate("UVP.autoReload_", this.playerId));
        // An absent per-player setting counts as enabled. Both this setting and autoReloadEnabled
        // must be true to reload.
        boolean enabled = b != null ? (Boolean) b : true;

        if (enabled && exoPlayer != null && Util.hasNetworkConnection(this.playerId)) {
            try {
                // Exceptions from reloadRenderers are logged and reported as false.
                return reloadRenderers();
            } catch (Exception ex) {
                if (UVPAPI.getInstance().isDebugMode())
                    LogManager.getInstance().error(VideoPlayer.logTag, Util.concatenate("Exception (24): ", ex.getMessage()));
                return false;
            }
        }
        return false;
    }
}
