package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.11 (HttpDataSource), which is not served: only the members the player library calls.
 */
public interface HttpDataSource {
    public static class HttpDataSourceException extends java.io.IOException {
    }
    public static class InvalidResponseCodeException extends HttpDataSource.HttpDataSourceException {
    }
}
