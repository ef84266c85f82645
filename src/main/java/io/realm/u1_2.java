/*
 * Maps BodyChunk objects onto a table with two string columns, _bodyChunkType and data. The nested
 * a_2 looks up both column keys by name from the schema, and every accessor reads or writes
 * through those keys. Objects reach the table in two ways: as live proxies (copy, copyOrUpdate,
 * createOrUpdateUsingJsonObject) or as bare rows (insert, insertOrUpdate). Caches keyed by the
 * source object keep one result per object within a call. newProxyInstance fills the shared
 * BaseRealm.l context before it constructs a proxy, and b() takes column info and proxy state from
 * that same context.
 */
package io.realm;

import com.elrito.android.mobileapi.model.BodyChunk;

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

public class u1_2 extends BodyChunk implements lo.l_2 {

    /**
     * Built once when the class is initialized. The property names declared in
     * createExpectedObjectSchemaInfo must match the names that a_2 looks up.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned in b() from the shared context, and read by every realmGet$ and realmSet$ accessor
     * to find its column.
     */
    public a_2 columnInfo;
    /**
     * Stays null until b() assigns it. After that, b() returns early, so the first context it saw
     * is kept.
     */
    public ProxyState<BodyChunk> proxyState;

    /**
     * Holds the column keys of the BodyChunk table, resolved by property name. The 2 passed to
     * super matches the two columns looked up here.
     */
    public static final class a_2 extends lo.c_2 {

        public long bodyChunkTypeColumn;
        public long dataColumn;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("BodyChunk");
            bodyChunkTypeColumn = this.b("_bodyChunkType", "_bodyChunkType", objectSchemaInfo);
            dataColumn = this.b("data", "data", objectSchemaInfo);
        }

        /**
         * Copies both keys from src to dst. Both arguments must be a_2 instances, or the casts
         * throw ClassCastException.
         */
        @Override
        public final void c(lo.c_2 rawSrc, lo.c_2 rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.bodyChunkTypeColumn = src.bodyChunkTypeColumn;
            dst.dataColumn = src.dataColumn;
        }
    }

    public u1_2() {
        // proxyState is not assigned in this constructor, so it must already hold a value when
        // this line runs. b() is the only method here that sets it.
        proxyState.p();
    }

    /**
     * Checks the cache first, so a source object seen earlier in the same call maps to the proxy
     * already made for it. Otherwise it copies both string fields into a new row through
     * OsObjectBuilder, wraps that row in a proxy and caches the proxy before returning it.
     */
    public static BodyChunk copy(Realm realm, a_2 columnInfo, BodyChunk object, boolean update, Map<RealmModel,lo.l_2> cache, Set<ImportFlag> flags) {
        lo.l_2 realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (BodyChunk) realmObjectProxy;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.y1(BodyChunk.class), flags);
        builder.y1(columnInfo.bodyChunkTypeColumn, object.realmGet$_bodyChunkType());
        builder.y1(columnInfo.dataColumn, object.realmGet$data());
        u1_2 realmObject = newProxyInstance(realm, builder.A1());
        cache.put(object, realmObject);
        return realmObject;
    }

    public static BodyChunk copyOrUpdate(Realm realm, a_2 columnInfo, BodyChunk object, boolean update, Map<RealmModel,lo.l_2> cache, Set<ImportFlag> flags) {
        // A proxy that is not frozen and already has a realm is returned unchanged when that realm
        // has the same path, so no second row is made. Frozen objects skip this check and always
        // go on to the cache lookup or a copy.
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            lo.l_2 proxy = (lo.l_2) object;
            if (proxy.a().f() != null) {
                BaseRealm otherRealm = proxy.a().f();
                // This comparison runs before the path check. An object from a realm whose c value
                // differs is rejected even when its path is the same.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        // Covers objects that were already copied earlier in the same call, so they are not copied
        // twice.
        lo.l_2 realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (BodyChunk) realmObjectProxy;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A key missing from the JSON leaves that field as p1 created it. A JSON null is passed to the
     * setter as null: data stores it, but the _bodyChunkType setter throws
     * IllegalArgumentException. For example, {"data":null} sets only data, to null. The update
     * flag does not change the path taken.
     */
    @SuppressWarnings("cast")
    public static BodyChunk createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        BodyChunk obj = realm.p1(BodyChunk.class, true, Collections.<String>emptyList());
        if (json.has("_bodyChunkType")) {
            if (json.isNull("_bodyChunkType")) {
                obj.realmSet$_bodyChunkType(null);
            } else {
                obj.realmSet$_bodyChunkType((String) json.getString("_bodyChunkType"));
            }
        }
        if (json.has("data")) {
            if (json.isNull("data")) {
                obj.realmSet$data(null);
            } else {
                obj.realmSet$data((String) json.getString("data"));
            }
        }
        return obj;
    }

    /**
     * Declares the two string properties of BodyChunk. The two entries differ only in their last
     * argument: true for _bodyChunkType, false for data.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BodyChunk", false,
                2, 0);
        builder.c("", "_bodyChunkType", RealmFieldType.STRING, false, false, true);
        builder.c("", "data", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * An object that already belongs to a realm at the same path is not inserted; its existing
     * proxy.a().g().T() value is returned instead. Any other object always gets a new row, and its
     * index is cached before the fields are written. Only non-null fields are written, so a null
     * field leaves the new row's column untouched.
     */
    public static long insert(Realm realm, BodyChunk object, Map<RealmModel, Long> cache) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            lo.l_2 proxy = (lo.l_2) object;
            if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                return proxy.a().g().T();
            }
        }
        Table table = realm.y1(BodyChunk.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(BodyChunk.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$_bodyChunkType = object.realmGet$_bodyChunkType();
        if (realmGet$_bodyChunkType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyChunkTypeColumn, rowIndex, realmGet$_bodyChunkType, false);
        }
        String realmGet$data = object.realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataColumn, rowIndex, realmGet$data, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table and column info once for the whole batch. Objects already in the cache
     * are skipped. For example, iterating x, y, x with an empty cache, where neither object is
     * attached, creates two rows, not three.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(BodyChunk.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(BodyChunk.class);
        BodyChunk object = null;
        while (objects.hasNext()) {
            object = (BodyChunk) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
                    lo.l_2 proxy = (lo.l_2) object;
                    if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.a().g().T());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$_bodyChunkType = object.realmGet$_bodyChunkType();
                if (realmGet$_bodyChunkType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bodyChunkTypeColumn, rowIndex, realmGet$_bodyChunkType, false);
                }
                String realmGet$data = object.realmGet$data();
                if (realmGet$data != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dataColumn, rowIndex, realmGet$data, false);
                }
            }
        }
    }

    /**
     * Works like the single-object insert, except that a null field is written as an explicit null
     * with nativeSetNull instead of being skipped, so every column of the new row is set. It still
     * creates a new row each time; it does not look for a matching existing row.
     */
    public static long insertOrUpdate(Realm realm, BodyChunk object, Map<RealmModel, Long> cache) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            lo.l_2 proxy = (lo.l_2) object;
            if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                return proxy.a().g().T();
            }
        }
        Table table = realm.y1(BodyChunk.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(BodyChunk.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$_bodyChunkType = object.realmGet$_bodyChunkType();
        long bodyChunkTypeColumn = columnInfo.bodyChunkTypeColumn;
        if (realmGet$_bodyChunkType != null) {
            Table.nativeSetString(tableNativePtr, bodyChunkTypeColumn, rowIndex, realmGet$_bodyChunkType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, bodyChunkTypeColumn, rowIndex, false);
        }
        String realmGet$data = object.realmGet$data();
        long dataColumn = columnInfo.dataColumn;
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, dataColumn, rowIndex, realmGet$data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, dataColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Like the batch insert, it skips cached objects and maps
     * same-path objects to their existing value without adding a row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(BodyChunk.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(BodyChunk.class);
        BodyChunk object = null;
        while (objects.hasNext()) {
            object = (BodyChunk) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
                    lo.l_2 proxy = (lo.l_2) object;
                    if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.a().g().T());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$_bodyChunkType = object.realmGet$_bodyChunkType();
                long bodyChunkTypeColumn = columnInfo.bodyChunkTypeColumn;
                if (realmGet$_bodyChunkType != null) {
                    Table.nativeSetString(tableNativePtr, bodyChunkTypeColumn, rowIndex, realmGet$_bodyChunkType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, bodyChunkTypeColumn, rowIndex, false);
                }
                String realmGet$data = object.realmGet$data();
                long dataColumn = columnInfo.dataColumn;
                if (realmGet$data != null) {
                    Table.nativeSetString(tableNativePtr, dataColumn, rowIndex, realmGet$data, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, dataColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * The context must be filled before the constructor runs, because b() reads the realm, the row
     * and the column info from this same context. objectContext.a() is called only after the proxy
     * exists.
     */
    public static u1_2 newProxyInstance(BaseRealm realm, lo.n_2 row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.X().e(BodyChunk.class), false, Collections.<String>emptyList());
        u1_2 obj = new u1_2();
        objectContext.a();
        return obj;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ProxyState<?> a() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void b() {
        // Makes repeat calls do nothing once proxyState exists. This keeps a proxy bound to its
        // first row and realm.
        if (this.proxyState != null) {
            return;
        }
        // Takes the column info and four state values from the shared context that
        // newProxyInstance filled.
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<BodyChunk>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Two proxies are equal only when all of these match: the class, the realm path (null-safe),
     * d0(), the version ID, tableName and the row value from g().T(). Two realms at the same path
     * but at different versions therefore give unequal proxies.
     */
    @SuppressWarnings("all")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        u1_2 aBodyChunk = (u1_2)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aBodyChunk.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.d0() != otherRealm.d0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = proxyState.g().h().o();
        String otherTableName = aBodyChunk.proxyState.g().h().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().T() != aBodyChunk.proxyState.g().T()) return false;

        return true;
    }

    /**
     * Combines path, tableName and the row value with the usual 17 and 31 scheme. Version and d0()
     * are left out; since equals checks all of these and more, equal proxies still hash alike. The
     * long row value is folded with its upper 32 bits. For example, rowIndex 2^32+1 gives (2^32+1)
     * ^ 1 = 2^32, which casts to int 0.
     */
    @Override
    public int hashCode() {
        String path = proxyState.f().getPath();
        String tableName = proxyState.g().h().o();
        long rowIndex = proxyState.g().T();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Output looks like BodyChunk = proxy[{_bodyChunkType:text},{data:null}]. An object that fails
     * RealmObject.isValid yields only "Invalid object".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BodyChunk = proxy[");
        stringBuilder.append("{_bodyChunkType:");
        stringBuilder.append(realmGet$_bodyChunkType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(realmGet$data() != null ? realmGet$data() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Calls proxyState.f().f() before reading, then casts the value stored under the a_2 column
     * key to String.
     */
    @SuppressWarnings("cast")
    public String realmGet$_bodyChunkType() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.bodyChunkTypeColumn);
    }

    /**
     * Has two paths. When proxyState.i() is true, the write is dropped without error if
     * proxyState.d() is false; otherwise it goes through the row's h() with the row's own T()
     * value. When i() is false, it calls proxyState.f().f() first and then writes straight to the
     * row. On both paths a null value throws IllegalArgumentException before anything is written.
     */
    @SuppressWarnings("cast")
    public void realmSet$_bodyChunkType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            lo.n_2 row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_bodyChunkType' to null.");
            }
            row.h().E(columnInfo.bodyChunkTypeColumn, row.T(), value, true);
        } else {
            proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_bodyChunkType' to null.");
            }
            proxyState.g().a(columnInfo.bodyChunkTypeColumn, value);
        }
    }

    /**
     * Same read pattern as realmGet$_bodyChunkType, using dataColumn. It may return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$data() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.dataColumn);
    }

    /**
     * Follows the same two paths as the _bodyChunkType setter, but null is accepted. A null value
     * goes through D on the table, or o on the row, instead of throwing.
     */
    @SuppressWarnings("cast")
    public void realmSet$data(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.dataColumn, row.T(), true);
            } else {
                row.h().E(columnInfo.dataColumn, row.T(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().o(columnInfo.dataColumn);
            } else {
                proxyState.g().a(columnInfo.dataColumn, value);
            }
        }
    }
}
