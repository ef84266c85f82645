/*
 * Backs a MetaData model with a stored Realm object that holds one list of Ad links and single
 * links to ListInfo and Paging. Each instance gets its column keys and ProxyState in b(). Every
 * accessor then reads or writes the stored row through proxyState, and realmGet$ads keeps a single
 * RealmList in adsRealmList. The static part builds the expected schema and column info and
 * creates objects from JSON. It also copies unmanaged object graphs in through copyOrUpdate and
 * copy, and writes graphs row by row through the insert methods. Each copy and insert path passes
 * one cache map through the nested calls to the Ad, ListInfo and Paging proxies, so an object met
 * twice in a graph is handled once.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Ad;
import com.elrito.android.mobileapi.model.ListInfo;
import com.elrito.android.mobileapi.model.MetaData;
import com.elrito.android.mobileapi.model.Paging;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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

public class MetaDataRealmProxy extends MetaData
        implements RealmObjectProxy {

    /**
     * Holds the column keys of the three MetaData link columns, resolved once from a schema by
     * property name.
     */
    public static final class MetaDataColumnInfo extends ColumnInfo {
        public long adsIndex;
        public long listInfoIndex;
        public long pagingIndex;

        public MetaDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 passed up matches the three columns resolved below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("MetaData");
            this.adsIndex = b("ads", "ads", objectSchemaInfo);
            this.listInfoIndex = b("listInfo", "listInfo", objectSchemaInfo);
            this.pagingIndex = b("paging", "paging", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MetaDataColumnInfo src = (MetaDataColumnInfo) rawSrc;
            final MetaDataColumnInfo dst = (MetaDataColumnInfo) rawDst;
            dst.adsIndex = src.adsIndex;
            dst.listInfoIndex = src.listInfoIndex;
            dst.pagingIndex = src.pagingIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same object
     * unchanged.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Null until b() runs. columnInfo and proxyState are then set together and never reassigned,
     * because b() returns early on any later call.
     */
    public MetaDataColumnInfo columnInfo;
    public ProxyState<MetaData> proxyState;
    /**
     * Created on the first realmGet$ads call and returned from then on, so every caller sees the
     * same list instance.
     */
    public RealmList<Ad> adsRealmList;

    public MetaDataRealmProxy() {
        // proxyState is assigned only in b(), so b() must already have run for this instance when
        // this body executes, or this line throws NullPointerException.
        proxyState.p();
    }

    @Override
    public void b() {
        // The null check makes the method idempotent: a second call keeps the values from the
        // first context.
        if (this.proxyState != null) {
            return;
        }
        // columnInfo and the four values handed to the new ProxyState all come from this one
        // context object. It is obtained through the same BaseRealm.l.get() call that
        // newProxyInstance uses before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (MetaDataColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    @Override
    public RealmList<Ad> realmGet$ads() {
        // Runs on every call, including when the cached list is returned.
        proxyState.f().f();
        if (adsRealmList != null) {
            return adsRealmList;
        } else {
            // Built once from the column key; later calls return this object without reading the
            // row again.
            OsList osList = proxyState.g().G(columnInfo.adsIndex);
            adsRealmList = new RealmList<>(Ad.class, osList, proxyState.f());
            return adsRealmList;
        }
    }

    @Override
    public void realmSet$ads(RealmList<Ad> value) {
        // When proxyState.i() is true, nothing is written if proxyState.d() is false or if the
        // names from proxyState.e() contain "ads".
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("ads")) {
                return;
            }
            // Only when value.I() is false, each item that is not managed is replaced by
            // realm.W0(item) in a new list. Null and managed items are kept as they are, and the
            // caller's list itself is not modified.
            if (value != null && !value.I()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<Ad> original = value;
                value = new RealmList<>();
                for (Ad item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W0(item));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList links = proxyState.g().G(columnInfo.adsIndex);
        // A null value counts as zero items. If the count differs from links.Z(), K() runs and
        // each key is appended with l(); if it is equal, slot i is overwritten with W(i, key). For
        // example, 3 new items against Z() of 3 gives three W calls, while 2 items against 3 gives
        // K() and then two l calls.
        int objects = (value == null) ? 0 : value.size();
        if (objects != links.Z()) {
            links.K();
            // A null value reaches this return only after K() ran. When Z() is already zero, a
            // null value instead falls into the else loop, which runs zero times.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Called on each item before its key is read. Every item must be a
                // RealmObjectProxy, or the cast that follows throws ClassCastException.
                proxyState.c(linkedObject);
                links.l(((RealmObjectProxy) linkedObject).a().g().T());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                links.W(i,((RealmObjectProxy) linkedObject).a().g().T());
            }
        }
    }

    @Override
    public ListInfo realmGet$listInfo() {
        proxyState.f().f();
        // Returns null when g().M on the column is true. Otherwise a new ListInfo proxy is built
        // on each call, unlike ads, which is cached in a field.
        if (proxyState.g().M(columnInfo.listInfoIndex)) {
            return null;
        }
        return proxyState.f().s(ListInfo.class, proxyState.g().s(columnInfo.listInfoIndex), false,
                Collections.<String>emptyList());
    }

    @Override
    public void realmSet$listInfo(ListInfo value) {
        // The cast runs before either branch, so the value from proxyState.f() must be a Realm
        // even on the plain write path.
        Realm realm = (Realm) this.proxyState.f();
        // Same guard as in realmSet$ads: when proxyState.i() is true, a false proxyState.d() or an
        // excluded "listInfo" skips the write.
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("listInfo")) {
                return;
            }
            // An unmanaged ListInfo is swapped for realm.h1(value) before linking; a managed one
            // is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.h1(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.J(columnInfo.listInfoIndex);
            } else {
                proxyState.c(value);
                final long targetObjKey = ((RealmObjectProxy) value).a().g().T();
                // Written through row.h().B, with the row's own key from row.T() and true as the
                // last argument, rather than through the row itself as in the other branch.
                row.h().B(columnInfo.listInfoIndex, row.T(), targetObjKey, true);
            }
        }
        else {
            // On this path a null value clears the link with J(...). Any other value is passed to
            // proxyState.c(value) and then linked by its key with j(...).
            proxyState.f().f();
            if (value == null) {
                proxyState.g().J(columnInfo.listInfoIndex);
            } else {
                proxyState.c(value);
                proxyState.g().j(columnInfo.listInfoIndex, ((RealmObjectProxy) value).a().g().T());
            }
        }
    }

    @Override
    public Paging realmGet$paging() {
        proxyState.f().f();
        if (proxyState.g().M(columnInfo.pagingIndex)) {
            return null;
        }
        // As with listInfo, a new Paging proxy is built on every call; a true g().M on the column
        // gives null instead.
        return proxyState.f().s(Paging.class, proxyState.g().s(columnInfo.pagingIndex), false,
                Collections.<String>emptyList());
    }

    @Override
    public void realmSet$paging(Paging value) {
        Realm realm = (Realm) this.proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d() || proxyState.e().contains("paging")) {
                return;
            }
            // Same steps as realmSet$listInfo, except that an unmanaged Paging is swapped for
            // realm.W0(value).
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W0(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.J(columnInfo.pagingIndex);
            } else {
                proxyState.c(value);
                final long targetObjKey = ((RealmObjectProxy) value).a().g().T();
                row.h().B(columnInfo.pagingIndex, row.T(), targetObjKey, true);
            }
        }
        else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().J(columnInfo.pagingIndex);
            } else {
                proxyState.c(value);
                proxyState.g().j(columnInfo.pagingIndex, ((RealmObjectProxy) value).a().g().T());
            }
        }
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares three link properties: "ads" as a LIST of "Ad", and "listInfo" and "paging" as
        // single OBJECT links to "ListInfo" and "Paging". The 3 matches these three property
        // calls; a property added here also needs a matching column in MetaDataColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MetaData", false, 3, 0);
        builder.b("", "ads", RealmFieldType.LIST, "Ad");
        builder.b("", "listInfo", RealmFieldType.OBJECT, "ListInfo");
        builder.b("", "paging", RealmFieldType.OBJECT, "Paging");
        return builder.e();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static MetaDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MetaDataColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static MetaData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Every key present in json, even one holding null, is listed here and passed to realm.p1,
        // then handled below. Keys absent from json are never read, so those links keep whatever
        // p1 gave them.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("ads")) {
            excludeFields.add("ads");
        }
        if (json.has("listInfo")) {
            excludeFields.add("listInfo");
        }
        if (json.has("paging")) {
            excludeFields.add("paging");
        }
        // A literal true is passed whatever update says; update only reaches the nested Ad,
        // ListInfo and Paging calls.
        MetaData obj = realm.p1(MetaData.class, true, excludeFields);

        if (json.has("ads")) {
            // For {"ads": null} the list link is set to null. For {"ads": [a, b]} the list is
            // cleared and then gets two Ad objects, each made by
            // AdRealmProxy.createOrUpdateUsingJsonObject with the same update flag. getJSONArray
            // throws JSONException when "ads" is not an array, and getJSONObject throws it for any
            // item that is not an object.
            if (json.isNull("ads")) {
                obj.realmSet$ads(null);
            } else {
                obj.realmGet$ads().clear();
                JSONArray array = json.getJSONArray("ads");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Ad adsItem = AdRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$ads().add(adsItem);
                }
            }
        }
        if (json.has("listInfo")) {
            if (json.isNull("listInfo")) {
                obj.realmSet$listInfo(null);
            } else {
                // getJSONObject throws JSONException when "listInfo" is present but not a JSON
                // object; any ads written above stay written.
                ListInfo listInfoObj = ListInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("listInfo"), update);
                obj.realmSet$listInfo(listInfoObj);
            }
        }
        if (json.has("paging")) {
            if (json.isNull("paging")) {
                obj.realmSet$paging(null);
            } else {
                Paging pagingObj = PagingRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("paging"), update);
                obj.realmSet$paging(pagingObj);
            }
        }
        return obj;
    }

    public static MetaData copyOrUpdate(Realm realm, MetaDataColumnInfo columnInfo, MetaData object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only an unfrozen proxy can be returned as it is; a frozen proxy or a plain object goes
        // on to the cache check and a copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null) {
                BaseRealm realm$realm = proxy.a().f();
                // The c fields of the two realms must match, or IllegalArgumentException is thrown
                // before anything is written.
                if (realm$realm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object whose realm has the same path as the target is returned unchanged, and
                // nothing is copied.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // A source that was already copied in this run returns its earlier copy, so shared
        // references in the graph stay shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MetaData) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static MetaData copy(Realm realm, MetaDataColumnInfo columnInfo, MetaData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy repeats the cache check so that a direct call also returns an existing copy rather
        // than making a second one.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MetaData) cachedRealmObject;
        }

        Table table = realm.y1(MetaData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        MetaDataRealmProxy managedCopy = newProxyInstance(realm, builder.A1());
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Ad> adsList = newObject.realmGet$ads();
        // A null source list leaves the new list untouched. A non-null one clears it and adds each
        // element in order, reusing cached copies and copying the rest with
        // AdRealmProxy.copyOrUpdate and the Ad column info from realm.X().e(Ad.class).
        if (adsList != null) {
            RealmList<Ad> adsManagedCopy = managedCopy.realmGet$ads();
            adsManagedCopy.clear();
            for (int i = 0; i < adsList.size(); i++) {
                Ad adsItem = adsList.get(i);
                Ad cacheads = (Ad) cache.get(adsItem);
                if (cacheads != null) {
                    adsManagedCopy.add(cacheads);
                } else {
                    adsManagedCopy.add(AdRealmProxy.copyOrUpdate(realm, (AdRealmProxy.AdColumnInfo) realm.X().e(Ad.class), adsItem, update, cache, flags));
                }
            }
        }

        ListInfo listInfoObj = newObject.realmGet$listInfo();
        if (listInfoObj == null) {
            // A null source link is written as null. Otherwise the cached copy is linked, or a new
            // one from ListInfoRealmProxy.copyOrUpdate, which shares the same cache and flags.
            managedCopy.realmSet$listInfo(null);
        } else {
            ListInfo cachelistInfo = (ListInfo) cache.get(listInfoObj);
            if (cachelistInfo != null) {
                managedCopy.realmSet$listInfo(cachelistInfo);
            } else {
                ListInfoRealmProxy.ListInfoColumnInfo columnInfo2 = (ListInfoRealmProxy.ListInfoColumnInfo) realm.X().e(ListInfo.class);
                ListInfo copyListInfo = ListInfoRealmProxy.copyOrUpdate(realm, columnInfo2, listInfoObj, update, cache, flags);
                managedCopy.realmSet$listInfo(copyListInfo);
            }
        }

        Paging pagingObj = newObject.realmGet$paging();
        if (pagingObj == null) {
            // Same handling for Paging: null is written as null, a cached copy is reused, and
            // anything else is copied by PagingRealmProxy.copyOrUpdate.
            managedCopy.realmSet$paging(null);
        } else {
            Paging cachepaging = (Paging) cache.get(pagingObj);
            if (cachepaging != null) {
                managedCopy.realmSet$paging(cachepaging);
            } else {
                PagingRealmProxy.PagingColumnInfo columnInfo2 = (PagingRealmProxy.PagingColumnInfo) realm.X().e(Paging.class);
                Paging copyPaging = PagingRealmProxy.copyOrUpdate(realm, columnInfo2, pagingObj, update, cache, flags);
                managedCopy.realmSet$paging(copyPaging);
            }
        }

        return managedCopy;
    }

    public static MetaDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // Construction is bracketed by objectContext.g(...) and objectContext.a() on a context
        // object obtained the same way b() obtains its context.
        objectContext.g(realm, row, realm.X().e(MetaData.class), false, Collections.<String>emptyList());
        MetaDataRealmProxy proxy = new MetaDataRealmProxy();
        objectContext.a();
        return proxy;
    }

    public static long insert(Realm realm, MetaData object, Map<RealmModel, Long> cache) {
        // Same early return as in copyOrUpdate, without the c-field check. An unfrozen proxy whose
        // realm path equals the target's yields proxy.a().g().T(), and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                return proxy.a().g().T();
            }
        }
        Table table = realm.y1(MetaData.class);
        long tableNativePtr = table.getNativePtr();
        MetaDataColumnInfo columnInfo = (MetaDataColumnInfo) realm.X().e(MetaData.class);

        // The key is cached before links are followed, so a nested object pointing back at this
        // one gets this key instead of a second row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        RealmList<Ad> adsList = object.realmGet$ads();
        // A null list or link is simply not written, so the new row keeps what createRow gave it;
        // insertOrUpdate nullifies such links instead.
        if (adsList != null) {
            OsList adsOsList = new OsList(table.r(objKey), columnInfo.adsIndex);
            for (Ad adsItem : adsList) {
                Long cacheads = cache.get(adsItem);
                if (cacheads == null) {
                    cacheads = AdRealmProxy.insert(realm, adsItem, cache);
                }
                // Each item gets its cached key, or else the key returned by AdRealmProxy.insert,
                // which adds to the same cache.
                adsOsList.l(cacheads);
            }
        }

        ListInfo listInfoObj = object.realmGet$listInfo();
        if (listInfoObj != null) {
            Long cachelistInfo = cache.get(listInfoObj);
            if (cachelistInfo == null) {
                cachelistInfo = ListInfoRealmProxy.insert(realm, listInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.listInfoIndex, objKey, cachelistInfo, false);
        }

        Paging pagingObj = object.realmGet$paging();
        if (pagingObj != null) {
            Long cachepaging = cache.get(pagingObj);
            if (cachepaging == null) {
                cachepaging = PagingRealmProxy.insert(realm, pagingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pagingIndex, objKey, cachepaging, false);
        }

        return objKey;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(MetaData.class);
        long tableNativePtr = table.getNativePtr();
        MetaDataColumnInfo columnInfo = (MetaDataColumnInfo) realm.X().e(MetaData.class);
        MetaData object = null;
        while (objects.hasNext()) {
            object = (MetaData) objects.next();
            // Objects already in the cache, including repeats in the iterator, are skipped, so
            // each is inserted at most once per cache. A proxy already in the target realm only
            // has its key recorded.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.a().g().T());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                RealmList<Ad> adsList = object.realmGet$ads();
                if (adsList != null) {
                    OsList adsOsList = new OsList(table.r(objKey), columnInfo.adsIndex);
                    for (Ad adsItem : adsList) {
                        Long cacheads = cache.get(adsItem);
                        if (cacheads == null) {
                            cacheads = AdRealmProxy.insert(realm, adsItem, cache);
                        }
                        adsOsList.l(cacheads);
                    }
                }

                ListInfo listInfoObj = object.realmGet$listInfo();
                if (listInfoObj != null) {
                    Long cachelistInfo = cache.get(listInfoObj);
                    if (cachelistInfo == null) {
                        cachelistInfo = ListInfoRealmProxy.insert(realm, listInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.listInfoIndex, objKey, cachelistInfo, false);
                }

                Paging pagingObj = object.realmGet$paging();
                if (pagingObj != null) {
                    Long cachepaging = cache.get(pagingObj);
                    if (cachepaging == null) {
                        cachepaging = PagingRealmProxy.insert(realm, pagingObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pagingIndex, objKey, cachepaging, false);
                }

            }
        }
    }

    public static long insertOrUpdate(Realm realm, MetaData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                return proxy.a().g().T();
            }
        }
        Table table = realm.y1(MetaData.class);
        long tableNativePtr = table.getNativePtr();
        MetaDataColumnInfo columnInfo = (MetaDataColumnInfo) realm.X().e(MetaData.class);
        // createRow runs for every object that does not take the early return; no existing row is
        // looked up here.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        OsList adsOsList = new OsList(table.r(objKey), columnInfo.adsIndex);
        RealmList<Ad> adsList = object.realmGet$ads();
        // The new row's list is compared with the source. When adsList.size() equals
        // adsOsList.Z(), each slot is overwritten with W(i, key); otherwise K() clears the list
        // and the keys are appended, so a null source list ends up cleared. Nested Ads go through
        // AdRealmProxy.insertOrUpdate.
        if (adsList != null && adsList.size() == adsOsList.Z()) {
            int objects = adsList.size();
            for (int i = 0; i < objects; i++) {
                Ad adsItem = adsList.get(i);
                Long cacheads = cache.get(adsItem);
                if (cacheads == null) {
                    cacheads = AdRealmProxy.insertOrUpdate(realm, adsItem, cache);
                }
                adsOsList.W(i, cacheads);
            }
        } else {
            adsOsList.K();
            if (adsList != null) {
                for (Ad adsItem : adsList) {
                    Long cacheads = cache.get(adsItem);
                    if (cacheads == null) {
                        cacheads = AdRealmProxy.insertOrUpdate(realm, adsItem, cache);
                    }
                    adsOsList.l(cacheads);
                }
            }
        }

        ListInfo listInfoObj = object.realmGet$listInfo();
        if (listInfoObj != null) {
            Long cachelistInfo = cache.get(listInfoObj);
            if (cachelistInfo == null) {
                cachelistInfo = ListInfoRealmProxy.insertOrUpdate(realm, listInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.listInfoIndex, objKey, cachelistInfo, false);
        } else {
            // A null link is nullified explicitly rather than left as created; for single links
            // this is the difference from insert.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.listInfoIndex, objKey);
        }

        Paging pagingObj = object.realmGet$paging();
        if (pagingObj != null) {
            Long cachepaging = cache.get(pagingObj);
            if (cachepaging == null) {
                cachepaging = PagingRealmProxy.insertOrUpdate(realm, pagingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pagingIndex, objKey, cachepaging, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pagingIndex, objKey);
        }

        return objKey;
    }

    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(MetaData.class);
        long tableNativePtr = table.getNativePtr();
        MetaDataColumnInfo columnInfo = (MetaDataColumnInfo) realm.X().e(MetaData.class);
        MetaData object = null;
        while (objects.hasNext()) {
            object = (MetaData) objects.next();
            // Same per-element rules as insertList: cached objects are skipped and proxies in the
            // target realm only record their key. The list and links then follow the
            // insertOrUpdate steps.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.a().g().T());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                OsList adsOsList = new OsList(table.r(objKey), columnInfo.adsIndex);
                RealmList<Ad> adsList = object.realmGet$ads();
                if (adsList != null && adsList.size() == adsOsList.Z()) {
                    int objectCount = adsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Ad adsItem = adsList.get(i);
                        Long cacheads = cache.get(adsItem);
                        if (cacheads == null) {
                            cacheads = AdRealmProxy.insertOrUpdate(realm, adsItem, cache);
                        }
                        adsOsList.W(i, cacheads);
                    }
                } else {
                    adsOsList.K();
                    if (adsList != null) {
                        for (Ad adsItem : adsList) {
                            Long cacheads = cache.get(adsItem);
                            if (cacheads == null) {
                                cacheads = AdRealmProxy.insertOrUpdate(realm, adsItem, cache);
                            }
                            adsOsList.l(cacheads);
                        }
                    }
                }

                ListInfo listInfoObj = object.realmGet$listInfo();
                if (listInfoObj != null) {
                    Long cachelistInfo = cache.get(listInfoObj);
                    if (cachelistInfo == null) {
                        cachelistInfo = ListInfoRealmProxy.insertOrUpdate(realm, listInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.listInfoIndex, objKey, cachelistInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.listInfoIndex, objKey);
                }

                Paging pagingObj = object.realmGet$paging();
                if (pagingObj != null) {
                    Long cachepaging = cache.get(pagingObj);
                    if (cachepaging == null) {
                        cachepaging = PagingRealmProxy.insertOrUpdate(realm, pagingObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pagingIndex, objKey, cachepaging, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pagingIndex, objKey);
                }

            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that RealmObject.isValid rejects is never read; it prints a fixed text.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With two ads, a listInfo and no paging, the result is MetaData =
        // proxy[{ads:RealmList<Ad>[2]},{listInfo:ListInfo},{paging:null}]. Linked objects appear
        // only as a type name or null, never with their contents.
        StringBuilder stringBuilder = new StringBuilder("MetaData = proxy[");
        {
            stringBuilder.append("{");
            stringBuilder.append("ads:");
            stringBuilder.append("RealmList<Ad>[").append(realmGet$ads().size()).append("]");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("listInfo:");
            stringBuilder.append(realmGet$listInfo() != null ? "ListInfo" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("paging:");
            stringBuilder.append(realmGet$paging() != null ? "Paging" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes exactly the path, table name and key that equals also compares, so proxies that
        // are equal always hash alike.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().h().o();
        long rowIndex = proxyState.g().T();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high half into its low half. Key 5 gives
        // 5, while key 4294967297 gives 4294967297 ^ 1 = 4294967296, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain MetaData never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        MetaDataRealmProxy aMetaData = (MetaDataRealmProxy)o;

        BaseRealm otherRealm = aMetaData.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String otherRealmName = otherRealm.getPath();
        String realmName = thisRealm.getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;
        // Besides the path, the d0() results and f.getVersionID() of both realms must match.
        // Proxies whose realms report different version IDs are therefore unequal even when their
        // table name and T() key are the same.
        if (thisRealm.d0() != otherRealm.d0()) return false;
        if (!thisRealm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = proxyState.g().h().o();
        String otherTableName = aMetaData.proxyState.g().h().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.g().T() != aMetaData.proxyState.g().T()) return false;

        return true;
    }
}
