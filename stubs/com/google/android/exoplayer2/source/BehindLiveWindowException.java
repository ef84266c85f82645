// Stand-in for ExoPlayer 2.11 (BehindLiveWindowException, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.source;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer 2.11 (BehindLiveWindowException), which is not served: only the members the player library calls.
 */
public final class BehindLiveWindowException extends IOException {
}
