package com.galsavio.android.uvp.player.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * Application-wide metadata the player reports with its events, by the same numeric keys as the
 * resource configuration.
 */
public final class ApplicationData {

    private final Map<Integer, Object> metadata = new HashMap<>();

    public Object getMetadata(int key) {
        synchronized (metadata) {
            return metadata.get(key);
        }
    }

    public Map<Integer, Object> getMetadata() {
        synchronized (metadata) {
            return new HashMap<>(metadata);
        }
    }

    public void setMetadata(int key, Object value) {
        synchronized (metadata) {
            metadata.put(key, value);
        }
    }
}
