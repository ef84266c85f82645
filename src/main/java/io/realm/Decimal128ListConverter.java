/*
 * Adapts a native-backed list to Decimal128 elements. checkValidValue lets null or a Decimal128
 * through and throws IllegalArgumentException naming the actual class for anything else. The write
 * methods then cast the object and hand it to the OsList.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.Decimal128;

/**
 * List operator for {@link Decimal128} values.
 * Implemented using {@link OsList}.
 */
public final class Decimal128ListConverter extends ManagedListOperator<Decimal128> {

    public Decimal128ListConverter(BaseRealm realm, OsList osList, Class<Decimal128> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public Decimal128 get(int index) {
        return (Decimal128) osList.t(index);
    }

    @Override
    public void checkValidValue(Object object) {
        // Null passes validation, so a null element reaches appendValue, setValue or insertValue
        // as a null Decimal128.
        if (object == null) {
            return;
        }

        if (!(object instanceof Decimal128)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "org.bson.types.Decimal128", object.getClass().getName()));
        }
    }

    @Override
    public void appendValue(Object object) {
        osList.addDecimal128((Decimal128) object);
    }

    @Override
    public void setValue(int index, Object object) {
        osList.P(index, (Decimal128) object);
    }

    @Override
    public void insertValue(int index, Object object) {
        osList.x(index, (Decimal128) object);
    }

    /**
     * Returns false because the elements are plain values, not model objects with rows.
     */
    @Override
    public boolean forRealmModel() {
        return false;
    }
}
