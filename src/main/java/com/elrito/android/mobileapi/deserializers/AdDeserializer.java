package com.elrito.android.mobileapi.deserializers;

import android.util.Log;

import com.elrito.android.mobileapi.model.Ad;

import ip.DefaultConstructorMarker;
import ip.Intrinsics;

import java.lang.reflect.Type;

import mi.JsonDeserializationContext;
import mi.JsonDeserializer;
import mi.JsonElement;
import mi.JsonObject;

/**
 * Builds an Ad whose concrete instance comes from the "type" entry.
 */
public final class AdDeserializer implements JsonDeserializer<Ad> {

    private static final String TAG = "AdDeserializer";

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public Ad deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = null;
        String typeName = null;

        if (json != null) {
            jsonObject = json.g();
        }

        Log.v(TAG, "deserialize -> jsonObject: " + jsonObject);

        // Fallback result when json is null or the "type" check fails.
        Ad ad = new Ad();
        if (jsonObject != null && jsonObject.Q("type")) {
            Ad.Companion companion = Ad.Companion;
            typeName = jsonObject.G("type").o();
            Intrinsics.f(typeName, "jsonObject[\"type\"].asString");
            // This replaces the fallback instance. The setters below must run after it, or their
            // values would be lost.
            ad = companion.create$core_release(typeName);

            if (jsonObject.Q("position")) {
                ad.setPosition(jsonObject.G("position").d());
            }

            if (jsonObject.Q("repeatStep") && !jsonObject.G("repeatStep").s()) {
                ad.setRepeatStep(jsonObject.G("repeatStep").d());
            }

            if (jsonObject.Q("data")) {
                // Stores the "data" value as JSON text rather than as a parsed tree.
                ad.setData(jsonObject.G("data").g().toString());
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
