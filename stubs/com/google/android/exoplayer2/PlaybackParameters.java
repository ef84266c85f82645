// Stand-in for ExoPlayer 2.11 (PlaybackParameters, not served): only the members the player library calls; the engine is a fake that decodes nothing.
package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer 2.11 (PlaybackParameters), which is not served: only the members the player library calls.
 */
public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed) {
        this(speed, 1f);
    }

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
