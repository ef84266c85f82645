package com.google.android.exoplayer2.source.hls.playlist;

/**
 * Stand-in for ExoPlayer 2.11 (HlsPlaylistParserFactory), which is not served: only the members the player library calls.
 */
public interface HlsPlaylistParserFactory {
}
