/*
 * Wraps a Double tagged DOUBLE, built from a NativeRealmAny or a Java Double; a() turns it back
 * into a new NativeRealmAny.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

/**
 * Holder for {@code Double} value.
 */
public final class m_2 extends k0_2 {

    public m_2(NativeRealmAny value) {
        super(value.asDouble(), q0_2.a_2.DOUBLE, value);
    }

    public m_2(Double value) {
        super(value, q0_2.a_2.DOUBLE);
    }

    @Override
    public NativeRealmAny a() {
        return new NativeRealmAny(super.g(Double.class));
    }
}
