package com.google.android.exoplayer2.metadata;

/**
 * Stand-in for ExoPlayer 2.11 (Metadata), which is not served: only the members the player library calls.
 */
public class Metadata {
    public interface Entry {
    }
}
