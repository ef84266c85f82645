/*
 * Maps the stored object type "ContentUrlMapping", with its four string properties (_contentType,
 * editionId, slug and regex), onto table rows in a Realm database. The column-key holder a_2 is
 * built from the live schema, and newProxyInstance passes it and a row through the thread-local
 * object context that b() reads during construction. After that, each getter and setter reads or
 * writes one column through proxyState. The static helpers move unmanaged or foreign objects into
 * a Realm, either through OsObjectBuilder (copy) or through direct Table native calls (insert,
 * insertOrUpdate). Each helper uses a cache map so an object met twice in one pass is handled
 * once.
 */
package io.realm;

import com.elrito.android.mobileapi.model.bootstrap.ContentUrlMapping;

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

import lo.c_2;
import lo.l_2;
import lo.n_2;

public class o3_2 extends ContentUrlMapping
        implements l_2 {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance
     * rather than rebuilding it.
     */
    public static final OsObjectSchemaInfo objectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only in b(), from the object context; every accessor reads its column keys from
     * here.
     */
    public a_2 columnInfo;
    /**
     * Null until b() runs. Every accessor dereferences it, so it must be set before any getter or
     * setter is called.
     */
    public ProxyState<ContentUrlMapping> proxyState;

    /**
     * Holds the column key of each of the four properties, looked up by name in the schema so the
     * accessors never search by name per call. The capacity 4 passed to super matches the four
     * lookups and the four properties declared in createExpectedObjectSchemaInfo.
     */
    public static final class a_2 extends c_2 {
        public long contentTypeIndex;
        public long editionIdIndex;
        public long slugIndex;
        public long regexIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            super(4);
            // Each lookup uses the same name for both the Java-side and the stored property, so
            // renaming a property here without changing the schema breaks the lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ContentUrlMapping");
            this.contentTypeIndex = this.b("_contentType", "_contentType", objectSchemaInfo);
            this.editionIdIndex = this.b("editionId", "editionId", objectSchemaInfo);
            this.slugIndex = this.b("slug", "slug", objectSchemaInfo);
            this.regexIndex = this.b("regex", "regex", objectSchemaInfo);
        }

        /**
         * Copies all four keys from src to dst. Both arguments are cast to a_2, so passing any
         * other c_2 subclass throws ClassCastException.
         */
        @Override
        public final void c(c_2 rawSrc, c_2 rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.contentTypeIndex = src.contentTypeIndex;
            dst.editionIdIndex = src.editionIdIndex;
            dst.slugIndex = src.slugIndex;
            dst.regexIndex = src.regexIndex;
        }
    }

    /**
     * proxyState must already be non-null when this body runs; b() is the method that assigns it.
     */
    public o3_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Does nothing on a second call, so an existing state is never replaced. Otherwise it builds
     * the state from the thread-local context, which newProxyInstance fills just before
     * construction and clears right after.
     */
    @Override
    @SuppressWarnings("cast")
    public void b() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (a_2) context.getColumnInfo();
        proxyState = new ProxyState<ContentUrlMapping>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    /**
     * Checks the Realm is still valid before reading, and casts whatever the row returns for the
     * column to String.
     */
    @Override
    public String realmGet$_contentType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().O(columnInfo.contentTypeIndex);
    }

    /**
     * Under construction, a value is written only when the context accepts default values;
     * newProxyInstance passes false, so values set during such construction are dropped. Null is
     * rejected in both paths because the schema marks this property as required. The construction
     * path writes through the row's table with the final flag true, while the normal path goes
     * through the row itself after a validity check.
     */
    @Override
    public void realmSet$_contentType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final n_2 row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_contentType' to null.");
            }
            row.h().setString(columnInfo.contentTypeIndex, row.T(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field '_contentType' to null.");
        }
        proxyState.getRow$realm().a(columnInfo.contentTypeIndex, value);
    }

    @Override
    public String realmGet$editionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().O(columnInfo.editionIdIndex);
    }

    /**
     * Same rules as realmSet$_contentType: null is rejected and values are ignored during
     * construction when defaults are not accepted.
     */
    @Override
    public void realmSet$editionId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final n_2 row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'editionId' to null.");
            }
            row.h().setString(columnInfo.editionIdIndex, row.T(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'editionId' to null.");
        }
        proxyState.getRow$realm().a(columnInfo.editionIdIndex, value);
    }

    @Override
    public String realmGet$slug() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().O(columnInfo.slugIndex);
    }

    /**
     * Unlike the other setters, null is allowed here. It becomes setNull during construction and
     * the row's o call afterwards, because slug is the only property whose schema entry passes
     * false as the last flag.
     */
    @Override
    public void realmSet$slug(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final n_2 row = proxyState.getRow$realm();
            if (value == null) {
                row.h().setNull(columnInfo.slugIndex, row.T(), true);
            } else {
                row.h().setString(columnInfo.slugIndex, row.T(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().o(columnInfo.slugIndex);
        } else {
            proxyState.getRow$realm().a(columnInfo.slugIndex, value);
        }
    }

    @Override
    public String realmGet$regex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().O(columnInfo.regexIndex);
    }

    /**
     * Same rules as realmSet$_contentType: null throws IllegalArgumentException in both the
     * construction path and the normal path.
     */
    @Override
    public void realmSet$regex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final n_2 row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'regex' to null.");
            }
            row.h().setString(columnInfo.regexIndex, row.T(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'regex' to null.");
        }
        proxyState.getRow$realm().a(columnInfo.regexIndex, value);
    }

    /**
     * The builder is sized for 4 persisted and 0 computed properties. Each property is a
     * non-primary, non-indexed STRING, and the last flag is true for every property except slug,
     * which is what lets slug hold null.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContentUrlMapping", false, 4, 0);
        builder.addPersistedProperty("", "_contentType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "editionId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "slug", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "regex", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return objectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates a fresh object and applies only the keys present in the JSON, so absent keys keep
     * their defaults; the update flag is not read. For example, {"slug":null,"regex":"^a"} sets
     * slug to null and regex to "^a" and leaves the other two untouched. A JSON null for
     * _contentType, editionId or regex reaches a setter that throws IllegalArgumentException.
     */
    public static ContentUrlMapping createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        ContentUrlMapping obj = realm.createObjectInternal(ContentUrlMapping.class, true, Collections.<String>emptyList());
        if (json.has("_contentType")) {
            if (json.isNull("_contentType")) {
                obj.realmSet$_contentType(null);
            } else {
                obj.realmSet$_contentType(json.getString("_contentType"));
            }
        }
        if (json.has("editionId")) {
            if (json.isNull("editionId")) {
                obj.realmSet$editionId(null);
            } else {
                obj.realmSet$editionId(json.getString("editionId"));
            }
        }
        if (json.has("slug")) {
            if (json.isNull("slug")) {
                obj.realmSet$slug(null);
            } else {
                obj.realmSet$slug(json.getString("slug"));
            }
        }
        if (json.has("regex")) {
            if (json.isNull("regex")) {
                obj.realmSet$regex(null);
            } else {
                obj.realmSet$regex(json.getString("regex"));
            }
        }
        return obj;
    }

    /**
     * A cache hit returns the earlier copy, so an object met twice in one copy pass yields one
     * managed object. Otherwise all four values are read from the source, a new row is created
     * from them, and the row is wrapped with newProxyInstance. The result is cached under the
     * source before it is returned.
     */
    public static ContentUrlMapping copy(Realm realm, a_2 columnInfo, ContentUrlMapping newObject, boolean update, Map<RealmModel, l_2> cache, Set<ImportFlag> flags) {
        l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContentUrlMapping) cachedRealmObject;
        }
        Table table = realm.getTable(ContentUrlMapping.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.contentTypeIndex, newObject.realmGet$_contentType());
        builder.addString(columnInfo.editionIdIndex, newObject.realmGet$editionId());
        builder.addString(columnInfo.slugIndex, newObject.realmGet$slug());
        builder.addString(columnInfo.regexIndex, newObject.realmGet$regex());
        o3_2 managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * A non-frozen managed object from another thread is refused with IllegalArgumentException.
     * One that already lives in a Realm with the same path is returned unchanged. Frozen objects
     * skip both checks and are copied. Anything else goes through the cache and then copy; the
     * update flag is passed along but this method never branches on it.
     */
    public static ContentUrlMapping copyOrUpdate(Realm realm, a_2 columnInfo, ContentUrlMapping object, boolean update, Map<RealmModel, l_2> cache, Set<ImportFlag> flags) {
        if (object instanceof l_2 && !RealmObject.isFrozen(object)) {
            l_2 proxy = (l_2) object;
            if (proxy.a().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.a().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContentUrlMapping) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Returns the existing row's T() value for a non-frozen object already managed by a Realm at
     * the same path, without writing anything. Otherwise it creates a new row and records it in
     * the cache before the fields are written. Null string values are skipped, so those columns
     * keep whatever value createRow gave them.
     */
    public static long insert(Realm realm, ContentUrlMapping newObject, Map<RealmModel, Long> cache) {
        if (newObject instanceof l_2 && !RealmObject.isFrozen(newObject)) {
            l_2 proxy = (l_2) newObject;
            if (proxy.a().getRealm$realm() != null && proxy.a().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.a().getRow$realm().T();
            }
        }
        Table table = realm.getTable(ContentUrlMapping.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ContentUrlMapping.class);
        long objKey = OsObject.createRow(table);
        cache.put(newObject, objKey);
        String realmGet_contentType = newObject.realmGet$_contentType();
        if (realmGet_contentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentTypeIndex, objKey, realmGet_contentType, false);
        }
        String realmGetediondidd = newObject.realmGet$editionId();
        if (realmGetediondidd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.editionIdIndex, objKey, realmGetediondidd, false);
        }
        String realmGet$slug = newObject.realmGet$slug();
        if (realmGet$slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, objKey, realmGet$slug, false);
        }
        String realmGet$regex = newObject.realmGet$regex();
        if (realmGet$regex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regexIndex, objKey, realmGet$regex, false);
        }
        return objKey;
    }

    /**
     * Entries already in the cache are skipped entirely, so an object repeated in the iterator is
     * inserted once. Managed same-path objects are recorded under their existing row's T() value
     * instead of getting a new row. Column keys and the table pointer are fetched once before the
     * loop and reused for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ContentUrlMapping.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ContentUrlMapping.class);
        ContentUrlMapping object = null;
        while (iterator.hasNext()) {
            object = (ContentUrlMapping) iterator.next();
            if(!cache.containsKey(object)) {
                if (object instanceof l_2 && !RealmObject.isFrozen(object)) {
                    l_2 proxy = (l_2) object;
                    if (proxy.a().getRealm$realm() != null && proxy.a().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.a().getRow$realm().T());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet_contentType = object.realmGet$_contentType();
                if (realmGet_contentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentTypeIndex, objKey, realmGet_contentType, false);
                }
                String realmGetediondidd = object.realmGet$editionId();
                if (realmGetediondidd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.editionIdIndex, objKey, realmGetediondidd, false);
                }
                String realmGet$slug = object.realmGet$slug();
                if (realmGet$slug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, objKey, realmGet$slug, false);
                }
                String realmGet$regex = object.realmGet$regex();
                if (realmGet$regex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.regexIndex, objKey, realmGet$regex, false);
                }
            }
        }

    }

    /**
     * Follows the same path as the single-object insert, including creating a new row for any
     * object not already in this Realm. The difference is that a null value is written explicitly
     * with nativeSetNull instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, ContentUrlMapping newObject, Map<RealmModel, Long> cache) {
        if (newObject instanceof l_2 && !RealmObject.isFrozen(newObject)) {
            l_2 proxy = (l_2) newObject;
            if (proxy.a().getRealm$realm() != null && proxy.a().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.a().getRow$realm().T();
            }
        }
        Table table = realm.getTable(ContentUrlMapping.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ContentUrlMapping.class);
        long objKey = OsObject.createRow(table);
        cache.put(newObject, objKey);
        String realmGet_contentType = newObject.realmGet$_contentType();
        if (realmGet_contentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentTypeIndex, objKey, realmGet_contentType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentTypeIndex, objKey, false);
        }
        String realmGetediondidd = newObject.realmGet$editionId();
        if (realmGetediondidd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.editionIdIndex, objKey, realmGetediondidd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.editionIdIndex, objKey, false);
        }
        String realmGet$slug = newObject.realmGet$slug();
        if (realmGet$slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, objKey, realmGet$slug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.slugIndex, objKey, false);
        }
        String realmGet$regex = newObject.realmGet$regex();
        if (realmGet$regex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regexIndex, objKey, realmGet$regex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regexIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Loop counterpart of the single-object insertOrUpdate. Cached objects are skipped, and
     * managed same-path objects are recorded under their existing row's T() value. Every other
     * object gets a new row with all four columns written, with nulls written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ContentUrlMapping.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ContentUrlMapping.class);
        ContentUrlMapping object = null;
        while (iterator.hasNext()) {
            object = (ContentUrlMapping) iterator.next();
            if(!cache.containsKey(object)) {
                if (object instanceof l_2 && !RealmObject.isFrozen(object)) {
                    l_2 proxy = (l_2) object;
                    if (proxy.a().getRealm$realm() != null && proxy.a().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.a().getRow$realm().T());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet_contentType = object.realmGet$_contentType();
                if (realmGet_contentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentTypeIndex, objKey, realmGet_contentType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentTypeIndex, objKey, false);
                }
                String realmGetediondidd = object.realmGet$editionId();
                if (realmGetediondidd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.editionIdIndex, objKey, realmGetediondidd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.editionIdIndex, objKey, false);
                }
                String realmGet$slug = object.realmGet$slug();
                if (realmGet$slug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, objKey, realmGet$slug, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.slugIndex, objKey, false);
                }
                String realmGet$regex = object.realmGet$regex();
                if (realmGet$regex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.regexIndex, objKey, realmGet$regex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.regexIndex, objKey, false);
                }
            }
        }
    }

    /**
     * The context is filled only for the duration of the constructor. Clearing it afterwards stops
     * a later b() on this thread from reading this realm and row. Because false is passed for
     * accepting default values, setter calls made during construction write nothing.
     */
    public static o3_2 newProxyInstance(BaseRealm realm, n_2 row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ContentUrlMapping.class), false, Collections.<String>emptyList());
        o3_2 obj = new o3_2();
        objectContext.clear();
        return obj;
    }

    /**
     * Two proxies are equal only if their Realms share a path, frozen state and version ID, and
     * their rows share a table name and T() value. Objects of any other class, including the plain
     * model type, are never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        o3_2 aContentUrlMapping = (o3_2)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aContentUrlMapping.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().h().getName();
        String otherTableName = aContentUrlMapping.proxyState.getRow$realm().h().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.getRow$realm().T() != aContentUrlMapping.proxyState.getRow$realm().T()) return false;
        return true;
    }

    /**
     * Uses path, table name and the row's T() value, which equals also compares, so equal proxies
     * always hash alike. The long is folded to an int by XOR of its high and low halves; for
     * example, 5 gives 5 ^ 0 = 5, then result = 31 * (31 * (31 * 17 + pathHash) + tableHash) + 5.
     */
    @Override
    public int hashCode() {
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().h().getName();
        long objKey = proxyState.getRow$realm().T();
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Returns "Invalid object" without touching any column, because the getters would fail their
     * validity check. Otherwise it yields, for example, ContentUrlMapping =
     * proxy[{_contentType:a},{editionId:b},{slug:null},{regex:c}], with the text null standing for
     * any null value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ContentUrlMapping = proxy[");
        stringBuilder.append("{_contentType:");
        stringBuilder.append(realmGet$_contentType() != null ? realmGet$_contentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editionId:");
        stringBuilder.append(realmGet$editionId() != null ? realmGet$editionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slug:");
        stringBuilder.append(realmGet$slug() != null ? realmGet$slug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regex:");
        stringBuilder.append(realmGet$regex() != null ? realmGet$regex() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
