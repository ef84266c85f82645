package com.galsavio.android.uvp.player.core;
import android.media.MediaDrm;
import com.galsavio.android.uvp.player.core.util.ObjectStore;
import com.galsavio.android.uvp.player.core.util.UVPBandwidthMeter;
import com.galsavio.android.uvp.player.core.util.UVPLoadControl;
import com.galsavio.android.uvp.player.core.util.Util;
import com.galsavio.android.uvp.player.dao.ID3Metadata;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import dc.n_2;
import media.m_2;
import media.w_2;

import ja.b1_2;
import ja.s0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ma.d_2;

/**
 * VideoPlayer class, core in the UVP Player code.
 */
public final class VideoPlayer {
    public static final String                  logTag;
    /**
     * Static, so one value is shared by every VideoPlayer instance in the process.
     */
    public static Util.PostRunnable             postRunnable;

    public long                                 accumulatedTime;
    public final boolean                        autoPlay;
    public long                                 bufferStartTime2;
    public yb.c_2                               trackSelector;
    public b1_2                                 exoPlayer;
    public PlayerEventListener                  eventListener;
    public final String                         playerId;
    public final VideoPlayer                    self        = this;
    public UVPBandwidthMeter                    bandwidthMeter;
    public UVPLoadControl                       loadControl;
    public String                               userAgent;

    public VideoData                            videoData;

    public UVPEvent                             lastEvent;
    public UVPEvent                             pendingEvent;

    /**
     * PlayerEventListener -
     *
     * Wrapper class to provide all needed listener support for the UVP Player.
     */
    public final class PlayerEventListener implements
            s0_2.a_2,
            bc.c_2.a_2,
            n_2,
            la.e_2,
            na.i_2,
            la.m_2,
            pb.k_2,
            bb.f_2,
            dc.v_2,
            w_2,
            ka.c_2
    {

        //====================================[ MetaDataListener implementation ]==================================//

        @Override
        public void f(bb.a_2 metadata) {

            // If player has not completed start-up or player is in error, halt further processing
            if (null == VideoPlayer.getSourceFactory(VideoPlayer.this) || VideoPlayer.isErrorReported(VideoPlayer.this)) {
                return;
            }

            UVPEvent metaDataEvent    = null;
            if (null != metadata) {
                boolean id3Enable    = false;
                // The lookup is keyed per player, so two players can have different ID3 settings.
                Object id3EnableObj = ObjectStore.getInstance().get(Util.concatenate("UVP.id3Enable_",
                        playerId));
                // With no stored value, id3Enable stays false and every gated frame type is
                // skipped. A stored value must be a Boolean, or the cast throws.
                if (null != id3EnableObj) {
                    id3Enable = (Boolean) id3EnableObj;
                }

                // One call can carry several entries, and each accepted entry sends its own event.
                // The lastId3Id_ key is overwritten each time, so after the loop it holds only the
                // last accepted frame.
                for (int i = 0; i < metadata.f(); i++) {
                    metaDataEvent    = null;

                    bb.a_2.b_2 entry = metadata.e(i);
                    if (entry instanceof fb.a_2) {
                        if (id3Enable) {
                            Util.incrementId3Count(playerId);
                            // The first ID3Metadata argument encodes the frame kind used in this
                            // method: 1 TXXX, 2 PRIV, 3 GEOB, 4 APIC, 5 CHAPTER, 6 CHAPTERTOC, 7
                            // COMMENT, 8 URLLINK.
                            metaDataEvent    = new UVPEvent(playerId, 3);
                            fb.a_2 apic = (fb.a_2) entry;

                            ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                    playerId),
                                    Util.concatenate("(APIC)...", Util.getRight(apic.c, 10)));

                            ID3Metadata id3Metadata = new ID3Metadata(4, new ID3Metadata.ApicMetadata(apic.c, apic.d,
                                    apic.e, apic.f));
                            // The supplier returns the ID3Metadata built just above. It is
                            // captured once, so later entries in the loop cannot change it.
                            metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                                return id3Metadata;
                            });

                        }
                    } else if (entry instanceof fb.f_2) {
                        if (id3Enable) {
                            Util.incrementId3Count(playerId);
                            metaDataEvent    = new UVPEvent(playerId, 3);
                            fb.f_2 geob = (fb.f_2) entry;

                            ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                    playerId),
                                    Util.concatenate("(GEOB)...", Util.getRight(geob.d, 10)));

                            ID3Metadata id3Metadata = new ID3Metadata(3, new ID3Metadata.GeobMetadata(geob.c, geob.e,
                                    geob.d, geob.f));
                            metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                                return id3Metadata;
                            });
                        }
                    } else if (entry instanceof fb.m_2) {
                        // TXXX frames produce an event whether or not id3Enable is set, unlike
                        // every other frame type handled here.
                        Util.incrementId3Count(playerId);
                        metaDataEvent    = new UVPEvent(playerId, 3);
                        fb.m_2 txxx = (fb.m_2) entry;

                        ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                playerId),
                                Util.concatenate("(TXXX)...", Util.getRight(txxx.d, 10)));

                        ID3Metadata id3Metadata = new ID3Metadata(1, new ID3Metadata.TxxxMetadata(txxx.c, txxx.d));
                        metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                            return id3Metadata;
                        });
                    } else if (entry instanceof fb.l_2) {

                        if (id3Enable) {
                            fb.l_2 priv = (fb.l_2) entry;
                            // The owner list is looked up only for PRIV frames, and only when ID3
                            // is enabled.
                            Object ownerObj = ObjectStore.getInstance().get(Util.concatenate("UVP.id3PrivOwners_",
                                    playerId));

                            // PRIV frames are reported only when their owner matches the
                            // configured owner list through Util.containsPartial, and the ID3
                            // count is raised only then, so non-matching PRIV frames leave no
                            // trace.
                            if (Util.containsPartial(ownerObj, priv.c)) {
                                Util.incrementId3Count(playerId);
                                ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                        playerId),
                                        Util.concatenate("(PRIV)...", Util.getRight(priv.c, 10)));
                                metaDataEvent    = new UVPEvent(playerId, 3);

                                ID3Metadata id3Metadata2 = new ID3Metadata(2, new ID3Metadata.PrivMetadata(priv.c, priv.d));
                                metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                                    return id3Metadata2;
                                });

                            }
                        }
                    } else if (entry instanceof fb.c_2) {
                        if (id3Enable) {
                            Util.incrementId3Count(playerId);
                            metaDataEvent    = new UVPEvent(playerId, 3);
                            fb.c_2 chap = (fb.c_2) entry;

                            ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                    playerId),
                                    Util.concatenate("(CHAPTER)...", Util.getRight(chap.c, 10)));
                            List<ID3Metadata.Id3Frame> subFrames = new ArrayList<ID3Metadata.Id3Frame>();
                            // One Id3Frame is built per sub-frame in index order, and the same
                            // count chap.b() is also passed to ChapterMetadata, so the count and
                            // the list size agree.
                            for (int j = 0; j < chap.b(); j++) {
                                subFrames.add(new ID3Metadata.Id3Frame(chap.a(j).a));
                            }

                            ID3Metadata id3Metadata2 = new ID3Metadata(5, new ID3Metadata.ChapterMetadata(chap.c,
                                    chap.d, chap.f, chap.e, chap.g,
                                    chap.b(), subFrames));
                            metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                                return id3Metadata2;
                            });

                        }
                    } else if (entry instanceof fb.d_2) { //CTOC
                        if (id3Enable) {
                            Util.incrementId3Count(playerId);
                            metaDataEvent    = new UVPEvent(playerId, 3);
                            fb.d_2 ctoc = (fb.d_2) entry;

                            ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                    playerId),
                                    Util.concatenate("(CHAPTERTOC)...", Util.getRight(ctoc.c, 10)));
                            List<ID3Metadata.Id3Frame> subFrames = new ArrayList<ID3Metadata.Id3Frame>();
                            // Same as the chapter case: the list size always equals the ctoc.b()
                            // count passed alongside it.
                            for (int j = 0; j < ctoc.b(); j++) {
                                subFrames.add(new ID3Metadata.Id3Frame(ctoc.a(j).a));
                            }

                            ID3Metadata id3Metadata2 = new ID3Metadata(6, new ID3Metadata.ChapterTocMetadata(ctoc.c,
                                    ctoc.d, ctoc.e, ctoc.f, ctoc.b(),
                                    subFrames));
                            metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                                return id3Metadata2;
                            });

                        }
                    } else if (entry instanceof fb.e_2) { //COMM
                        if (id3Enable) {
                            Util.incrementId3Count(playerId);
                            metaDataEvent    = new UVPEvent(playerId, 3);
                            fb.e_2 comm = (fb.e_2) entry;

                            ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                    playerId),
                                    Util.concatenate("(COMMENT)...", Util.getRight(comm.e, 10)));

                            ID3Metadata id3Metadata2 = new ID3Metadata(7, new ID3Metadata.CommentMetadata(comm.d, comm.c, comm.e));
                            metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                                return id3Metadata2;
                            });

                        }
                    } else if (entry instanceof fb.n_2) { //WXXX
                        if (id3Enable) {
                            Util.incrementId3Count(playerId);
                            metaDataEvent    = new UVPEvent(playerId, 3);
                            fb.n_2 urlLink = (fb.n_2) entry;

                            ObjectStore.getInstance().put(Util.concatenate("lastId3Id_",
                                    playerId),
                                    Util.concatenate("(URLLINK)...", Util.getRight(urlLink.c, 10)));

                            ID3Metadata id3Metadata2 = new ID3Metadata(8, new ID3Metadata.UrlLinkMetadata(urlLink.c,
                                    urlLink.d));
                            metaDataEvent.setData(Util.getInternalMethodKeyTag(), () -> {
                                return id3Metadata2;
                            });

                        }
                    }

                    // Entries of any other type, or ones filtered out above, reach here with a
                    // null event and are dropped silently.
                    if (null != metaDataEvent) {
                        Util.sendEventNotification(metaDataEvent);
                    }
                }
            }
        }

        //====================================[ m_2 implementation ]==================================//

        @Override
        public void f0(d_2 event) {

            // If player has not completed start-up or player is in error, halt further processing
            if (null != VideoPlayer.getSourceFactory(VideoPlayer.this) && !VideoPlayer.isErrorReported(VideoPlayer.this)) {
                Object chainedEventListenerObj = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_",
                        playerId));
                if (null != chainedEventListenerObj) {
                    Map chainedEventListeners = (Map)chainedEventListenerObj;
                    if (null != chainedEventListeners.get("AUDIO")) {
                        List audioListeners     = (List)chainedEventListeners.get("AUDIO");
                        if (null != audioListeners) {
                            // Chained listeners run on a separate custom thread registered under
                            // this player, not on the calling thread. An exception from one
                            // listener is turned into warning code 53 and the loop goes on to the
                            // next listener.
                            PlaybackManager.getInstance().newCustomThread(playerId,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            for (final Object pListener : audioListeners) {
                                                final la.m_2 audioEventListener
                                                        = (la.m_2) pListener;
                                                try {
                                                    audioEventListener.f0(event);
                                                } catch (Exception e) {
                                                    // Report the chained listener's failure as a warning
                                                    PlaybackManager.getInstance().setWarning(playerId,
                                                            "Chained EventListener Error",
                                                            Util.concatenate("onAudioEnabled: ", e.getMessage()),
                                                            new PlaybackException(e.getMessage(), e),
                                                            53);
                                                }
                                            }
                                            // The runnable unregisters itself once every listener
                                            // has been called, so each callback leaves no custom
                                            // thread behind.
                                            PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                        }
                                    }, 1, false, Util.concatenate("UVP.",
                                            "chainedListener_",
                                            playerId));
                        }
                    }
                }

                // Logging happens after the chained listeners are handed to their thread, so the
                // log line can appear before they run.
                boolean debugMode    = UVPAPI.getInstance().isDebugMode();
                if (debugMode) {
                    LogManager.getInstance().debug(logTag, Util.concatenate("Audio Enabled"));
                }
            }
        }

        /**
         * True only for MediaDrm.MediaDrmStateException. Other DRM or I/O exceptions return false.
         */
        public final boolean isDrmStateException(Exception e) {
            return e instanceof MediaDrm.MediaDrmStateException;
        }

        //========================================[ VideoEventListener Implementation ]========================================//


        @Override
        public void g(
                final String decoderName, long initializedTimestampMs, long initializationDurationMs) {

            // This callback has no start-up or error check. The decoder name is stored and chained
            // listeners are called even before start-up completes or after an error.
            ObjectStore.getInstance().put(Util.concatenate("UVP.videoDecoder_", playerId), decoderName);

            Object chainedEventListenerObj = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_",
                    playerId));
            if (null != chainedEventListenerObj) {
                Map chainedEventListeners = (Map)chainedEventListenerObj;
                if (null != chainedEventListeners.get("VIDEO")) {
                    List videoListeners     = (List)chainedEventListeners.get("VIDEO");
                    if (null != videoListeners) {
                        // Same pattern as the audio case, with warning code 56 for a failing video
                        // listener.
                        PlaybackManager.getInstance().newCustomThread(playerId,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        for (final Object pListener : videoListeners) {
                                            final dc.v_2 videoEventListener
                                                    = (dc.v_2) pListener;
                                            try {
                                                videoEventListener.g(decoderName,
                                                        initializedTimestampMs, initializationDurationMs);
                                            } catch (Exception e) {
                                                // Report the chained listener's failure as a warning
                                                PlaybackManager.getInstance().setWarning(playerId,
                                                        "Chained EventListener Error",
                                                        Util.concatenate("onVideoDecoderInitialized: ", e.getMessage()),
                                                        new PlaybackException(e.getMessage(), e),
                                                        56);
                                            }

                                        }
                                        PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                    }
                                }, 1, false, Util.concatenate("UVP.",
                                        "chainedListener_",
                                        playerId));
                    }
                }
            }

            boolean debugMode    = UVPAPI.getInstance().isDebugMode();
            if (debugMode) {
                LogManager.getInstance().debug(logTag, Util.concatenate("Video Decoder Initialized: ", decoderName));
            }

        }

        //====================================[ MediaListener implementation ]==================================//

        @Override
        public void g0(
                int trackType,
                m_2.a_2 period,
                w_2.b_2 loadEventInfo,
                w_2.c_2 mediaLoadData) {

            // If player has not completed start-up or player is in error, halt further processing
            if (null == VideoPlayer.getSourceFactory(VideoPlayer.this) || VideoPlayer.isErrorReported(VideoPlayer.this)) {
                return;
            }
            VideoData videoData = Util.getVideoData(playerId);
            if (null != videoData) {
                // A rendition that just loaded is no longer blacklisted
                if (videoData.getContentType() == 1
                        || videoData.getContentType() == 0) {
                    Object renditionManifestObj = ObjectStore.getInstance().get(Util.concatenate("UVP.renditionManifest_",
                            playerId));
                    if (renditionManifestObj != null) {
                        for (Object playlistObj : (List)renditionManifestObj) {
                            Playlist playlist = (Playlist) playlistObj;
                            if (loadEventInfo.b.toString().startsWith(playlist.getUrl())) {
                                playlist.setBlacklisted(false);
                            }
                        }
                    }
                }

                // Bitrate manipulation determinations
                if (mediaLoadData.a == 1) {
                    // Calculate number of segments actually loaded and the total of their aggregated
                    // load durations.
                    long downloadElapsedMsecTotal    = 0;
                    long segmentCount                = 0;
                    // Metadata 416 is a running count and 417 a running total of loadEventInfo.e.
                    // For example, a stored count of 4 and total of 1200 with e = 300 become 5 and
                    // 1500. Both values must be stored as Long for the casts to succeed.
                    if (null != videoData.getMetadata(Integer.valueOf(416))) {
                        segmentCount
                                = (long)videoData.getMetadata(Integer.valueOf(416));
                    }
                    // Pre-increment, so the stored value is the count including this load. A
                    // missing value starts from 0 and becomes 1.
                    videoData.setMetadata(Util.getInternalMethodKeyTag(),
                            416,
                            ++segmentCount);
                    if (null != videoData.getMetadata(Integer.valueOf(417))) {
                        downloadElapsedMsecTotal
                                = (long)videoData.getMetadata(Integer.valueOf(417));
                    }
                    downloadElapsedMsecTotal    += loadEventInfo.e;
                    videoData.setMetadata(Util.getInternalMethodKeyTag(),
                            417,
                            downloadElapsedMsecTotal);

                    // If the load duration of this segment is greater than the timeout threshold,
                    // store bitrate adjust code "4"
                    if (loadEventInfo.e > Util.getSegmentLoadTimeout(playerId)) {
                        ObjectStore.getInstance().put(Util.concatenate("UVP.postSeekBitrateAdjustment_",
                                playerId), 4);
                    }
                }

                // Metadata 610 is written for every completed load that reaches this point,
                // whatever mediaLoadData.a is.
                videoData.setMetadata(Util.getInternalMethodKeyTag(),
                        610,
                        loadEventInfo.f);

                // Format-derived values are recorded only when a format is present and
                // mediaLoadData.b is 0 or 2. Loads of other kinds leave 609, 401 and the last
                // loaded URL unchanged.
                if (null != mediaLoadData.c && (mediaLoadData.b == 0
                        || mediaLoadData.b == 2)) {
                    // Zero or negative values are skipped, so 609 keeps its previous value. The
                    // stored value is the rounded one, for example 29.97 becomes 30.
                    if (mediaLoadData.c.q > 0) {
                        videoData.setMetadata(Util.getInternalMethodKeyTag(),
                                609,
                                Math.round(mediaLoadData.c.q));
                    }
                    // 401 and recordBitrate both get the value truncated to a long, and only when
                    // it is positive.
                    if (mediaLoadData.c.f > 0) {
                        videoData.setMetadata(Util.getInternalMethodKeyTag(),
                                401,
                                (long)mediaLoadData.c.f);
                        recordBitrate(videoData,(long) mediaLoadData.c.f);
                    }
                    // Both levels are checked for null, because a missing URI must not stop the
                    // metadata updates above.
                    if (loadEventInfo.a != null && loadEventInfo.a.a != null) {
                        ObjectStore.getInstance().put(Util.concatenate("UVP.lastLoadedUrl_",
                                playerId),
                                Util.getShortUrl(loadEventInfo.a.a.toString()));
                    }
                }
            }


            // Chained media listeners are notified even when no VideoData is found, as long as the
            // start-up and error check passed.
            Object chainedEventListenerObj = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_",
                    playerId));
            if (null != chainedEventListenerObj) {
                Map chainedEventListeners = (Map)chainedEventListenerObj;
                if (null != chainedEventListeners.get("MEDIA")) {
                    List mediaListeners     = (List)chainedEventListeners.get("MEDIA");
                    if (null != mediaListeners) {
                        PlaybackManager.getInstance().newCustomThread(playerId,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        for (final Object pListener : mediaListeners) {
                                            final w_2 mediaEventListener
                                                    = (w_2) pListener;
                                            try {
                                                mediaEventListener.g0(
                                                        trackType,
                                                        period,
                                                        loadEventInfo,
                                                        mediaLoadData);
                                            } catch (Exception e) {
                                                // Report the chained listener's failure as a warning
                                                PlaybackManager.getInstance().setWarning(playerId,
                                                        "Chained EventListener Error",
                                                        Util.concatenate("onLoadCompleted: ", e.getMessage()),
                                                        new PlaybackException(e.getMessage(), e),
                                                        52);
                                            }
                                        }
                                        PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                    }
                                }, 1, false, Util.concatenate("UVP.",
                                        "chainedListener_",
                                        playerId));
                    }
                }
            }

            boolean debugMode    = UVPAPI.getInstance().isDebugMode();
            // The URI is checked again because the debug line dereferences it.
            if (debugMode && loadEventInfo.a != null && loadEventInfo.a.a != null) {
                LogManager.getInstance().debug(logTag, Util.concatenate("Load Completed: ", loadEventInfo.a.a.toString()));
            }

        }

        @Override
        public void h(
                int trackType,
                m_2.a_2 period,
                w_2.b_2 loadEventInfo,
                w_2.c_2 mediaLoadData,
                IOException error,
                boolean wasCanceled) {

            // If player has not completed start-up or player is in error, halt further processing
            if (null == VideoPlayer.getSourceFactory(VideoPlayer.this) || VideoPlayer.isErrorReported(VideoPlayer.this)) {
                return;
            }

            // Internal error handling runs only when loadEventInfo.b is present. Chained listeners
            // below are notified either way.
            if (null != loadEventInfo.b) {
                onLoadError(error, loadEventInfo, mediaLoadData);
            }

            Object chainedEventListenerObj = ObjectStore.getInstance().get(Util.concatenate("UVP.chainedEventListener_",
                    playerId));
            if (null != chainedEventListenerObj) {
                Map chainedEventListeners = (Map)chainedEventListenerObj;
                if (null != chainedEventListeners.get("MEDIA")) {
                    List mediaListeners     = (List)chainedEventListeners.get("MEDIA");
                    if (null != mediaListeners) {
                        // Chained listeners receive the original error and cancel flag unchanged.
                        // A failure here uses warning code 52, the same code as in the
                        // load-completed path.
                        PlaybackManager.getInstance().newCustomThread(playerId,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        for (final Object pListener : mediaListeners) {
                                            final w_2 mediaEventListener
                                                    = (w_2) pListener;
                                            try {
                                                mediaEventListener.h(
                                                        trackType,
                                                        period,
                                                        loadEventInfo,
                                                        mediaLoadData,
                                                        error,
                                                        wasCanceled);
                                            } catch (Exception e) {
                                                // Report the chained listener's failure as a warning
                                                PlaybackManager.getInstance().setWarning(playerId,
                                                        "Chained EventListener Error",
                                                        Util.concatenate("onLoadError: ", e.getMessage()),
                                                        new PlaybackException(e.getMessage(), e),
                                                        52);
                                            }
                                        }
                                        PlaybackManager.getInstance().removeCustomThread(playerId, this);
                                    }
                                }, 1, false, Util.concatenate("UVP.",
                                        "chainedListener_",
                                        playerId));
                    }
                }
            }
        }


        //====================================[ DrmEventListener implementation ]==================================//

        @Override
        public void j() {
            // Log-only callback. It does nothing unless start-up has completed, no error is
            // reported and debug mode is on.
            if (null != VideoPlayer.getSourceFactory(VideoPlayer.this) && !VideoPlayer.isErrorReported(VideoPlayer.this)
                    && UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(logTag, Util.concatenate("DRM Keys Restored"));
            }
        }
    }

    /**
     * Entry in the rendition list read from the UVP.renditionManifest_ key. The URL is fixed at
     * creation and is matched as a prefix of loaded URIs, while the bitrate and blacklist flag can
     * change.
     */
    public static class Playlist {

        public final String       url;
        public long               bitrate;
        public boolean            blacklisted;

        public Playlist(String url) {
            this.url        = url;
            // A bitrate of -1 means none has been set yet. Callers should not treat it as a real
            // value.
            bitrate         = -1;
            // New playlists start out usable. Only setBlacklisted changes this, and a completed
            // load from a matching URL sets it back to false.
            blacklisted     = false;
        }

        public long getBitrate() {
            return bitrate;
        }

        public String getUrl() {
            return url;
        }

        public boolean isBlacklisted() {
            return blacklisted;
        }

        public void setBitrate(long bitrate) {
            this.bitrate = bitrate;
        }

        public void setBlacklisted(boolean blacklisted) {
            this.blacklisted = blacklisted;
        }
    }

}
