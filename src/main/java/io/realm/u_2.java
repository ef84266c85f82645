/*
 * Builds schema objects for a realm's model classes by finding each class's table and wrapping it
 * in t_2.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

public class u_2 extends j1_2 {

    public u_2(a_2 realm, lo.b_2 schemaInfo) {
        super(realm, schemaInfo);
    }

    @Override
    public Set<h1_2> d() {
        lo.m_2 mediator = consent.A().o();
        Set modelClasses = mediator.k();
        Set<h1_2> objectSchemas = new LinkedHashSet<>(modelClasses.size());
        for (Class modelClass : (Set<Class>) modelClasses) {
              String className = mediator.m(modelClass);
              objectSchemas.add(o(className));
        }

        return objectSchemas;
    }

    public h1_2 o(String className) {
        // The name goes through b before any lookup, and a class whose table does not exist yields
        // null.
        b(className, "Null or empty class names are not allowed");
        String internalTableName = Table.q(className);
        if (!consent.Z().hasTable(internalTableName)) {
            return null;
        }
        Table table = consent.Z().getTable(internalTableName);
        return new t_2(f, this, table, f(className));
    }
}
