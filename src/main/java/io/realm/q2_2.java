/*
 * Maps ListInfo model objects onto rows of a Realm table named ListInfo. The column-key holder a_2
 * resolves six string columns from the schema. Each proxy instance reads and writes those columns
 * through the ProxyState that b() builds from the shared object context. Static helpers create
 * objects from JSON, copy objects into a realm (d picks n for an existing apiUUID row and c
 * otherwise), and insert rows directly through native table calls. k and l reuse a found row,
 * while i and j first pass its key to Table.G. The copy and insert helpers record each source
 * object's result in a cache that the caller supplies.
 */
package io.realm;

import com.elrito.android.mobileapi.model.ListInfo;

import internal.ColumnInfo;
import internal.RealmObjectProxy;
import internal.Row;

import io.realm.exceptions.RealmException;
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

/**
 * Proxy subclass of ListInfo whose accessors go to a table row instead of inherited fields; its
 * fields a and b stay null until b() runs.
 */
public class q2_2 extends ListInfo
    implements RealmObjectProxy {

    // Column keys of the ListInfo table: id, apiUUID, slug, title, _listType, _tracking.
    public static final class a_2 extends ColumnInfo {
        /**
         * e through j hold the column keys of id, apiUUID, slug, title, _listType and _tracking,
         * in that order; every getter, setter and insert helper finds its column through them.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 6 passed to the superclass matches the six column keys resolved below.
            super(6);
            // Each key is looked up in the ListInfo object schema, with the same name given for
            // both name arguments of b.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ListInfo");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("apiUUID", "apiUUID", objectSchemaInfo);
            this.g = b("slug", "slug", objectSchemaInfo);
            this.h = b("title", "title", objectSchemaInfo);
            this.i = b("_listType", "_listType", objectSchemaInfo);
            this.j = b("_tracking", "_tracking", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
        }
    }

    /**
     * Column keys for this proxy, taken from the object context in b().
     */
    public a_2 a;
    /**
     * Set only by b(); getters and setters dereference it and a, so calling them before b() throws
     * NullPointerException.
     */
    public ProxyState<ListInfo> b;
    /**
     * Built once, when the class is initialised, by f(); h() hands out this same instance.
     */
    public static final OsObjectSchemaInfo c = f();

    public q2_2() {
        b.p();
    }

    @Override
    public void b() {
        // Makes b() idempotent: a second call keeps the state and column keys from the first call
        // instead of reading the context again.
        if (b != null) {
            return;
        }
        // The column info and the four values copied into the new ProxyState all come from this
        // one context object, so it must already hold this row's data when b() runs.
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        a = (a_2) context.c();
        b = new ProxyState<>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    public ProxyState<?> a() {
        return b;
    }

    @Override
    public String realmGet$id() {
        // Every getter calls b.f().f() before reading, then fetches the string at its own column
        // key from the row returned by b.g().
        b.f().f();
        return b.g().O(a.e);
    }

    @Override
    public String realmGet$apiUUID() {
        b.f().f();
        return b.g().O(a.f);
    }

    @Override
    public void realmSet$apiUUID(String value) {
        // When b.i() is true the call is ignored; otherwise it always ends in a RealmException, so
        // apiUUID cannot be changed through this proxy.
        if (b.i()) {
            // Primary Key
            return;
        }
        b.f().f();
        throw new RealmException("Primary key field 'apiUUID' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$slug() {
        b.f().f();
        return b.g().O(a.g);
    }

    @Override
    public String realmGet$title() {
        b.f().f();
        return b.g().O(a.h);
    }

    @Override
    public String realmGet$_listType() {
        b.f().f();
        return b.g().O(a.i);
    }

    @Override
    public String realmGet$_tracking() {
        b.f().f();
        return b.g().O(a.j);
    }

    @Override
    public void realmSet$id(String value) {
        // Setters branch on b.i(): the first branch writes through the row's table using the row
        // key from T(), the second writes straight into b.g().
        if (b.i()) {
            // When b.d() is false the value is dropped silently, before the null check.
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            // id rejects null in both branches before anything is written, so a failed call leaves
            // the column unchanged.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            row.h().E(a.e, row.T(), value, true);
        } else {
            // This is the same b.f().f() call the getters make, and it runs before the value is
            // validated.
            b.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            }
            b.g().a(a.e, value);
        }
    }

    @Override
    public void realmSet$slug(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            // Unlike id, slug accepts null: it goes to D(...) in this branch and to o(...) in the
            // other, instead of raising.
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

    @Override
    public void realmSet$title(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            // Same nullable pattern as slug, on column h.
            if (value == null) {
                row.h().D(a.h, row.T(), true);
            } else {
                row.h().E(a.h, row.T(), value, true);
            }
        } else {
            b.f().f();
            if (value == null) {
                b.g().o(a.h);
            } else {
                b.g().a(a.h, value);
            }
        }
    }

    @Override
    public void realmSet$_listType(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            // Same non-null rule as id: null throws IllegalArgumentException in either branch.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_listType' to null.");
            }
            row.h().E(a.i, row.T(), value, true);
        } else {
            b.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_listType' to null.");
            }
            b.g().a(a.i, value);
        }
    }

    @Override
    public void realmSet$_tracking(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            // Nullable like slug and title, on column j.
            if (value == null) {
                row.h().D(a.j, row.T(), true);
            } else {
                row.h().E(a.j, row.T(), value, true);
            }
        } else {
            b.f().f();
            if (value == null) {
                b.g().o(a.j);
            } else {
                b.g().a(a.j, value);
            }
        }
    }

    // Builds the expected schema of the ListInfo table; apiUUID is the primary key.
    public static OsObjectSchemaInfo f() {
        // Six fields are added below, matching the 6 passed here.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ListInfo", false, 6, 0);
        // Every field is STRING with three flags. apiUUID is the only field with the first flag
        // set, and id and _listType are the only ones with the last flag set; these are the same
        // two fields whose setters reject null.
        builder.c("", "id", RealmFieldType.STRING, false, false, true);
        builder.c("", "apiUUID", RealmFieldType.STRING, true, false, false);
        builder.c("", "slug", RealmFieldType.STRING, false, false, false);
        builder.c("", "title", RealmFieldType.STRING, false, false, false);
        builder.c("", "_listType", RealmFieldType.STRING, false, false, true);
        builder.c("", "_tracking", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the schema cached in c instead of building a new one.
     */
    public static OsObjectSchemaInfo h() {
        return c;
    }

    /**
     * Each call resolves a fresh set of column keys from schemaInfo.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates a ListInfo from JSON, reusing the row with the same apiUUID when updating.
    public static ListInfo g(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when a new object is created below.
        final List<String> excludeFields = Collections.emptyList();
        q2_2 obj = null;
        // An existing row is looked up only when update is set; otherwise a new object is always
        // created.
        if (update) {
            Table table = realm.y1(ListInfo.class);
            a_2 columnInfo = (a_2) realm.X().e(ListInfo.class);
            long pkColumnIndex = columnInfo.f;
            long rowIndex;
            // JSONObject.isNull is also true when the key is absent. A JSON without apiUUID
            // therefore looks up the row whose key is null; if that row exists, it is reused and
            // the missing-key check below is never reached.
            if (json.isNull("apiUUID")) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, json.getString("apiUUID"));
            }
            // -1 means no matching row; obj then stays null and the creation branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
                // The context is filled with the found row before the proxy is constructed, and
                // a() runs in finally even if construction throws.
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.X().e(ListInfo.class), false, Collections.emptyList());
                    obj = new q2_2();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // This branch runs without update, or when no row matched. A JSON lacking apiUUID
            // fails here, while an explicit JSON null key creates an object with a null primary
            // key.
            if (!json.has("apiUUID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'apiUUID'.");
            }
            obj = json.isNull("apiUUID") ? (q2_2) realm.o1(ListInfo.class, null, true, excludeFields) : (q2_2) realm.o1(ListInfo.class, json.getString("apiUUID"), true, excludeFields);
        }

        // apiUUID is not set again here because the object already carries it. For each remaining
        // field, an absent key leaves the value untouched and JSON null passes null to the setter.
        // For example, {"apiUUID":"x","id":null} makes realmSet$id throw IllegalArgumentException.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.realmSet$id(null);
            } else {
                obj.realmSet$id(json.getString("id"));
            }
        }
        if (json.has("slug")) {
            if (json.isNull("slug")) {
                obj.realmSet$slug(null);
            } else {
                obj.realmSet$slug(json.getString("slug"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title(json.getString("title"));
            }
        }
        if (json.has("_listType")) {
            if (json.isNull("_listType")) {
                obj.realmSet$_listType(null);
            } else {
                obj.realmSet$_listType(json.getString("_listType"));
            }
        }
        if (json.has("_tracking")) {
            if (json.isNull("_tracking")) {
                obj.realmSet$_tracking(null);
            } else {
                obj.realmSet$_tracking(json.getString("_tracking"));
            }
        }
        return obj;
    }

    // Copies the object into the realm, or updates the existing row with the same apiUUID.
    public static ListInfo d(Realm realm, a_2 columnInfo, ListInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen proxy that already belongs to this realm is returned unchanged; a frozen one
        // is copied like an unmanaged object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null) {
                final BaseRealm otherRealm = proxy.a().f();
                // Objects from a realm with a different c value are rejected before the paths are
                // compared.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A proxy whose realm has the same c but a different path falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // A source object already copied in this operation returns its earlier copy, so repeated
        // references share one managed object.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ListInfo) cachedRealmObject;
        }
        ListInfo realmObject = null;
        boolean canUpdate = update;
        // With update set, the apiUUID value (null included) picks the row to overwrite; when no
        // row matches, the call becomes a plain copy.
        if (canUpdate) {
            Table table = realm.y1(ListInfo.class);
            long pkColumnIndex = columnInfo.f;
            String value = object.realmGet$apiUUID();
            long rowIndex;
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    // The proxy is cached before n() writes the fields.
                    realmObject = new q2_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // Example: with update true and an existing row whose apiUUID is "x", the call goes to
        // n(); with update false, or no such row, it goes to c().
        return canUpdate ? n(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    // Copies an object into a new row of the realm.
    public static ListInfo c(Realm realm, a_2 columnInfo, ListInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ListInfo) cachedRealmObject;
        }

        Table table = realm.y1(ListInfo.class);
        // All six values, apiUUID included, go through the builder, and A1() produces the row that
        // m() wraps.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.y1(columnInfo.e, newObject.realmGet$id());
        builder.y1(columnInfo.f, newObject.realmGet$apiUUID());
        builder.y1(columnInfo.g, newObject.realmGet$slug());
        builder.y1(columnInfo.h, newObject.realmGet$title());
        builder.y1(columnInfo.i, newObject.realmGet$_listType());
        builder.y1(columnInfo.j, newObject.realmGet$_tracking());

        q2_2 realm_listInfoRealmProxy = m(realm, builder.A1());
        // Caching maps the source object to its new proxy so that later references reuse it.
        cache.put(newObject, realm_listInfoRealmProxy);
        return realm_listInfoRealmProxy;
    }

    // Inserts the object; an existing apiUUID raises a duplicate primary key error.
    public static long i(Realm realm, ListInfo object, Map<RealmModel, Long> cache) {
        // A live proxy from this realm's path is not copied; its own row key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                return proxy.a().g().T();
            }
        }
        Table table = realm.y1(ListInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(ListInfo.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.realmGet$apiUUID();
        long rowIndex;
        if (primaryKeyValue == null) {
            // A null apiUUID uses the null lookup, so null is matched like any other key value.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // With no match, a row is created holding only the key; the other columns are set
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A found row's key is passed to Table.G; if that call returns, the fields below are
            // still written into the found row.
            Table.G(primaryKeyValue);
        }
        // The row key is cached before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$id = object.realmGet$id();
        // Null fields are skipped, so each one keeps whatever value the row already had or was
        // created with.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
        }
        String realmGet$slug = object.realmGet$slug();
        if (realmGet$slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$slug, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$title, false);
        }
        String realmGet$_listType = object.realmGet$_listType();
        if (realmGet$_listType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$_listType, false);
        }
        String realmGet$_tracking = object.realmGet$_tracking();
        if (realmGet$_tracking != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$_tracking, false);
        }
        return rowIndex;
    }

    // Inserts every object of the iterator that is not already cached.
    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, native pointer and column keys are fetched once for the whole batch.
        Table table = realm.y1(ListInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(ListInfo.class);
        long pkColumnIndex = columnInfo.f;
        ListInfo object = null;
        while (objects.hasNext()) {
            object = (ListInfo) objects.next();
            // Objects already in the cache, for example ones repeated in the iterator, are
            // skipped; i() has no such check.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A live proxy from this realm's path is cached with its own row key and not
                // rewritten.
                if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.a().g().T());
                    continue;
                }
            }
            // From here each object follows the same steps as i(): look up by apiUUID, create the
            // row or pass the key to Table.G, cache, then write the non-null fields.
            String primaryKeyValue = object.realmGet$apiUUID();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.G(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = object.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
            }
            String realmGet$slug = object.realmGet$slug();
            if (realmGet$slug != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$slug, false);
            }
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$title, false);
            }
            String realmGet$_listType = object.realmGet$_listType();
            if (realmGet$_listType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$_listType, false);
            }
            String realmGet$_tracking = object.realmGet$_tracking();
            if (realmGet$_tracking != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$_tracking, false);
            }
        }
    }

    // Inserts the object or overwrites the row with the same apiUUID, clearing null fields.
    public static long k(Realm realm, ListInfo object, Map<RealmModel, Long> cache) {
        // Same shortcut as i() for a live proxy from this realm's path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                return proxy.a().g().T();
            }
        }
        Table table = realm.y1(ListInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(ListInfo.class);
        long pkColumnIndex = columnInfo.f;
        String primaryKeyValue = object.realmGet$apiUUID();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A found row is reused without calling Table.G, which is the difference from i().
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$id = object.realmGet$id();
        // Unlike i(), a null value here writes null, so every column ends up matching the object;
        // for example, a null title clears a previously stored title.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$slug = object.realmGet$slug();
        if (realmGet$slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$slug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$_listType = object.realmGet$_listType();
        if (realmGet$_listType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$_listType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$_tracking = object.realmGet$_tracking();
        if (realmGet$_tracking != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$_tracking, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        return rowIndex;
    }

    // Inserts or overwrites every object of the iterator that is not already cached.
    public static void l(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // This is the batch form of k(): it uses the same cache skip and proxy shortcut as j(),
        // then k()'s overwrite steps for each object.
        Table table = realm.y1(ListInfo.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(ListInfo.class);
        long pkColumnIndex = columnInfo.f;
        ListInfo object = null;
        while (objects.hasNext()) {
            object = (ListInfo) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.a().g().T());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$apiUUID();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                // A found row is reused here too, without Table.G.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$id = object.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }
            String realmGet$slug = object.realmGet$slug();
            if (realmGet$slug != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$slug, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            String realmGet$_listType = object.realmGet$_listType();
            if (realmGet$_listType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$_listType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }
            String realmGet$_tracking = object.realmGet$_tracking();
            if (realmGet$_tracking != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$_tracking, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
            }
        }
    }

    // Creates a proxy bound to the given row.
    public static q2_2 m(BaseRealm realm, Row row) {
        // Fills the shared context with the realm, the row and the column info, builds the proxy,
        // then calls a() on the context.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.X().e(ListInfo.class), false, Collections.emptyList());
        q2_2 proxyObject = new q2_2();
        objectContext.a();
        return proxyObject;
    }

    // Writes the values of newObject into the existing row of realmObject.
    public static ListInfo n(Realm realm, a_2 columnInfo, ListInfo realmObject, ListInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.y1(ListInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The builder receives every field of newObject, including apiUUID, so the found row's key
        // is written again with the value it was found by.
        builder.y1(columnInfo.e, newObject.realmGet$id());
        builder.y1(columnInfo.f, newObject.realmGet$apiUUID());
        builder.y1(columnInfo.g, newObject.realmGet$slug());
        builder.y1(columnInfo.h, newObject.realmGet$title());
        builder.y1(columnInfo.i, newObject.realmGet$_listType());
        builder.y1(columnInfo.j, newObject.realmGet$_tracking());
        // After B1() the proxy found in d() is returned unchanged.
        builder.B1();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed text instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output has the form ListInfo = proxy[{id:1},{apiUUID:x},{slug:null},...] with all six
        // fields in schema order.
        StringBuilder stringBuilder = new StringBuilder("ListInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apiUUID:");
        stringBuilder.append(realmGet$apiUUID() != null ? realmGet$apiUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slug:");
        stringBuilder.append(realmGet$slug() != null ? realmGet$slug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_listType:");
        // _listType has no null check, but StringBuilder.append(String) writes "null" for null, so
        // the output matches the other fields.
        stringBuilder.append(realmGet$_listType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_tracking:");
        stringBuilder.append(realmGet$_tracking() != null ? realmGet$_tracking() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class compare equal; a plain ListInfo holding the same
        // values does not.
        if (o == null || getClass() != o.getClass()) return false;
        q2_2 aListInfo = (q2_2)o;

        BaseRealm realm = this.b.f();
        BaseRealm otherRealm = aListInfo.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The paths match if both are null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // The d0() values and version IDs must also match, so the same row read at different
        // versions is not equal.
        if (realm.d0() != otherRealm.d0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = b.g().h().o();
        String otherTableName = aListInfo.b.g().h().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally, the row keys from T() decide.
        if (b.g().T() != aListInfo.b.g().T()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().h().o();
        long rowIndex = b.g().T();

        // The hash mixes path, table name and row key using 17 and 31. equals compares all three
        // as well, so equal proxies get equal hashes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int; for example, key 0x100000002 gives 0x100000002 ^ 0x1 =
        // 0x100000003, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
