// Stand-in for the Google IMA SDK (VideoProgressUpdate, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the Google IMA SDK 3.2x (VideoProgressUpdate), which is not served: only the members the player library calls.
 */
public final class VideoProgressUpdate {
    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1L, -1L);

    private final long currentTimeMs;
    private final long durationMs;

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
        this.currentTimeMs = currentTimeMs;
        this.durationMs = durationMs;
    }

    public long getCurrentTimeMs() {
        return currentTimeMs;
    }

    public long getDurationMs() {
        return durationMs;
    }
}
