// Stand-in for ExoPlayer 2.11 (DecoderCounters, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.decoder;

/**
 * Stand-in for ExoPlayer 2.11 (DecoderCounters), which is not served: only the members the player library calls.
 */
public final class DecoderCounters {
    public int renderedOutputBufferCount;
    public int skippedOutputBufferCount;
    public int droppedBufferCount;
}
