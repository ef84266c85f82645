/*
 * Gson hook that builds a BodyChunk from a JSON object. BodyChunk.Companion's factory creates the
 * instance from the "type" string, and a "data" object, if present, is kept as its JSON text. With
 * null input or no "type" key, a default BodyChunk is returned.
 */
package com.elrito.android.mobileapi.deserializers;

import android.util.Log;

import com.elrito.android.mobileapi.model.BodyChunk;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class BodyChunkDeserializer implements JsonDeserializer<BodyChunk> {

    private static final String TAG = "BodyChunkDeserializer";

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public BodyChunk deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = null;
        String typeName = null;

        if (json != null) {
            jsonObject = json.getAsJsonObject();
        }

        Log.v(TAG, "deserialize -> jsonObject: " + jsonObject);

        BodyChunk bodyChunk = new BodyChunk();
        // The data key is read only inside this branch, so an object with data but no type loses
        // it.
        if (jsonObject != null && jsonObject.has("type")) {
            BodyChunk.Companion companion = BodyChunk.Companion;
            typeName = jsonObject.get("type").getAsString();
            Intrinsics.checkNotNullExpressionValue(typeName, "jsonObject[\"type\"].asString");
            bodyChunk = companion.create$core_release(typeName);

            if (jsonObject.has("data")) {
                // toString re-serialises the nested object, so the chunk holds a string such as
                // {"text":"Hi"} rather than a tree; a non-object data value makes getAsJsonObject
                // throw.
                bodyChunk.setData(jsonObject.get("data").getAsJsonObject().toString());
            }
        }

        return bodyChunk;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
