/*
 * Maps the ListUrlMapping model onto a table of four string columns and moves its values between
 * Java objects, JSON and table rows. The static schema in c declares the columns, a_2 resolves
 * their keys from a schema, and every getter and setter reads or writes through the row held by b
 * using one of those keys. Objects reach the table by three routes: g fills a new object from
 * JSON, d and c copy an unmanaged object into a new row and wrap it with m, and i, j, k and l
 * write rows directly with the native setters. m fills the thread-local context l around the
 * proxy's construction, and b() copies values from l into a and b only once per proxy.
 */
package io.realm;

import com.elrito.android.mobileapi.model.bootstrap.ListUrlMapping;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class u3_2 extends com.elrito.android.mobileapi.model.bootstrap.ListUrlMapping
    implements lo.l_2 {

    /**
     * Built once by f() when the class loads; h() hands out this same instance instead of building
     * a new schema on each call.
     */
    public static final OsObjectSchemaInfo c = f();

    /**
     * Column keys for this proxy, taken from the context in b(); every getter and setter passes
     * one of its four keys.
     */
    public a_2 a;
    /**
     * Stays null until b() runs; b() uses that null as its run-once test, and a() returns the
     * field as it is.
     */
    public l0_2<com.elrito.android.mobileapi.model.bootstrap.ListUrlMapping> b;

    public u3_2() {
        b.p();
    }

    /**
     * Copies the current thread's context from l into a and b, then hands four more context values
     * to the new b; the null test makes later calls return without rereading a context that may
     * since hold another object's values.
     */
    @Override
    public void b() {
        if (b != null) {
          return;
        }
        final io.realm.a_2.d_2 context = io.realm.a_2.l.get();
        a = (a_2) context.c();
        b = new l0_2<com.elrito.android.mobileapi.model.bootstrap.ListUrlMapping>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    /**
     * Holds one column key per field, in the order f() declares the columns, and passes that count
     * of four to the base class.
     */
    public static final class a_2 extends lo.c_2 {

        public long e;
        public long f;
        public long g;
        public long h;

        @SuppressWarnings("unchecked")
        public a_2(OsSchemaInfo schemaInfo) {
            super(4);
            // The class name looked up here must match the one given to the builder in f(), or the
            // four key lookups below run against another schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ListUrlMapping");
            this.e = b("_listType", "_listType", objectSchemaInfo);
            this.f = b("editionId", "editionId", objectSchemaInfo);
            this.g = b("slug", "slug", objectSchemaInfo);
            this.h = b("regex", "regex", objectSchemaInfo);
        }

        @Override
        public final void c(lo.c_2 rawSrc, lo.c_2 rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
        }
    }

    @Override
    public String realmGet$_listType() {
        // b.f().f() runs before the read, so any failure there surfaces before the column is
        // touched; only slug's column is declared to allow null.
        b.f().f();
        return b.g().O(a.e);
    }

    @Override
    public void realmSet$_listType(String value) {
        // Two write paths: while b.i() is true the value goes through the row's table with E, and
        // a false b.d() there drops the write, null included, with no error; otherwise b.f().f()
        // runs first and the row is written directly.
        if (b.i()) {
          if (!b.d()) {
              return;
          }
          final lo.n_2 row = b.g();
          if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field '_listType' to null.");
          }
          row.h().E(a.e, row.T(), value, true);
          return;
        }
        b.f().f();
        // Null is rejected because f() marks _listType as required; on the b.i() path the same
        // check only runs once b.d() has let the write through.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field '_listType' to null.");
        }
        b.g().a(a.e, value);
    }

    @Override
    public String realmGet$editionId() {
        b.f().f();
        return b.g().O(a.f);
    }

    @Override
    public void realmSet$editionId(String value) {
        if (b.i()) {
          if (!b.d()) {
              return;
          }
          final lo.n_2 row = b.g();
          if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'editionId' to null.");
          }
          row.h().E(a.f, row.T(), value, true);
          return;
        }
        b.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'editionId' to null.");
        }
        b.g().a(a.f, value);
    }

    @Override
    public String realmGet$slug() {
        b.f().f();
        return b.g().O(a.g);
    }

    @Override
    public void realmSet$slug(String value) {
        if (b.i()) {
          if (!b.d()) {
              return;
          }
          final lo.n_2 row = b.g();
          // slug is the one column f() declares nullable, so null goes to D here and to o on the
          // other path instead of throwing.
          if (value == null) {
              row.h().D(a.g, row.T(), true);
              return;
          }
          row.h().E(a.g, row.T(), value, true);
          return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.g);
            return;
        }
        b.g().a(a.g, value);
    }

    @Override
    public String realmGet$regex() {
        b.f().f();
        return b.g().O(a.h);
    }

    @Override
    public void realmSet$regex(String value) {
        if (b.i()) {
          if (!b.d()) {
              return;
          }
          final lo.n_2 row = b.g();
          if (value == null) {
              throw new IllegalArgumentException("Trying to set non-nullable field 'regex' to null.");
          }
          row.h().E(a.h, row.T(), value, true);
          return;
        }
        b.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'regex' to null.");
        }
        b.g().a(a.h, value);
    }

    /**
     * Declares four STRING columns in the order a_2 reads their keys; the last flag is true for
     * the three fields whose setters reject null and false for slug, so a change to one side must
     * be matched on the other.
     */
    public static OsObjectSchemaInfo f() {
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("", "ListUrlMapping", false, 4, 0);
        builder.c("", "_listType", RealmFieldType.STRING, false, false, true);
        builder.c("", "editionId", RealmFieldType.STRING, false, false, true);
        builder.c("", "slug", RealmFieldType.STRING, false, false, false);
        builder.c("", "regex", RealmFieldType.STRING, false, false, true);
        return builder.e();
    }

    public static OsObjectSchemaInfo h() {
        return c;
    }

    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates the object with p1 first, then copies only the keys present in json, so absent keys
     * leave those fields as p1 made them. For {"slug":null,"regex":"^a"} slug gets null, regex
     * gets ^a, and _listType and editionId are untouched; a JSON null for any other field throws
     * IllegalArgumentException from its setter.
     */
    @SuppressWarnings("cast")
    public static ListUrlMapping g(p0_2 realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ListUrlMapping obj = realm.p1(ListUrlMapping.class, true, excludeFields);

        if (json.has("_listType")) {
            if (json.isNull("_listType")) {
                obj.realmSet$_listType(null);
            } else {
                obj.realmSet$_listType((String) json.getString("_listType"));
            }
        }
        if (json.has("editionId")) {
            if (json.isNull("editionId")) {
                obj.realmSet$editionId(null);
            } else {
                obj.realmSet$editionId((String) json.getString("editionId"));
            }
        }
        if (json.has("slug")) {
            if (json.isNull("slug")) {
                obj.realmSet$slug(null);
            } else {
                obj.realmSet$slug((String) json.getString("slug"));
            }
        }
        if (json.has("regex")) {
            if (json.isNull("regex")) {
                obj.realmSet$regex(null);
            } else {
                obj.realmSet$regex((String) json.getString("regex"));
            }
        }
        return obj;
    }

    /**
     * A non-frozen proxy whose realm has another c than realm throws, and one in a realm at the
     * same path is returned as it is; a proxy with no realm, or one at another path, falls through
     * to be copied. A copy already in cache is reused before c makes a new row.
     */
    public static ListUrlMapping d(p0_2 realm, a_2 columnInfo, ListUrlMapping object, boolean update, Map<c1_2, lo.l_2> cache, Set<v_2> flags) {
        if (object instanceof lo.l_2 && !f1_2.isFrozen(object)) {
            lo.l_2 realmObjectProxy = (lo.l_2) object;
            if (realmObjectProxy.a().f() != null) {
                io.realm.a_2 otherRealm = realmObjectProxy.a().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final io.realm.a_2.d_2 objectContext = io.realm.a_2.l.get();
        lo.l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ListUrlMapping) cachedRealmObject;
        }

        return c(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Checks cache again so callers that reach c without d still get one copy per source object;
     * the four values are read from newObject, the result of A1 goes to m as the row, and the copy
     * enters cache so later references to the same object resolve to it.
     */
    public static ListUrlMapping c(p0_2 realm, a_2 columnInfo, ListUrlMapping newObject, boolean update, Map<c1_2, lo.l_2> cache, Set<v_2> flags) {
        lo.l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ListUrlMapping) cachedRealmObject;
        }

        Table table = realm.y1(ListUrlMapping.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.y1(columnInfo.e, newObject.realmGet$_listType());
        builder.y1(columnInfo.f, newObject.realmGet$editionId());
        builder.y1(columnInfo.g, newObject.realmGet$slug());
        builder.y1(columnInfo.h, newObject.realmGet$regex());

        u3_2 managedCopy = m(realm, builder.A1());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Inserts without building a proxy and returns the row key; a non-frozen proxy already in a
     * realm at the same path yields its own row key and nothing is written. The new row enters
     * cache before its values are set, and a null field is skipped, leaving that column as
     * createRow made it.
     */
    public static long i(p0_2 realm, ListUrlMapping object, Map<c1_2, Long> cache) {
        if (object instanceof lo.l_2 && !f1_2.isFrozen(object)) {
            lo.l_2 realmObjectProxy = (lo.l_2) object;
            if (realmObjectProxy.a().f() != null && realmObjectProxy.a().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.a().g().T();
            }
        }
        Table table = realm.y1(ListUrlMapping.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(ListUrlMapping.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$_listType = object.realmGet$_listType();
        if (realmGet$_listType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$_listType, false);
        }
        String realmGet$editionId = object.realmGet$editionId();
        if (realmGet$editionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$editionId, false);
        }
        String realmGet$slug = object.realmGet$slug();
        if (realmGet$slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$slug, false);
        }
        String realmGet$regex = object.realmGet$regex();
        if (realmGet$regex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$regex, false);
        }
        return rowIndex;
    }

    /**
     * Iterator form of i: an object already in cache is skipped, a same-path proxy is only
     * recorded with its existing row key, and each other object gets a new row with nulls skipped.
     * Nothing is returned, so callers read the row keys from cache.
     */
    public static void j(p0_2 realm, Iterator<? extends c1_2> objects, Map<c1_2, Long> cache) {
        Table table = realm.y1(ListUrlMapping.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(ListUrlMapping.class);
        ListUrlMapping object = null;
        while (objects.hasNext()) {
            object = (ListUrlMapping) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof lo.l_2 && !f1_2.isFrozen(object)) {
                lo.l_2 realmObjectProxy = (lo.l_2) object;
                if (realmObjectProxy.a().f() != null && realmObjectProxy.a().f().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.a().g().T());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$_listType = object.realmGet$_listType();
            if (realmGet$_listType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$_listType, false);
            }
            String realmGet$editionId = object.realmGet$editionId();
            if (realmGet$editionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$editionId, false);
            }
            String realmGet$slug = object.realmGet$slug();
            if (realmGet$slug != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$slug, false);
            }
            String realmGet$regex = object.realmGet$regex();
            if (realmGet$regex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$regex, false);
            }
        }
    }

    /**
     * Same as i except that a null field is written with nativeSetNull instead of skipped, so each
     * of the four columns is set on the new row.
     */
    public static long k(p0_2 realm, ListUrlMapping object, Map<c1_2, Long> cache) {
        if (object instanceof lo.l_2 && !f1_2.isFrozen(object)) {
            lo.l_2 realmObjectProxy = (lo.l_2) object;
            if (realmObjectProxy.a().f() != null && realmObjectProxy.a().f().getPath().equals(realm.getPath())) {
                return realmObjectProxy.a().g().T();
            }
        }
        Table table = realm.y1(ListUrlMapping.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(ListUrlMapping.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$_listType = object.realmGet$_listType();
        if (realmGet$_listType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$_listType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$editionId = object.realmGet$editionId();
        if (realmGet$editionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$editionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$slug = object.realmGet$slug();
        if (realmGet$slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$slug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$regex = object.realmGet$regex();
        if (realmGet$regex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$regex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Iterator form of k, with the same cache and same-path rules as j and the explicit null
     * writes of k.
     */
    public static void l(p0_2 realm, Iterator<? extends c1_2> objects, Map<c1_2, Long> cache) {
        Table table = realm.y1(ListUrlMapping.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(ListUrlMapping.class);
        ListUrlMapping object = null;
        while (objects.hasNext()) {
            object = (ListUrlMapping) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof lo.l_2 && !f1_2.isFrozen(object)) {
                lo.l_2 realmObjectProxy = (lo.l_2) object;
                if (realmObjectProxy.a().f() != null && realmObjectProxy.a().f().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.a().g().T());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$_listType = object.realmGet$_listType();
            if (realmGet$_listType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$_listType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }
            String realmGet$editionId = object.realmGet$editionId();
            if (realmGet$editionId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$editionId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$slug = object.realmGet$slug();
            if (realmGet$slug != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$slug, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$regex = object.realmGet$regex();
            if (realmGet$regex != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$regex, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
        }
    }

    public static u3_2 m(io.realm.a_2 realm, lo.n_2 row) {
        // The new proxy takes its realm, row and column info from the thread's context while it is constructed.
        final io.realm.a_2.d_2 objectContext = io.realm.a_2.l.get();
        objectContext.g(realm, row, realm.X().e(ListUrlMapping.class), false, Collections.emptyList());
        u3_2 proxy = new u3_2();
        // The proxy must be built between g and a on this same thread, since b() takes its values
        // from l for the current thread.
        objectContext.a();
        return proxy;
    }

    @Override
    public String toString() {
        if (!f1_2.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ListUrlMapping = proxy[");
        stringBuilder.append("{_listType:");
        stringBuilder.append(realmGet$_listType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editionId:");
        stringBuilder.append(realmGet$editionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slug:");
        stringBuilder.append(realmGet$slug() != null ? realmGet$slug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regex:");
        stringBuilder.append(realmGet$regex());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public l0_2<?> a() {
        return b;
    }

    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().h().o();
        long rowIndex = b.g().T();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        u3_2 aListUrlMapping = (u3_2)o;

        io.realm.a_2 realm = b.f();
        io.realm.a_2 otherRealm = aListUrlMapping.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.d0() != otherRealm.d0()) {
            return false;
        }
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = b.g().h().o();
        String otherTableName = aListUrlMapping.b.g().h().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().T() != aListUrlMapping.b.g().T()) return false;

        return true;
    }

}
