package com.google.android.exoplayer2.source.dash.manifest;

/**
 * Stand-in for ExoPlayer 2.11 (DashManifestParser), which is not served: only the members the player library calls.
 */
public class DashManifestParser {
}
