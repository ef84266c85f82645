package com.google.android.exoplayer2.text.webvtt;

/**
 * Stand-in for ExoPlayer 2.11 (WebvttParserUtil), which is not served: only the members the player library calls.
 */
public class WebvttParserUtil {
}
