// Stand-in for ExoPlayer 2.11 (MediaSource, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source;

import android.os.Handler;

/**
 * Stand-in for ExoPlayer 2.11 (MediaSource), which is not served: only the members the player library calls.
 */
public interface MediaSource {

    final class MediaPeriodId {
        public final Object periodUid;
        public final long windowSequenceNumber;

        public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
            this.periodUid = periodUid;
            this.windowSequenceNumber = windowSequenceNumber;
        }
    }

    void addEventListener(Handler handler, MediaSourceEventListener eventListener);

    void removeEventListener(MediaSourceEventListener eventListener);
}
