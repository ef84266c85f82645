package com.belreren.services.firebase;

import hp.l_2;

import ip.t_2;

import zf.o_2;

public final class TimestampToMillis1 extends t_2<Double> implements l_2<Object, Double> {

    public static final TimestampToMillis1 INSTANCE = new TimestampToMillis1();

    public TimestampToMillis1() {
        super(1);
    }

    // Converts a timestamp value to epoch milliseconds; any other value maps to null.
    @Override
    public Double invoke(Object it) {
        final o_2 timestamp = (it instanceof o_2) ? ((o_2) it) : null;
        // Example: h() = 2 and b() = 250_000_000 give 2000 + 250.0 = 2250.0.
        return timestamp != null ? (timestamp.h() * 1000 + (timestamp.b() / 1_000_000.0)) : null;
    }
}
