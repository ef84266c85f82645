// Stand-in for ExoPlayer 2.11 (Assertions, not served): only the members the player library calls.
package com.google.android.exoplayer2.util;

import android.os.Looper;

public final class Assertions {

    private Assertions() {
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in applications main thread");
        }
    }
}
