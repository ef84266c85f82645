package com.google.android.exoplayer2.metadata;

/**
 * Stand-in for ExoPlayer 2.11 (MetadataOutput), which is not served: only the members the player library calls.
 */
public interface MetadataOutput {
    void onMetadata(Metadata metadata);
}
