/*
 * Base for typed values that pair a q0_2.a_2 type tag with a NativeRealmAny. b() picks the
 * subclass from the native value's type. d() creates the native value on first use through the
 * subclass's a() and caches it, and c() exposes that value's native pointer.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.core.NativeRealmAny;

public abstract class t0_2 {
    public q0_2.a_2 b;
    public NativeRealmAny a_5;

    public t0_2(q0_2.a_2 type) {
        this.b = type;
    }

    public t0_2(q0_2.a_2 type, NativeRealmAny nativeRealmAny) {
        this.b = type;
        this.a_5 = nativeRealmAny;
    }

    /**
     * An OBJECT becomes e1_2 only when realm is a p0_2 and its model class resolves; a
     * RealmException, or any other realm type, yields o_2. Unlisted types throw
     * ClassCastException.
     */
    public static t0_2 b(a_2 realm, NativeRealmAny nativeRealmAny) {
        q0_2.a_2 type = nativeRealmAny.getType();
        switch (type) {
            case INTEGER:
                return new w_2(nativeRealmAny);
            case BOOLEAN:
                return new e_2(nativeRealmAny);
            case STRING:
                return new n1_2(nativeRealmAny);
            case BINARY:
                return new c_2(nativeRealmAny);
            case DATE:
                return new i_2(nativeRealmAny);
            case FLOAT:
                return new r_2(nativeRealmAny);
            case DOUBLE:
                return new m_2(nativeRealmAny);
            case DECIMAL128:
                return new k_2(nativeRealmAny);
            case OBJECT_ID:
                return new f0_2(nativeRealmAny);
            case UUID:
                return new p1_2(nativeRealmAny);
            case OBJECT:
                if (realm instanceof p0_2) {
                    try {
                        Class clazz = nativeRealmAny.getModelClass(realm.f, realm.d.o());
                        return new e1_2(realm, nativeRealmAny, clazz);
                    } catch (RealmException ignore) {
                        return new o_2(realm, nativeRealmAny);
                    }
                }
                return new o_2(realm, nativeRealmAny);
            case NULL:
                return new c0_2(nativeRealmAny);
            default:
                throw new ClassCastException("Couldn't cast to " + type);
        }
    }

    public abstract <T> T g(Class<T> clazz);

    public long c() {
        // Goes through d(), so reading the pointer creates the native value if it does not exist
        // yet.
        return d().getNativePtr();
    }

    public abstract NativeRealmAny a();

    // Creates the native value lazily and caches it
    public final synchronized NativeRealmAny d() {
        // Being synchronized keeps two threads from both calling a() and caching different native
        // values.
        if (a_5 == null) {
            a_5 = a();
        }
        return a_5;
    }

    public q0_2.a_2 e() {
        return this.b;
    }

    public Class<?> f() {
        // The class comes from the type tag b, not from the native value.
        return this.b.b();
    }
}
