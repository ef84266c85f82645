// Stand-in for ExoPlayer 2.11 (AudioListener, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2.audio;

/**
 * Stand-in for ExoPlayer 2.11 (AudioListener), which is not served: only the members the player library calls.
 */
public interface AudioListener {
    default void onAudioSessionId(int audioSessionId) {}
    default void onAudioAttributesChanged(AudioAttributes audioAttributes) {}
    default void onVolumeChanged(float volume) {}
}
