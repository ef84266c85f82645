package com.belreren.services.firebase;

import hp.l_2;

import ip.t_2;

import zf.o_2;

public final class TimestampToMillis2 extends t_2<Double> implements l_2<Object, Double> {

    public static final TimestampToMillis2 INSTANCE = new TimestampToMillis2();

    public TimestampToMillis2() {
        super(1);
    }

    // Converts a timestamp value to epoch milliseconds; any other value maps to null.
    @Override
    public Double invoke(Object it) {
        final o_2 timestamp = (it instanceof o_2) ? ((o_2) it) : null;
        // Example: h() = 3 and b() = 1_500_000 give 3000 + 1.5 = 3001.5; the fraction survives.
        return timestamp != null ? (timestamp.h() * 1000 + (timestamp.b() / 1_000_000.0)) : null;
    }
}
