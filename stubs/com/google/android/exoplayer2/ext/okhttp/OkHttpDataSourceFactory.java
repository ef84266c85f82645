package com.google.android.exoplayer2.ext.okhttp;

/**
 * Stand-in for ExoPlayer 2.11 (OkHttpDataSourceFactory), which is not served: only the members the player library calls.
 */
public class OkHttpDataSourceFactory {
}
