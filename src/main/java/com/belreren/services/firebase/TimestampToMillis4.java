package com.belreren.services.firebase;

import hp.l_2;

import ip.t_2;

import zf.o_2;

public final class TimestampToMillis4 extends t_2<Double> implements l_2<Object, Double> {

    public static final TimestampToMillis4 INSTANCE = new TimestampToMillis4();

    public TimestampToMillis4() {
        super(1);
    }

    // Converts a timestamp value to epoch milliseconds; any other value maps to null.
    @Override
    public Double invoke(Object it) {
        final o_2 timestamp = (it instanceof o_2) ? ((o_2) it) : null;
        // Example: h() = 10 and b() = 0 give exactly 10000.0.
        return timestamp != null ? (timestamp.h() * 1000 + (timestamp.b() / 1_000_000.0)) : null;
    }
}
