// Stand-in for ExoPlayer 2.11 (Allocator, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.11 (Allocator), which is not served: only the members the player library calls.
 */
public interface Allocator {
    void trim();

    int getTotalBytesAllocated();

    int getIndividualAllocationLength();
}
