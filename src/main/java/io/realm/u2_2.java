/*
 * Maps the NewsLetter model onto a Realm table with a string key column, newsletterCode, and a
 * nullable string column, newsletterTitle. Field getters and setters go through the ProxyState in
 * b, using column keys that a_2 looks up from the schema by name. Static helpers look up an
 * existing row by newsletterCode, where a null code is a value that can be searched for, and then
 * reuse, update or create that row. These helpers copy plain objects in (d, c, n), write rows
 * straight through native table calls (i, j, k, l), or read JSON (g). Proxies are built only after
 * the realm, row and column info are placed in BaseRealm's object context, because b() reads them
 * from there.
 */
package io.realm;

import com.elrito.android.mobileapi.model.NewsLetter;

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

public class u2_2 extends NewsLetter implements lo.l_2 {

    /**
     * Built once when the class loads, by f(); h() hands out this same instance instead of
     * building a new one.
     */
    public static final OsObjectSchemaInfo c = f();

    /**
     * Column keys for this proxy's table, cast from the object context in b(); accessors index the
     * row with a.e (newsletterCode) and a.f (newsletterTitle).
     */
    public a_2 a;
    /**
     * Stays null until b() runs; the accessors, equals and hashCode dereference it with no null
     * check.
     */
    public ProxyState<NewsLetter> b;

    public u2_2() {
        b.p();
    }

    /**
     * Returns early once b is set, so a second call keeps the first context's state. Before this
     * runs, the context must already hold an a_2 as its column info, as m, d and g arrange before
     * they call the constructor; otherwise the cast throws ClassCastException.
     */
    @Override
    public void b() {
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        a = (a_2) context.c();
        b = new ProxyState<NewsLetter>(this);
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
    public String realmGet$newsletterCode() {
        b.f().f();
        return b.g().O(a.e);
    }

    @Override
    public String realmGet$newsletterTitle() {
        b.f().f();
        return b.g().O(a.f);
    }

    @Override
    public void realmSet$newsletterCode(String value) {
        if (!b.i()) {
            b.f().f();
            throw new RealmException("Primary key field 'newsletterCode' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$newsletterTitle(String value) {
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

    public static OsObjectSchemaInfo f() {
        // Declares a class named "NewsLetter" with 2 persisted properties and 0 computed ones. The
        // first flag is true only for newsletterCode, the column the code treats as the key.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NewsLetter", false, 2, 0);
        builder.c("", "newsletterCode", RealmFieldType.STRING, true, false, false);
        builder.c("", "newsletterTitle", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo h() {
        return c;
    }

    /**
     * Returns a new column-info object each time; nothing is cached here.
     */
    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * The context must be filled before the constructor runs, because b() reads it, and it is
     * cleared afterwards so the next proxy does not pick up this row.
     */
    public static u2_2 m(BaseRealm realm, lo.n_2 row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        context.g(realm, row, realm.X().e(NewsLetter.class), false, Collections.<String>emptyList());
        u2_2 obj = new u2_2();
        context.a();
        return obj;
    }

    /**
     * The object is returned as it is when it is already a live proxy on a realm with the same
     * path. It is rejected when the two realms' c values differ. After that the cache is checked,
     * so an object seen earlier in the same copy returns its earlier result. With update true, the
     * key decides whether the object goes to n (row found) or to c (new row). Example: update is
     * true and "weekly" is absent, so objKey is NO_MATCH, canUpdate turns false, and c creates the
     * row.
     */
    public static NewsLetter d(Realm realm, a_2 columnInfo, NewsLetter object, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((lo.l_2) object).a().f();
            if (otherRealm != null) {
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmContext = BaseRealm.l.get();
        lo.l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewsLetter) cachedRealmObject;
        }

        NewsLetter realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.y1(NewsLetter.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.realmGet$newsletterCode();
            long objKey;
            // A null key is looked up as a value in its own right, so a row whose key is null can
            // be matched and updated.
            if (value == null) {
                objKey = table.c(pkColumnIndex);
            } else {
                objKey = table.d(pkColumnIndex, value);
            }
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The finally block clears the context even if the constructor throws, so a stale
                // row cannot leak into a later proxy.
                try {
                    realmContext.g(realm, table.r(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new u2_2();
                    // Cached before n runs, so any later lookup of the same source object gets
                    // this proxy and not a second copy.
                    cache.put(object, (lo.l_2) realmObject);
                } finally {
                    realmContext.a();
                }
            }
        }

        return (canUpdate) ? n(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes both columns, the key included, in one builder and then wraps the new row with m. The
     * cache entry makes a repeat call with the same newObject return the same proxy.
     */
    public static NewsLetter c(Realm realm, a_2 columnInfo, NewsLetter newObject, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        lo.l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewsLetter) cachedRealmObject;
        }

        Table table = realm.y1(NewsLetter.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.y1(columnInfo.e, newObject.realmGet$newsletterCode());
        builder.y1(columnInfo.f, newObject.realmGet$newsletterTitle());

        u2_2 realmObject = m(realm, builder.A1());
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Returns the row key. A live proxy of the same realm path gives back its own key and writes
     * nothing. Otherwise the row is found or created by key, and Table.G is called when the key
     * already exists.
     */
    public static long i(Realm realm, NewsLetter object, Map<RealmModel, Long> cache) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            final lo.l_2 proxy = (lo.l_2)object;
            final BaseRealm otherRealm = proxy.a().f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.a().g().T();
            }
        }
        Table table = realm.y1(NewsLetter.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(NewsLetter.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex;
        String primaryKeyValue = object.realmGet$newsletterCode();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.G(primaryKeyValue);
        }
        cache.put(object, rowIndex);

        // Add all non-"object reference" fields
        String realmGet$newsletterTitle = object.realmGet$newsletterTitle();
        // A null title is skipped, so the column keeps whatever value the row already holds; k
        // differs here.
        if (realmGet$newsletterTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$newsletterTitle, false);
        }
        return rowIndex;
    }

    /**
     * Works like i for each element but returns nothing; row keys go only into the cache. Objects
     * already in the cache are skipped, which stops duplicates in the iterator from being written
     * twice.
     */
    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(NewsLetter.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(NewsLetter.class);
        long pkColumnIndex = columnInfo.e;
        NewsLetter object = null;
        while (objects.hasNext()) {
            object = (NewsLetter) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
                final lo.l_2 proxy = (lo.l_2)object;
                final BaseRealm otherRealm = proxy.a().f();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.a().g().T());
                    continue;
                }
            }
            long rowIndex;
            String primaryKeyValue = object.realmGet$newsletterCode();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                Table.G(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$newsletterTitle = object.realmGet$newsletterTitle();
            if (realmGet$newsletterTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$newsletterTitle, false);
            }
        }
    }

    /**
     * Works like i, except that an existing key row is reused without calling Table.G, and a null
     * title is written as null. Example: a row holds title "A" and the object's title is null, so
     * after this call the stored title is null.
     */
    public static long k(Realm realm, NewsLetter object, Map<RealmModel, Long> cache) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            final lo.l_2 proxy = (lo.l_2)object;
            final BaseRealm otherRealm = proxy.a().f();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.a().g().T();
            }
        }
        Table table = realm.y1(NewsLetter.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(NewsLetter.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex;
        String primaryKeyValue = object.realmGet$newsletterCode();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        // Add all non-"object reference" fields
        String realmGet$newsletterTitle = object.realmGet$newsletterTitle();
        if (realmGet$newsletterTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$newsletterTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Works like k over an iterator, with the same cache-based skipping as j; a null title clears
     * the stored value.
     */
    public static void l(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(NewsLetter.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(NewsLetter.class);
        long pkColumnIndex = columnInfo.e;
        NewsLetter object = null;
        while (objects.hasNext()) {
            object = (NewsLetter) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
                final lo.l_2 proxy = (lo.l_2)object;
                final BaseRealm otherRealm = proxy.a().f();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.a().g().T());
                    continue;
                }
            }
            long rowIndex;
            String primaryKeyValue = object.realmGet$newsletterCode();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$newsletterTitle = object.realmGet$newsletterTitle();
            if (realmGet$newsletterTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$newsletterTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
        }
    }

    /**
     * With update true, an existing row with the JSON key is wrapped and reused. Otherwise, or
     * when no row matches, the "newsletterCode" entry is required and passed to realm.o1. A JSON
     * null there is passed as a null key, not as a missing one.
     */
    public static NewsLetter g(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        NewsLetter obj = null;
        if (update) {
            Table table = realm.y1(NewsLetter.class);
            long pkColumnIndex = ((a_2) realm.X().e(NewsLetter.class)).e;
            long rowIndex;
            if (json.isNull("newsletterCode")) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, json.getString("newsletterCode"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext realmContext = BaseRealm.l.get();
                try {
                    realmContext.g(realm, table.r(rowIndex), realm.X().e(NewsLetter.class), false, Collections.<String> emptyList());
                    obj = new u2_2();
                } finally {
                    realmContext.a();
                }
            }
        }
        if (obj == null) {
            // Checked only on the create path: in update mode a missing key is treated by isNull
            // as null and searched for first, and the exception comes only when that search fails.
            if (!json.has("newsletterCode")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'newsletterCode'.");
            }
            if (json.isNull("newsletterCode")) {
                obj = (u2_2) realm.o1(NewsLetter.class, null, true, excludeFields);
            } else {
                obj = (u2_2) realm.o1(NewsLetter.class, json.getString("newsletterCode"), true, excludeFields);
            }
        }

        final u2_2 objProxy = (u2_2) obj;

        // The title is touched only when the JSON has it, so {"newsletterCode":"n1"} leaves any
        // existing title as it was, while {"newsletterTitle":null} clears it.
        if (json.has("newsletterTitle")) {
            if (json.isNull("newsletterTitle")) {
                objProxy.realmSet$newsletterTitle(null);
            } else {
                objProxy.realmSet$newsletterTitle((String) json.getString("newsletterTitle"));
            }
        }
        return obj;
    }

    /**
     * Writes both columns from newObject into the existing row, the key included, which already
     * matches because d found the row by that key. It returns the same realmObject reference, now
     * holding the new values.
     */
    public static NewsLetter n(Realm realm, a_2 columnInfo, NewsLetter realmObject, NewsLetter newObject, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        Table table = realm.y1(NewsLetter.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.y1(columnInfo.e, newObject.realmGet$newsletterCode());
        builder.y1(columnInfo.f, newObject.realmGet$newsletterTitle());

        builder.B1();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so that a deleted or closed object is never read through b.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewsLetter = proxy[");
        stringBuilder.append("{newsletterCode:");
        stringBuilder.append(realmGet$newsletterCode() != null ? realmGet$newsletterCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newsletterTitle:");
        stringBuilder.append(realmGet$newsletterTitle() != null ? realmGet$newsletterTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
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

    /**
     * Two proxies are equal only when they have the same class, realm path, d0() value and version
     * ID, and then the same table name and row key. The version check makes the same row read at
     * two versions unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        u2_2 aNewsLetter = (u2_2)o;

        BaseRealm realm = b.f();
        BaseRealm otherRealm = aNewsLetter.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.d0() != otherRealm.d0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = b.g().h().o();
        String otherTableName = aNewsLetter.b.g().h().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.g().T() != aNewsLetter.b.g().T()) return false;

        return true;
    }


    /**
     * Holds the two column keys for NewsLetter, matching the count passed to super. They are
     * looked up by name in the schema's "NewsLetter" class, so they follow the schema actually
     * open.
     */
    public static final class a_2 extends lo.c_2 {
        public long e;
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("NewsLetter");
            this.e = b("newsletterCode", "newsletterCode", objectSchemaInfo);
            this.f = b("newsletterTitle", "newsletterTitle", objectSchemaInfo);
        }

        @Override
        public final void c(lo.c_2 src, lo.c_2 dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
        }
    }
}
