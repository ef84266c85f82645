package com.google.android.exoplayer2.util;

import android.os.Looper;

/**
 * Stand-in for ExoPlayer 2.11 (Assertions), which is not served: only the members the player library calls.
 */
public final class Assertions {

    private Assertions() {
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in applications main thread");
        }
    }
}
