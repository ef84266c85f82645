// Stand-in for the Adobe Media Heartbeat SDK (com.adobe.primetime.va.simple, not served here): a plain
// stand-in whose media, ad and QoS objects hold the values they are built with; nothing is sent.
// Only the members the app calls.
package com.adobe.primetime.va.simple;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediaObject {

    final Map<String, Object> values = new LinkedHashMap<>();

    MediaObject put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "MediaObject" + values;
    }
}
