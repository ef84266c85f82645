package com.elrito.android.mobileapi.deserializers;

import android.util.Log;

import ip.DefaultConstructorMarker;
import ip.Intrinsics;

import java.lang.reflect.Type;
import java.util.TimeZone;

import mi.JsonDeserializationContext;
import mi.JsonDeserializer;
import mi.JsonElement;

/**
 * Turns a zone ID string into a TimeZone.
 */
public final class TimeZoneDeserializer implements JsonDeserializer<TimeZone> {

    private static final String TAG = "TimeZoneDeserializer";

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public TimeZone deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Log.v(TAG, "deserialize -> json: " + json);

        if(json == null) {
            // A null element falls back to the device default zone.
            TimeZone zone = TimeZone.getDefault();
            Intrinsics.f(zone, "{\n            TimeZone.getDefault()\n        }");
            return zone;
        } else {
            // TimeZone.getTimeZone returns GMT for an unrecognised ID rather than failing.
            TimeZone zone = TimeZone.getTimeZone(json.o());
            Intrinsics.f(zone, "{\n            TimeZone.g…(json.asString)\n        }");
            return zone;
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(ip.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
