/*
 * Holds a RealmAny of type BOOLEAN, built from a NativeRealmAny through asBoolean or from a Java
 * Boolean, and a() wraps the Boolean that super.g returns in a new NativeRealmAny.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

public final class e_2 extends k0_2 {

    public e_2(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asBoolean(), RealmAny.Type.BOOLEAN, nativeRealmAny);
    }

    public e_2(Boolean value) {
        super(value, RealmAny.Type.BOOLEAN);
    }

    @Override
    public NativeRealmAny a() {
        return new NativeRealmAny(super.g(Boolean.class));
    }
}
