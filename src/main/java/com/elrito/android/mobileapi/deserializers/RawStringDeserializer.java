package com.elrito.android.mobileapi.deserializers;

import android.util.Log;

import ip.DefaultConstructorMarker;

import java.lang.reflect.Type;

import mi.JsonDeserializationContext;
import mi.JsonDeserializer;
import mi.JsonElement;
import mi.JsonObject;

/**
 * Returns the element as its JSON text.
 */
public final class RawStringDeserializer implements JsonDeserializer<String> {

    private static final String TAG = "RawStringDeserializer";

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = null;
        if (json != null) {
            jsonObject = json.g();
        }

        Log.v(TAG, "deserialize -> jsonObject: " + jsonObject);

        // String.valueOf turns a null object into the four-letter text "null", so this never
        // returns null.
        return String.valueOf(jsonObject);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(ip.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
