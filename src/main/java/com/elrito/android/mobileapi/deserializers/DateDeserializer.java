/*
 * Gson hook for Date that accepts two shapes: a number, read as seconds since the epoch, or a
 * string in the form yyyy-MM-dd HH:mm:ss Z. A null element gives the current time. Parse failures
 * escape unchecked through rethrow rather than being swallowed.
 */
package com.elrito.android.mobileapi.deserializers;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class DateDeserializer implements JsonDeserializer<Date> {

    private static final String TAG = "DateDeserializer";

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            Log.v(TAG, "deserialize -> json: " + json);

            if (json == null) {
                return new Date();
            } else {
                Date dateIntermediate = null;

                // A string element makes getAsLong throw NumberFormatException, which selects the
                // text path. A number such as 1700000000 becomes 1700000000000 ms.
                try {
                    // Numeric values are seconds since the epoch
                    dateIntermediate = new Date(json.getAsLong() * 1000L);

                } catch (NumberFormatException e) {
                    // A new SimpleDateFormat is made on each call, since instances keep mutable
                    // state. Z needs an offset such as +0000 after the time.
                    dateIntermediate = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())).parse(json.getAsString());
                }

                Intrinsics.checkNotNullExpressionValue(dateIntermediate, "{\n            try {\n    …)\n            }\n        }");

                return dateIntermediate;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as ParseException without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged. The
        // RuntimeException return type only lets the caller write throw rethrow(...).
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
