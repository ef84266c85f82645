/*
 * Maps a Paging model with three integer fields, total, offset and limit, onto a Realm table row.
 * The nested a_2 holds the column keys looked up from the schema, and each proxy instance reads
 * and writes its row through those keys and its ProxyState, which b() builds from the context that
 * newProxyInstance fills in. Static helpers copy Paging objects in through an OsObjectBuilder,
 * fill one from JSON, or insert rows directly with Table.nativeSetLong. They use a cache map so
 * each source object is handled once. hashCode mixes realm path, table name and row key, and
 * equals also checks d0() and the version ID.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Paging;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class w2_2 extends Paging
    implements RealmObjectProxy {

    // Column keys of the "total", "offset" and "limit" fields in the Paging table.
    public static final class a_2 extends ColumnInfo {
        public long totalIndex;
        public long offsetIndex;
        public long limitIndex;

        /**
         * super(3) sizes the info for three columns; each key is looked up by name in the "Paging"
         * object schema, so these names must match those declared in createExpectedObjectSchema.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Paging");
            this.totalIndex = this.b("total", "total", objectSchemaInfo);
            this.offsetIndex = this.b("offset", "offset", objectSchemaInfo);
            this.limitIndex = this.b("limit", "limit", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.totalIndex = srcInfo.totalIndex;
            dstInfo.offsetIndex = srcInfo.offsetIndex;
            dstInfo.limitIndex = srcInfo.limitIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Both fields are set by b() from the object context; every getter and setter dereferences
     * them, so they must be set before any field access.
     */
    public a_2 columnInfo;
    public ProxyState<Paging> proxyState;

    public w2_2() {
        proxyState.p();
    }

    // Takes the column info and proxy state from the current object context.
    @Override
    public void b() {
        // Returns early once set up, so repeated calls keep the first ProxyState and column info.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context =
        BaseRealm.l.get();
        // The cast requires the context's c() to hold an a_2; newProxyInstance passes
        // realm.X().e(Paging.class) into the context before construction.
        columnInfo = (a_2) context.c();
        proxyState = new ProxyState<Paging>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$total() {
        proxyState.f().f();
        // F yields the stored value as a long; the (int) cast keeps only the low 32 bits, so a
        // stored 2147483648 would read back as -2147483648.
        return (int) proxyState.g().F(columnInfo.totalIndex);
    }

    @Override
    public void realmSet$total(int value) {
        // Two write paths: when i() is true the write goes through the row's h().C with the row
        // key T(), and is skipped entirely if d() is false; otherwise f().f() runs first and the
        // value is set with k on the row.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.h().C(columnInfo.totalIndex, row.T(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().k(columnInfo.totalIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$offset() {
        proxyState.f().f();
        return (int) proxyState.g().F(columnInfo.offsetIndex);
    }

    @Override
    public void realmSet$offset(int value) {
        // Same two write paths as realmSet$total, on the offset column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.h().C(columnInfo.offsetIndex, row.T(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().k(columnInfo.offsetIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$limit() {
        proxyState.f().f();
        return (int) proxyState.g().F(columnInfo.limitIndex);
    }

    @Override
    public void realmSet$limit(int value) {
        // Same two write paths as realmSet$total, on the limit column.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.h().C(columnInfo.limitIndex, row.T(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().k(columnInfo.limitIndex, value);
        }
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    @SuppressWarnings("all")
    public static Paging copy(
    Realm realm, a_2 columnInfo, Paging newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        // A source already copied in this pass returns its earlier copy, so an object reached
        // twice yields one new row.
        final RealmObjectProxy cachedRealmObject =
            cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Paging) cachedRealmObject;
        }

        // The builder collects the three values for the Paging table; A1() then yields the Row the
        // new proxy wraps.
        final Table table = realm.y1(Paging.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.t1(columnInfo.totalIndex, newObject.realmGet$total());
        builder.t1(columnInfo.offsetIndex, newObject.realmGet$offset());
        builder.t1(columnInfo.limitIndex, newObject.realmGet$limit());


        // Create the underlying object and cache it
        final w2_2 realmObjectCopy = newProxyInstance(realm, builder.A1());
        // The cache entry is added only after the row exists, keyed by the source object.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }


    public static Paging copyOrUpdate(Realm realm, a_2 columnInfo, Paging object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy whose realm has the same path is returned unchanged instead of
        // copied, and one whose realm's c differs from this realm's c is rejected with
        // IllegalArgumentException. Frozen objects and plain Paging instances fall through to the
        // cache check and copy.
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.a().f() != null) {
                final BaseRealm otherRealm = realmObjectProxy.a().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        final RealmObjectProxy cachedRealmObject =
            cache.get(object);
        if (cachedRealmObject != null) {
            return (Paging) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static a_2 createColumnInfo(OsSchemaInfo validColumnInfo) {
        return new a_2(validColumnInfo);
    }

    @SuppressWarnings("cast")
    public static Paging createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        Paging obj = realm.p1(Paging.class, true, excludeFields);
        if (json.has("total")) {
            if (json.isNull("total")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
            } else {
                obj.realmSet$total((int) json.getInt("total"));
            }
        }
        if (json.has("offset")) {
            if (json.isNull("offset")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offset' to null.");
            } else {
                obj.realmSet$offset((int) json.getInt("offset"));
            }
        }
        if (json.has("limit")) {
            if (json.isNull("limit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'limit' to null.");
            } else {
                obj.realmSet$limit((int) json.getInt("limit"));
            }
        }
        return obj;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes one object without building a proxy and returns its row key. A non-frozen proxy
     * already in a realm with the same path is not copied: its existing row key T() is returned
     * and the cache is left unchanged.
     */
    public static long insert(Realm realm, Paging object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).a().f() != null
            && ((RealmObjectProxy) object).a().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).a().g().T();
        }
        final Table table = realm.y1(Paging.class);
        final long tableNativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2) realm.X().e(Paging.class);
        final long rowIndex = OsObject.createRow(table);
        // The new row key is cached before the values are written, mapping the source object to
        // its row.
        cache.put(object, rowIndex);
        // Each int getter value is widened to long for nativeSetLong, with the same final false
        // for all three columns.
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, object.realmGet$total(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.offsetIndex, rowIndex, object.realmGet$offset(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.limitIndex, rowIndex, object.realmGet$limit(), false);

        return rowIndex;
    }

    /**
     * The table and column info are looked up once before the loop. Objects already in the cache
     * are skipped, so duplicates in the iterator produce one row, and same-path proxies are
     * recorded with their existing row key instead of getting a new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        final Table table = realm.y1(Paging.class);
        final long tableNativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2) realm.X().e(Paging.class);
        Paging object = null;
        while (objects.hasNext()) {
            object = (Paging) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).a().f() != null
                    && ((RealmObjectProxy) object).a().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).a().g().T());
                    continue;
                }
                final long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, object.realmGet$total(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.offsetIndex, rowIndex, object.realmGet$offset(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.limitIndex, rowIndex, object.realmGet$limit(), false);
            }
        }
    }

    /**
     * Follows the same steps as the single-object insert: a same-path proxy returns its row key,
     * and anything else gets a new row from OsObject.createRow with all three fields set.
     */
    public static long insertOrUpdate(Realm realm, Paging object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).a().f() != null
            && ((RealmObjectProxy) object).a().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).a().g().T();
        }
        final Table table = realm.y1(Paging.class);
        final long tableNativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2) realm.X().e(Paging.class);
        final long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, object.realmGet$total(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.offsetIndex, rowIndex, object.realmGet$offset(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.limitIndex, rowIndex, object.realmGet$limit(), false);
        return rowIndex;
    }

    /**
     * Same loop as the batch insert, with identical cache and same-path handling.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        final Table table = realm.y1(Paging.class);
        final long tableNativePtr = table.getNativePtr();
        final a_2 columnInfo = (a_2) realm.X().e(Paging.class);
        Paging object = null;
        while (objects.hasNext()) {
            object = (Paging) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).a().f() != null
                    && ((RealmObjectProxy) object).a().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).a().g().T());
                    continue;
                }
                final long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, object.realmGet$total(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.offsetIndex, rowIndex, object.realmGet$offset(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.limitIndex, rowIndex, object.realmGet$limit(), false);
            }
        }
    }

    /**
     * Fills the shared context from BaseRealm.l with the realm, the row and the Paging column info
     * before the constructor runs, and calls a() on it afterwards; b() reads these same context
     * values to set up the proxy.
     */
    public static w2_2 newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.X().e(Paging.class), false, Collections.<String>emptyList());
        w2_2 obj = new w2_2();
        objectContext.a();
        return obj;
    }

    public static OsObjectSchemaInfo createExpectedObjectSchema() {
        // Declares the "Paging" object with three INTEGER properties matching the names a_2 looks
        // up; the 3 passed here equals the number of c calls below.
        final OsObjectSchemaInfo.Builder builder =  new OsObjectSchemaInfo.Builder("", "Paging", false, 3, 0);
        builder.c("", "total", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "offset", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "limit", RealmFieldType.INTEGER, false, false, true);
        return builder.e();
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is reported without reading its fields; otherwise the output looks
        // like Paging = proxy[{total:40},{offset:0},{limit:20}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Paging = proxy[");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offset:");
        stringBuilder.append(realmGet$offset());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{limit:");
        stringBuilder.append(realmGet$limit());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().h().o();
        long rowIndex = proxyState.g().T();

        // Starts at 17 and folds in path, table name and row key with factor 31, where a null
        // string adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded as rowIndex ^ (rowIndex >>> 32), so key 5 adds 5 and key
        // 4294967297 adds 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so only another w2_2 can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        w2_2 aPaging = (w2_2)o;

        BaseRealm realm = proxyState.f();
        BaseRealm otherRealm = aPaging.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely; after that d0() and the version ID from f must also
        // match, so the same row at different versions is not equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.d0() != otherRealm.d0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = proxyState.g().h().o();
        String otherTableName = aPaging.proxyState.g().h().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the two row keys from T() must be equal.
        if (proxyState.g().T() != aPaging.proxyState.g().T()) return false;

        return true;
    }

}
