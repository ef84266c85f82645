/*
 * Gson hook for Date that reads strings like yyyy-MM-dd'T'HH:mm:ss with no zone part, taken as
 * UTC. Null input and any value that fails to parse both give the current time, so bad data yields
 * now rather than an exception.
 */
package com.elrito.android.mobileapi.deserializers;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class DisqusDateDeserializer implements JsonDeserializer<Date> {

    private static final String TAG = "DisqusDateDeserializer";

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Log.v(TAG, "deserialize -> json: " + json);

        if (json == null) {
            return new Date();
        } else {
            Date dateIntermediate = null;

            try {
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                // Without this, the zone-less text would be read in the device's default zone and
                // shift by its offset.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                dateIntermediate = sdf.parse(json.getAsString());

            } catch (Exception e) {
                // Exception is caught broadly, so a non-string element and malformed text alike
                // become now.
                dateIntermediate = new Date();
            }

            Intrinsics.checkNotNullExpressionValue(dateIntermediate, "{\n            try {\n    …)\n            }\n        }");

            return dateIntermediate;
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
