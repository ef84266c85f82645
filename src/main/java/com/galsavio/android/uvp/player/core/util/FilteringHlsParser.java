/*
 * Wraps ExoPlayer's HLS playlist parser so that each playlist it loads is filtered and annotated
 * for one content id before playback uses it. ExoPlayer first calls a createPlaylistParser
 * overload, which installs a fresh inner parser and returns this same object. It then calls parse
 * for each playlist. For a master playlist, parse stores the rendition list and the top-level URI
 * in the shared ObjectStore. It then narrows the variants, audio renditions and subtitle
 * renditions in two passes, using MIME type, URI availability, decoder support, codec capabilities
 * and a frame-rate cap, and publishes audio and caption track maps. For a media playlist, it
 * stores timing values and, for some live streams, lowers the target duration to the longest
 * segment. Seek thumbnails may also be loaded once on a background thread, which turns a WebVTT
 * thumbnail track into ThumbnailEntry records.
 */
package com.galsavio.android.uvp.player.core.util;

import android.content.Context;
import android.net.Uri;


import com.galsavio.android.uvp.player.core.PlaybackManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.core.util.dao.ThumbnailEntry;
import com.galsavio.android.uvp.player.dao.MediaCapabilities;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackManifestException;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.util.UVPUtil;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;


import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

/**
 * Acts as both the factory and the parser: each createPlaylistParser overload replaces
 * playlistParser and returns this instance, so preloadStarted and durationWarningEnabled are
 * shared by every playlist parsed through it.
 */
public class FilteringHlsParser implements HlsPlaylistParserFactory, ParsingLoadable.Parser<HlsPlaylist> {
    public static final String logTag = FilteringHlsParser.class.getName();
    /**
     * Suffix for every ObjectStore key this class reads or writes, and the id given to every
     * PlaybackManager warning and exception, so all stored state is scoped to one piece of
     * content.
     */
    public final String contentId;
    public final MediaCapabilities capabilities;
    /**
     * Inner ExoPlayer parser that does the actual text parsing; it is null until a
     * createPlaylistParser overload runs, so parse depends on one of them having been called
     * first.
     */
    public HlsPlaylistParser playlistParser;
    /**
     * Set at the start of startThumbnailPreload, even when no context is found, so parse starts
     * the preload at most once per instance.
     */
    public boolean preloadStarted;
    /**
     * Starts true and is cleared after the first target-duration warning, so later refreshes of a
     * live playlist are adjusted with at most a debug log line.
     */
    public boolean durationWarningEnabled;
    /**
     * Looked up once here; when it is null, the live target-duration adjustment in parse is
     * skipped.
     */
    public final ResourceConfiguration resourceConfiguration;

    public FilteringHlsParser(String contentId, MediaCapabilities capabilities) {
        this.contentId = contentId;
        this.capabilities = capabilities;
        this.playlistParser = null;
        this.preloadStarted = false;
        this.durationWarningEnabled = true;
        this.resourceConfiguration = PlaybackManager.getInstance().getPlayListResource(contentId);
    }

    /**
     * Parses with the inner parser, then post-processes the result by playlist type; any
     * exception, including the IOException raised when no variant is usable, is reported to
     * PlaybackManager and rethrown as an IOException.
     */
    @Override
    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        long parseStartTime = System.currentTimeMillis();
        Object thumbnailsFlag = ObjectStore.getInstance().get(Util.concatenate("UVP.enableSeekThumbnails_", this.contentId));
        // Counts as enabled only when a Boolean true is stored; a missing entry means disabled.
        boolean seekThumbnailsEnabled = thumbnailsFlag != null && (Boolean) thumbnailsFlag;
        final InputStream manifestStream;
        // The stream is read fully into memory only when thumbnails or analytics logging need the
        // raw text, because an InputStream can be consumed only once: the bytes are stored as a
        // string and then replayed to the parser.
        if (seekThumbnailsEnabled || UVPUtil.doAnalyticsLogging()) {
            byte[] manifestContent = Util.getStreamContent(inputStream);
            // Overwritten by every playlist parsed for this content id, media playlists included.
            ObjectStore.getInstance().put(Util.concatenate("UVP.lastManifestContent_", this.contentId), new String(manifestContent, Constants.CHARSET_ENCODING));
            manifestStream = new ByteArrayInputStream(manifestContent);
        } else {
            manifestStream = inputStream;
        }

        try {
            // The parse result is either a master or a media playlist; any other type skips both
            // branches and is returned as parsed.
            HlsPlaylist playlist = this.playlistParser.parse(uri, manifestStream);
            if (playlist instanceof HlsMasterPlaylist) {
                HlsMasterPlaylist masterPlaylist = (HlsMasterPlaylist) playlist;
                List<VideoPlayer.Playlist> renditions = new ArrayList<>();

                // Builds the rendition list from every variant before any filtering, so it always
                // reflects the full manifest.
                for (int i = 0; i < masterPlaylist.variants.size(); ++i) {
                    HlsMasterPlaylist.Variant variant = masterPlaylist.variants.get(i);
                    String variantUrl = variant.url.toString();
                    VideoPlayer.Playlist rendition = new VideoPlayer.Playlist(variantUrl);
                    rendition.setBitrate(variant.format.bitrate);
                    renditions.add(rendition);
                }

                ObjectStore.getInstance().put(Util.concatenate("UVP.renditionManifest_", this.contentId), renditions);
                // The preload can start from whichever playlist type is parsed first;
                // preloadStarted keeps later calls from starting it again.
                if (!this.preloadStarted && seekThumbnailsEnabled) {
                    this.startThumbnailPreload();
                }

                ObjectStore.getInstance().put(Util.concatenate("UVP.topLevelManifest_", this.contentId), uri.toString());
                Object premiumAudioFlag = ObjectStore.getInstance().get("UVP.disablePremiumAudio");
                boolean disablePremiumAudio = premiumAudioFlag != null && (Boolean) premiumAudioFlag;
                Object maxFrameRateValue = ObjectStore.getInstance().get(Util.concatenate("UVP.maxFrameRate_", this.contentId));
                // A missing or negative stored value becomes -1, meaning no cap; for example, a
                // stored 30 stays 30 and a stored -5 gives -1.
                int maxFrameRate = maxFrameRateValue != null && (Integer) maxFrameRateValue > -1 ? (Integer) maxFrameRateValue : -1;
                // Stream key groups: 0 = variants, 1 = audio renditions, 2 = subtitle renditions
                List<StreamKey> streamKeys = new ArrayList<>();
                // Chooses the first-pass filter. When premium audio is allowed and there is no
                // cap, tracks are kept on MIME type and URI availability alone. Otherwise video
                // and audio also need an available decoder, and video must fit the frame-rate cap.
                if (!disablePremiumAudio && maxFrameRate <= -1) {
                    for (int i = 0; i < masterPlaylist.variants.size(); ++i) {
                        HlsMasterPlaylist.Variant variant = masterPlaylist.variants.get(i);
                        String mimeType = variant.format.sampleMimeType;
                        // Falls back to the container MIME type when the sample type is unknown;
                        // every track check below uses the same fallback.
                        if (mimeType == null) {
                            mimeType = variant.format.containerMimeType;
                        }

                        if (Util.isVideoMimeType(mimeType) || Util.isApplicationMimeType(mimeType)) {
                            // The stream index is the position in the original variants list,
                            // which is how copy selects the streams to keep.
                            streamKeys.add(new StreamKey(0, i));
                        }
                    }

                    for (int i = 0; i < masterPlaylist.audios.size(); ++i) {
                        HlsMasterPlaylist.Rendition renditionEntry = masterPlaylist.audios.get(i);
                        // Renditions with no URL, or whose URI Util.isAvailable rejects, get no
                        // stream key in this pass.
                        if (renditionEntry.url != null && isUriAvailable(renditionEntry.url)) {
                            String mimeType = renditionEntry.format.sampleMimeType;
                            if (mimeType == null) {
                                mimeType = renditionEntry.format.containerMimeType;
                            }

                            if (Util.isAudioMimeType(mimeType) || Util.isApplicationMimeType(mimeType)) {
                                streamKeys.add(new StreamKey(1, i));
                            }
                        }
                    }

                    for (int i = 0; i < masterPlaylist.subtitles.size(); ++i) {
                        HlsMasterPlaylist.Rendition renditionEntry = masterPlaylist.subtitles.get(i);
                        if (renditionEntry.url != null && isUriAvailable(renditionEntry.url)) {
                            String subType = renditionEntry.format.sampleMimeType;
                            if (subType == null) {
                                subType = renditionEntry.format.containerMimeType;
                            }

                            if (Util.isCaptionMimeType(this.contentId, subType) || Util.isApplicationMimeType(subType)) {
                                streamKeys.add(new StreamKey(2, i));
                                // Skips the warning below, so only an available subtitle whose
                                // type is rejected produces a warning.
                                continue;
                            }

                            // Only a warning: the subtitle gets no key and parsing continues.
                            PlaybackManager.getInstance().setWarning(this.contentId,
                                    "Manifest Error",
                                    Util.concatenate("Invalid Subtitle URL: ",
                                            renditionEntry.url.toString()),
                                    new PlaybackAssetAccessException("Manifest Error", null),
                                    48);
                        }
                    }
                } else {
                    // Records whether at least one variant passed the decoder and frame-rate
                    // checks.
                    boolean hasVideoTrack = false;

                    for (int i = 0; i < masterPlaylist.variants.size(); ++i) {
                        HlsMasterPlaylist.Variant variant = masterPlaylist.variants.get(i);
                        String subType = variant.format.sampleMimeType;
                        if (subType == null) {
                            subType = variant.format.containerMimeType;
                        }

                        // Because && binds tighter than ||, an application MIME type passes
                        // without the decoder check.
                        if (Util.isVideoMimeType(subType) && Util.isDecoderAvailable(subType) || Util.isApplicationMimeType(subType)) {
                            float frameRate = variant.format.frameRate;
                            // A variant is excluded only when its frame rate and the cap are both
                            // known and the rounded rate exceeds the cap. With cap 30, 29.97
                            // rounds to 30 and is kept, while 59.94 rounds to 60 and is dropped.
                            boolean withinFrameRate = !(frameRate > -1.0F && maxFrameRate > -1 && Math.round(frameRate) > maxFrameRate);
                            if (withinFrameRate) {
                                streamKeys.add(new StreamKey(0, i));
                                hasVideoTrack = true;
                            }
                        }
                    }

                    // With no playable variant the manifest is rejected; the catch below reports
                    // it as a manifest exception.
                    if (!hasVideoTrack) {
                        Throwable cause = new Throwable("No Video Tracks Error");
                        throw new IOException("Manifest Error", cause);
                    }

                    // Audio is filtered as in the first branch, except that a non-application type
                    // also needs an available decoder.
                    for (int i = 0; i < masterPlaylist.audios.size(); ++i) {
                        HlsMasterPlaylist.Rendition renditionEntry = masterPlaylist.audios.get(i);
                        if (renditionEntry.url != null && isUriAvailable(renditionEntry.url)) {
                            String subType = renditionEntry.format.sampleMimeType;
                            if (subType == null) {
                                subType = renditionEntry.format.containerMimeType;
                            }

                            if (Util.isAudioMimeType(subType) && Util.isDecoderAvailable(subType) || Util.isApplicationMimeType(subType)) {
                                streamKeys.add(new StreamKey(1, i));
                            }
                        }
                    }

                    for (int i = 0; i < masterPlaylist.subtitles.size(); ++i) {
                        HlsMasterPlaylist.Rendition renditionEntry = masterPlaylist.subtitles.get(i);
                        if (renditionEntry.url != null && isUriAvailable(renditionEntry.url)) {
                            String subType = renditionEntry.format.sampleMimeType;
                            if (subType == null) {
                                subType = renditionEntry.format.containerMimeType;
                            }

                            if (Util.isCaptionMimeType(this.contentId, subType) || Util.isApplicationMimeType(subType)) {
                                streamKeys.add(new StreamKey(2, i));
                                continue;
                            }

                            PlaybackManager.getInstance().setWarning(this.contentId,
                                    "Manifest Error",
                                    Util.concatenate("Invalid Subtitle URL: ",
                                            renditionEntry.url.toString()),
                                    new PlaybackAssetAccessException("Manifest Error", null),
                                    48);
                        }
                    }
                }

                // If no key was collected, copy is skipped and the parsed playlist is used
                // unchanged.
                if (streamKeys.size() > 0) {
                    playlist = masterPlaylist.copy(streamKeys);
                }

                // The second pass runs over the first pass's result, so from here on indices refer
                // to filteredPlaylist, not the original manifest.
                HlsMasterPlaylist filteredPlaylist = (HlsMasterPlaylist) playlist;
                // The list is reused for the second-pass keys, which become the final selection.
                streamKeys.clear();
                Map<Integer, Object> audioTracks = new HashMap<>();
                Map<Integer, Object> captionTracks = new HashMap<>();

                for (int i = 0; i < filteredPlaylist.variants.size(); ++i) {
                    HlsMasterPlaylist.Variant variant = filteredPlaylist.variants.get(i);
                    String mimeType = variant.format.sampleMimeType;
                    if (mimeType == null) {
                        mimeType = variant.format.containerMimeType;
                    }

                    // Drops video variants whose codec Util.isValidVideoCodec rejects for the
                    // given capabilities, unless the type is an application MIME type.
                    if (Util.isVideoMimeType(mimeType) && Util.isValidVideoCodec(this.capabilities, mimeType) || Util.isApplicationMimeType(mimeType)) {
                        streamKeys.add(new StreamKey(0, i));
                    }
                }

                // Counts only accepted renditions, so audioTracks keys run 0, 1, 2 with no gaps;
                // if renditions 0 and 2 are accepted, they are stored under keys 0 and 1.
                int audioTrackIndex = 0;

                for (int i = 0; i < filteredPlaylist.audios.size(); ++i) {
                    HlsMasterPlaylist.Rendition audioRendition = filteredPlaylist.audios.get(i);
                    if (audioRendition.url != null && isUriAvailable(audioRendition.url)) {
                        String mimeType = audioRendition.format.sampleMimeType;
                        if (mimeType == null) {
                            mimeType = audioRendition.format.containerMimeType;
                        }

                        if (Util.isAudioMimeType(mimeType) || Util.isApplicationMimeType(mimeType)) {
                            streamKeys.add(new StreamKey(1, i));
                            audioTracks.put(audioTrackIndex, Util.mapTrackFormat(this.contentId, audioRendition.format));
                            ++audioTrackIndex;
                        }
                    }
                }

                // Caption keys are likewise dense and count only accepted subtitles.
                int captionTrackIndex = 0;

                for (int i = 0; i < filteredPlaylist.subtitles.size(); ++i) {
                    HlsMasterPlaylist.Rendition subtitleRendition = filteredPlaylist.subtitles.get(i);
                    if (subtitleRendition.url != null && isUriAvailable(subtitleRendition.url)) {
                        String mimeType = subtitleRendition.format.sampleMimeType;
                        if (mimeType == null) {
                            mimeType = subtitleRendition.format.containerMimeType;
                        }

                        if (Util.isCaptionMimeType(this.contentId, mimeType) || Util.isApplicationMimeType(mimeType)) {
                            streamKeys.add(new StreamKey(2, i));
                            captionTracks.put(captionTrackIndex, Util.mapTrackFormat(this.contentId, subtitleRendition.format));
                            ++captionTrackIndex;
                        } else {
                            // The second pass can warn again about a subtitle already warned about
                            // in the first pass, if that subtitle survived the first copy.
                            PlaybackManager.getInstance().setWarning(this.contentId,
                                    "Manifest Error",
                                    Util.concatenate("Invalid Subtitle URL: ",
                                            subtitleRendition.url.toString()),
                                    new PlaybackAssetAccessException("Manifest Error", null),
                                    48);
                        }
                    }
                }

                // Each master playlist parse replaces the caption and audio track maps stored for
                // this content id.
                ObjectStore.getInstance().put(Util.concatenate("UVP.captionTracks_", this.contentId), captionTracks);
                ObjectStore.getInstance().put(Util.concatenate("UVP.audioTracks_", this.contentId), audioTracks);
                // Stores the same unfiltered rendition list that was stored before filtering.
                ObjectStore.getInstance().put(Util.concatenate("UVP.renditionManifest_", this.contentId), renditions);
                if (streamKeys.size() > 0) {
                    // The filtered copy is returned only if some key was accepted; otherwise the
                    // first-pass playlist is returned.
                    playlist = filteredPlaylist.copy(streamKeys);
                }
            } else if (playlist instanceof HlsMediaPlaylist) {
                if (!this.preloadStarted && seekThumbnailsEnabled) {
                    this.startThumbnailPreload();
                }

                // Every media-playlist metadata and timing update below happens only if VideoData
                // exists for this content id.
                VideoPlayer.VideoData videoData = Util.getVideoData(this.contentId);
                if (videoData != null) {
                    Object dvrFlag = ObjectStore.getInstance().get(Util.concatenate("UVP.dvr_", this.contentId));
                    // DVR applies only to live content whose dvr_ flag is stored as Boolean true.
                    boolean dvr = videoData.getLiveFlag() && dvrFlag != null && (Boolean) dvrFlag;
                    // Metadata 427 is reset to -1 for every media playlist; only the live DVR path
                    // below sets it to a total.
                    videoData.setMetadata(Util.getInternalMethodKeyTag(), 427, -1L);
                    HlsMediaPlaylist mediaPlaylist = (HlsMediaPlaylist) playlist;
                    // Converts microseconds to milliseconds, for example 6000000 us to 6000. The
                    // value is taken before any adjustment below.
                    ObjectStore.getInstance().put(Util.concatenate("UVP.segmentLoadTimeout_", this.contentId), mediaPlaylist.targetDurationUs / 1000L);
                    ObjectStore.getInstance().put(Util.concatenate("UVP.live_", this.contentId), videoData.getLiveFlag());
                    // The target-duration adjustment is limited to live content that has a
                    // configuration whose provider is not 5.
                    if (this.resourceConfiguration != null && videoData.getLiveFlag() && this.resourceConfiguration.getProvider() != 5) {
                        // Starts at one second in microseconds, so segments shorter than one
                        // second never lower the candidate below that.
                        long maxSegmentDuration = 1000000L;
                        if (!dvr) {
                            for (HlsMediaPlaylist.Segment segment : mediaPlaylist.segments) {
                                long segmentDuration = segment.durationUs;
                                if (segmentDuration > maxSegmentDuration) {
                                    maxSegmentDuration = segmentDuration;
                                }
                            }
                        } else {
                            if (mediaPlaylist.hasProgramDateTime) {
                                // Stored only when the playlist has a program date time, converted
                                // from microseconds to milliseconds.
                                videoData.setMetadata(Util.getInternalMethodKeyTag(), 428, mediaPlaylist.startTimeUs / 1000L);
                            }

                            long totalDuration = 0L;

                            for (HlsMediaPlaylist.Segment segment : mediaPlaylist.segments) {
                                long segmentDuration = segment.durationUs;
                                if (segmentDuration > maxSegmentDuration) {
                                    maxSegmentDuration = segmentDuration;
                                }
                                // Each segment is truncated to milliseconds before it is added;
                                // for example, three segments of 6006000 us give 18018.
                                totalDuration += segmentDuration / 1000L;
                            }

                            videoData.setMetadata(Util.getInternalMethodKeyTag(), 427, totalDuration);
                        }

                        // Replace the target duration with the longest segment when it is not more than two thirds of it
                        if (maxSegmentDuration * 1.5F <= mediaPlaylist.targetDurationUs) {
                            // Example: with a target of 10000000 us and a longest segment of
                            // 6000000 us, 9000000 <= 10000000, so the target becomes 6000000 and
                            // the message reads 10000 -> 6000 ms; with a target of 8000000 us the
                            // check fails and nothing changes.
                            String message = Util.concatenate("Playlist TargetDuration Adjusted: ",
                                    mediaPlaylist.targetDurationUs / 1000L, " -> ", maxSegmentDuration / 1000L, " ms");
                            if (UVPAPI.getInstance().isDebugMode()) {
                                LogManager.getInstance().debug(logTag, message);
                            }

                            // The warning is raised only once per instance, while the adjustment
                            // itself repeats on every refresh that meets the condition.
                            if (this.durationWarningEnabled) {
                                PlaybackManager.getInstance().setWarning(this.contentId,
                                        "Manifest Error",
                                        message,
                                        new PlaybackException("Manifest Error", null),
                                        48);
                                this.durationWarningEnabled = false;
                            }

                            // Rebuilds the media playlist with every field copied except the
                            // target duration, which becomes maxSegmentDuration; the segment list
                            // object is passed through as is.
                            playlist = new HlsMediaPlaylist(mediaPlaylist.playlistType,
                                    mediaPlaylist.baseUri,
                                    mediaPlaylist.tags,
                                    mediaPlaylist.startOffsetUs,
                                    mediaPlaylist.startTimeUs,
                                    mediaPlaylist.hasDiscontinuitySequence,
                                    mediaPlaylist.discontinuitySequence,
                                    mediaPlaylist.mediaSequence,
                                    mediaPlaylist.version,
                                    maxSegmentDuration,
                                    mediaPlaylist.hasIndependentSegments,
                                    mediaPlaylist.hasEndTag,
                                    mediaPlaylist.hasProgramDateTime,
                                    mediaPlaylist.protectionSchemes,
                                    mediaPlaylist.segments);
                        }
                    }
                }
            }

            // The measured time includes reading the stream into memory when that was done.
            if (UVPAPI.getInstance().isDebugMode()) {
                LogManager.getInstance().debug(logTag,
                        Util.concatenate("HLS Parsing Time: ",
                        System.currentTimeMillis() - parseStartTime, " mSecs, Uri=",
                                uri.toString()));
            }

            return playlist;
        } catch (Exception e) {
            // When Util.isNestedException finds an InterruptedIOException in e, the failure is
            // reported as a warning; anything else is reported as an exception wrapped in
            // PlaybackManifestException.
            if (!Util.isNestedException(e, InterruptedIOException.class)) {
                PlaybackManager.getInstance().setException(this.contentId,
                        "Manifest Error", e.getMessage(),
                        new PlaybackManifestException("Manifest Error", e),
                        true, 48);
            } else {
                PlaybackManager.getInstance().setWarning(this.contentId,
                        "Manifest Error", e.getMessage(), e,
                        true, 48);
            }

            // Rethrown in both cases so ExoPlayer's loader sees the failure as an IOException with
            // the same message.
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Availability is decided by Util.isAvailable for this content id, using the URI's string
     * form.
     */
    public final boolean isUriAvailable(Uri uri) {
        return Util.isAvailable(this.contentId, uri.toString());
    }

    /**
     * Starts a background task that, for non-live content with a seek thumbnail URI, loads the
     * WebVTT thumbnail track, stores parsed entries, announces them and preloads the images to
     * files; the thread handle is kept in ObjectStore while the task runs.
     */
    public final void startThumbnailPreload() {
        // Set before the context check, so a missing context also prevents any later attempt from
        // this instance.
        this.preloadStarted = true;
        final Context context = Util.getContext(this.contentId);
        if (context != null) {
            final Runnable r = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Does nothing when entries were already stored for this content id, for
                        // example by an earlier load.
                        if (ObjectStore.getInstance().get(Util.concatenate("UVP.thumbnailsEntries_", FilteringHlsParser.this.contentId)) == null) {
                            Util.sendEventNotification(new UVPEvent(FilteringHlsParser.this.contentId, 42, 1));
                            List<ThumbnailEntry> br = new ArrayList<>();
                            VideoPlayer.VideoData manifestData = Util.getVideoData(FilteringHlsParser.this.contentId);
                            if (!manifestData.getLiveFlag() && manifestData.getSeekThumbnailUri() != null) {
                                String thumbnailContent = Util.loadContentFromUrl(FilteringHlsParser.this.contentId, context, manifestData.getSeekThumbnailUri());
                                if (thumbnailContent != null) {
                                    String baseUrl = manifestData.getSeekThumbnailUri();
                                    // The base URL is everything before the last slash; for
                                    // example, a/b/thumbs.vtt gives a/b, and a URI without a slash
                                    // is kept whole.
                                    int slashIndex = baseUrl.lastIndexOf("/");
                                    if (slashIndex > -1) {
                                        baseUrl = baseUrl.substring(0, slashIndex);
                                    }

                                    // Only WebVTT content is parsed; anything else leaves br
                                    // empty, so nothing is stored and no ready event is sent.
                                    if (VTTSeekThumbnailParser.getInstance().isVTT(thumbnailContent)) {
                                        FilteringHlsParser.this.buildThumbnailEntries(
                                                VTTSeekThumbnailParser.getInstance().parse(thumbnailContent, baseUrl), br);
                                    }
                                }

                                if (br.size() > 0) {
                                    ObjectStore.getInstance().put(Util.concatenate("UVP.thumbnailsEntries_", FilteringHlsParser.this.contentId), br);
                                    UVPEvent readyEvent = new UVPEvent(FilteringHlsParser.this.contentId, 42, 8);
                                    readyEvent.setData(Util.getInternalMethodKeyTag(), () -> Boolean.TRUE);
                                    Util.sendEventNotification(readyEvent);
                                    // The recorded load time covers only preloadThumbnailsToFiles,
                                    // not the fetch and parse before it.
                                    long loadStartTime = System.currentTimeMillis();
                                    Util.preloadThumbnailsToFiles(FilteringHlsParser.this.contentId);

                                    long loadTime = System.currentTimeMillis() - loadStartTime;

                                    ObjectStore.getInstance().put(Util.concatenate("UVP.seekThumbnailLoadTime_", FilteringHlsParser.this.contentId), loadTime);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure during loading becomes a warning, not an exception, so
                        // playback goes on without thumbnails.
                        PlaybackManager.getInstance().setWarning(FilteringHlsParser.this.contentId, "Manifest Error",
                                e.getMessage(), e, true, 48);
                    } finally {
                        // Runs on success, failure or no work alike, so the thread handle and the
                        // PlaybackManager registration never outlive the task.
                        ObjectStore.getInstance().remove(Util.concatenate("UVP.seekThumbnailLoadThread_", FilteringHlsParser.this.contentId));
                        PlaybackManager.getInstance().removeCustomThread(FilteringHlsParser.this.contentId, this);
                    }

                }
            };
            // The handle is stored so other code can see that a load is in progress; the finally
            // block above removes it.
            ObjectStore.getInstance().put(Util.concatenate("UVP.seekThumbnailLoadThread_", this.contentId), PlaybackManager.getInstance().newCustomThread(this.contentId, r, 1, false, Util.concatenate("UVP.", "hlsThumbnailPreload")));
        }
    }

    /**
     * Turns each VTT entry into a ThumbnailEntry and appends it to br in order; null entries adds
     * nothing.
     */
    public final void buildThumbnailEntries(List<VTTSeekThumbnailParser.VTTEntry> entries, List<ThumbnailEntry> br) {
        if (entries != null) {
            long startIndex = 0L;
            String previousUrl = null;

            for (VTTSeekThumbnailParser.VTTEntry entry : entries) {
                // Entry value has the form <image url>#xywh=<x>,<y>,<width>,<height>
                String value = entry.getValue();
                // A value without the fragment makes indexOf return -1, and the substring call
                // that takes the URL then throws; in the preload task that ends in the warning
                // catch.
                int fragmentIndex = value.indexOf("#xywh=");
                // Six is the length of "#xywh=", so coordinates starts just after it.
                String coordinates = value.substring(fragmentIndex + 6);
                String url = value.substring(0, fragmentIndex);
                // For example, sprite1.jpg#xywh=0,90,160,90 gives the URL sprite1.jpg and the
                // parts 0, 90, 160 and 90.
                String[] parts = coordinates.split(",");
                // Entries without exactly four parts are skipped and leave previousUrl unchanged;
                // a non-numeric part makes parseInt throw NumberFormatException.
                if (parts.length == 4) {
                    // startIndex goes up each time the image URL differs from the last kept
                    // entry's URL, so the first entry gets 1; the URL sequence a, a, b, a gives 1,
                    // 1, 2, 3.
                    if (!url.equals(previousUrl)) {
                        ++startIndex;
                    }

                    ThumbnailEntry thumbnail = new ThumbnailEntry(2);
                    thumbnail.setStartIndex(startIndex);
                    thumbnail.setPosition(entry.getStartTime());
                    // Duration is the end time minus the start time, in the same units the VTT
                    // parser returns.
                    thumbnail.setDuration(entry.getEndTime() - entry.getStartTime());
                    thumbnail.setX(Integer.parseInt(parts[0]));
                    thumbnail.setY(Integer.parseInt(parts[1]));
                    thumbnail.setWidth(Integer.parseInt(parts[2]));
                    thumbnail.setHeight(Integer.parseInt(parts[3]));
                    thumbnail.setUrl(url);
                    br.add(thumbnail);
                    previousUrl = url;
                }
            }
        }
    }

    /**
     * Replaces any earlier inner parser with a fresh one and returns this instance, so ExoPlayer's
     * parse calls run through the filtering above.
     */
    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        this.playlistParser = new HlsPlaylistParser();
        return this;
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMasterPlaylist masterPlaylist) {
        this.playlistParser = new HlsPlaylistParser(masterPlaylist);
        return this;
    }
}
