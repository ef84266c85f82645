package com.galsavio.android.uvp.player.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * Application-wide metadata (text values) the player reports with its events, by the same numeric keys as the
 * resource configuration.
 */
public final class ApplicationData {

    private final Map<Integer, String> metadata = new HashMap<>();

    public String getMetadata(int key) {
        synchronized (metadata) {
            return metadata.get(key);
        }
    }

    public Map<Integer, String> getMetadata() {
        synchronized (metadata) {
            return new HashMap<>(metadata);
        }
    }

    public void setMetadata(int key, String value) {
        synchronized (metadata) {
            metadata.put(key, value);
        }
    }
}
