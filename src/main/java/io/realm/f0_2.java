/*
 * Holds a RealmAny of type OBJECT_ID read from a NativeRealmAny through asObjectId, and a() wraps
 * the ObjectId that super.g returns in a new NativeRealmAny.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import org.bson.types.ObjectId;

public final class f0_2 extends k0_2 {

    public f0_2(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asObjectId(), RealmAny.Type.OBJECT_ID, nativeRealmAny);
    }

    @Override
    public NativeRealmAny a() {
        return new NativeRealmAny(super.g(ObjectId.class));
    }
}
