// Stand-in for ExoPlayer 2.11 (Representation, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source.dash.manifest;

import com.google.android.exoplayer2.Format;

/**
 * Stand-in for ExoPlayer 2.11 (Representation), which is not served: only the members the player library calls.
 */
public abstract class Representation {

    public static class MultiSegmentRepresentation extends Representation {
        private final String mediaTemplate;
        private final long firstSegmentNum;

        public MultiSegmentRepresentation(Format format, String baseUrl, String mediaTemplate, long firstSegmentNum) {
            super(format, baseUrl);
            this.mediaTemplate = mediaTemplate;
            this.firstSegmentNum = firstSegmentNum;
        }

        public long getFirstSegmentNum() {
            return firstSegmentNum;
        }

        public RangedUri getSegmentUrl(long segmentNum) {
            return new RangedUri(mediaTemplate.replace("$Number$", String.valueOf(segmentNum)));
        }
    }

    public final Format format;
    public final String baseUrl;

    protected Representation(Format format, String baseUrl) {
        this.format = format;
        this.baseUrl = baseUrl;
    }
}
