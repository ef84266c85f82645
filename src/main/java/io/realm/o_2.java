/*
 * Wraps the model object that a NativeRealmAny points to: the value's table name is mapped to a
 * class name and passed, with its row key, to realm.get under p_2, which f() also reports.
 */
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

public final class o_2 extends e1_2 {
    public o_2(BaseRealm realm, NativeRealmAny anyValue) {
        super(resolveModel(realm, anyValue));
    }

    @SuppressWarnings("unchecked")
    public static <T extends RealmModel> T resolveModel(BaseRealm realm, NativeRealmAny anyValue) {
        return (T) realm.get(p_2.class,
                Table.getClassNameForTable(anyValue.getRealmModelTableName(realm.getSharedRealm())),
                anyValue.getRealmModelRowKey());
    }

    @Override
    public Class<?> f() {
        return p_2.class;
    }
}
