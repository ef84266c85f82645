package com.google.android.exoplayer2.source.hls.playlist;

/**
 * Stand-in for ExoPlayer 2.11 (HlsPlaylistParser), which is not served: only the members the player library calls.
 */
public class HlsPlaylistParser {
}
