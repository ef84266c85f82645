// Stand-in for ExoPlayer 2.11 (AudioRendererEventListener, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * Stand-in for ExoPlayer 2.11 (AudioRendererEventListener), which is not served: only the members the player library calls.
 */
public interface AudioRendererEventListener {
    default void onAudioEnabled(DecoderCounters counters) {}
    default void onAudioSessionId(int audioSessionId) {}
    default void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {}
    default void onAudioInputFormatChanged(Format format) {}
    default void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}
    default void onAudioDisabled(DecoderCounters counters) {}
}
