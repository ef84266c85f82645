// Stand-in for the Amazon IVS player SDK (Player, not served): only the members the player library calls; every load reports the player not available.
package com.amazonaws.ivs.player;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Amazon IVS player SDK (Player), which is not served: only the members the player library calls.
 */
public interface Player {

    enum State {
        IDLE, READY, BUFFERING, PLAYING, ENDED
    }

    abstract class Listener {
        public abstract void onStateChanged(State state);

        public abstract void onQualityChanged(Quality quality);

        public void onAnalyticsEvent(String name, String properties) {
        }

        public abstract void onCue(Cue cue);

        public abstract void onDurationChanged(long duration);

        public abstract void onVideoSizeChanged(int width, int height);

        public abstract void onRebuffering();

        public abstract void onSeekCompleted(long position);

        public void onMetadata(String type, ByteBuffer data) {
        }

        public abstract void onError(PlayerException exception);
    }
}
