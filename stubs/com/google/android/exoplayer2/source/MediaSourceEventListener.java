package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2.11 (MediaSourceEventListener), which is not served: only the members the player library calls.
 */
public interface MediaSourceEventListener {
    public static class LoadEventInfo {
    }
    public static class MediaLoadData {
    }
}
