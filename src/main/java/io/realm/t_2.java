/*
 * h1_2 subclass whose first constructor derives the column info from the table itself, while the
 * second takes column info supplied by the caller.
 */
package io.realm;

import io.realm.internal.Table;

public class t_2 extends h1_2 {
    public t_2(io.realm.a_2 realm, j1_2 schema, Table table) {
        super(realm, schema, table, new h1_2.a_2(table));
    }

    public t_2(io.realm.a_2 realm, j1_2 schema, Table table, lo.c_2 columnInfo) {
        super(realm, schema, table, columnInfo);
    }

}
