// Stand-in for ExoPlayer 2.11 (DataSource, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer 2.11 (DataSource), which is not served: only the members the player library calls.
 */
public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }

    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int readLength) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
