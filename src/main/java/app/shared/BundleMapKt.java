/*
 * Stores a ContextData in a Bundle as a JSON string under a key and reads it back, using a new
 * Gson instance on each call.
 */
package app.shared;

import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.reflect.TypeToken;

import tracking.ContextData;

import kotlin.collections.MapsKt;

public final class BundleMapKt {
    public static final ContextData getJsonMap(android.os.Bundle bundle, String key) {
        Map map;
        // A missing key or stored JSON null makes Gson return null, so an empty map is used
        // instead and the ContextData is never built from null.
        return new ContextData((Map) ((map = (Map) new GsonBuilder().create().fromJson(bundle.getString(key), new TypeToken<Map<String, ? extends Object>>() {
        }.getType())) != null ? map : MapsKt.emptyMap()));
    }

    public static final void putJsonMap(android.os.Bundle bundle, String key, ContextData jsonMap) {
        Map<String, Object> values;
        Gson b = new GsonBuilder().create();
        // A null jsonMap is written as the JSON text for null, which getJsonMap later reads back
        // as an empty map.
        if (jsonMap != null) {
            values = jsonMap.copyValues();
        } else {
            values = null;
        }
        bundle.putString(key, b.toJson(values));
    }
}
