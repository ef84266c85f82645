// Stand-in for ExoPlayer 2.11 (TextOutput, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.text;

import java.util.List;

/**
 * Stand-in for ExoPlayer 2.11 (TextOutput), which is not served: only the members the player library calls.
 */
public interface TextOutput {
    void onCues(List<Cue> cues);
}
