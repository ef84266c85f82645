// Stand-in for ExoPlayer 2.11 (ProgressiveMediaSource, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * Stand-in for ExoPlayer 2.11 (ProgressiveMediaSource), which is not served: only the members the player library calls.
 */
public final class ProgressiveMediaSource extends BaseMediaSource {

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            return this;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri, dataSourceFactory);
        }
    }

    private ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        super(uri, dataSourceFactory);
    }
}
