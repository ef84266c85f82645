/*
 * Binds the Gallery model to its table. Each proxy reads and writes two lists of linked objects
 * (items, ads), a string list (relatedContentIds) and a computed backlink (contents) through a
 * ProxyState holding the realm, the row and construction flags. newProxyInstance fills the
 * thread's object context before construction, and realm$injectObjectContext consumes it; column
 * keys come from GalleryColumnInfo. The static copy, insert and insertOrUpdate paths turn
 * unmanaged Gallery graphs into rows, recursing into the GalleryItem and Ad proxies. They share
 * one cache keyed by source object, so each object is written once and cycles end.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Ad;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.Gallery;
import com.elrito.android.mobileapi.model.GalleryItem;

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

@SuppressWarnings("all")
public class GalleryRealmProxy extends Gallery
    implements internal.RealmObjectProxy {

    // Column keys of the "Gallery" table.
    public static final class GalleryColumnInfo extends internal.ColumnInfo {
        /**
         * Keys returned by addColumnDetails for the items, ads and relatedContentIds columns of
         * the schema passed in, not fixed positions.
         */
        public long itemsIndex;
        public long adsIndex;
        public long relatedContentIdsIndex;

        /**
         * Reads the "Gallery" object schema from the schemaInfo argument and records one key per
         * persisted column; super(3) matches the three addColumnDetails calls.
         */
        public GalleryColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Gallery");
            this.itemsIndex = addColumnDetails("items", "items", objectSchemaInfo);
            this.adsIndex = addColumnDetails("ads", "ads", objectSchemaInfo);
            this.relatedContentIdsIndex = addColumnDetails("relatedContentIds", "relatedContentIds", objectSchemaInfo);
            // Registers contents as the backlink formed by Content's gallery field, the same
            // pairing used by realmGet$contents and createExpectedObjectSchemaInfo.
            addBacklinkDetails(schemaInfo, "contents", "Content", "gallery");
        }

        /**
         * Copies only the three column keys; both arguments must be GalleryColumnInfo or the casts
         * throw ClassCastException.
         */
        @Override
        public final void copy(internal.ColumnInfo rawSrc, internal.ColumnInfo rawDst) {
            final GalleryColumnInfo src = (GalleryColumnInfo) rawSrc;
            final GalleryColumnInfo dst = (GalleryColumnInfo) rawDst;
            dst.itemsIndex = src.itemsIndex;
            dst.adsIndex = src.adsIndex;
            dst.relatedContentIdsIndex = src.relatedContentIdsIndex;
        }
    }

    /**
     * Built once at class initialisation, so getExpectedObjectSchemaInfo returns the same instance
     * on every call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread's context; every getter and setter takes
     * its column keys from it.
     */
    public GalleryColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards holds the realm, the row, the
     * default-value flag and the excluded field names.
     */
    public ProxyState<Gallery> proxyState;
    /**
     * Lazily filled caches for the list getters; once set, a getter returns the same RealmList
     * instance on each call.
     */
    public RealmList<GalleryItem> itemsList;
    public RealmList<Ad> adsList;
    public RealmList<String> relatedContentIdsList;
    /**
     * Backlink results cached by realmGet$contents after its first call.
     */
    public RealmResults<Content> contentsList;

    public GalleryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early when proxyState is already set means the context is read only once per
        // proxy, and a later context on the same thread cannot rebind it.
        if (proxyState != null) {
            return;
        }
        // Depends on newProxyInstance having called set on this thread's context, which supplies
        // the column info, realm, row, default-value flag and excluded fields read below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GalleryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Gallery>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<GalleryItem> realmGet$items() {
        // checkIfValid runs before anything else, so an invalid realm fails here even when the
        // cached list already exists.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (itemsList != null) {
            return itemsList;
        } else {
            // The RealmList wraps the OsList of the items column together with this realm and is
            // stored in itemsList for later calls.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsIndex);
            itemsList = new RealmList<GalleryItem>(GalleryItem.class, osList, proxyState.getRealm$realm());
            return itemsList;
        }
    }

    @Override
    public void realmSet$items(RealmList<GalleryItem> value) {
        // During construction, assignments come from the model's own initialisers. They are
        // dropped unless the context accepts default values, and skipped for fields in
        // excludeFields, such as keys present in imported JSON.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
            // An unmanaged list is rebuilt so that every element has a row before its object key
            // is read. Null and managed items are kept as they are; unmanaged ones are replaced by
            // the result of copyToRealm. The cast throws ClassCastException if the proxy's realm
            // is not a Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<GalleryItem> original = value;
                value = new RealmList<GalleryItem>();
                for (GalleryItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsIndex);

        // For lists of equal lengths, each element is set directly.
        int objects = (value == null) ? 0 : value.size();
        // A null value counts as zero elements. For example, 3 elements against osList.Z() of 3
        // take the per-index branch below. 2 elements against 3, or null, take this branch, and
        // null returns right after osList.K().
        if ((value == null) || (objects != osList.Z())) {
            // Delete all elements if the list is null or the sizes differ.
            osList.K();
            if (value == null) {
                return;
            }
            // Otherwise add all elements one by one.
            for (int i = 0; i < objects; i++) {
                GalleryItem littleValue = value.get(i);
                proxyState.checkValidObject(littleValue);
                // The cast to RealmObjectProxy needs a managed element with a row, which is why
                // unmanaged elements were copied in above during construction.
                osList.l(((internal.RealmObjectProxy) littleValue).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise we just need to assign all single elements.
            // We already know the length of the two lists from the check above.
            for (int i = 0; i < objects; i++) {
                GalleryItem littleValue = value.get(i);
                proxyState.checkValidObject(littleValue);
                // Same key lookup as in the branch above, but written at position i through
                // osList.W instead of through osList.l.
                osList.W(i, ((internal.RealmObjectProxy) littleValue).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public RealmResults<Content> realmGet$contents() {
        final BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();

        if (contentsList == null) {
            contentsList = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), Content.class, "gallery");
        }
        return contentsList;
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Ad> realmGet$ads() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (adsList != null) {
            return adsList;
        } else {
            // Same caching pattern as realmGet$items, using the ads column and Ad elements.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.adsIndex);
            adsList = new RealmList<Ad>(Ad.class, osList, proxyState.getRealm$realm());
            return adsList;
        }
    }

    @Override
    public void realmSet$ads(RealmList<Ad> value) {
        // Mirrors realmSet$items for the ads column, including the construction-time gating and
        // the copy of unmanaged Ad elements.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ads")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Ad> original = value;
                value = new RealmList<Ad>();
                for (Ad item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.adsIndex);

        // For lists of equal lengths, each element is set directly.
        int objects = (value == null) ? 0 : value.size();
        // Same size test as for items: a null list or a size other than osList.Z() takes this
        // branch, while an equal size overwrites by index.
        if ((value == null) || (objects != osList.Z())) {
            // Delete all elements if the list is null or the sizes differ.
            osList.K();
            if (value == null) {
                return;
            }
            // Otherwise add all elements one by one.
            for (int i = 0; i < objects; i++) {
                Ad littleValue = value.get(i);
                proxyState.checkValidObject(littleValue);
                osList.l(((internal.RealmObjectProxy) littleValue).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Otherwise we just need to assign all single elements.
            // We already know the length of the two lists from the check above.
            for (int i = 0; i < objects; i++) {
                Ad littleValue = value.get(i);
                proxyState.checkValidObject(littleValue);
                osList.W(i, ((internal.RealmObjectProxy) littleValue).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<String> realmGet$relatedContentIds() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (relatedContentIdsList != null) {
            return relatedContentIdsList;
        } else {
            // getValueList is given the element type; STRING_LIST must agree with the type
            // declared for relatedContentIds in createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.relatedContentIdsIndex, RealmFieldType.STRING_LIST);
            relatedContentIdsList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return relatedContentIdsList;
        }
    }

    @Override
    public void realmSet$relatedContentIds(RealmList<String> value) {
        // Same construction-time gating as the link setters, but with no copy step, since strings
        // are plain values rather than objects with rows.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("relatedContentIds")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.relatedContentIdsIndex, RealmFieldType.STRING_LIST);
        // Unlike the link lists, there is no equal-size branch: osList.K() is always called before
        // the loop, and a null value returns right after it.
        osList.K();
        if (value == null) {
            return;
        }
        for (String item : value) {
            // Null strings go to osList.i() instead of addString, so each null element gets its
            // own call in source order.
            if (item == null) {
                osList.i();
            } else {
                osList.addString((String) item);
            }
        }
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 and 1 match the three persisted properties and the one computed link added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Gallery", false, 3, 1);
        builder.addPersistedLinkProperty("", "items", RealmFieldType.LIST, "GalleryItem");
        builder.addPersistedLinkProperty("", "ads", RealmFieldType.LIST, "Ad");
        builder.addPersistedValueListProperty("", "relatedContentIds", RealmFieldType.STRING_LIST, false);
        // contents is declared as computed, pairing Content with its gallery field, which is why
        // GalleryColumnInfo holds no key for it.
        builder.addComputedLinkProperty("contents", "Content", "gallery");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static GalleryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GalleryColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static Gallery createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list keys present in the JSON so the setters skip them while
        // createObjectInternal constructs the object; those fields are then filled from the JSON
        // below. Example: {"items": [...]} excludes only items, so the setters for ads and
        // relatedContentIds are not blocked by this list.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("items")) {
            excludeFields.add("items");
        }
        if (json.has("ads")) {
            excludeFields.add("ads");
        }
        if (json.has("relatedContentIds")) {
            excludeFields.add("relatedContentIds");
        }
        Gallery obj = realm.createObjectInternal(Gallery.class, true, excludeFields);
        if (json.has("items")) {
            // An explicit JSON null takes the null path of realmSet$items. Otherwise the managed
            // list is cleared and each array entry becomes a GalleryItem through
            // GalleryItemRealmProxy, which is given the same update flag.
            if (json.isNull("items")) {
                obj.realmSet$items(null);
            } else {
                obj.realmGet$items().clear();
                JSONArray array = json.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException when an array entry is not an object, and
                    // the exception leaves this method.
                    GalleryItem item = GalleryItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$items().add(item);
                }
            }
        }
        if (json.has("ads")) {
            if (json.isNull("ads")) {
                obj.realmSet$ads(null);
            } else {
                obj.realmGet$ads().clear();
                JSONArray array = json.getJSONArray("ads");
                for (int i = 0; i < array.length(); i++) {
                    Ad item = AdRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$ads().add(item);
                }
            }
        }
        // The update flag reaches only nested proxies and this helper; the Gallery object itself
        // comes from createObjectInternal above either way.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$relatedContentIds(), json, "relatedContentIds", update);
        return obj;
    }

    public static Gallery copyOrUpdate(Realm realm, GalleryColumnInfo columnInfo, Gallery object, boolean update, Map<RealmModel,internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied. A live proxy from another
        // thread is rejected, and one whose realm has the same path is returned unchanged.
        if (object instanceof internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final internal.RealmObjectProxy proxy = (internal.RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this copy, so an object met
        // twice in the graph yields one row.
        internal.RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (Gallery) realmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Gallery copy(Realm realm, GalleryColumnInfo columnInfo, Gallery newObject, boolean update, Map<RealmModel,internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because copy can be called without going through copyOrUpdate.
        internal.RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (Gallery) realmObjectProxy;
        }

        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(Gallery.class), flags);

        // Add all non-"object reference" fields
        builder.z1(columnInfo.relatedContentIdsIndex, newObject.realmGet$relatedContentIds());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        GalleryRealmProxy proxyForImportedObject = newProxyInstance(realm, builder.A1());
        cache.put(newObject, proxyForImportedObject);

        // Finally set any object references
        RealmList<GalleryItem> itemsList = newObject.realmGet$items();
        // A null source list leaves the new row's items untouched; a non-null one replaces the
        // managed list's content. Each element comes from the cache when already copied; otherwise
        // it is copied with GalleryItem's own column info and the same update, cache and flags.
        if (itemsList != null) {
            RealmList<GalleryItem> itemsManagedList = proxyForImportedObject.realmGet$items();
            itemsManagedList.clear();
            for (int i = 0; i < itemsList.size(); i++) {
                GalleryItem itemsUnmanagedItem = itemsList.get(i);
                GalleryItem cachegalleryItem = (GalleryItem) cache.get(itemsUnmanagedItem);
                if (cachegalleryItem != null) {
                    itemsManagedList.add(cachegalleryItem);
                } else {
                    itemsManagedList.add(GalleryItemRealmProxy.copyOrUpdate(realm, (GalleryItemRealmProxy.GalleryItemColumnInfo) realm.getSchema().getColumnInfo(GalleryItem.class), itemsUnmanagedItem, update, cache, flags));
                }
            }
        }

        // Same procedure for ads, delegating to AdRealmProxy.copyOrUpdate.
        RealmList<Ad> adsList = newObject.realmGet$ads();
        if (adsList != null) {
            RealmList<Ad> adsManagedList = proxyForImportedObject.realmGet$ads();
            adsManagedList.clear();
            for (int i = 0; i < adsList.size(); i++) {
                Ad adsUnmanagedItem = adsList.get(i);
                Ad cacheAd = (Ad) cache.get(adsUnmanagedItem);
                if (cacheAd != null) {
                    adsManagedList.add(cacheAd);
                } else {
                    adsManagedList.add(AdRealmProxy.copyOrUpdate(realm, (AdRealmProxy.AdColumnInfo) realm.getSchema().getColumnInfo(Ad.class), adsUnmanagedItem, update, cache, flags));
                }
            }
        }
        return proxyForImportedObject;
    }

    /**
     * Writes one object without building a proxy and returns its object key. An object already
     * managed by a realm at this path reports its existing key instead; unlike copyOrUpdate, there
     * is no thread check here.
     */
    public static long insert(Realm realm, Gallery object, Map<RealmModel,Long> cache) {
        if (object instanceof internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            internal.RealmObjectProxy proxy = (internal.RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Gallery.class);
        long tableNativePtr = table.getNativePtr();
        GalleryColumnInfo columnInfo = (GalleryColumnInfo) realm.getSchema().getColumnInfo(Gallery.class);
        long objKey = OsObject.createRow(table);
        // The key is cached right after the row is created and before any list is walked, so
        // nested inserts that reach this object again reuse the key.
        cache.put(object, objKey);
        RealmList<GalleryItem> itemsList = object.realmGet$items();
        if (itemsList != null) {
            // Each link list writes through an OsList on the new row and column. Elements found in
            // the cache reuse their key; others are written through GalleryItemRealmProxy.insert
            // with the same cache.
            OsList itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemsIndex);
            for (GalleryItem itemsItem : itemsList) {
                Long cacheItemIndex = cache.get(itemsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = GalleryItemRealmProxy.insert(realm, itemsItem, cache);
                }
                itemsOsList.l(cacheItemIndex);
            }
        }
        RealmList<Ad> adsList = object.realmGet$ads();
        if (adsList != null) {
            OsList adsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.adsIndex);
            for (Ad adsItem : adsList) {
                Long cacheItemIndex = cache.get(adsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = AdRealmProxy.insert(realm, adsItem, cache);
                }
                adsOsList.l(cacheItemIndex);
            }
        }
        // Null strings go to relatedContentIdsOsList.i() and others to addString, keeping source
        // order; a null list leaves the column untouched.
        RealmList<String> relatedContentIdsList = object.realmGet$relatedContentIds();
        if (relatedContentIdsList != null) {
            OsList relatedContentIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.relatedContentIdsIndex);
            for (String relatedContentIdsItem : relatedContentIdsList) {
                if (relatedContentIdsItem == null) {
                    relatedContentIdsOsList.i();
                } else {
                    relatedContentIdsOsList.addString(relatedContentIdsItem);
                }
            }
        }
        return objKey;
    }

    /**
     * Batch form of insert. Objects already in the cache are skipped, so an object repeated in the
     * iterator, or reached earlier through another object's list, is written once. Managed objects
     * of this realm are recorded with their existing key and not rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Gallery.class);
        long tableNativePtr = table.getNativePtr();
        GalleryColumnInfo columnInfo = (GalleryColumnInfo) realm.getSchema().getColumnInfo(Gallery.class);
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model other than
            // Gallery.
            Gallery object = (Gallery) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
                internal.RealmObjectProxy proxy = (internal.RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            RealmList<GalleryItem> itemsList = object.realmGet$items();
            if (itemsList != null) {
                OsList itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemsIndex);
                for (GalleryItem itemsItem : itemsList) {
                    Long cacheItemIndex = cache.get(itemsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = GalleryItemRealmProxy.insert(realm, itemsItem, cache);
                    }
                    itemsOsList.l(cacheItemIndex);
                }
            }
            RealmList<Ad> adsList = object.realmGet$ads();
            if (adsList != null) {
                OsList adsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.adsIndex);
                for (Ad adsItem : adsList) {
                    Long cacheItemIndex = cache.get(adsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = AdRealmProxy.insert(realm, adsItem, cache);
                    }
                    adsOsList.l(cacheItemIndex);
                }
            }
            RealmList<String> relatedContentIdsList = object.realmGet$relatedContentIds();
            if (relatedContentIdsList != null) {
                OsList relatedContentIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.relatedContentIdsIndex);
                for (String relatedContentIdsItem : relatedContentIdsList) {
                    if (relatedContentIdsItem == null) {
                        relatedContentIdsOsList.i();
                    } else {
                        relatedContentIdsOsList.addString(relatedContentIdsItem);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but nested GalleryItem and Ad objects go through their own insertOrUpdate, and
     * each link list is written with the size-based choice below. This Gallery still gets a new
     * row from OsObject.createRow.
     */
    public static long insertOrUpdate(Realm realm, Gallery object, Map<RealmModel,Long> cache) {
        if (object instanceof internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
            internal.RealmObjectProxy proxy = (internal.RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Gallery.class);
        long tableNativePtr = table.getNativePtr();
        GalleryColumnInfo columnInfo = (GalleryColumnInfo) realm.getSchema().getColumnInfo(Gallery.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        OsList itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemsIndex);
        RealmList<GalleryItem> itemsList = object.realmGet$items();
        // Example: 4 source items against osList.Z() of 4 write keys at positions 0 to 3 through
        // W. Any other count, or a null list, calls K and then appends through l, appending
        // nothing for null.
        if (itemsList != null && itemsList.size() == itemsOsList.Z()) {
            // For lists of equal lengths, each element is set directly.
            int objects = itemsList.size();
            for (int i = 0; i < objects; i++) {
                GalleryItem itemsItem = itemsList.get(i);
                Long cacheItemIndex = cache.get(itemsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = GalleryItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                }
                itemsOsList.W(i, cacheItemIndex);
            }
        } else {
            // Otherwise, delete everything and re-add.
            itemsOsList.K();
            if (itemsList != null) {
                for (GalleryItem itemsItem : itemsList) {
                    Long cacheItemIndex = cache.get(itemsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = GalleryItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                    }
                    itemsOsList.l(cacheItemIndex);
                }
            }
        }
        // Same as the items block, for the ads column and AdRealmProxy.
        OsList adsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.adsIndex);
        RealmList<Ad> adsList = object.realmGet$ads();
        if (adsList != null && adsList.size() == adsOsList.Z()) {
            // For lists of equal lengths, each element is set directly.
            int objects = adsList.size();
            for (int i = 0; i < objects; i++) {
                Ad adsItem = adsList.get(i);
                Long cacheItemIndex = cache.get(adsItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = AdRealmProxy.insertOrUpdate(realm, adsItem, cache);
                }
                adsOsList.W(i, cacheItemIndex);
            }
        } else {
            // Otherwise, delete everything and re-add.
            adsOsList.K();
            if (adsList != null) {
                for (Ad adsItem : adsList) {
                    Long cacheItemIndex = cache.get(adsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = AdRealmProxy.insertOrUpdate(realm, adsItem, cache);
                    }
                    adsOsList.l(cacheItemIndex);
                }
            }
        }
        OsList relatedContentIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.relatedContentIdsIndex);
        // Primitive lists are cleared right away and refilled.
        relatedContentIdsOsList.K();
        RealmList<String> relatedContentIdsList = object.realmGet$relatedContentIds();
        if (relatedContentIdsList != null) {
            for (String relatedContentIdsItem : relatedContentIdsList) {
                if (relatedContentIdsItem == null) {
                    relatedContentIdsOsList.i();
                } else {
                    relatedContentIdsOsList.addString(relatedContentIdsItem);
                }
            }
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and managed-object shortcut as the
     * batch insert. Each remaining object is written as the single-object insertOrUpdate does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Gallery.class);
        long tableNativePtr = table.getNativePtr();
        GalleryColumnInfo columnInfo = (GalleryColumnInfo) realm.getSchema().getColumnInfo(Gallery.class);
        while (objects.hasNext()) {
            Gallery object = (Gallery) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof internal.RealmObjectProxy && !RealmObject.isFrozen(object)) {
                internal.RealmObjectProxy proxy = (internal.RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            OsList itemsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.itemsIndex);
            RealmList<GalleryItem> itemsList = object.realmGet$items();
            if (itemsList != null && itemsList.size() == itemsOsList.Z()) {
                // For lists of equal lengths, each element is set directly.
                int objectCount = itemsList.size();
                for (int i = 0; i < objectCount; i++) {
                    GalleryItem itemsItem = itemsList.get(i);
                    Long cacheItemIndex = cache.get(itemsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = GalleryItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                    }
                    itemsOsList.W(i, cacheItemIndex);
                }
            } else {
                // Otherwise, delete everything and re-add
                itemsOsList.K();
                if (itemsList != null) {
                    for (GalleryItem itemsItem : itemsList) {
                        Long cacheItemIndex = cache.get(itemsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = GalleryItemRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                        }
                        itemsOsList.l(cacheItemIndex);
                    }
                }
            }
            OsList adsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.adsIndex);
            RealmList<Ad> adsList = object.realmGet$ads();
            if (adsList != null && adsList.size() == adsOsList.Z()) {
                // For lists of equal lengths, each element is set directly.
                int objectCount = adsList.size();
                for (int i = 0; i < objectCount; i++) {
                    Ad adsItem = adsList.get(i);
                    Long cacheItemIndex = cache.get(adsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = AdRealmProxy.insertOrUpdate(realm, adsItem, cache);
                    }
                    adsOsList.W(i, cacheItemIndex);
                }
            } else {
                // Otherwise, delete everything and re-add
                adsOsList.K();
                if (adsList != null) {
                    for (Ad adsItem : adsList) {
                        Long cacheItemIndex = cache.get(adsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = AdRealmProxy.insertOrUpdate(realm, adsItem, cache);
                        }
                        adsOsList.l(cacheItemIndex);
                    }
                }
            }
            OsList relatedContentIdsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.relatedContentIdsIndex);
            // Primitive lists are cleared right away and refilled.
            relatedContentIdsOsList.K();
            RealmList<String> relatedContentIdsList = object.realmGet$relatedContentIds();
            if (relatedContentIdsList != null) {
                for (String relatedContentIdsItem : relatedContentIdsList) {
                    if (relatedContentIdsItem == null) {
                        relatedContentIdsOsList.i();
                    } else {
                        relatedContentIdsOsList.addString(relatedContentIdsItem);
                    }
                }
            }
        }
    }

    // Creates a proxy bound to the given row through the thread's object context.
    public static GalleryRealmProxy newProxyInstance(BaseRealm realm, internal.Row row) {
        // set must come before the constructor so the new proxy can take this realm, row and
        // Gallery column info from the context. clear afterwards keeps these values from reaching
        // the next proxy built on this thread.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Gallery.class), false, Collections.emptyList());
        GalleryRealmProxy obj = new GalleryRealmProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects get a fixed string before any getter runs, since the getters call
        // checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists are shown by element count only. Example: 2 items, no ads and 1 id give Gallery =
        // proxy[{items:RealmList<GalleryItem>[2]},{ads:RealmList<Ad>[0]},{relatedContentIds:RealmList<String>[1]}].
        StringBuilder stringBuilder = new StringBuilder("Gallery = proxy[");
        stringBuilder.append("{items:");
        stringBuilder.append("RealmList<GalleryItem>[").append(realmGet$items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ads:");
        stringBuilder.append("RealmList<Ad>[").append(realmGet$ads().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedContentIds:");
        stringBuilder.append("RealmList<String>[").append(realmGet$relatedContentIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Null until realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and object key, which equals also compares, so equal
        // proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5, while key 4294967299 (2^32 + 3) gives 3
        // XOR 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same proxy class, so a plain Gallery never equals a
        // GalleryRealmProxy.
        if (o == null || getClass() != o.getClass()) return false;

        GalleryRealmProxy aGallery = (GalleryRealmProxy)o;

        BaseRealm otherRealm = aGallery.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // Both the version number and the version ID must match, so the same row seen at two
        // different versions compares unequal.
        if (thisRealm.getVersion() != otherRealm.getVersion()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGallery.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the object keys must match; the table name check above keeps equal keys from
        // different tables apart.
        if (proxyState.getRow$realm().getObjectKey() != aGallery.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
