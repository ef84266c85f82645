/*
 * A stateless single-argument function, shared through INSTANCE, that converts an o_2 value to a
 * Double and maps any other input, null included, to null.
 */
package com.belreren.services.firebase;

import hp.l_2;

import ip.t_2;

import zf.o_2;

public final class FirebaseBookmarkRepository$7 extends t_2<Double> implements l_2<Object, Double> {
    public static final FirebaseBookmarkRepository$7 INSTANCE = new FirebaseBookmarkRepository$7();

    public FirebaseBookmarkRepository$7() {
        super(1);
    }

    // Converts a timestamp value to milliseconds; any other value yields null.
    @Override
    public final Double invoke(Object value) {
        boolean isTimestamp = value instanceof o_2;
        Double fallback = null;
        o_2 timestamp;
        if (isTimestamp) {
            timestamp = (o_2) value;
        } else {
            timestamp = null;
        }
        // With h() giving 7 and b() giving 500000, the result is 7000 + 0.5 = 7000.5.
        return timestamp != null ? Double.valueOf(timestamp.h() * 1000 + timestamp.b() / 1E06) : fallback;
    }
}
