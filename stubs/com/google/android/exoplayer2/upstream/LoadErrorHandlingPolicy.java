// Stand-in for ExoPlayer 2.11 (LoadErrorHandlingPolicy, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer 2.11 (LoadErrorHandlingPolicy), which is not served: only the members the player library calls.
 */
public interface LoadErrorHandlingPolicy {
    long getBlacklistDurationMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount);

    long getRetryDelayMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount);

    int getMinimumLoadableRetryCount(int dataType);
}
