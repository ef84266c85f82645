// Stand-in for ExoPlayer 2.11 (SingleSampleMediaSource, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Stand-in for ExoPlayer 2.11 (SingleSampleMediaSource), which is not served: only the members the player library calls.
 * A side-loaded sample such as a caption file.
 */
public final class SingleSampleMediaSource extends BaseMediaSource {

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public SingleSampleMediaSource createMediaSource(Uri uri, Format format, long durationUs) {
            return new SingleSampleMediaSource(uri, dataSourceFactory, format);
        }
    }

    public final Format format;

    private SingleSampleMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Format format) {
        super(uri, dataSourceFactory);
        this.format = format;
    }
}
