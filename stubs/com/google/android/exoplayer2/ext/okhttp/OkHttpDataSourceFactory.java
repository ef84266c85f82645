// Stand-in for ExoPlayer 2.11 (OkHttpDataSourceFactory, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for ExoPlayer 2.11 extension-okhttp (OkHttpDataSourceFactory), which is not served: only the members the
 * player library calls. Its data sources read http(s) resources through the given OkHttp client.
 */
public final class OkHttpDataSourceFactory implements DataSource.Factory {
    private final Call.Factory callFactory;
    private final String userAgent;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new HttpDataSource() {
            private Response response;
            private InputStream stream;
            private Uri uri;

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                uri = dataSpec.uri;
                Request.Builder builder = new Request.Builder().url(uri.toString());
                if (userAgent != null) {
                    builder.header("User-Agent", userAgent);
                }
                response = callFactory.newCall(builder.build()).execute();
                if (!response.isSuccessful()) {
                    int code = response.code();
                    response.close();
                    throw new InvalidResponseCodeException(code, response.headers().toMultimap(), dataSpec);
                }
                stream = response.body().byteStream();
                return response.body().contentLength();
            }

            @Override
            public int read(byte[] buffer, int offset, int readLength) throws IOException {
                return stream.read(buffer, offset, readLength);
            }

            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public void close() {
                if (response != null) {
                    response.close();
                    response = null;
                }
            }
        };
    }
}
