// Stand-in for ExoPlayer 2.11 (FileDataSource, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stand-in for ExoPlayer 2.11 (FileDataSource), which is not served: only the members the player library calls.
 * Reads a local file.
 */
public final class FileDataSource implements DataSource {
    private RandomAccessFile file;
    private Uri uri;

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        String path = uri.getPath();
        if (path == null) {
            throw new IOException("No file path: " + uri);
        }
        file = new RandomAccessFile(path, "r");
        file.seek(dataSpec.position);
        return dataSpec.length >= 0 ? dataSpec.length : file.length() - dataSpec.position;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        return file.read(buffer, offset, readLength);
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        if (file != null) {
            file.close();
            file = null;
        }
    }
}
