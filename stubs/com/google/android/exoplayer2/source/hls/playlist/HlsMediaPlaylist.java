// Stand-in for ExoPlayer 2.11 (HlsMediaPlaylist, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source.hls.playlist;

import java.util.List;

/**
 * Stand-in for ExoPlayer 2.11 (HlsMediaPlaylist), which is not served: only the members the player library calls.
 */
public final class HlsMediaPlaylist extends HlsPlaylist {

    public static final class Segment {
        public final String url;
        public final long durationUs;

        public Segment(String url, long durationUs) {
            this.url = url;
            this.durationUs = durationUs;
        }
    }

    public final int playlistType;
    public final long startOffsetUs;
    public final long startTimeUs;
    public final boolean hasDiscontinuitySequence;
    public final int discontinuitySequence;
    public final long mediaSequence;
    public final int version;
    public final long targetDurationUs;
    public final boolean hasEndTag;
    public final boolean hasProgramDateTime;
    public final Object protectionSchemes;
    public final List<Segment> segments;

    public HlsMediaPlaylist(int playlistType, String baseUri, List<String> tags, long startOffsetUs, long startTimeUs,
                            boolean hasDiscontinuitySequence, int discontinuitySequence, long mediaSequence, int version,
                            long targetDurationUs, boolean hasIndependentSegments, boolean hasEndTag, boolean hasProgramDateTime,
                            Object protectionSchemes, List<Segment> segments) {
        super(baseUri, tags, hasIndependentSegments);
        this.playlistType = playlistType;
        // startOffsetUs is stored as given, while ExoPlayer resolves a negative offset from the
        // playlist's end: -5000000 on a 60000000 us playlist becomes 55000000 there but stays
        // -5000000 here.
        this.startOffsetUs = startOffsetUs;
        this.startTimeUs = startTimeUs;
        this.hasDiscontinuitySequence = hasDiscontinuitySequence;
        this.discontinuitySequence = discontinuitySequence;
        this.mediaSequence = mediaSequence;
        this.version = version;
        this.targetDurationUs = targetDurationUs;
        this.hasEndTag = hasEndTag;
        this.hasProgramDateTime = hasProgramDateTime;
        this.protectionSchemes = protectionSchemes;
        this.segments = segments;
    }
}
