/*
 * Maps NewsFilter objects onto a Realm table with a string column 'label', which serves as the
 * primary key, and a list column 'values' of links to FilterValue rows. The schema is built once
 * by f() into d, and a_2 holds the column keys that every accessor and static routine uses. Copy
 * routines (c, d, n) work through OsObjectBuilder and an identity cache, so each source object
 * ends up as one managed row. Insert routines (i to l) write rows through native table calls keyed
 * by label. Each new proxy is constructed between objectContext.g and objectContext.a, and b()
 * reads its column info and state from that context.
 */
package io.realm;

import com.elrito.android.mobileapi.model.bootstrap.FilterValue;
import com.elrito.android.mobileapi.model.bootstrap.NewsFilter;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class w3_2 extends NewsFilter implements lo.l_2 {
    /**
     * Built once when the class loads and handed out by h(), so every caller shares the same
     * schema description.
     */
    public static final OsObjectSchemaInfo d = f();
    /**
     * Column keys for this proxy. b() fills it from the object context; a getter or setter run
     * before that fails.
     */
    public a_2 a;
    /**
     * Stays null until b() runs. b() returns early once it is set, so the context is read only
     * once per instance.
     */
    public ProxyState<NewsFilter> b;
    /**
     * Cached wrapper around the row's 'values' list. realmGet$values creates it on first use, so
     * later calls return the same RealmList instance.
     */
    public RealmList<FilterValue> c;

    /**
     * Holds the column keys for 'label' (e) and 'values' (f). They are resolved by name from the
     * NewsFilter entry of the given schema.
     */
    @SuppressWarnings("all")
    public static final class a_2 extends lo.c_2 {
        public long e;
        public long f;

        public a_2(OsSchemaInfo osSchemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.b("NewsFilter");
            this.e = b("label", "label", objectSchemaInfo);
            this.f = b("values", "values", objectSchemaInfo);
        }

        /**
         * Copies both keys from src to dst. Both arguments must be a_2 instances, or the casts
         * throw ClassCastException.
         */
        @Override
        public final void c(lo.c_2 src, lo.c_2 dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
        }
    }

    public w3_2() {
        b.p();
    }

    /**
     * Declares a string 'label' column and a 'values' list column that links to the FilterValue
     * class.
     */
    public static OsObjectSchemaInfo f() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "NewsFilter", false, 2, 0);
        builder.c("", "label", RealmFieldType.STRING, true, false, false);
        builder.b("", "values", RealmFieldType.LIST, "FilterValue");
        return builder.e();
    }

    public static OsObjectSchemaInfo h() {
        return d;
    }

    public static a_2 e(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates a new managed row holding a copy of the given object.
    public static NewsFilter c(Realm realm, a_2 columnInfo, NewsFilter newObject, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        // Returning the cached result keeps one managed copy per source object within a single
        // copy pass.
        lo.l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewsFilter) cachedRealmObject;
        }

        Table table = realm.y1(NewsFilter.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only label goes through the builder. The list is filled after the row exists, because
        // links need both the owner row and the target rows.
        builder.y1(columnInfo.e, newObject.realmGet$label());

        w3_2 managedCopy = m(realm, builder.A1());
        // The copy is registered before the list is walked. Any later cache lookup of newObject in
        // this pass, including from nested copies, then gets managedCopy instead of starting a
        // second copy.
        cache.put(newObject, managedCopy);

        RealmList<FilterValue> valuesList = newObject.realmGet$values();
        if (valuesList != null) {
            RealmList<FilterValue> valuesRealmList = managedCopy.realmGet$values();
            // The managed list is cleared first so it ends up holding exactly the source items in
            // source order. A null source list leaves the managed list untouched.
            valuesRealmList.clear();
            for (int i = 0; i < valuesList.size(); i++) {
                FilterValue valuesItem = valuesList.get(i);
                FilterValue cacheItem = (FilterValue) cache.get(valuesItem);
                if (cacheItem == null) {
                    // An item not yet in the cache is passed to s3_2.d with the same update flag,
                    // cache and flags, and the result is linked.
                    cacheItem = s3_2.d(realm, (s3_2.a_2) realm.X().e(FilterValue.class), valuesItem, update, cache, flags);
                }
                valuesRealmList.add(cacheItem);
            }
        }
        return managedCopy;
    }

    // Returns the object itself if it already lives in this Realm, otherwise copies or updates it by primary key.
    public static NewsFilter d(Realm realm, a_2 columnInfo, NewsFilter object, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied. Only live proxies can be returned
        // unchanged.
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            lo.l_2 proxy = (lo.l_2) object;
            if (proxy.a().f() != null) {
                final BaseRealm otherRealm = proxy.a().f();
                // A proxy whose realm has a different c value than the target is rejected rather
                // than copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy that already belongs to a realm at the same path is returned as is, with
                // no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        lo.l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NewsFilter) cachedRealmObject;
        }

        w3_2 realmObject = null;
        boolean canUpdate;
        // Only update mode looks for an existing row. A null label uses table.c, any other label
        // uses table.d, and a result of -1 falls back to a plain copy through c. Example:
        // update=true with label "sport" matching a row gives a proxy over that row, which n then
        // overwrites; an unmatched label goes to c.
        if (update) {
            Table table = realm.y1(NewsFilter.class);
            long pkColumnKey = columnInfo.e;
            String label = object.realmGet$label();
            long objKey;
            if (label == null) {
                objKey = table.c(pkColumnKey);
            } else {
                objKey = table.d(pkColumnKey, label);
            }
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.r(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new w3_2();
                    cache.put(object, realmObject);
                } finally {
                    // The context is reset in finally, so a failure while constructing the proxy
                    // does not leave it set.
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        return canUpdate ? n(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    public static NewsFilter g(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Capacity is one because 'values' is the only field that can be excluded.
        final List<String> excludeFields = new ArrayList<>(1);
        w3_2 obj;
        if (update) {
            Table table = realm.y1(NewsFilter.class);
            long pkColumnKey = ((a_2) realm.X().e(NewsFilter.class)).e;
            long objKey;
            // A JSON null label, or a missing 'label' key (org.json's isNull is true for absent
            // keys), is looked up as a null primary key.
            if (json.isNull("label")) {
                objKey = table.c(pkColumnKey);
            } else {
                objKey = table.d(pkColumnKey, json.getString("label"));
            }
            if (objKey != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
                try {
                    objectContext.g(realm, table.r(objKey), realm.X().e(NewsFilter.class), false, Collections.emptyList());
                    obj = new w3_2();
                } finally {
                    objectContext.a();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        // With no reused row, the object is created with its label, and 'values' is excluded so
        // that the code below fills it. A missing 'label' key fails here even after a null lookup.
        if (obj == null) {
            if (json.has("values")) {
                excludeFields.add("values");
            }
            if (!json.has("label")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'label'.");
            }
            obj = (w3_2) (json.isNull("label") ? realm.o1(NewsFilter.class, null, true, excludeFields)
                    : realm.o1(NewsFilter.class, json.getString("label"), true, excludeFields));
        }
        // A missing 'values' key leaves the list as it is. A JSON null goes through
        // realmSet$values(null). An array replaces the list with one s3_2.g result per element, in
        // array order; for example, two elements give two links.
        if (json.has("values")) {
            if (json.isNull("values")) {
                obj.realmSet$values(null);
            } else {
                obj.realmGet$values().clear();
                JSONArray array = json.getJSONArray("values");
                for (int i = 0; i < array.length(); i++) {
                    FilterValue item = s3_2.g(realm, array.getJSONObject(i), update);
                    obj.realmGet$values().add(item);
                }
            }
        }
        return obj;
    }

    // Inserts the object as a new row; an existing row with the same label is reported as a duplicate.
    public static long i(Realm realm, NewsFilter object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at the same path is not written. Its row's T()
        // value is returned in place of a new key.
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            lo.l_2 proxy = (lo.l_2) object;
            if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                return proxy.a().g().T();
            }
        }
        Table table = realm.y1(NewsFilter.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(NewsFilter.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$label();
        long objKey;
        // A null label must use the null-specific native search, since the string search takes a
        // value.
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // With no existing row, a new row is created carrying the label.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.G(primaryKeyValue);
        }
        // The object is cached before its list is walked, so a nested lookup of it reuses this
        // key.
        cache.put(object, objKey);

        RealmList<FilterValue> valuesList = object.realmGet$values();
        if (valuesList != null) {
            // Each link is added in source order. Items not in the cache are inserted through
            // s3_2.i and its returned key is used.
            OsList valuesOsList = new OsList(table.r(objKey), columnInfo.f);
            for (FilterValue valuesItem : valuesList) {
                Long cacheItemIndex = cache.get(valuesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = s3_2.i(realm, valuesItem, cache);
                }
                valuesOsList.l(cacheItemIndex);
            }
        }
        return objKey;
    }

    /**
     * Batch form of i. The table, its pointer and the column info are read once, before the loop.
     */
    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(NewsFilter.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(NewsFilter.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            NewsFilter object = (NewsFilter) objects.next();
            // Objects already cached are skipped, so an object that appears twice in the iterator
            // is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
                lo.l_2 proxy = (lo.l_2) object;
                if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.a().g().T());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$label();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.G(primaryKeyValue);
            }
            cache.put(object, objKey);

            RealmList<FilterValue> valuesList = object.realmGet$values();
            if (valuesList != null) {
                OsList valuesOsList = new OsList(table.r(objKey), columnInfo.f);
                for (FilterValue valuesItem : valuesList) {
                    Long cacheItemIndex = cache.get(valuesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = s3_2.i(realm, valuesItem, cache);
                    }
                    valuesOsList.l(cacheItemIndex);
                }
            }
        }
    }

    // Inserts the object or overwrites the row that has the same label.
    public static long k(Realm realm, NewsFilter object, Map<RealmModel, Long> cache) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            lo.l_2 proxy = (lo.l_2) object;
            if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                return proxy.a().g().T();
            }
        }
        Table table = realm.y1(NewsFilter.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(NewsFilter.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.realmGet$label();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Unlike i, a found row is reused without any duplicate handling. A row is created only
        // when the lookup returns -1.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);

        OsList valuesOsList = new OsList(table.r(objKey), columnInfo.f);
        RealmList<FilterValue> valuesList = object.realmGet$values();
        // When the sizes match, slot i is rewritten through W(i, key). Otherwise K() runs and each
        // key is passed to l in order. Example: three stored links and three source items rewrite
        // slots 0 to 2; two source items go through K() and then two adds.
        if (valuesList != null && valuesList.size() == valuesOsList.Z()) {
            int objectCount = valuesList.size();
            for (int i = 0; i < objectCount; i++) {
                FilterValue valuesItem = valuesList.get(i);
                Long cacheItemIndex = cache.get(valuesItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = s3_2.k(realm, valuesItem, cache);
                }
                valuesOsList.W(i, cacheItemIndex);
            }
        } else {
            // A null source list still reaches K() and then adds nothing.
            valuesOsList.K();
            if (valuesList != null) {
                for (FilterValue valuesItem : valuesList) {
                    Long cacheItemIndex = cache.get(valuesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = s3_2.k(realm, valuesItem, cache);
                    }
                    valuesOsList.l(cacheItemIndex);
                }
            }
        }
        return objKey;
    }

    /**
     * Batch form of k, with the same per-object steps. Objects already in the cache are skipped.
     */
    public static void l(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(NewsFilter.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(NewsFilter.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            NewsFilter object = (NewsFilter) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
                lo.l_2 proxy = (lo.l_2) object;
                if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.a().g().T());
                    continue;
                }
            }
            String primaryKeyValue = object.realmGet$label();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, objKey);

            OsList valuesOsList = new OsList(table.r(objKey), columnInfo.f);
            RealmList<FilterValue> valuesList = object.realmGet$values();
            if (valuesList != null && valuesList.size() == valuesOsList.Z()) {
                int objectCount = valuesList.size();
                for (int i = 0; i < objectCount; i++) {
                    FilterValue valuesItem = valuesList.get(i);
                    Long cacheItemIndex = cache.get(valuesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = s3_2.k(realm, valuesItem, cache);
                    }
                    valuesOsList.W(i, cacheItemIndex);
                }
                // The in-place path is done for this object, so the K() and append path below is
                // skipped.
                continue;
            }
            valuesOsList.K();
            if (valuesList != null) {
                for (FilterValue valuesItem : valuesList) {
                    Long cacheItemIndex = cache.get(valuesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = s3_2.k(realm, valuesItem, cache);
                    }
                    valuesOsList.l(cacheItemIndex);
                }
            }
        }
    }

    // Wraps an existing row in a new proxy instance.
    public static w3_2 m(BaseRealm realm, lo.n_2 row) {
        // The context is set before construction because b() reads the row and column info from
        // it, and it is reset afterwards.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.X().e(NewsFilter.class), false, Collections.emptyList());
        w3_2 obj = new w3_2();
        objectContext.a();
        return obj;
    }

    public static NewsFilter n(Realm realm, a_2 columnInfo, NewsFilter realmObject, NewsFilter newObject, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        // Rewrites an existing row from newObject. The label written here is the primary key used
        // to find realmObject in d.
        OsObjectBuilder builder = new OsObjectBuilder(realm.y1(NewsFilter.class), flags);

        // Add all non-"object reference" fields
        builder.y1(columnInfo.e, newObject.realmGet$label());

        // Rebuild the values list from managed copies
        RealmList<FilterValue> valuesRealmList = newObject.realmGet$values();
        // Each item comes from the cache or from s3_2.d with update forced to true, so nested
        // FilterValue rows are updated as well. A null list writes an empty list, so the stored
        // links end up empty.
        if (valuesRealmList != null) {
            RealmList<FilterValue> valuesManagedCopy = new RealmList<FilterValue>();
            for (int i = 0; i < valuesRealmList.size(); i++) {
                FilterValue valuesItem = valuesRealmList.get(i);
                FilterValue cacheItem = (FilterValue) cache.get(valuesItem);
                if (cacheItem != null) {
                    valuesManagedCopy.add(cacheItem);
                } else {
                    valuesManagedCopy.add(s3_2.d(realm, (s3_2.a_2) realm.X().e(FilterValue.class), valuesItem, true, cache, flags));
                }
            }
            builder.x1(columnInfo.f, valuesManagedCopy);
        } else {
            builder.x1(columnInfo.f, new RealmList<FilterValue>());
        }

        // Nothing is written until B1() runs. The result is the proxy passed in, not newObject.
        builder.B1();
        return realmObject;
    }

    @Override
    @SuppressWarnings("cast")
    public void b() {
        // Safe to call more than once. Only the first call reads the context.
        if (b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.l.get();
        a = (a_2) realmContext.c();
        b = new ProxyState<NewsFilter>(this);
        b.r(realmContext.e());
        b.s(realmContext.f());
        b.o(realmContext.b());
        b.q(realmContext.d());
    }

    @Override
    public ProxyState<?> a() {
        return b;
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$label() {
        b.f().f();
        // Reads the string stored in the label column (a.e) of the proxy's row.
        return (java.lang.String) b.g().O(a.e);
    }

    @Override
    public void realmSet$label(java.lang.String value) {
        // When i() is true the call does nothing. In every other case it ends in RealmException,
        // so label stays fixed once the proxy exists.
        if (b.i()) {
            // Primary Key
            return;
        }

        b.f().f();
        throw new io.realm.exceptions.RealmException("Primary key field 'label' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<FilterValue> realmGet$values() {
        // The RealmList wrapper is created once per proxy. Later calls return the same instance
        // even if the row's list changes.
        b.f().f();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            OsList osList = b.g().G(a.f);
            c = new RealmList<FilterValue>(FilterValue.class, osList, b.f());
            return c;
        }
    }

    @Override
    public void realmSet$values(RealmList<FilterValue> value) {
        final ProxyState<NewsFilter> proxyState = this.b;
        if (proxyState.i()) {
            // When i() is true, the call is ignored if d() is false or if e() lists "values".
            if (!proxyState.d() || proxyState.e().contains("values")) {
                return;
            }
            // If value.I() is false, the list is rebuilt. Null items and managed items are kept as
            // they are, and every other item is replaced by the result of realm.W0.
            if (value != null && !value.I()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<FilterValue> original = value;
                value = new RealmList<FilterValue>();
                for (FilterValue item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W0(item));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().G(a.f);
        // A null value counts as zero items.
        int objects = (value == null) ? 0 : value.size();

        if (value != null && value.size() == osList.Z()) {
            // Lists of equal length are updated element by element.
            int i = 0;
            while (i < objects) {
                FilterValue linkedObject = value.get(i);
                // proxyState.c is called on each item before its key is read. Every item must be a
                // lo.l_2 instance, or the cast throws ClassCastException.
                proxyState.c(linkedObject);
                osList.W(i, ((lo.l_2) linkedObject).a().g().T());
                i++;
            }
        } else {
            osList.K();
            // A null value leaves the list after K() with nothing added.
            if (value == null) {
                return;
            }
            int i = 0;
            while (i < objects) {
                FilterValue linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.l(((lo.l_2) linkedObject).a().g().T());
                i++;
            }
        }
    }

    @Override
    public String toString() {
        // Invalid objects print a fixed text instead of reading the row. A valid one prints, for
        // example, NewsFilter = proxy[{label:sport},{values:RealmList<FilterValue>[2]}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewsFilter = proxy[");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{values:");
        stringBuilder.append("RealmList<FilterValue>[").append(realmGet$values().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm path, the table name and the row's T() value, so proxies for the same
        // row in the same file hash alike. The shift and XOR fold the 64-bit key into an int.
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
        // The class must match exactly, so an unmanaged NewsFilter never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        w3_2 aNewsFilter = (w3_2) o;

        final BaseRealm realm = this.b.f();
        final BaseRealm otherRealm = aNewsFilter.b.f();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // The d0() results and the version IDs must also match, so proxies for the same row at
        // different versions are unequal.
        if (realm.d0() != otherRealm.d0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = b.g().h().o();
        String otherTableName = aNewsFilter.b.g().h().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The final test compares the two rows' T() values.
        if (b.g().T() != aNewsFilter.b.g().T()) return false;

        return true;
    }
}
