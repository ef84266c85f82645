/*
 * Realm-backed proxy for FilterValue that reads and writes the four string properties id, name, fq
 * and _type on a database row, using the column keys held in the nested a_2. The static f() builds
 * the table schema. g() fills a new object from JSON. d() and c() copy an unmanaged object into a
 * realm through an OsObjectBuilder, and i, j, k and l insert rows directly through the table's
 * native pointer. Accessors dereference b and a, which b() assigns from the thread-local context
 * that m() fills just before constructing the proxy.
 */
package io.realm;

import com.elrito.android.mobileapi.model.bootstrap.FilterValue;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class s3_2 extends FilterValue implements lo.l_2 {
    /**
     * Built once when the class loads; h() returns this same instance.
     */
    public static final OsObjectSchemaInfo c = f();
    /**
     * Column keys for this realm's FilterValue table, assigned only in b().
     */
    public a_2 a;
    /**
     * Per-proxy state, null until b() runs; because b() returns early once it is set, repeat calls
     * keep the first context.
     */
    public l0_2<FilterValue> b;

    /**
     * Holds one column key per property; super(4) sizes it for the four columns.
     */
    public static final class a_2 extends lo.c_2 {
        public long e;
        public long f;
        public long g;
        public long h;

        public a_2(OsSchemaInfo schemaInfo) {
            super(4);
            // Each key is resolved by property name from the FilterValue entry of the given schema
            // info.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FilterValue");
            e = b("id", "id", objectSchemaInfo);
            f = b("name", "name", objectSchemaInfo);
            g = b("fq", "fq", objectSchemaInfo);
            h = b("_type", "_type", objectSchemaInfo);
        }

        @Override
        public final void c(lo.c_2 src, lo.c_2 dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;

            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }

    /**
     * Requires b to be assigned before this body runs; b() is the only shown place that assigns
     * it.
     */
    public s3_2() {
        b.p();
    }

    @SuppressWarnings("cast")
    @Override
    public void b() {
        if (b != null) {
            return;
        }

        final io.realm.a_2.d_2 context = io.realm.a_2.l.get();
        a = (a_2) context.c();
        b = new l0_2<>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    public l0_2<?> a() {
        return b;
    }

    @Override
    public String realmGet$id() {
        // Every getter and the direct-row branch of every setter calls b.f().f() before touching
        // the row.
        b.f().f();
        return b.g().O(a.e);
    }

    @Override
    public void realmSet$id(String value) {
        // When b.i() holds, the write goes through the row's table using the row key T(), and is
        // skipped entirely when b.d() is false; otherwise the row is written directly.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final lo.n_2 row = b.g();
            // id is the only property whose setter rejects null, on both paths; name, fq and _type
            // store null instead.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            row.h().E(a.e, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        b.g().a(a.e, value);
    }

    @Override
    public String realmGet$name() {
        b.f().f();
        return b.g().O(a.f);
    }

    @Override
    public void realmSet$name(String value) {
        // Same two paths as realmSet$id, but null is stored: through D on the table path and
        // through o on the direct-row path.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.f, row.T(), true);
                return;
            }
            row.h().E(a.f, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.f);
            return;
        }
        b.g().a(a.f, value);
    }

    @Override
    public String realmGet$fq() {
        b.f().f();
        return b.g().O(a.g);
    }

    @Override
    public void realmSet$fq(String value) {
        // Mirrors realmSet$name, using column a.g.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final lo.n_2 row = b.g();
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
    public String realmGet$_type() {
        b.f().f();
        return b.g().O(a.h);
    }

    @Override
    public void realmSet$_type(String value) {
        // Mirrors realmSet$name, using column a.h.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.h, row.T(), true);
                return;
            }
            row.h().E(a.h, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.h);
            return;
        }
        b.g().a(a.h, value);
    }

    public static OsObjectSchemaInfo f() {
        // The builder is sized for four properties, matching the four STRING columns added below;
        // id gets the flag values false, true, true, while the other three get all false.
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("", "FilterValue", false, 4, 0);
        builder.c("", "id", RealmFieldType.STRING, false, true, true);
        builder.c("", "name", RealmFieldType.STRING, false, false, false);
        builder.c("", "fq", RealmFieldType.STRING, false, false, false);
        builder.c("", "_type", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo h() {
        return c;
    }

    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates a new object through realm.p1 and copies only the keys present in json. An absent
     * key leaves that field as created, and a JSON null is passed on as a null set. Example: {fq:
     * "x", name: null} sets fq to x and name to null and leaves id and _type untouched. A null id
     * reaches realmSet$id, which on this proxy throws IllegalArgumentException.
     */
    public static FilterValue g(p0_2 realm, JSONObject json, boolean update) throws JSONException {
        final FilterValue obj = realm.p1(FilterValue.class, true, Collections.emptyList());
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.realmSet$id(null);
            } else {
                obj.realmSet$id(json.getString("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("fq")) {
            if (json.isNull("fq")) {
                obj.realmSet$fq(null);
            } else {
                obj.realmSet$fq(json.getString("fq"));
            }
        }
        if (json.has("_type")) {
            if (json.isNull("_type")) {
                obj.realmSet$_type(null);
            } else {
                obj.realmSet$_type(json.getString("_type"));
            }
        }
        return obj;
    }

    public static FilterValue d(p0_2 realm, a_2 columnInfo, FilterValue object, boolean update, Map<c1_2, lo.l_2> cache, Set<v_2> flags) {
        // Only proxies are checked here. The instance check runs before the path check, so a
        // non-frozen object from a different realm instance throws even if it has the same path.
        // Frozen objects and unmanaged objects fall through to the cache and then to c().
        if (object instanceof lo.l_2) {
            lo.l_2 proxy = (lo.l_2) object;
            if (!f1_2.isFrozen(object) && proxy.a().f() != null && proxy.a().f().c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }

            if (!f1_2.isFrozen(object) && proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final io.realm.a_2.d_2 realmContext = io.realm.a_2.l.get();
        lo.l_2 cachedRealmObject = cache.get(object);
        return cachedRealmObject != null
                ? (FilterValue) cachedRealmObject
                : c(realm, columnInfo, object, update, cache, flags);
    }

    public static FilterValue c(p0_2 realm, a_2 columnInfo, FilterValue newObject, boolean update, Map<c1_2, lo.l_2> cache, Set<v_2> flags) {
        // A cache hit returns the copy already made in this operation, so an object reached twice
        // is copied only once.
        lo.l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FilterValue) cachedRealmObject;
        }

        Table table = realm.y1(FilterValue.class);
        // The builder collects all four values and creates the row in a single step in A1().
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.y1(columnInfo.e, newObject.realmGet$id());
        builder.y1(columnInfo.f, newObject.realmGet$name());
        builder.y1(columnInfo.g, newObject.realmGet$fq());
        builder.y1(columnInfo.h, newObject.realmGet$_type());

        // Create the underlying object and cache it
        lo.n_2 row = builder.A1();
        s3_2 realmObjectCopy = m(realm, row);
        // Maps the unmanaged source to its new managed proxy so later lookups in the same copy
        // reuse it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object as a new row and returns its row index. A non-frozen object already
     * managed at this realm's path is not copied; its existing row index is returned instead. Null
     * fields are not written.
     */
    public static long i(p0_2 realm, FilterValue object, Map<c1_2, Long> cache) {
        if (object instanceof lo.l_2 && !f1_2.isFrozen(object)
                && ((lo.l_2) object).a().f() != null
                && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
            return ((lo.l_2) object).a().g().T();
        }
        Table table = realm.y1(FilterValue.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(FilterValue.class);
        // Every call creates a fresh row; the cache here only records the mapping and is never
        // consulted, so two separate calls with the same unmanaged object produce two rows.
        long rowIndex = OsObject.createRow(table);
        // The mapping is recorded before any field is written.
        cache.put(object, rowIndex);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        }
        String realmGet$fq = object.realmGet$fq();
        if (realmGet$fq != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fq, false);
        }
        String realmGet$_type = object.realmGet$_type();
        if (realmGet$_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$_type, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of i(). The table, native pointer and column info are fetched once, outside the
     * loop. Objects already in the cache are skipped. Objects already managed in this realm get
     * their existing row index cached. Every other object gets a new row with its non-null fields
     * written.
     */
    public static void j(p0_2 realm, Iterator<? extends c1_2> objects, Map<c1_2, Long> cache) {
        Table table = realm.y1(FilterValue.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(FilterValue.class);
        FilterValue object = null;
        while (objects.hasNext()) {
            object = (FilterValue) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof lo.l_2 && !f1_2.isFrozen(object)
                    && ((lo.l_2) object).a().f() != null
                    && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((lo.l_2) object).a().g().T());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$id = object.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
            }
            String realmGet$fq = object.realmGet$fq();
            if (realmGet$fq != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fq, false);
            }
            String realmGet$_type = object.realmGet$_type();
            if (realmGet$_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$_type, false);
            }
        }
    }

    /**
     * Same as i(), except that a null field is written as an explicit null through nativeSetNull
     * instead of being skipped, so all four columns of the new row are set.
     */
    public static long k(p0_2 realm, FilterValue object, Map<c1_2, Long> cache) {
        if (object instanceof lo.l_2 && !f1_2.isFrozen(object)
                && ((lo.l_2) object).a().f() != null
                && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
            return ((lo.l_2) object).a().g().T();
        }
        Table table = realm.y1(FilterValue.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(FilterValue.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$fq = object.realmGet$fq();
        if (realmGet$fq != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fq, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$_type = object.realmGet$_type();
        if (realmGet$_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of k(), with the same cache skipping and same-realm skipping as j().
     */
    public static void l(p0_2 realm, Iterator<? extends c1_2> objects, Map<c1_2, Long> cache) {
        Table table = realm.y1(FilterValue.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(FilterValue.class);
        FilterValue object = null;
        while (objects.hasNext()) {
            object = (FilterValue) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof lo.l_2 && !f1_2.isFrozen(object)
                    && ((lo.l_2) object).a().f() != null
                    && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((lo.l_2) object).a().g().T());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$id = object.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }
            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet$fq = object.realmGet$fq();
            if (realmGet$fq != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$fq, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$_type = object.realmGet$_type();
            if (realmGet$_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
        }
    }

    /**
     * The context is filled with the realm, the row and the FilterValue column info before the
     * proxy is constructed, so that b() can read them. a() is called on the context only after the
     * proxy exists.
     */
    public static s3_2 m(io.realm.a_2 realm, lo.n_2 row) {
        final io.realm.a_2.d_2 objectContext = io.realm.a_2.l.get();
        objectContext.g(realm, row, realm.X().e(FilterValue.class), false, Collections.emptyList());
        s3_2 proxy = new s3_2();
        objectContext.a();
        return proxy;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!f1_2.isValid(this)) {
            // An invalid object is reported without reading any column.
            return "Invalid object";
        }
        // Example output: FilterValue = proxy[{id:7},{name:null},{fq:x},{_type:null}]; id is
        // appended as returned, and the other three map null to the text null.
        StringBuilder stringBuilder = new StringBuilder("FilterValue = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fq:");
        stringBuilder.append(realmGet$fq() != null ? realmGet$fq() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_type:");
        stringBuilder.append(realmGet$_type() != null ? realmGet$_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and row index using the 17/31 scheme.
        String realmName = b.f().getPath();
        String tableName = b.g().h().o();
        long rowIndex = b.g().T();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int by XOR-ing its high and low halves; for example,
        // row 5 contributes 5 and row 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Proxies are equal only when they share the realm path, the d0() result, the version ID,
        // the table name and the row index. Every value that hashCode uses is in this list, so
        // equal proxies always have equal hashes.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        s3_2 aFilterValue = (s3_2)o;

        io.realm.a_2 realm = b.f();
        io.realm.a_2 otherRealm = aFilterValue.b.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.d0() != otherRealm.d0()) return false;
        // Two proxies of the same row taken at different versions compare unequal.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = b.g().h().o();
        String otherTableName = aFilterValue.b.g().h().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (b.g().T() != aFilterValue.b.g().T()) return false;

        return true;
    }
}
