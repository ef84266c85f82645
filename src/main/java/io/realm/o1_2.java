/*
 * List handling for UUID elements: e() accepts null and any UUID but throws
 * IllegalArgumentException naming the actual class for other values, and f() always returns false.
 * The remaining methods cast values to UUID, which throws ClassCastException for any other
 * non-null type.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;
import java.util.UUID;

/**
 * {@link y_2} implementation for elements of type {@link java.util.UUID}.
 */
public final class o1_2 extends y_2<UUID> {

    public o1_2(a_2 realm, OsList osList, Class<UUID> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public void e(Object value) {
        if (value == null) {
            return;
        }
        if (!(value instanceof UUID)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. " +
                    "Acceptable: %1$s, actual: %2$s .", "java.util.UUID", value.getClass().getName()));
        }
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public void k(int location, Object value) {
        app.banner.G(location, (UUID) value);
    }

    @Override
    public void r(int location, Object value) {
        app.banner.Y(location, (UUID) value);
    }

    @Override
    public void c(Object value) {
        b.n((UUID) value);
    }

    @Override
    public UUID g(int location) {
        return (UUID) b.t(location);
    }
}
