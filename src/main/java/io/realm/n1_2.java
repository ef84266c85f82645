/*
 * Wraps a String tagged STRING, built from a NativeRealmAny or a Java String; a() turns it back
 * into a new NativeRealmAny.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

/**
 * Holder for {@code String} value.
 */
public final class n1_2 extends k0_2 {

    public n1_2(NativeRealmAny value) {
        super(value.asString(), q0_2.a_2.STRING, value);
    }

    public n1_2(String value) {
        super(value, q0_2.a_2.STRING);
    }

    @Override
    public NativeRealmAny a() {
        return new NativeRealmAny(super.g(String.class));
    }
}
