// Stand-in for ExoPlayer 2.11 (TrackSelection, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;

/**
 * Stand-in for ExoPlayer 2.11 (TrackSelection), which is not served: only the members the player library calls.
 */
public interface TrackSelection {
    Format getSelectedFormat();
}
