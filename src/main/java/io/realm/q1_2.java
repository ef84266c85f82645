/*
 * Backs the Ad model with a row in a Realm table. The class extends Ad and implements l_2, and
 * each realmGet$/realmSet$ accessor goes through a ProxyState to the row's columns, using column
 * indices held in AdColumnInfo. The static methods build the expected four-column 'Ad' schema,
 * create objects from JSON, copy unmanaged objects into a Realm through an OsObjectBuilder, and
 * write objects straight into the table with native setters. newProxyInstance fills the thread's
 * RealmObjectContext before it constructs a proxy, and b() later reads the column info and row
 * state back from that context. The copy and insert methods share a cache supplied by the caller
 * and keyed by source object, so objects already recorded in it are reused or skipped.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Ad;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import lo.c_2;
import lo.l_2;
import lo.n_2;

import org.json.JSONException;
import org.json.JSONObject;

public class q1_2 extends Ad implements l_2 {

    /**
     * Set up by b(), which leaves it unchanged once it is non-null. Every accessor, hashCode and
     * equals dereference it.
     */
    public ProxyState<Ad> proxyState;

    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo, and returned unchanged
     * by getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column indices of the four persisted Ad fields within the 'Ad' object schema.
     */
    public static final class AdColumnInfo extends c_2 {
        public long positionIndex;
        public long repeatStepIndex;
        public long adTypeIndex;
        public long dataIndex;

        public AdColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The 4 passed up matches the four index fields filled in below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("Ad");
            // Each index is the value b returns for the field's name, passed twice, looked up in
            // the 'Ad' object schema. These names must match the ones declared in
            // createExpectedObjectSchemaInfo.
            this.positionIndex = b("position", "position", objectSchemaInfo);
            this.repeatStepIndex = b("repeatStep", "repeatStep", objectSchemaInfo);
            this.adTypeIndex = b("_adType", "_adType", objectSchemaInfo);
            this.dataIndex = b("data", "data", objectSchemaInfo);
        }

        @Override
        public final void c(c_2 rawSrc, c_2 rawDst) {
            final AdColumnInfo src = (AdColumnInfo) rawSrc;
            final AdColumnInfo dst = (AdColumnInfo) rawDst;
            dst.positionIndex = src.positionIndex;
            dst.repeatStepIndex = src.repeatStepIndex;
            dst.adTypeIndex = src.adTypeIndex;
            dst.dataIndex = src.dataIndex;
        }
    }

    /**
     * Taken from the thread's object context in b(). Every accessor reads its column index from
     * here, so it must be set before any getter or setter runs.
     */
    public AdColumnInfo columnInfo;

    public q1_2() {
        proxyState.p();
    }

    // Takes the column info and row state from the current thread's object context.
    @Override
    public void b() {
        // The early return means repeated calls keep the state from the first context.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        columnInfo = (AdColumnInfo) context.c();

        // The four values passed here come from the same thread-local context that supplied the
        // column info above, the one newProxyInstance fills with g(...).
        proxyState = new ProxyState<Ad>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$position() {
        proxyState.f().f();
        // The column value is narrowed with an int cast. position is declared required in the
        // schema, so there is no null check here, unlike the repeatStep getter.
        return (int) proxyState.g().F(columnInfo.positionIndex);
    }

    @Override
    public void realmSet$position(int value) {
        // There are two write paths. When i() is true, the write goes through the row's h() with
        // the row key T() and a trailing true flag, and it is skipped silently when d() is false.
        // Otherwise f().f() runs first and the value is set on the row itself.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            row.h().C(columnInfo.positionIndex, row.T(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().k(columnInfo.positionIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$repeatStep() {
        proxyState.f().f();
        // A null column reads back as null rather than 0, which is why this getter returns
        // Integer.
        if (proxyState.g().l(columnInfo.repeatStepIndex)) {
            return null;
        }
        return (int) proxyState.g().F(columnInfo.repeatStepIndex);
    }

    @Override
    public void realmSet$repeatStep(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            // repeatStep is nullable, so null clears the column: with D in this path and with o in
            // the other.
            if (value == null) {
                row.h().D(columnInfo.repeatStepIndex, row.T(), true);
            } else {
                row.h().C(columnInfo.repeatStepIndex, row.T(), value, true);
            }
        } else {
            proxyState.f().f();
            final n_2 row = proxyState.g();
            if (value == null) {
                row.o(columnInfo.repeatStepIndex);
            } else {
                row.k(columnInfo.repeatStepIndex, value);
            }
        }
    }

    @Override
    public String realmGet$_adType() {
        proxyState.f().f();
        return proxyState.g().O(columnInfo.adTypeIndex);
    }

    @Override
    public void realmSet$_adType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            // _adType is required, so null throws IllegalArgumentException before anything is
            // written, in both write paths.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_adType' to null.");
            }
            row.h().E(columnInfo.adTypeIndex, row.T(), value, true);
        } else {
            proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_adType' to null.");
            }
            proxyState.g().a(columnInfo.adTypeIndex, value);
        }
    }

    @Override
    public String realmGet$data() {
        proxyState.f().f();
        return proxyState.g().O(columnInfo.dataIndex);
    }

    @Override
    public void realmSet$data(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            // data is nullable, so null clears the column here with D and in the other path with
            // o, the same as repeatStep.
            if (value == null) {
                row.h().D(columnInfo.dataIndex, row.T(), true);
            } else {
                row.h().E(columnInfo.dataIndex, row.T(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().o(columnInfo.dataIndex);
            } else {
                proxyState.g().a(columnInfo.dataIndex, value);
            }
        }
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the 'Ad' class with its 4 properties, followed by each column's name and field
        // type.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Ad", false, 4, 0);
        // The last flag is true only for position and _adType, the two fields whose setters or
        // getters never deal in null. repeatStep and data take false and accept null.
        builder.c("", "position", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "repeatStep", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "_adType", RealmFieldType.STRING, false, false, true);
        builder.c("", "data", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AdColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AdColumnInfo(schemaInfo);
    }

    /**
     * Always creates a new Ad through p1, then copies only the keys present in json, so absent
     * keys keep the new object's defaults. A null position throws here and a null _adType throws
     * inside its setter. A null repeatStep or data clears the field. Example:
     * {"position":2,"_adType":"x"} yields position 2 and _adType x, with repeatStep and data left
     * unset.
     */
    public static Ad createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        Ad obj = realm.p1(Ad.class, true, Collections.<String> emptyList());
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'position' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                obj.realmSet$position((int) json.getInt("position"));
            }
        }
        if (json.has("repeatStep")) {
            if (json.isNull("repeatStep")) {
                obj.realmSet$repeatStep(null);
            } else {
                obj.realmSet$repeatStep((int) json.getInt("repeatStep"));
            }
        }
        if (json.has("_adType")) {
            if (json.isNull("_adType")) {
                obj.realmSet$_adType(null);
            } else {
                obj.realmSet$_adType((String) json.getString("_adType"));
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

    public static Ad copyOrUpdate(Realm realm, AdColumnInfo columnInfo, Ad object, boolean update, Map<RealmModel,l_2> cache, Set<ImportFlag> flags) {
        // A live managed object is returned as it is when its realm has the same path as this one.
        // Before that, a realm whose c differs from this realm's c makes the call throw. Frozen
        // objects and objects with no realm skip both checks.
        if (object instanceof l_2 && !RealmObject.isFrozen(object)) {
            if (((l_2) object).a().f() != null) {
                final BaseRealm otherRealm = ((l_2) object).a().f();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // Checking the cache first means an object already copied with this same map yields that
        // earlier copy and no new row.
        l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Ad) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all four fields through the source's getters into an OsObjectBuilder, creates the row
     * with A1(), and wraps that row in a new proxy. It repeats the cache check so it can also be
     * called directly.
     */
    public static Ad copy(Realm realm, AdColumnInfo columnInfo, Ad newObject, boolean update, Map<RealmModel,l_2> cache, Set<ImportFlag> flags) {
        l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Ad) cachedRealmObject;
        }

        Table table = realm.y1(Ad.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.t1(columnInfo.positionIndex, newObject.realmGet$position());
        builder.t1(columnInfo.repeatStepIndex, newObject.realmGet$repeatStep());
        builder.y1(columnInfo.adTypeIndex, newObject.realmGet$_adType());
        builder.y1(columnInfo.dataIndex, newObject.realmGet$data());

        q1_2 realmObjectCopy = newProxyInstance(realm, builder.A1());
        // Recording the copy under its source object lets later copy or copyOrUpdate calls with
        // the same map reuse it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the existing row key for a live managed object at the same path. Otherwise it
     * creates a new row, records the key in the cache before any field is written, and writes only
     * non-null values, so a null repeatStep, _adType or data leaves that column as it was created.
     */
    public static long insert(Realm realm, Ad object, Map<RealmModel,Long> cache) {
        if (object instanceof l_2 && !RealmObject.isFrozen(object)
                && ((l_2) object).a().f() != null
                && ((l_2) object).a().f().getPath().equals(realm.getPath())) {
            return ((l_2)object).a().g().T();
        }
        Table table = realm.y1(Ad.class);
        long tableNativePtr = table.getNativePtr();
        AdColumnInfo columnInfo = (AdColumnInfo) realm.X().e(Ad.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // position is a primitive int, so it is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, object.realmGet$position(), false);
        Integer repeatStepObj = object.realmGet$repeatStep();
        if (repeatStepObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.repeatStepIndex, rowIndex, repeatStepObj, false);
        }
        String realmGet$_adType = object.realmGet$_adType();
        if (realmGet$_adType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adTypeIndex, rowIndex, realmGet$_adType, false);
        }
        String realmGet$data = object.realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
        }
        return rowIndex;
    }

    /**
     * The table, its native pointer and the column info are looked up once for the whole batch.
     * Objects already in the cache are skipped. A live managed object at the same path is recorded
     * under its own row key. Every other object gets a new row, filled the same way insert fills
     * it.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.y1(Ad.class);
        long tableNativePtr = table.getNativePtr();
        AdColumnInfo columnInfo = (AdColumnInfo) realm.X().e(Ad.class);
        while (objects.hasNext()) {
            Ad object = (Ad) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof l_2 && !RealmObject.isFrozen(object)
                    && ((l_2) object).a().f() != null
                    && ((l_2) object).a().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((l_2) object).a().g().T());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, object.realmGet$position(), false);
                Integer repeatStepObj = object.realmGet$repeatStep();
                if (repeatStepObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.repeatStepIndex, rowIndex, repeatStepObj, false);
                }
                String realmGet$_adType = object.realmGet$_adType();
                if (realmGet$_adType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adTypeIndex, rowIndex, realmGet$_adType, false);
                }
                String realmGet$data = object.realmGet$data();
                if (realmGet$data != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
                }
        }
    }

    /**
     * Works like insert, except that each null field is written as an explicit null with
     * nativeSetNull. A new row is still created for every object that is not already managed at
     * the same path.
     */
    public static long insertOrUpdate(Realm realm, Ad object, Map<RealmModel,Long> cache) {
        if (object instanceof l_2 && !RealmObject.isFrozen(object)
                && ((l_2) object).a().f() != null
                && ((l_2) object).a().f().getPath().equals(realm.getPath())) {
            return ((l_2)object).a().g().T();
        }
        Table table = realm.y1(Ad.class);
        long tableNativePtr = table.getNativePtr();
        AdColumnInfo columnInfo = (AdColumnInfo) realm.X().e(Ad.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, object.realmGet$position(), false);
        Integer repeatStepObj = object.realmGet$repeatStep();
        if (repeatStepObj != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.repeatStepIndex, rowIndex, repeatStepObj, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.repeatStepIndex, rowIndex, false);
        }
        String realmGet$_adType = object.realmGet$_adType();
        if (realmGet$_adType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adTypeIndex, rowIndex, realmGet$_adType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adTypeIndex, rowIndex, false);
        }
        String realmGet$data = object.realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips cached objects and records same-path managed objects
     * in the same way as insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.y1(Ad.class);
        long tableNativePtr = table.getNativePtr();
        AdColumnInfo columnInfo = (AdColumnInfo) realm.X().e(Ad.class);
        while (objects.hasNext()) {
            Ad object = (Ad) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof l_2 && !RealmObject.isFrozen(object)
                    && ((l_2) object).a().f() != null
                    && ((l_2) object).a().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((l_2) object).a().g().T());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, object.realmGet$position(), false);
                Integer repeatStepObj = object.realmGet$repeatStep();
                if (repeatStepObj != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.repeatStepIndex, rowIndex, repeatStepObj, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.repeatStepIndex, rowIndex, false);
                }
                String realmGet$_adType = object.realmGet$_adType();
                if (realmGet$_adType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adTypeIndex, rowIndex, realmGet$_adType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.adTypeIndex, rowIndex, false);
                }
                String realmGet$data = object.realmGet$data();
                if (realmGet$data != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataIndex, rowIndex, false);
                }
        }
    }

    /**
     * Loads the thread-local context with the realm, the row, the 'Ad' column info, false and an
     * empty list through g(...). It then constructs the proxy and only afterwards calls a() on the
     * context. b() reads those same values back from that context.
     */
    public static q1_2 newProxyInstance(BaseRealm realm, n_2 row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.X().e(Ad.class), false, Collections.<String> emptyList());
        q1_2 obj = new q1_2();
        objectContext.a();
        return obj;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints as "Invalid object" and none of its columns are read. Otherwise
        // the output looks like Ad =
        // proxy[{position:2},{repeatStep:null},{_adType:x},{data:null}], with null repeatStep and
        // data written out as null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Ad = proxy[");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repeatStep:");
        stringBuilder.append(realmGet$repeatStep() != null ? realmGet$repeatStep() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_adType:");
        stringBuilder.append(realmGet$_adType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(realmGet$data() != null ? realmGet$data() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses only the realm path, the table name and the row key. All three are also
        // compared in equals, so objects that are equal always hash alike.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().h().o();
        long rowIndex = proxyState.g().T();

        // Example: with a null path and table name, result goes 17, then 527, then 16337. For row
        // key 5, the high and low 32 bits XOR to 5, giving 31*16337+5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they are the same class, share a realm path, agree on
        // d0(), have equal getVersionID() values on their realms' f, and point at the same table
        // name and row key. So the same row seen at two different versions compares unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        q1_2 aAd = (q1_2)o;

        BaseRealm realm = this.proxyState.f();
        BaseRealm otherRealm = aAd.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison: two null paths count as equal, and one null path counts as a
        // difference.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.d0() != otherRealm.d0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = this.proxyState.g().h().o();
        String otherTableName = aAd.proxyState.g().h().o();
        // Table names use the same null-safe comparison as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compares the row keys from T() last, once the realm, version and table are known to
        // match.
        if (this.proxyState.g().T() != aAd.proxyState.g().T()) return false;

        return true;
    }
}
