/*
 * Gson hook that reads a zone ID string, such as "UTC", into a TimeZone, using the device's
 * default zone when the element is null.
 */
package com.elrito.android.mobileapi.deserializers;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.TimeZone;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class TimeZoneDeserializer implements JsonDeserializer<TimeZone> {

    private static final String TAG = "TimeZoneDeserializer";

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public TimeZone deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Log.v(TAG, "deserialize -> json: " + json);

        if(json == null) {
            TimeZone zone = TimeZone.getDefault();
            Intrinsics.checkNotNullExpressionValue(zone, "{\n            TimeZone.getDefault()\n        }");
            return zone;
        } else {
            // TimeZone.getTimeZone does not reject unknown IDs but returns GMT, so "not-a-zone"
            // quietly becomes GMT. An object element makes getAsString throw.
            TimeZone zone = TimeZone.getTimeZone(json.getAsString());
            Intrinsics.checkNotNullExpressionValue(zone, "{\n            TimeZone.g…(json.asString)\n        }");
            return zone;
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
