/*
 * Gson hook that hands a JSON object back as its JSON text instead of mapping it to fields.
 */
package com.elrito.android.mobileapi.deserializers;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class RawStringDeserializer implements JsonDeserializer<String> {

    private static final String TAG = "RawStringDeserializer";

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = null;
        if (json != null) {
            // Throws IllegalStateException when json is not an object, e.g. a bare string.
            jsonObject = json.getAsJsonObject();
        }

        Log.v(TAG, "deserialize -> jsonObject: " + jsonObject);

        // String.valueOf turns a null jsonObject into the text "null"; otherwise the result is the
        // object's JSON, e.g. {"k":1}.
        return String.valueOf(jsonObject);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
