package com.galsavio.android.uvp.player.statistics;

import java.util.HashMap;
import java.util.Map;

/**
 * Playback statistics of a player by the same numeric keys as the video data metadata.
 */
public final class PlaybackStatistics {

    private final Map<Integer, Object> statistics = new HashMap<>();

    public synchronized Object getStatistic(Integer key) {
        return statistics.get(key);
    }

    public synchronized void setStatistic(int key, Object value) {
        statistics.put(key, value);
    }
}
