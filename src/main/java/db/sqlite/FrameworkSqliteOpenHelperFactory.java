/*
 * Builds a FrameworkSqliteOpenHelper by passing the configuration's fields a, b, c and d, in that
 * order, to its constructor.
 */
package db.sqlite;

import g2.k_2;

public final class FrameworkSqliteOpenHelperFactory implements k_2.c_2 {
    @Override
    public k_2 a(k_2.b_2 configuration) {
        return new FrameworkSqliteOpenHelper(
                configuration.a,
                configuration.b,
                configuration.c,
                configuration.d
        );
    }
}
