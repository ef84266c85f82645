/*
 * Session-wide store of values under two key schemes: integer keys from the constants here, and
 * free-form string keys. Both maps are created once in the constructor and are final. The map
 * getters return these same instances, so every caller shares them and may change them directly.
 */
package com.galsavio.android.uvp.player.dao;

import java.util.HashMap;
import java.util.Map;

public final class SessionData {

    // Metadata keys
    public static final int USER_ID = 100;
    public static final int SUBSCRIPTION_LEVEL = 101;
    public static final int SUBSCRIPTION_STATUS = 102;
    public static final int NETWORK = 103;
    public static final int APP_SECTION = 104;
    public static final int COUNT_CONTENT_PLAYED = 105;
    public static final int SUBSCRIPTION_PACKAGES = 106;

    public final Map<Integer, Object> metadata;
    public final Map<String, Object> customMetadata;

    public SessionData() {
        metadata = new HashMap<>();
        customMetadata = new HashMap<>();
    }

    public Object getCustomMetadata(String key) {
        return customMetadata.get(key);
    }

    public Map<String, Object> getCustomMetadata() {
        return customMetadata;
    }

    public Object getMetadata(Integer key) {
        return metadata.get(key);
    }

    public Map<Integer, Object> getMetadata() {
        return metadata;
    }

    /**
     * A null value is ignored, so this method cannot remove a key, and any existing entry for the
     * key stays as it was; setMetadata behaves the same way.
     */
    public void setCustomMetadata(String key, Object value) {
        if (value != null) {
            customMetadata.put(key, value);
        }
    }

    public void setMetadata(Integer key, Object value) {
        if (value != null) {
            metadata.put(key, value);
        }
    }
}
