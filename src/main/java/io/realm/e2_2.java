/*
 * Defines a Realm proxy for Deeplink with three nullable string columns: _contentType, _listType
 * and slug. Column keys are looked up from the schema into an a_2 instance. ProxyState b is bound
 * to a row from the per-realm context, and the realmGet$/realmSet$ accessors read and write
 * through that row by column key. Static helpers build the schema, fill an object from JSON, copy
 * an unmanaged object into a realm with an identity cache, and insert rows straight into the
 * native table. Equality and hashing go by realm path, table name and row key.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Deeplink;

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

public class e2_2 extends Deeplink
    implements lo.l_2 {

    // Column keys of the Deeplink table
    public static final class a_2 extends lo.c_2 {
        public long e;
        public long f;
        public long g;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 3 passed here matches the three keys that the constructor fills in below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Deeplink");
            // Each key is resolved by property name in the "Deeplink" object schema, so that
            // schema has to hold all three names.
            this.e = b("_contentType", "_contentType", objectSchemaInfo);
            this.f = b("_listType", "_listType", objectSchemaInfo);
            this.g = b("slug", "slug", objectSchemaInfo);
        }

        @Override
        public final void c(lo.c_2 src, lo.c_2 dst) {
            a_2 src2 = (a_2) src;
            a_2 dst2 = (a_2) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
        }
    }

    /**
     * Column keys used by every accessor; b() sets this field from the context.
     */
    public a_2 a;
    /**
     * Stays null until b() binds the proxy, and a() hands it out unchanged.
     */
    public ProxyState<Deeplink> b;
    /**
     * Built once when the class is initialised, and h() returns this same instance.
     */
    public static final OsObjectSchemaInfo c = f();

    public e2_2() {
        b.p();
    }

    // Binds this proxy to the realm, row and column keys of the current object context
    @Override
    public void b() {
        // After the first bind, any later call returns here, so the column keys and state already
        // set are not replaced.
        if (b != null) {
            return;
        }
        // The realm, row and column info are all read from this one context object, so it has to
        // be filled before binding, as m() does.
        final BaseRealm.d_2 context = BaseRealm.l.get();
        a = (a_2) context.c();
        b = new ProxyState<Deeplink>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_contentType() {
        b.f().f();
        // Reads the string at column key a.e from the bound row, after the b.f().f() call above.
        return b.g().O(a.e);
    }

    @Override
    public void realmSet$_contentType(String value) {
        // Two write paths: when b.i() holds, the value goes through the row's table by column key
        // and row key, and nothing is written if b.d() is false; otherwise it is written on the
        // row directly.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                // A null value goes through D and a non-null value through E, each with this
                // column key, the row key from T() and the flag true.
                row.h().D(a.e, row.T(), true);
            } else {
                row.h().E(a.e, row.T(), value, true);
            }
        } else {
            b.f().f();
            if (value == null) {
                // In the direct path, o clears the column and a stores the string.
                b.g().o(a.e);
            } else {
                b.g().a(a.e, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_listType() {
        b.f().f();
        return b.g().O(a.f);
    }

    @Override
    public void realmSet$_listType(String value) {
        // Same two-path write as realmSet$_contentType, here on column key a.f.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.f, row.T(), true);
            } else {
                row.h().E(a.f, row.T(), value, true);
            }
        } else {
            b.f().f();
            if (value == null) {
                b.g().o(a.f);
            } else {
                b.g().a(a.f, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$slug() {
        b.f().f();
        return b.g().O(a.g);
    }

    @Override
    public void realmSet$slug(String value) {
        // Same two-path write as realmSet$_contentType, here on column key a.g.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.g, row.T(), true);
            } else {
                row.h().E(a.g, row.T(), value, true);
            }
        } else {
            b.f().f();
            if (value == null) {
                b.g().o(a.g);
            } else {
                b.g().a(a.g, value);
            }
        }
    }

    public static OsObjectSchemaInfo f() {
        // The count 3 matches the three string properties added below. Each of them is STRING with
        // the same three false flags.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Deeplink", false, 3, 0);
        builder.c("", "_contentType", RealmFieldType.STRING, false, false, false);
        builder.c("", "_listType", RealmFieldType.STRING, false, false, false);
        builder.c("", "slug", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo h() {
        return c;
    }

    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static Deeplink g(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The object is created through p1 first, so every field set below goes through that
        // object's setter.
        final Deeplink obj = realm.p1(Deeplink.class, true, Collections.<String>emptyList());
        if (json.has("_contentType")) {
            // A key present with JSON null sets the field to null, while a missing key leaves the
            // field as p1 created it. For example, {"slug":"home"} sets only slug.
            if (json.isNull("_contentType")) {
                obj.realmSet$_contentType(null);
            } else {
                obj.realmSet$_contentType(json.getString("_contentType"));
            }
        }
        if (json.has("_listType")) {
            if (json.isNull("_listType")) {
                obj.realmSet$_listType(null);
            } else {
                obj.realmSet$_listType(json.getString("_listType"));
            }
        }
        if (json.has("slug")) {
            if (json.isNull("slug")) {
                obj.realmSet$slug(null);
            } else {
                obj.realmSet$slug(json.getString("slug"));
            }
        }
        return obj;
    }

    // Creates a proxy bound to the given row
    @SuppressWarnings("cast")
    public static e2_2 m(BaseRealm realm, lo.n_2 row) {
        final BaseRealm.d_2 context = BaseRealm.l.get();
        // Fills the shared context with the realm, the row and the Deeplink column info before the
        // proxy is constructed.
        context.g(realm, row, realm.X().e(Deeplink.class), false, Collections.<String>emptyList());
        e2_2 objProxy = new e2_2();
        // Runs only after the constructor has returned.
        context.a();
        return objProxy;
    }

    // Returns the object itself when it already belongs to this realm, otherwise a cached or new copy
    public static Deeplink d(Realm realm, a_2 columnInfo, Deeplink object, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        // Only an object that is a proxy, not frozen and tied to a non-null realm takes the fast
        // path below.
        if (object instanceof lo.l_2) {
            final lo.l_2 proxy = (lo.l_2) object;
            if (!RealmObject.isFrozen(object) && proxy.a().f() != null) {
                final BaseRealm otherRealm = proxy.a().f();
                // Realms whose c values differ are rejected with an exception instead of being
                // copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object already stored in a realm at the same path is returned as it is, with
                // no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.d_2 realmContext = BaseRealm.l.get();
        // An object already copied during this pass returns its earlier copy, so shared references
        // map to a single new row.
        lo.l_2 cachedRealmObject = cache.get(object);
        return (cachedRealmObject != null) ? (Deeplink) cachedRealmObject
                : c(realm, columnInfo, object, update, cache, flags);
    }

    public static Deeplink c(Realm realm, a_2 columnInfo, Deeplink newObject, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        lo.l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Deeplink) cachedRealmObject;
        }
        final Table table = realm.y1(Deeplink.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The three current values, nulls included, are staged in the builder before the row is
        // created.
        builder.y1(columnInfo.e, newObject.realmGet$_contentType());
        builder.y1(columnInfo.f, newObject.realmGet$_listType());
        builder.y1(columnInfo.g, newObject.realmGet$slug());

        // Create the underlying object and cache it
        lo.n_2 row = builder.A1();
        e2_2 realmObjectCopy = m(realm, row);
        // The copy is cached under the source object, so later lookups of the same instance reuse
        // this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    // Inserts the object, leaving null fields unset
    public static long i(Realm realm, Deeplink object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at this path gets its existing row key back, and
        // nothing is written.
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object) && ((lo.l_2) object).a().f() != null && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
            return ((lo.l_2) object).a().g().T();
        }
        Table table = realm.y1(Deeplink.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(Deeplink.class);
        long rowIndex = OsObject.createRow(table);
        // The row key is cached as soon as the row exists, before any field is set.
        cache.put(object, rowIndex);
        String realmGet_contentType = object.realmGet$_contentType();
        // A null string is skipped, so that column keeps whatever createRow left there.
        if (realmGet_contentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet_contentType, false);
        }
        String realmGet_listType = object.realmGet$_listType();
        if (realmGet_listType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet_listType, false);
        }
        String realmGet_slug = object.realmGet$slug();
        if (realmGet_slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet_slug, false);
        }
        return rowIndex;
    }

    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(Deeplink.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(Deeplink.class);
        Deeplink object = null;
        // The table pointer and column info are fetched once before the loop and reused for every
        // row.
        while (objects.hasNext()) {
            // Any element that is not a Deeplink throws ClassCastException here.
            object = (Deeplink) objects.next();
            // Objects already in the cache, including repeats within this iterator, are passed
            // over without a new row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof lo.l_2 && !RealmObject.isFrozen(object) && ((lo.l_2) object).a().f() != null && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
                // A managed object at this path records its existing row key and gets no new row.
                cache.put(object, ((lo.l_2) object).a().g().T());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet_contentType = object.realmGet$_contentType();
            if (realmGet_contentType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet_contentType, false);
            }
            String realmGet_listType = object.realmGet$_listType();
            if (realmGet_listType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet_listType, false);
            }
            String realmGet_slug = object.realmGet$slug();
            if (realmGet_slug != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet_slug, false);
            }
        }
    }

    // Inserts the object, writing nulls explicitly
    public static long k(Realm realm, Deeplink object, Map<RealmModel, Long> cache) {
        // Same fast path as i(): a managed object at this path returns its current row key.
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object) && ((lo.l_2) object).a().f() != null && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
            return ((lo.l_2) object).a().g().T();
        }
        Table table = realm.y1(Deeplink.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(Deeplink.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet_contentType = object.realmGet$_contentType();
        if (realmGet_contentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet_contentType, false);
        } else {
            // Unlike i(), a null value is written explicitly, so every column of the new row gets
            // set.
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet_listType = object.realmGet$_listType();
        if (realmGet_listType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet_listType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet_slug = object.realmGet$slug();
        if (realmGet_slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet_slug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        return rowIndex;
    }

    public static void l(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(Deeplink.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(Deeplink.class);
        Deeplink object = null;
        while (objects.hasNext()) {
            object = (Deeplink) objects.next();
            // Same skipping rules as j(); the only difference is that null fields are written with
            // nativeSetNull.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof lo.l_2 && !RealmObject.isFrozen(object) && ((lo.l_2) object).a().f() != null && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((lo.l_2) object).a().g().T());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet_contentType = object.realmGet$_contentType();
            if (realmGet_contentType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet_contentType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }
            String realmGet_listType = object.realmGet$_listType();
            if (realmGet_listType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet_listType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String realmGet_slug = object.realmGet$slug();
            if (realmGet_slug != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet_slug, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails RealmObject.isValid prints as "Invalid object" and is never read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, slug "home" and two null fields print as Deeplink =
        // proxy[{_contentType:null},{_listType:null},{slug:home}].
        StringBuilder stringBuilder = new StringBuilder("Deeplink = proxy[");
        stringBuilder.append("{_contentType:");
        stringBuilder.append(realmGet$_contentType() != null ? realmGet$_contentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_listType:");
        stringBuilder.append(realmGet$_listType() != null ? realmGet$_listType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slug:");
        stringBuilder.append(realmGet$slug() != null ? realmGet$slug() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> a() {
        return b;
    }

    @Override
    public int hashCode() {
        // Mixes the realm path, table name and row key, the same values equals() compares apart
        // from the version.
        String realmName = b.f().getPath();
        String tableName = b.g().h().o();
        long rowIndex = b.g().T();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int. For example, the key 4294967297 (0x100000001)
        // gives 0x100000001 ^ 1 = 0x100000000, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only another e2_2 can be equal, never a plain Deeplink.
        if (o == null || getClass() != o.getClass()) return false;
        e2_2 aDeeplink = (e2_2)o;

        BaseRealm realm = b.f();
        BaseRealm otherRealm = aDeeplink.b.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // The two realms must also agree on d0() and on the version ID of their f field.
        if (realm.d0() != otherRealm.d0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = b.g().h().o();
        String otherTableName = aDeeplink.b.g().h().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Row keys are compared last, after path, version and table name have matched.
        if (b.g().T() != aDeeplink.b.g().T()) return false;

        return true;
    }
}
