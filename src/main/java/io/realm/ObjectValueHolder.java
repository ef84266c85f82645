/*
 * Wraps one value for a RealmAny operator. equals requires the exact same runtime class, then
 * compares the wrapped values, treating two nulls as equal. hashCode uses the value's hash, or 0
 * for null, so equal holders hash alike.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

/**
 * Base for RealmAny operators that hold a single wrapped value.
 * Equality and hash code are based on the wrapped value.
 */
public abstract class ObjectValueHolder extends RealmAnyOperator {

    public final Object value;

    public ObjectValueHolder(Object value, RealmAny.Type realmAnnotationDescriptor) {
        super(realmAnnotationDescriptor);
        this.value = value;
    }

    public ObjectValueHolder(Object value, RealmAny.Type realmAnnotationDescriptor, NativeRealmAny nativeRealmAny) {
        super(realmAnnotationDescriptor, nativeRealmAny);
        this.value = value;
    }

    @Override
    public boolean equals(Object objectToCompare) {
        if (objectToCompare == null || !getClass().equals(objectToCompare.getClass())) {
            return false;
        }
        ObjectValueHolder objectWrapper = (ObjectValueHolder) objectToCompare;
        Object temp = value;
        Object tempOther = objectWrapper.value;

        return (temp == null) ? tempOther == null : temp.equals(tempOther);
    }

    @Override
    public <T> T getValue(Class<T> clazz) {
        // Class.cast throws ClassCastException when the value is not a clazz instance; a null
        // value passes and returns null.
        return clazz.cast(value);
    }

    @Override
    public final int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
