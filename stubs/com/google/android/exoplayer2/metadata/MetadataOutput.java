// Stand-in for ExoPlayer 2.11 (MetadataOutput, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.metadata;

/**
 * Stand-in for ExoPlayer 2.11 (MetadataOutput), which is not served: only the members the player library calls.
 */
public interface MetadataOutput {
    void onMetadata(Metadata metadata);
}
