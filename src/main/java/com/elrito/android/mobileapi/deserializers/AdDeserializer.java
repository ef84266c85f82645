/*
 * Gson hook that turns a JSON object into an Ad. The "type" string goes to Ad.Companion's factory
 * to create the instance, then position, repeatStep and the raw data object are copied onto it
 * when present. Input without "type" yields a bare new Ad() with none of these fields set.
 * Companion holds no members.
 */
package com.elrito.android.mobileapi.deserializers;

import android.util.Log;

import com.elrito.android.mobileapi.model.Ad;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class AdDeserializer implements JsonDeserializer<Ad> {

    private static final String TAG = "AdDeserializer";

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public Ad deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = null;
        String typeName = null;

        if (json != null) {
            // getAsJsonObject throws IllegalStateException for arrays and primitives, so only
            // objects get past here.
            jsonObject = json.getAsJsonObject();
        }

        Log.v(TAG, "deserialize -> jsonObject: " + jsonObject);

        Ad ad = new Ad();
        if (jsonObject != null && jsonObject.has("type")) {
            Ad.Companion companion = Ad.Companion;
            typeName = jsonObject.get("type").getAsString();
            Intrinsics.checkNotNullExpressionValue(typeName, "jsonObject[\"type\"].asString");
            ad = companion.create$core_release(typeName);

            if (jsonObject.has("position")) {
                ad.setPosition(jsonObject.get("position").getAsInt());
            }

            // A key that is present with a JSON null value is skipped, since getAsInt on JsonNull
            // throws.
            if (jsonObject.has("repeatStep") && !jsonObject.get("repeatStep").isJsonNull()) {
                ad.setRepeatStep(jsonObject.get("repeatStep").getAsInt());
            }

            if (jsonObject.has("data")) {
                // The data object is stored as JSON text, e.g. {"id":7} becomes the string
                // {"id":7}; getAsJsonObject throws if data is not an object.
                ad.setData(jsonObject.get("data").getAsJsonObject().toString());
            }
        }

        return ad;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
