// Stand-in for ExoPlayer 2.11 (HlsMasterPlaylist, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer 2.11 (HlsMasterPlaylist), which is not served: only the members the player library calls.
 */
public final class HlsMasterPlaylist extends HlsPlaylist {

    public static final class Variant {
        public final Uri url;
        public final Format format;

        public Variant(Uri url, Format format) {
            this.url = url;
            this.format = format;
        }
    }

    public static final class Rendition {
        public final Uri url;
        public final Format format;

        public Rendition(Uri url, Format format) {
            this.url = url;
            this.format = format;
        }
    }

    public static final int GROUP_INDEX_VARIANT = 0;
    public static final int GROUP_INDEX_AUDIO = 1;
    public static final int GROUP_INDEX_SUBTITLE = 2;

    public final List<Variant> variants;
    public final List<Rendition> videos;
    public final List<Rendition> audios;
    public final List<Rendition> subtitles;

    public HlsMasterPlaylist(String baseUri, List<String> tags, List<Variant> variants, List<Rendition> videos,
                             List<Rendition> audios, List<Rendition> subtitles, boolean hasIndependentSegments) {
        super(baseUri, tags, hasIndependentSegments);
        this.variants = variants;
        this.videos = videos;
        this.audios = audios;
        this.subtitles = subtitles;
    }

    /**
     * The playlist with only the listed variants and renditions.
     */
    public HlsMasterPlaylist copy(List<StreamKey> streamKeys) {
        // The videos list is passed on whole in this stub, even when no stream key names a video
        // rendition, whereas ExoPlayer's copy always gives an empty videos list.
        return new HlsMasterPlaylist(baseUri, tags, keep(variants, streamKeys, GROUP_INDEX_VARIANT), videos,
                keep(audios, streamKeys, GROUP_INDEX_AUDIO), keep(subtitles, streamKeys, GROUP_INDEX_SUBTITLE), hasIndependentSegments);
    }

    private static <T> List<T> keep(List<T> items, List<StreamKey> streamKeys, int group) {
        List<T> kept = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            for (StreamKey key : streamKeys) {
                if (key.groupIndex == group && key.trackIndex == i) {
                    kept.add(items.get(i));
                    break;
                }
            }
        }
        return kept;
    }
}
