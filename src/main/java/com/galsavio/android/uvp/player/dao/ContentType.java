/*
 * Classifies a stream url as DASH, HLS or other by looking for known tokens, tried in the order
 * they were added; the constructor seeds the mpd and m3u8 tokens and put can add more.
 */
package com.galsavio.android.uvp.player.dao;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Tells a stream's type from its url: 0 DASH, 1 HLS, 2 anything else (progressive), by the
 * extensions and url tokens it knows.
 */
public final class ContentType {

    public static final int TYPE_DASH = 0;
    public static final int TYPE_HLS = 1;
    public static final int TYPE_OTHER = 2;

    /**
     * Insertion order decides which token wins when several match; putting an existing key changes
     * its type but keeps its place.
     */
    private final Map<String, Integer> tokens = new LinkedHashMap<>();

    public ContentType() {
        tokens.put(".mpd", TYPE_DASH);
        tokens.put("format=mpd", TYPE_DASH);
        tokens.put(".m3u8", TYPE_HLS);
        tokens.put("format=m3u8", TYPE_HLS);
    }

    public void put(String token, int type) {
        tokens.put(token.toLowerCase(Locale.ROOT), type);
    }

    public int getType(String url) {
        String path = url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        String withoutQuery = query >= 0 ? path.substring(0, query) : path;
        for (Map.Entry<String, Integer> entry : tokens.entrySet()) {
            // Tokens starting with "." must end the path with the query removed, others may appear
            // anywhere: "v.m3u8?a=1" is HLS, "v.mp4?format=mpd" is DASH.
            if (entry.getKey().startsWith(".") ? withoutQuery.endsWith(entry.getKey()) : path.contains(entry.getKey())) {
                return entry.getValue();
            }
        }
        return TYPE_OTHER;
    }
}
