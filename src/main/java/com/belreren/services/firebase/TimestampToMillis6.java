package com.belreren.services.firebase;

import hp.l_2;

import ip.t_2;

import zf.o_2;

public final class TimestampToMillis6 extends t_2<Double> implements l_2<Object, Double> {

    public static final TimestampToMillis6 INSTANCE = new TimestampToMillis6();

    public TimestampToMillis6() {
        super(1);
    }

    // Converts a timestamp value to epoch milliseconds; any other value maps to null.
    @Override
    public Double invoke(Object it) {
        final o_2 timestamp = (it instanceof o_2) ? ((o_2) it) : null;
        // Example: h() = 5 and b() = 20_000_000 give 5000 + 20.0 = 5020.0.
        return timestamp != null ? (timestamp.h() * 1000 + (timestamp.b() / 1_000_000.0)) : null;
    }
}
