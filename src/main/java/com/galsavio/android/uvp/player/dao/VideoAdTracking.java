package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracking urls of an ad, grouped by tracking type (0 impression, 1 start, 2-4 quartiles,
 * 5 complete, 6 click, 7 pause, 8 resume, 9 mute, 10 unmute, 11 skip).
 */
public final class VideoAdTracking implements Serializable {

    private final Map<Integer, List<String>> urls = new HashMap<>();

    public void addUrl(String methodKey, int type, String url) {
        if (Util.getInternalMethodKeyTag().equals(methodKey) && url != null) {
            List<String> list = urls.get(type);
            if (list == null) {
                list = new ArrayList<>();
                urls.put(type, list);
            }
            list.add(url);
        }
    }

    /**
     * The urls of a type, empty when there are none.
     */
    public List<String> getUrls(int type) {
        List<String> list = urls.get(type);
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }
}
