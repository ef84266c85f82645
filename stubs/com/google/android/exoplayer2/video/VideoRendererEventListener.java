// Stand-in for ExoPlayer 2.11 (VideoRendererEventListener, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.video;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * Stand-in for ExoPlayer 2.11 (VideoRendererEventListener), which is not served: only the members the player library calls.
 */
public interface VideoRendererEventListener {
    default void onVideoEnabled(DecoderCounters counters) {}
    default void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}
    default void onVideoInputFormatChanged(Format format) {}
    default void onDroppedFrames(int count, long elapsedMs) {}
    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
    default void onRenderedFirstFrame(Surface surface) {}
    default void onVideoDisabled(DecoderCounters counters) {}
}
