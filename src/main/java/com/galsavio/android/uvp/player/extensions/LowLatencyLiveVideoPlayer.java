/*
 * Plays low-latency live streams through the Amazon IVS MediaPlayer behind the
 * CustomPlayerInterface contract. initialize creates the player from the Context found for the
 * content id, attaches the SurfaceView kept in ObjectStore, sets bitrate caps and buffer bounds,
 * loads the URI and starts a custom thread that loops about every 500 ms while active. Each pass
 * of that loop resends the start event, applies the system mute flag and a max-bitrate cap read
 * from ObjectStore, and writes metrics into the VideoData metadata. The inner PlayerListener
 * shares pendingStart, playerState and the counters with that loop and turns IVS callbacks into
 * UVPEvents. release ends the loop by clearing active, and setBackground pairs release with a
 * later initialize.
 */
package com.galsavio.android.uvp.player.extensions;

import android.content.Context;
import android.net.Uri;
import android.text.Layout.Alignment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.amazonaws.ivs.player.Cue;
import com.amazonaws.ivs.player.ErrorType;
import com.amazonaws.ivs.player.MediaPlayer;
import com.amazonaws.ivs.player.Player;
import com.amazonaws.ivs.player.PlayerException;
import com.amazonaws.ivs.player.Quality;
import com.amazonaws.ivs.player.Statistics;
import com.amazonaws.ivs.player.TextCue;
import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.VideoPlayer.VideoData;
import com.galsavio.android.uvp.player.core.dao.CustomPlayerInterface;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ClosedCaptionCue;
import com.galsavio.android.uvp.player.dao.ID3Metadata;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.dao.VideoDimension;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;



import static com.galsavio.android.uvp.player.core.util.Util.clearCaptions;
import static com.galsavio.android.uvp.player.core.util.Util.concatenate;
import static com.galsavio.android.uvp.player.core.util.Util.delay;
import static com.galsavio.android.uvp.player.core.util.Util.gc;
import static com.galsavio.android.uvp.player.core.util.Util.getContext;
import static com.galsavio.android.uvp.player.core.util.Util.getInternalMethodKeyTag;
import static com.galsavio.android.uvp.player.core.util.Util.incrementSeekCount;
import static com.galsavio.android.uvp.player.core.util.Util.sendEventNotification;

/**
 * This class is used for playing low latency live streams using the Amazon IVS player.
 */
public class LowLatencyLiveVideoPlayer implements CustomPlayerInterface {
    /**
     * Canonical class name, used as the log tag for debug and error output from both the loop and
     * the listener.
     */
    public static final String TAG = LowLatencyLiveVideoPlayer.class.getCanonicalName();
    /**
     * Content type 1 is the only one this player reports, and getSupportedContentTypes returns a
     * fixed-size list view over this array.
     */
    public final Integer[] supportedContentTypes = new Integer[]{1};
    /**
     * Read at the top of every loop pass on the custom thread and cleared by release, which can
     * run on other threads; volatile makes the cleared value visible so the loop stops.
     */
    public volatile boolean active;
    public String contentId;
    public SurfaceView surfaceView;
    public VideoData videoData;
    /**
     * True while a 6/1 event has no matching 6/2 yet; initialize, the listener's state callbacks
     * and the loop's paused branch set or clear it, so each opened start is closed once.
     */
    public boolean pendingStart = false;
    public boolean playWhenReady;
    /**
     * Set from IVS state callbacks (IDLE 1, BUFFERING 2, READY and PLAYING 3, ENDED 4) and
     * reported under metadata key 405; initialize also sets it to 1.
     */
    public int playerState;
    /**
     * Built on each successful initialize and resent on every loop pass while not in the
     * background.
     */
    public UVPEvent startEvent;
    /**
     * Incremented only by the BUFFERING and IDLE branches when no start is open; reported under
     * key 421, while rebufferCount is reported under key 404.
     */
    public long bufferingCount = 0;
    public long rebufferCount = 0;
    public boolean muted = false;
    /**
     * Not read from the IVS player: reportMetrics adds 500 on each pass while playWhenReady is
     * set, release resets it to 0, and getPosition returns it.
     */
    public long playheadMillis = 0;
    public long volume = 100;
    /**
     * Last cap applied from ObjectStore; applyMaxBitrate only picks a new quality when the stored
     * cap differs from this value.
     */
    public long maxBitrate = 0;
    public boolean inBackground = false;
    public MediaPlayer mediaPlayer = null;
    /**
     * One listener instance, so the object added in initialize is the same one removed in release.
     */
    public final PlayerListener listener = new PlayerListener();

    @Override
    public int getMinSdk() {
        return 21;
    }

    @Override
    public long getDuration() {
        // Reports -1 whenever the player has not been created or has been released.
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }

        return -1;
    }

    @Override
    public Object getInternalPlayer() {
        return mediaPlayer;
    }

    @Override
    public List<Integer> getSupportedContentTypes() {
        return Arrays.asList(supportedContentTypes);
    }

    @Override
    public long getPosition() {
        // Returns the 500 ms step counter rather than the IVS position, and -1 once release has
        // nulled the player.
        if (mediaPlayer != null) {
            return playheadMillis;
        }
        return -1;
    }

    @Override
    public String getVersion() {
        // Yields "IVS" alone without a player, otherwise "IVS-" followed by the IVS version
        // string.
        return concatenate("IVS", mediaPlayer != null ? "-" + mediaPlayer.getVersion() : "");
    }

    @Override
    public boolean hasCaptions() {
        return true;
    }

    /**
     * Opens a start with 6/1 before anything else, so the READY or PLAYING callback, or the loop's
     * paused branch, later closes it with 6/2.
     */
    @Override
    public void initialize(String cId, VideoData vData) {
        contentId = cId;
        pendingStart = true;
        sendEventNotification(new UVPEvent(cId, 6, 1));

        // A null vData falls back to the VideoData registered for the content id; setBackground
        // passes the stored videoData back in.
        if (vData == null) {
            videoData = Util.getVideoData(contentId);
        } else {
            videoData = vData;
        }

        createMediaPlayer();

        // Without a Context createMediaPlayer leaves mediaPlayer null, so the error is raised with
        // code 45 and the method returns before the surface, state flags or thread are touched.
        if (mediaPlayer != null) {
            startEvent = new UVPEvent(contentId, 26);
            sendEventNotification(new UVPEvent(contentId, 2, 1));
            // The "UVP.contentStart_<id>" flag set here is removed again by release.
            ObjectStore.getInstance().put(concatenate("UVP.contentStart_", contentId), true);
        } else {
            PlaybackManager.getInstance().setException(contentId, "Playback Error", "Context is NULL", new PlaybackAssetAccessException("Playback Error", new Exception("Context is NULL")), 45);
            return;
        }

        // Must follow createMediaPlayer because it hands the surface to mediaPlayer, and it can
        // block the caller while the surface holder is still being created.
        attachSurface();
        // These flags are set before the thread starts, so its first pass already takes the
        // playWhenReady branch.
        playerState = 1;
        active = true;
        playWhenReady = true;
        // Final copy captured by the Runnable, so the loop keeps writing to this VideoData even if
        // a later initialize replaces the field.
        final VideoData data = videoData;

        try {
            // The passed-in or looked-up videoData is configured and loaded. If neither is
            // available, the Video Data Not Available error is raised, the player is released
            // and no thread is started.
            if (data != null) {
                // Caps are cast to int and applied only when positive; zero or negative values
                // leave the IVS defaults in place.
                if (data.getStartBitrate() > 0) {
                    mediaPlayer.setAutoInitialBitrate((int) data.getStartBitrate());
                }

                if (data.getMaxBitrate() > 0) {
                    mediaPlayer.setAutoMaxBitrate((int) data.getMaxBitrate());
                }

                mediaPlayer.setMuted(muted);
                mediaPlayer.setAutoQualityMode(true);
                // Buffer bounds are computed as 2*10*1000 = 20000 for the minimum and 6*10*1000 =
                // 60000 for the maximum.
                mediaPlayer.setMinBuffer(2 * 10 * 1000);
                mediaPlayer.setMaxBuffer(6 * 10 * 1000);
                mediaPlayer.setLooping(false);
                mediaPlayer.setLiveLowLatencyEnabled(true);
                // The listener is registered before load so that state callbacks caused by loading
                // are received.
                mediaPlayer.addListener(listener);
                mediaPlayer.load(Uri.parse(data.getContentUri()));

                // Every 500 ms: reports state and metrics while the player is active
                PlaybackManager.getInstance().newCustomThread(contentId, new Runnable() {
                    @Override
                    public void run() {
                        // active is checked only at the top of a pass, so a release from another
                        // thread ends the loop after the current pass finishes.
                        while (active) {
                            try {
                                // Start time of the pass; the work time is subtracted from 500 ms,
                                // so a pass whose work took 120 ms waits 380 ms.
                                long start = System.currentTimeMillis();

                                // A missing resource provider for the content id ends playback:
                                // release clears active and break leaves the loop at once.
                                if (PlaybackManager.getInstance().getCurrentResourceProvider(cId) != null) {
                                    // While in the background the start event and the mute and
                                    // playing metadata under keys 425 and 424 are not sent.
                                    if (!inBackground) {
                                        sendEventNotification(startEvent);
                                        data.setMetadata(getInternalMethodKeyTag(), 425, isMuted());
                                        data.setMetadata(getInternalMethodKeyTag(), 424, isPlaying());
                                    }

                                    if (playWhenReady) {
                                        if (UVPAPI.getInstance().isDebugMode()) {
                                            LogManager.getInstance().debug(TAG, concatenate("In LowLatencyLiveVideoPlayer (", cId, ") Custom Thread for '", data.getContentUri(), "'"));
                                        }
                                        applyMuteState();
                                        applyMaxBitrate();
                                        reportMetrics();
                                        gc(cId);
                                    } else if (pendingStart) {
                                        pendingStart = false;
                                        UVPEvent event = new UVPEvent(cId, 6, 2);
                                        sendEventNotification(event);
                                    }
                                    delay(500L - (System.currentTimeMillis() - start));
                                } else {
                                    release();
                                    break;
                                }
                            } catch (Exception e) {
                                PlaybackManager.getInstance().setException(cId, "Playback Error", e.getMessage(), new PlaybackException("Playback Error", e), 45);
                                delay(500L);
                            }
                        }

                        // Unregisters this Runnable whether the loop ended through break or
                        // through active being cleared.
                        PlaybackManager.getInstance().removeCustomThread(cId, this);
                    }
                }, 1, false, concatenate("UVP.", "lowLatencyVideoPlayer"));
            } else {
                PlaybackManager.getInstance().setException(contentId, "Playback Error", "Video Data Not Available", new PlaybackAssetAccessException("Playback Error", null), 45);
                release();
                return;
            }
        } catch (Exception e) {
            PlaybackManager.getInstance().setException(contentId, "Playback Error", e.getMessage(), new PlaybackAssetAccessException("Playback Error", e), 45);
            return;
        }
    }

    @Override
    public boolean isMuted() {
        // Reads the mute state from the IVS player, not from the muted field, so values set by
        // applyMuteState are reflected.
        if (mediaPlayer != null) {
            return mediaPlayer.isMuted();
        }

        return false;
    }

    @Override
    public boolean isPlaying() {
        // Returns the requested play flag, not the IVS state, so it stays true while the player is
        // still buffering.
        return playWhenReady;
    }

    /**
     * Synchronized because the loop thread, the ENDED callback and setBackground can all call it;
     * the null check makes repeated calls do nothing. active is cleared first so the loop stops,
     * then the player is muted, its surface detached and the listener removed before release, and
     * nulling mediaPlayer makes the getters return their -1 or null values afterwards.
     */
    @Override
    public synchronized void release() {
        if (mediaPlayer != null) {
            active = false;
            playheadMillis = 0;
            playWhenReady = false;
            sendEventNotification(new UVPEvent(contentId, 2, 2));
            ObjectStore.getInstance().remove(concatenate("UVP.contentStart_", contentId));
            mediaPlayer.setMuted(true);
            mediaPlayer.setSurface(null);
            mediaPlayer.removeListener(listener);
            mediaPlayer.release();
            mediaPlayer = null;
            surfaceView = null;

            gc(contentId);
        }
    }

    /**
     * Pauses, seeks only for positive targets, then resumes; a target of 0 or less still goes
     * through the pause and resume steps, and onSeekCompleted resumes again when IVS finishes a
     * seek.
     */
    @Override
    public void seekTo(long l) {
        if (mediaPlayer != null) {
            setPlayWhenReady(false);
            if (l > 0) {
                mediaPlayer.seekTo(l);
                incrementSeekCount(contentId);
            }
            setPlayWhenReady(true);
        }
    }

    /**
     * Acts only when the flag actually changes, and the flag is stored before release or
     * initialize runs. Entering the background pauses and releases the player; leaving it re-runs
     * initialize with the stored contentId and videoData, creating a new player and a new loop
     * thread.
     */
    @Override
    public void setBackground(boolean background) {
        if (inBackground != background) {
            inBackground = background;
            if (mediaPlayer != null && background) {
                setPlayWhenReady(false);
                release();
            }

            if (!background) {
                initialize(contentId, videoData);
            }
        }
    }

    /**
     * The muted field is updated only while a player exists and is reapplied by the next
     * initialize; applyMuteState can still override it on the next loop pass from the system mute
     * flag.
     */
    @Override
    public void setMute(boolean m) {
        if (mediaPlayer != null) {
            muted = m;
            mediaPlayer.setMuted(m);
        }
    }

    /**
     * Pausing stores the current time under key 603; playing stores the time since that value
     * under key 600, so a pause at 10000 ms and a resume at 12500 ms stores 2500. Key 603 is not
     * cleared on resume, and the flag changes only while a player exists.
     */
    @Override
    public void setPlayWhenReady(boolean pwr) {
        if (mediaPlayer != null) {
            if (pwr) {
                mediaPlayer.play();
                if (videoData.getMetadata(603) != null) {
                    long pauseStart = (long) videoData.getMetadata(603);
                    if (pauseStart > -1) {
                        videoData.setMetadata(getInternalMethodKeyTag(), 600, (System.currentTimeMillis() - pauseStart));
                    }
                }
            } else {
                mediaPlayer.pause();
                videoData.setMetadata(getInternalMethodKeyTag(), 603, System.currentTimeMillis());
            }

            this.playWhenReady = pwr;
        }
    }

    /**
     * Averages the two arguments with integer division, so 3 and 4 give 3, and applies the result
     * as the IVS volume.
     */
    @Override
    public void setVolume(int offsetSeconds, int realTimeSeconds) {
        volume = (offsetSeconds + realTimeSeconds) / 2;
        applyVolume(volume);
    }

    /**
     * Reads the cap from "UVP.maxBitrate_<id>", which must hold a Long for the cast to succeed.
     */
    public final void applyMaxBitrate() {
        if (mediaPlayer != null) {
            Object mbo = ObjectStore.getInstance().get(concatenate("UVP.maxBitrate_", contentId));

            if (mbo != null && maxBitrate != (long) mbo) {

                maxBitrate = (long) mbo;

                Quality bestQuality = null;

                // Highest bitrate within the cap; the first quality is the fallback
                for (Quality curQuality : mediaPlayer.getQualities()) {
                    // With bitrates 1000, 3000 and 5000 and a cap of 4000, 1000 is taken first,
                    // 3000 replaces it and 5000 is skipped; with 6000 then 2000, 2000 replaces the
                    // over-cap first entry; if every quality exceeds the cap the first one stays.
                    if (bestQuality == null ||
                            (curQuality.getBitrate() <= maxBitrate && (bestQuality.getBitrate() > maxBitrate || bestQuality.getBitrate() < curQuality.getBitrate()))) {
                        bestQuality = curQuality;
                    }
                }
                if (bestQuality != null) {
                    mediaPlayer.setQuality(bestQuality, true);
                }
            }
        }
    }

    /**
     * Makes the player follow the global "UVP.systemVolumeMute" flag on every loop pass without
     * changing the muted field; nothing happens while that flag is absent.
     */
    public final void applyMuteState() {
        Object smmo = ObjectStore.getInstance().get("UVP.systemVolumeMute");

        if (smmo != null && mediaPlayer != null) {
            boolean systemVolumeMute = (boolean) smmo;
            if (mediaPlayer.isMuted() && !systemVolumeMute) {
                mediaPlayer.setMuted(false);
            } else if (!mediaPlayer.isMuted() && systemVolumeMute) {
                mediaPlayer.setMuted(true);
            }
        }
    }

    /**
     * Takes a float because the IVS volume setter does; the long volume field widens to it.
     */
    public final void applyVolume(float v) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(v);
        }
    }

    /**
     * surfaceView is replaced only when ObjectStore holds a PlayerSurface whose video surface is a
     * SurfaceView; otherwise the previous field value is used.
     */
    public final void attachSurface() {
        Object objVideoSurfaceHolder = ObjectStore.getInstance().get(concatenate("UVP.playerSurface_", contentId));

        if (objVideoSurfaceHolder instanceof VideoPlayer.PlayerSurface) {
            if (((VideoPlayer.PlayerSurface) objVideoSurfaceHolder).getVideoSurface() instanceof SurfaceView) {
                surfaceView = (SurfaceView) ((VideoPlayer.PlayerSurface) objVideoSurfaceHolder).getVideoSurface();
            }
        }

        // Wait until the surface has been created
        SurfaceHolder holder = surfaceView.getHolder();
        // Polls every 10 ms on the calling thread until the holder has finished creating its
        // surface.
        while (holder.isCreating()) {
            delay(10);
        }

        if (mediaPlayer != null) {
            mediaPlayer.setSurface(holder.getSurface());
        }
    }

    public final long getBitrate() {
        if (mediaPlayer != null) {
            // Returns -1 when there is no player or no current quality.
            Quality quality = mediaPlayer.getQuality();
            if (quality != null) {
                return quality.getBitrate();
            }
        }

        return -1;
    }

    public final long getBufferLength() {
        if (mediaPlayer != null) {
            // Buffered position minus play position, so 18000 buffered at position 15000 gives
            // 3000; -1 without a player.
            return mediaPlayer.getBufferedPosition() - mediaPlayer.getPosition();
        }

        return -1;
    }

    public final long getBufferingCount() {
        return bufferingCount;
    }

    /**
     * Returns null when there is no player or no current quality, which is what key 413 then
     * receives.
     */
    public final String getCodecs() {
        if (mediaPlayer != null) {
            Quality quality = mediaPlayer.getQuality();
            if (quality != null) {
                return quality.getCodecs();
            }
        }

        return null;
    }

    /**
     * Returns -1 when there is no player or IVS returns no statistics; getFrameRate and
     * getRenderedFrames follow the same rule.
     */
    public final long getDroppedFrames() {
        if (mediaPlayer != null) {
            Statistics statistics = mediaPlayer.getStatistics();
            if (statistics != null) {
                return statistics.getDroppedFrames();
            }
        }

        return -1;
    }

    public final float getFrameRate() {
        if (mediaPlayer != null) {
            Statistics statistics = mediaPlayer.getStatistics();
            if (statistics != null) {
                return statistics.getFrameRate();
            }
        }

        return -1;
    }

    /**
     * Half of the step counter with integer division, so 3000 gives 1500, boxed to Long for the
     * heartbeat data supplier.
     */
    private Long getHalfPlayhead() {
        return playheadMillis / 2;
    }

    public final long getRebufferCount() {
        return rebufferCount;
    }

    /**
     * Formats the current quality as width "x" height, for example "1280x720", or null without
     * one.
     */
    public final String getResolution() {
        if (mediaPlayer != null) {
            Quality quality = mediaPlayer.getQuality();
            if (quality != null) {
                return concatenate(quality.getWidth(), "x", quality.getHeight());
            }
        }

        return null;
    }

    public final long getRenderedFrames() {
        if (mediaPlayer != null) {
            Statistics statistics = mediaPlayer.getStatistics();
            if (statistics != null) {
                return statistics.getRenderedFrames();
            }
        }

        return -1;
    }

    /**
     * Sends event 18/1 only when a Context exists for the content id; otherwise the field is set
     * to null, which initialize checks.
     */
    public final void createMediaPlayer() {
        Context context = getContext(contentId);
        if (context != null) {
            LowLatencyLiveVideoPlayer.this.mediaPlayer = new MediaPlayer(context);
            sendEventNotification(new UVPEvent(contentId, 18, 1));
        } else {
            LowLatencyLiveVideoPlayer.this.mediaPlayer = null;
        }
    }

    /**
     * A null cue clears the captions for the content; a cue is ignored entirely while no player
     * exists.
     */
    public final void handleCue(TextCue textCue) {
        if (mediaPlayer != null) {
            if (textCue != null) {
                final List<com.google.android.exoplayer2.text.Cue> textBlocks = new ArrayList<>();
                // Position, line and size are used only when all three are positive; otherwise a
                // plain text cue with default layout is built.
                if (textCue.line > 0 && textCue.size > 0 && textCue.position > 0) {
                    Alignment textAlignment = Alignment.ALIGN_CENTER;

                    // Alignments are matched by enum name: START maps to ALIGN_NORMAL, MIDDLE to
                    // ALIGN_CENTER, END to ALIGN_OPPOSITE, and anything else keeps the
                    // ALIGN_CENTER default.
                    if (textCue.textAlign.name().equals(TextCue.TextAlignment.START.name())) {
                        textAlignment = Alignment.ALIGN_NORMAL;
                    } else if (textCue.textAlign.name().equals(TextCue.TextAlignment.MIDDLE.name())) {
                        textAlignment = Alignment.ALIGN_CENTER;
                    } else if (textCue.textAlign.name().equals(TextCue.TextAlignment.END.name())) {
                        textAlignment = Alignment.ALIGN_OPPOSITE;
                    }

                    // Integer.MIN_VALUE is ExoPlayer's TYPE_UNSET, leaving the line type, line
                    // anchor and position anchor unset.
                    textBlocks.add(new com.google.android.exoplayer2.text.Cue(textCue.text, textAlignment, textCue.line,
                            Integer.MIN_VALUE, Integer.MIN_VALUE, textCue.position, Integer.MIN_VALUE, textCue.size));
                } else {
                    textBlocks.add(new com.google.android.exoplayer2.text.Cue(textCue.text));
                }

                UVPEvent event = new UVPEvent(contentId, 8, 7);
                // The event data is a supplier that wraps the cue list in a ClosedCaptionCue when
                // invoked.
                event.setData(getInternalMethodKeyTag(), () -> toClosedCaptionCue(textBlocks));
                sendEventNotification(event);
            } else {
                clearCaptions(contentId);
            }
        }
    }

    /**
     * Called once per loop pass, so adding 500 to the counter matches the 500 ms pass length.
     */
    public final void reportMetrics() {
        if (mediaPlayer != null) {
            Runtime instance = Runtime.getRuntime();
            // Used memory is total minus free heap of the whole runtime, not only of this player.
            long usedMemory = (instance.totalMemory() - instance.freeMemory());

            videoData.setMetadata(getInternalMethodKeyTag(), 501, usedMemory);
            UVPEvent heartbeatEvent = new UVPEvent(contentId, 4, 31);
            // The supplier reads the counter when it is invoked, so the value delivered depends on
            // when the event data is requested relative to the increment below.
            heartbeatEvent.setData(getInternalMethodKeyTag(), () -> getHalfPlayhead());
            sendEventNotification(heartbeatEvent);
            playheadMillis += 500;
            videoData.setMetadata(getInternalMethodKeyTag(), 404, getRebufferCount());
            videoData.setMetadata(getInternalMethodKeyTag(), 408, getResolution());
            videoData.setMetadata(getInternalMethodKeyTag(), 1000, getBufferLength());
            videoData.setMetadata(getInternalMethodKeyTag(), 413, getCodecs());
            videoData.setMetadata(getInternalMethodKeyTag(), 421, getBufferingCount());
            // Written after the increment, so key 602 receives the counter including this pass's
            // 500.
            videoData.setMetadata(getInternalMethodKeyTag(), 602, getPosition());
            // Math.round on a float returns an int, so 29.97 is stored as 30.
            videoData.setMetadata(getInternalMethodKeyTag(), 609, Math.round(getFrameRate()));
            videoData.setMetadata(getInternalMethodKeyTag(), 403, getDroppedFrames());
            videoData.setMetadata(getInternalMethodKeyTag(), 401, getBitrate());
            videoData.setMetadata(getInternalMethodKeyTag(), 405, playerState);
            videoData.setMetadata(getInternalMethodKeyTag(), 411, getRenderedFrames());
        }
    }

    public static ClosedCaptionCue toClosedCaptionCue(List<com.google.android.exoplayer2.text.Cue> list) {
        return new ClosedCaptionCue(list);
    }

    /**
     * Static accessors let the inner listener and other callers read or change instance state
     * through an explicit player reference.
     */
    public static boolean isActive(LowLatencyLiveVideoPlayer player) {
        return player.active;
    }

    public static boolean isInBackground(LowLatencyLiveVideoPlayer player) {
        return player.inBackground;
    }

    /**
     * Uses post-increment, so the value before incrementing is returned: a count of 3 returns 3
     * and leaves 4.
     */
    public static long incrementRebufferCount(LowLatencyLiveVideoPlayer player) {
        return player.rebufferCount++;
    }

    public static long incrementBufferingCount(LowLatencyLiveVideoPlayer player) {
        return player.bufferingCount++;
    }

    public static String getContentId(LowLatencyLiveVideoPlayer player) {
        return player.contentId;
    }

    public static MediaPlayer getMediaPlayer(LowLatencyLiveVideoPlayer player) {
        return player.mediaPlayer;
    }

    public static VideoData getVideoData(LowLatencyLiveVideoPlayer player) {
        return player.videoData;
    }

    public static void handleCue(LowLatencyLiveVideoPlayer player, TextCue cue) {
        player.handleCue(cue);
    }

    public static UVPEvent getStartEvent(LowLatencyLiveVideoPlayer player) {
        return player.startEvent;
    }

    public static boolean isPlayWhenReady(LowLatencyLiveVideoPlayer player) {
        return player.playWhenReady;
    }

    public static String getTag() {
        return TAG;
    }

    public static void applyMuteState(LowLatencyLiveVideoPlayer player) {
        player.applyMuteState();
    }

    public static void applyMaxBitrate(LowLatencyLiveVideoPlayer player) {
        player.applyMaxBitrate();
    }

    public static void reportMetrics(LowLatencyLiveVideoPlayer player) {
        player.reportMetrics();
    }

    public static boolean isPendingStart(LowLatencyLiveVideoPlayer player) {
        return player.pendingStart;
    }

    /**
     * Assignment expressions, so these setters return the value just stored.
     */
    public static boolean setPendingStart(LowLatencyLiveVideoPlayer player, boolean pendingStart) {
        return player.pendingStart = pendingStart;
    }

    public static int setPlayerState(LowLatencyLiveVideoPlayer player, int playerState) {
        return player.playerState = playerState;
    }

    /**
     * Class: PlayerListener
     */
    public class PlayerListener extends Player.Listener {

        /**
         * Method: Player.Listener.onStateChanged
         * @param state state of IVS player
         */
        @Override
        public void onStateChanged(Player.State state) {
            // The listener is an inner class, so it reads and writes the same fields as the loop
            // thread; states not named here leave playerState unchanged.
            switch (state) {
                // BUFFERING and IDLE open a pending start only once, counting a buffering and
                // sending 6/1. READY or PLAYING closes it with 6/2. rebufferCount is incremented
                // only by onRebuffering.
                case BUFFERING:
                    playerState = 2;
                    if (!pendingStart) {
                        incrementBufferingCount(LowLatencyLiveVideoPlayer.this);
                        pendingStart = true;
                        sendEventNotification(new UVPEvent(contentId, 6, 1));
                    }
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, "Low Latency Player: BUFFERING");
                    }
                    break;
                case IDLE:
                    playerState = 1;
                    if (!pendingStart) {
                        incrementBufferingCount(LowLatencyLiveVideoPlayer.this);
                        pendingStart = true;
                        sendEventNotification(new UVPEvent(contentId, 6, 1));
                    }
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, "Low Latency Player: IDLE");
                    }
                    break;
                case READY:
                    playerState = 3;
                    if (pendingStart) {
                        pendingStart = false;
                        sendEventNotification(new UVPEvent(contentId, 6, 2));
                    }
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, "Low Latency Player: READY");
                    }
                    // Calls play again on READY so that a load which becomes ready while play is
                    // requested starts playing.
                    if (playWhenReady) {
                        getMediaPlayer(LowLatencyLiveVideoPlayer.this).play();
                    }
                    break;
                case ENDED:
                    playerState = 4;
                    // Releasing on ENDED clears active, which also ends the reporting loop after
                    // its current pass.
                    release();
                    break;
                case PLAYING:
                    playerState = 3;
                    if (pendingStart) {
                        pendingStart = false;
                        UVPEvent event = new UVPEvent(contentId, 6, 2);
                        sendEventNotification(event);
                    }
                    if (UVPAPI.getInstance().isDebugMode()) {
                        LogManager.getInstance().debug(TAG, "Low Latency Player: PLAYING");
                    }
                    break;
            }
        }

        /**
         * Method: Player.Listener.onQualityChanged
         * @param quality Quality
         */
        @Override
        public void onQualityChanged(Quality quality) {
            // Stores the bitrate under key 401, sends event 13 with it, and counts changes under
            // key 426, starting from 0 when absent, so the first change stores 1.
            if (quality != null) {
                long bitrate = quality.getBitrate();
                getVideoData(LowLatencyLiveVideoPlayer.this).setMetadata(getInternalMethodKeyTag(), 401, bitrate);
                UVPEvent bitrateChangedEvent = new UVPEvent(getContentId(LowLatencyLiveVideoPlayer.this), 13);
                bitrateChangedEvent.setData(getInternalMethodKeyTag(), () -> boxBitrate(bitrate));
                sendEventNotification(bitrateChangedEvent);
                long qualityChanges = getVideoData(LowLatencyLiveVideoPlayer.this).getMetadata(426) != null ? (long) getVideoData(LowLatencyLiveVideoPlayer.this).getMetadata(426) : 0;
                getVideoData(LowLatencyLiveVideoPlayer.this).setMetadata(getInternalMethodKeyTag(), 426, (qualityChanges + 1));
            }
        }

        /**
         * Method: Player.Listener.onAnalyticsEvent
         */
        @Override
        public void onAnalyticsEvent(String eventName, String eventProperties) {
            // Analytics callbacks are only logged, and only in debug mode.
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, concatenate("Analytics: ", eventName, "=", eventProperties));
            }
        }

        /**
         * Boxes the primitive bitrate to Long for the event data supplier.
         */
        public Long boxBitrate(long bitrate) {
            return bitrate;
        }

        /**
         * Method: Player.Listener.onCue
         * @param cue cue data
         */
        @Override
        public void onCue(Cue cue) {
            // Cues are handled only when captions are enabled for the content and the cue is a
            // TextCue; other cue types are dropped.
            if (UVPAPI.getInstance().isCaptionsEnabled(getContentId(LowLatencyLiveVideoPlayer.this)) && cue instanceof TextCue) {
                handleCue((TextCue) cue);
            }
        }

        /**
         * Method: Player.Listener.onDurationChanged
         * @param l player duration
         */
        @Override
        public void onDurationChanged(long l) {
        }

        /**
         * Method: Player.Listener.onVideoSizeChanged
         * @param width video width
         * @param height video height
         */
        @Override
        public void onVideoSizeChanged(int width, int height) {
            String resStr = concatenate(width, "x", height);
            // Arguments are height, width, 0 and the aspect ratio computed in double and narrowed
            // to float, so 1280x720 gives about 1.7777778; a height of 0 yields Infinity rather
            // than an exception.
            VideoDimension dim = new VideoDimension(height, width, 0, (float) (width * 1.0 / height));
            getVideoData(LowLatencyLiveVideoPlayer.this).setMetadata(getInternalMethodKeyTag(), 408, resStr);
            getVideoData(LowLatencyLiveVideoPlayer.this).setMetadata(getInternalMethodKeyTag(), 502, dim);
            UVPEvent resChangedEvent = new UVPEvent(getContentId(LowLatencyLiveVideoPlayer.this), 11, 10);
            resChangedEvent.setData(getInternalMethodKeyTag(), () -> wrapDimension(dim));
            sendEventNotification(resChangedEvent);
        }

        public VideoDimension wrapDimension(VideoDimension vd) {
            return vd;
        }

        /**
         * Method: Player.Listener.onRebuffering
         */
        @Override
        public void onRebuffering() {
            // Counts rebuffering separately from bufferingCount, which only the BUFFERING and IDLE
            // branches change.
            incrementRebufferCount(LowLatencyLiveVideoPlayer.this);
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(TAG, "Low Latency Player: REBUFFERING");
            }
        }

        /**
         * Method: Player.Listener.onSeekCompleted
         * @param l player position
         */
        @Override
        public void onSeekCompleted(long l) {
            // Resumes after any completed seek, including seeks that seekTo did not start.
            setPlayWhenReady(true);
        }

        /**
         * Method: Player.Listener.onMetaData
         * @param type data type
         * @param bytes byte buffer
         */
        @Override
        public void onMetadata(String type, ByteBuffer bytes) {
            UVPEvent event = new UVPEvent(getContentId(LowLatencyLiveVideoPlayer.this), 3);
            // The payload is the buffer's whole backing array decoded with the platform default
            // charset, wrapped as a TXXX frame keyed by the metadata type.
            ID3Metadata metadata = new ID3Metadata(1, new ID3Metadata.TxxxMetadata(type, new String(bytes.array())));
            event.setData(getInternalMethodKeyTag(), () -> wrapMetadata(metadata));
            sendEventNotification(event);
        }

        /**
         * Identity helper so the event data supplier returns the prebuilt metadata object.
         */
        public ID3Metadata wrapMetadata(ID3Metadata m) {
            return m;
        }

        /**
         * Method: Player.Listener.onError
         * @param playerException player exception
         */
        @Override
        public void onError(PlayerException playerException) {
            // Both branches use code 46, unlike the code 45 used in initialize and the loop; an
            // ErrorType of OK is reported as a warning, every other type as an exception.
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().error(TAG, concatenate("Low Latency Player Exception: ", playerException.getErrorMessage()));
            }

            if (playerException.getErrorType().equals(ErrorType.OK)) {
                PlaybackManager.getInstance().setWarning(getContentId(LowLatencyLiveVideoPlayer.this), "Playback Error", playerException.getErrorMessage(),
                        new PlaybackException("Playback Error", playerException), 46);
            } else {
                PlaybackManager.getInstance().setException(getContentId(LowLatencyLiveVideoPlayer.this), "Playback Error", playerException.getErrorMessage(),
                        new PlaybackException("Playback Error", playerException), 46);
            }
        }
    }
}
