// Stand-in for the Amazon IVS player SDK (MediaPlayer, not served): only the members the player library calls; every load reports the player not available.
package com.amazonaws.ivs.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Amazon IVS player SDK (MediaPlayer), which is not served: only the members the player library calls.

 * The low-latency player's native engine is not in this build: every load reports NOT_AVAILABLE to
 * the listeners.
 */
public class MediaPlayer implements Player {
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean muted;
    private float volume = 1f;

    public MediaPlayer(Context context) {
    }

    public String getVersion() {
        return "stand-in";
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void load(Uri uri) {
        final PlayerException error = new PlayerException(ErrorType.NOT_AVAILABLE, "Low latency playback is not available: " + uri);
        handler.post(() -> {
            for (Listener listener : listeners) {
                listener.onError(error);
            }
        });
    }

    public void play() {
    }

    public void pause() {
    }

    public void seekTo(long position) {
    }

    public void release() {
        listeners.clear();
    }

    public long getDuration() {
        return 0;
    }

    public long getPosition() {
        return 0;
    }

    public long getBufferedPosition() {
        return 0;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setSurface(Surface surface) {
    }

    public void setAutoInitialBitrate(int bitrate) {
    }

    public void setAutoMaxBitrate(int bitrate) {
    }

    public void setAutoQualityMode(boolean enabled) {
    }

    public void setMinBuffer(int milliseconds) {
    }

    public void setMaxBuffer(int milliseconds) {
    }

    public void setLooping(boolean looping) {
    }

    public void setLiveLowLatencyEnabled(boolean enabled) {
    }

    public Set<Quality> getQualities() {
        return Collections.emptySet();
    }

    public Quality getQuality() {
        return null;
    }

    public void setQuality(Quality quality, boolean adaptive) {
    }

    public Statistics getStatistics() {
        return new Statistics();
    }
}
