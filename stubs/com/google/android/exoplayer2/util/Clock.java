// Stand-in for ExoPlayer 2.11 (Clock, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.util;

import android.os.SystemClock;

/**
 * Stand-in for ExoPlayer 2.11 (Clock), which is not served: only the members the player library calls.
 */
public interface Clock {
    Clock DEFAULT = SystemClock::elapsedRealtime;

    long elapsedRealtime();
}
