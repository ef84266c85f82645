/*
 * Wraps an Integer or Long as a RealmAny of type INTEGER. equals compares the long values, so new
 * w_2(5) and new w_2(5L) are equal.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

public final class w_2 extends k0_2 {
    public w_2(Integer value) {
        super(value, RealmAny.Type.INTEGER);
    }

    public w_2(Long value) {
        super(value, RealmAny.Type.INTEGER);
    }

    public w_2(NativeRealmAny value) {
        super(value.asLong(), RealmAny.Type.INTEGER, value);
    }

    @Override
    public NativeRealmAny a() {
        return new NativeRealmAny(super.g(Number.class));
    }

    @Override
    public boolean equals(Object obj) {
        // Only exact w_2 instances can be equal. Values of any other RealmAny type return false.
        if ((obj != null) && w_2.class.equals(obj.getClass())) {
            t0_2 that = (t0_2) obj;
            return (this.g(Number.class).longValue() == that.g(Number.class).longValue());
        } else {
            return false;
        }
    }
}
