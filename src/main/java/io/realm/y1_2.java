/*
 * Backs the Collection model with a proxy over a stored row that has two link lists, threads and
 * ads, plus a contents result of Content objects whose collection link points back at this row.
 * The nested column-info class resolves the list column indexes, which the accessors use to reach
 * the native lists through proxyState. newProxyInstance loads the per-thread object context with
 * the realm, row and column info before constructing the proxy, and b() later copies that context
 * into proxyState. The static copy and insert helpers walk the object graph, recursing into k3_2
 * for threads and q1_2 for ads. A shared cache map keyed by source object makes an object reached
 * twice, or through a cycle, map to one row.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Ad;
import com.elrito.android.mobileapi.model.Collection;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.Thread;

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

public class y1_2 extends Collection
    implements lo.l_2 {

  /**
   * Holds the column indexes of the Collection table's two list columns, resolved by property name
   * from the schema, and registers the contents backlink that follows Content's collection field.
   */
  public static final class a_2 extends lo.c_2 {
    public long threadsColumnIndex;
    public long adsColumnIndex;

    public a_2(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Collection");
      this.threadsColumnIndex = b("threads", "threads", objectSchemaInfo);
      this.adsColumnIndex = b("ads", "ads", objectSchemaInfo);
      a(schemaInfo, "contents", "Content", "collection");
    }

    /**
     * Copies both column indexes from src into dst; both arguments must be a_2 instances or the
     * casts throw ClassCastException.
     */
    @Override
    public final void c(lo.c_2 src, lo.c_2 dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.threadsColumnIndex = srcInfo.threadsColumnIndex;
      dstInfo.adsColumnIndex = srcInfo.adsColumnIndex;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  public a_2 columnInfo;
  public ProxyState<Collection> proxyState;
  /**
   * Created on the first get call and then reused for the life of this proxy; same for
   * adsRealmList and contentsLinkingObjects.
   */
  public RealmList<Thread> threadsRealmList;
  public RealmList<Ad> adsRealmList;
  public RealmResults<Content> contentsLinkingObjects;

  public y1_2() {
    proxyState.p();
  }

  /**
   * Returns at once when proxyState already exists, so only the first call takes values from the
   * object context; the column info and proxy state come from whatever newProxyInstance put into
   * that context.
   */
  @Override
  public void b() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    this.columnInfo = (a_2) context.c();
    this.proxyState = new ProxyState<Collection>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * The wrapper over the threads column is built only when threadsRealmList is still null, so
   * later calls return the same RealmList instance.
   */
  @Override
  public RealmList<Thread> realmGet$threads() {
    proxyState.f().f();
    // use the cached value if available
    if (threadsRealmList != null) {
      return threadsRealmList;
    } else {
      OsList osList = proxyState.g().G(columnInfo.threadsColumnIndex);
      threadsRealmList = new RealmList<Thread>(Thread.class, osList, proxyState.f());
      return threadsRealmList;
    }
  }

  @Override
  public void realmSet$threads(RealmList<Thread> value) {
    // In the i() case the setter writes nothing unless d() holds and "threads" is absent from the
    // e() set.
    if (proxyState.i()) {
      if (!proxyState.d() || proxyState.e().contains("threads")) {
        return;
      }
      // A list for which I() is false is rebuilt into a new RealmList, so the caller's list is
      // never modified: null items and managed items are kept as they are, and any other item is
      // replaced by the result of realm.h1.
      if (value != null && !value.I()) {
        Realm realm = (Realm) proxyState.f();
        RealmList<Thread> original = value;
        value = new RealmList<Thread>();
        for (Thread item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.h1(item));
          }
        }
      }
    }

    proxyState.f().f();
    OsList osList = proxyState.g().G(columnInfo.threadsColumnIndex);
    // A null value counts as zero objects.
    int objects = (value != null) ? value.size() : 0;
    // Example: with 3 stored entries and a 3-item value, each position is overwritten in place;
    // with a 2-item value the list is emptied and the 2 keys are appended; a null value empties
    // the list.
    if (value != null && value.size() == osList.Z()) {
      // For lists with equal sizes set each position.
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.c(linkedObject);
        // The cast requires every item to be a proxy; its row key is what gets stored at position
        // i.
        osList.W(i, ((lo.l_2) linkedObject).a().g().T());
      }
    } else {
      // Otherwise replace the whole list.
      osList.K();
      // After clearing, a null value leaves the threads list empty.
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.c(linkedObject);
        osList.l(((lo.l_2) linkedObject).a().g().T());
      }
    }
  }

  /**
   * Same caching as realmGet$threads, applied to the ads column.
   */
  @Override
  public RealmList<Ad> realmGet$ads() {
    proxyState.f().f();
    // use the cached value if available
    if (adsRealmList != null) {
      return adsRealmList;
    } else {
      OsList osList = proxyState.g().G(columnInfo.adsColumnIndex);
      adsRealmList = new RealmList<Ad>(Ad.class, osList, proxyState.f());
      return adsRealmList;
    }
  }

  /**
   * Mirrors realmSet$threads for the ads column, using realm.W0 for items that are not managed and
   * the "ads" name for the exclusion check.
   */
  @Override
  public void realmSet$ads(RealmList<Ad> value) {
    if (proxyState.i()) {
      if (!proxyState.d() || proxyState.e().contains("ads")) {
        return;
      }
      if (value != null && !value.I()) {
        Realm realm = (Realm) proxyState.f();
        RealmList<Ad> original = value;
        value = new RealmList<Ad>();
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
    OsList osList = proxyState.g().G(columnInfo.adsColumnIndex);
    int objects = (value != null) ? value.size() : 0;
    // Equal sizes overwrite each index in place; any other size, or null, empties the list before
    // appending.
    if (value != null && value.size() == osList.Z()) {
      // For lists with equal sizes set each position.
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.c(linkedObject);
        osList.W(i, ((lo.l_2) linkedObject).a().g().T());
      }
    } else {
      // Otherwise replace the whole list.
      osList.K();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.c(linkedObject);
        osList.l(((lo.l_2) linkedObject).a().g().T());
      }
    }
  }

  /**
   * The results are created once, on the first call, from this row and Content's collection field,
   * and are then reused; the realm and row calls run on every call, including when cached results
   * are returned.
   */
  @Override
  public RealmResults<Content> realmGet$contents() {
    final BaseRealm realm = proxyState.f();
    realm.f();
    proxyState.g().N();
    if (contentsLinkingObjects == null) {
      contentsLinkingObjects = RealmResults.p(realm, proxyState.g(), Content.class, "collection");
    }
    return contentsLinkingObjects;
  }

  /**
   * The counts 2 and 1 passed to the builder match the two persisted list properties and the
   * single computed backlink added below.
   */
  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Collection", false, 2, 1);
    builder.b("", "threads", RealmFieldType.LIST, "Thread");
    builder.b("", "ads", RealmFieldType.LIST, "Ad");
    builder.a("contents", "Content", "collection");
    return builder.e();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Keys present in the JSON go into excludeFields before the object is created. After that, each
   * present key is handled on its own: a JSON null calls the setter with null, which empties the
   * list, and an array clears the list and appends one child per element, in array order. Example:
   * {"threads":[{},{}]} yields two Thread children and leaves ads untouched. An element that is
   * not an object makes getJSONObject throw JSONException.
   */
  public static Collection createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(2);
    if (json.has("threads")) {
      excludeFields.add("threads");
    }
    if (json.has("ads")) {
      excludeFields.add("ads");
    }
    Collection obj = realm.p1(Collection.class, true, excludeFields);
    if (json.has("threads")) {
      if (json.isNull("threads")) {
        obj.realmSet$threads(null);
      } else {
        obj.realmGet$threads().clear();
        JSONArray array = json.getJSONArray("threads");
        for (int i = 0; i < array.length(); i++) {
          // The update flag is handed to each child; this object is always created through p1.
          Thread item = k3_2.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$threads().add(item);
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
          Ad item = q1_2.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          obj.realmGet$ads().add(item);
        }
      }
    }
    return obj;
  }

  /**
   * The context must be loaded before the constructor runs, because b() reads the realm, row and
   * column info from it; a() is called on the context once the proxy exists.
   */
  public static y1_2 newProxyInstance(BaseRealm realm, lo.n_2 row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    objectContext.g(realm, row, realm.X().e(Collection.class), false, Collections.<String> emptyList());
    y1_2 obj = new y1_2();
    objectContext.a();
    return obj;
  }

  /**
   * A proxy that is not frozen and belongs to a realm whose c field differs is rejected with
   * IllegalArgumentException. If it has the same path, it is returned unchanged. Otherwise a
   * cached copy is reused, and any other object is copied. Frozen and unmanaged objects skip the
   * realm checks.
   */
  public static Collection copyOrUpdate(Realm realm, a_2 columnInfo, Collection realmObject,
      boolean update,
      Map<RealmModel, lo.l_2> cache,
      Set<ImportFlag> flags) {
    if (realmObject instanceof lo.l_2 && !RealmObject.isFrozen(realmObject)) {
      final lo.l_2 proxy = (lo.l_2) realmObject;
      final BaseRealm otherRealm = proxy.a().f();
      if (otherRealm != null && otherRealm.c != realm.c) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
        return realmObject;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    lo.l_2 cachedRealmObject = cache.get(realmObject);
    if (cachedRealmObject != null) {
      return (Collection) cachedRealmObject;
    }
    return copy(realm, columnInfo, realmObject, update, cache, flags);
  }

  /**
   * Returns the cached proxy when newObject was already copied during this call tree; otherwise
   * builds a new row through the builder and fills its lists.
   */
  public static Collection copy(Realm realm, a_2 columnInfo, Collection newObject,
      boolean update,
      Map<RealmModel, lo.l_2> cache,
      Set<ImportFlag> flags) {
    lo.l_2 cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Collection) cachedRealmObject;
    }
    Table table = realm.y1(Collection.class);
    y1_2 realmObject = newProxyInstance(realm, new OsObjectBuilder(table, flags).A1());
    // The cache entry is added before the lists are walked, so a child that links back to
    // newObject gets this proxy instead of causing endless recursion.
    cache.put(newObject, realmObject);
    RealmList<Thread> threadsList = newObject.realmGet$threads();
    // A null source list leaves the new object's threads list as it was created; otherwise it is
    // cleared and refilled in source order.
    if (threadsList != null) {
      RealmList<Thread> threadsRealmList = realmObject.realmGet$threads();
      threadsRealmList.clear();
      for (int i = 0; i < threadsList.size(); i++) {
        Thread threadsItem = threadsList.get(i);
        // Items already copied are reused from the cache; the rest go through k3_2.copyOrUpdate
        // with the Thread column info.
        Thread cachethreads = (Thread) cache.get(threadsItem);
        if (cachethreads != null) {
          threadsRealmList.add(cachethreads);
        } else {
          threadsRealmList.add(k3_2.copyOrUpdate(realm, (k3_2.a_2) realm.X().e(Thread.class), threadsItem, update, cache, flags));
        }
      }
    }
    RealmList<Ad> adsList = newObject.realmGet$ads();
    if (adsList != null) {
      RealmList<Ad> adsRealmList = realmObject.realmGet$ads();
      adsRealmList.clear();
      for (int i = 0; i < adsList.size(); i++) {
        Ad adsItem = adsList.get(i);
        Ad cacheads = (Ad) cache.get(adsItem);
        if (cacheads != null) {
          adsRealmList.add(cacheads);
        } else {
          adsRealmList.add(q1_2.copyOrUpdate(realm, (q1_2.a_2) realm.X().e(Ad.class), adsItem, update, cache, flags));
        }
      }
    }
    return realmObject;
  }

  /**
   * A proxy that is not frozen and already lives in a realm at the same path is not written again.
   * Its existing row key is returned, and no cache entry is added for it.
   */
  public static long insert(Realm realm, Collection object, Map<RealmModel, Long> cache) {
    if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
      lo.l_2 proxy = (lo.l_2) object;
      BaseRealm baseRealm = proxy.a().f();
      if (baseRealm != null) {
        if (baseRealm.getPath().equals(realm.getPath())) {
          return proxy.a().g().T();
        }
      }
    }
    Table table = realm.y1(Collection.class);
    table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Collection.class);
    // The new key is cached before any link is written, so a cycle back to this object stores this
    // key instead of inserting a second row.
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    RealmList<Thread> threadsList = object.realmGet$threads();
    // Null lists add nothing; otherwise each item's key is appended in list order, and uncached
    // items are inserted first through k3_2.insert.
    if (threadsList != null) {
      OsList threadsOsList = new OsList(table.r(objKey), columnInfo.threadsColumnIndex);
      for (Thread threadsItem : threadsList) {
        Long cacheItemIndexthreads = cache.get(threadsItem);
        if (cacheItemIndexthreads == null) {
          cacheItemIndexthreads = k3_2.insert(realm, threadsItem, cache);
        }
        threadsOsList.l((cacheItemIndexthreads));
      }
    }
    RealmList<Ad> adsList = object.realmGet$ads();
    if (adsList != null) {
      OsList adsOsList = new OsList(table.r(objKey), columnInfo.adsColumnIndex);
      for (Ad adsItem : adsList) {
        Long cacheItemIndexads = cache.get(adsItem);
        if (cacheItemIndexads == null) {
          cacheItemIndexads = q1_2.insert(realm, adsItem, cache);
        }
        adsOsList.l((cacheItemIndexads));
      }
    }
    return objKey;
  }

  /**
   * Resolves the table and column info once for the whole iterator. Objects already in the cache
   * are skipped. Managed objects at the same path have their existing key recorded, and every
   * other object is inserted just as the single-object insert does.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.y1(Collection.class);
    table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Collection.class);
    Collection object = null;
    while (objects.hasNext()) {
      object = (Collection) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
        lo.l_2 proxy = (lo.l_2) object;
        BaseRealm baseRealm = proxy.a().f();
        if (baseRealm != null) {
          if (baseRealm.getPath().equals(realm.getPath())) {
            cache.put(object, proxy.a().g().T());
            continue;
          }
        }
      }
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      RealmList<Thread> threadsList = object.realmGet$threads();
      if (threadsList != null) {
        OsList threadsOsList = new OsList(table.r(objKey), columnInfo.threadsColumnIndex);
        for (Thread threadsItem : threadsList) {
          Long cacheItemIndexthreads = cache.get(threadsItem);
          if (cacheItemIndexthreads == null) {
            cacheItemIndexthreads = k3_2.insert(realm, threadsItem, cache);
          }
          threadsOsList.l((cacheItemIndexthreads));
        }
      }
      RealmList<Ad> adsList = object.realmGet$ads();
      if (adsList != null) {
        OsList adsOsList = new OsList(table.r(objKey), columnInfo.adsColumnIndex);
        for (Ad adsItem : adsList) {
          Long cacheItemIndexads = cache.get(adsItem);
          if (cacheItemIndexads == null) {
            cacheItemIndexads = q1_2.insert(realm, adsItem, cache);
          }
          adsOsList.l((cacheItemIndexads));
        }
      }
    }
  }

  /**
   * Unlike insert, both native lists are always opened, and the equal-size-or-replace rule from
   * the setters is applied to them. Children go through insertOrUpdate. A new row is created for
   * every object that is not already managed at this path.
   */
  public static long insertOrUpdate(Realm realm, Collection object,
      Map<RealmModel, Long> cache) {
    if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
      lo.l_2 proxy = (lo.l_2) object;
      BaseRealm baseRealm = proxy.a().f();
      if (baseRealm != null) {
        if (baseRealm.getPath().equals(realm.getPath())) {
          return proxy.a().g().T();
        }
      }
    }
    Table table = realm.y1(Collection.class);
    table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Collection.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    OsList threadsOsList = new OsList(table.r(objKey), columnInfo.threadsColumnIndex);
    RealmList<Thread> threadsList = object.realmGet$threads();
    // A null threadsList fails this test, so the else branch empties the stored list and appends
    // nothing.
    if (threadsList != null && threadsList.size() == threadsOsList.Z()) {
      int objects = threadsList.size();
      for (int i = 0; i < objects; i++) {
        Thread threadsItem = threadsList.get(i);
        Long cacheItemIndexthreads = cache.get(threadsItem);
        if (cacheItemIndexthreads == null) {
          cacheItemIndexthreads = k3_2.insertOrUpdate(realm, threadsItem, cache);
        }
        threadsOsList.W(i, cacheItemIndexthreads);
      }
    } else {
      threadsOsList.K();
      if (threadsList != null) {
        for (Thread threadsItem : threadsList) {
          Long cacheItemIndexthreads = cache.get(threadsItem);
          if (cacheItemIndexthreads == null) {
            cacheItemIndexthreads = k3_2.insertOrUpdate(realm, threadsItem, cache);
          }
          threadsOsList.l((cacheItemIndexthreads));
        }
      }
    }
    OsList adsOsList = new OsList(table.r(objKey), columnInfo.adsColumnIndex);
    RealmList<Ad> adsList = object.realmGet$ads();
    if (adsList != null && adsList.size() == adsOsList.Z()) {
      int objects = adsList.size();
      for (int i = 0; i < objects; i++) {
        Ad adsItem = adsList.get(i);
        Long cacheItemIndexads = cache.get(adsItem);
        if (cacheItemIndexads == null) {
          cacheItemIndexads = q1_2.insertOrUpdate(realm, adsItem, cache);
        }
        adsOsList.W(i, cacheItemIndexads);
      }
    } else {
      adsOsList.K();
      if (adsList != null) {
        for (Ad adsItem : adsList) {
          Long cacheItemIndexads = cache.get(adsItem);
          if (cacheItemIndexads == null) {
            cacheItemIndexads = q1_2.insertOrUpdate(realm, adsItem, cache);
          }
          adsOsList.l((cacheItemIndexads));
        }
      }
    }
    return objKey;
  }

  /**
   * Bulk form of insertOrUpdate. Cached objects are skipped, managed objects at the same path are
   * recorded under their existing key, and each remaining object gets a new row, with its lists
   * set by the same equal-size-or-replace rule.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.y1(Collection.class);
    table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Collection.class);
    Collection object = null;
    while (objects.hasNext()) {
      object = (Collection) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
        lo.l_2 proxy = (lo.l_2) object;
        BaseRealm baseRealm = proxy.a().f();
        if (baseRealm != null) {
          if (baseRealm.getPath().equals(realm.getPath())) {
            cache.put(object, proxy.a().g().T());
            continue;
          }
        }
      }
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      OsList threadsOsList = new OsList(table.r(objKey), columnInfo.threadsColumnIndex);
      RealmList<Thread> threadsList = object.realmGet$threads();
      if (threadsList != null && threadsList.size() == threadsOsList.Z()) {
        int objectsSize = threadsList.size();
        for (int i = 0; i < objectsSize; i++) {
          Thread threadsItem = threadsList.get(i);
          Long cacheItemIndexthreads = cache.get(threadsItem);
          if (cacheItemIndexthreads == null) {
            cacheItemIndexthreads = k3_2.insertOrUpdate(realm, threadsItem, cache);
          }
          threadsOsList.W(i, cacheItemIndexthreads);
        }
      } else {
        threadsOsList.K();
        if (threadsList != null) {
          for (Thread threadsItem : threadsList) {
            Long cacheItemIndexthreads = cache.get(threadsItem);
            if (cacheItemIndexthreads == null) {
              cacheItemIndexthreads = k3_2.insertOrUpdate(realm, threadsItem, cache);
            }
            threadsOsList.l((cacheItemIndexthreads));
          }
        }
      }
      OsList adsOsList = new OsList(table.r(objKey), columnInfo.adsColumnIndex);
      RealmList<Ad> adsList = object.realmGet$ads();
      if (adsList != null && adsList.size() == adsOsList.Z()) {
        int objectsSize = adsList.size();
        for (int i = 0; i < objectsSize; i++) {
          Ad adsItem = adsList.get(i);
          Long cacheItemIndexads = cache.get(adsItem);
          if (cacheItemIndexads == null) {
            cacheItemIndexads = q1_2.insertOrUpdate(realm, adsItem, cache);
          }
          adsOsList.W(i, cacheItemIndexads);
        }
      } else {
        adsOsList.K();
        if (adsList != null) {
          for (Ad adsItem : adsList) {
            Long cacheItemIndexads = cache.get(adsItem);
            if (cacheItemIndexads == null) {
              cacheItemIndexads = q1_2.insertOrUpdate(realm, adsItem, cache);
            }
            adsOsList.l((cacheItemIndexads));
          }
        }
      }
    }
  }

  /**
   * Returns null until b() has run, and the static helpers read the realm and row of managed
   * objects through it.
   */
  @Override
  public ProxyState<?> a() {
    return proxyState;
  }

  /**
   * Two proxies are equal only if all of these match: their class, realm path (null-safe), d0()
   * result, realm version ID, table name and row key. Two proxies for the same row read at
   * different realm versions are therefore not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    y1_2 aCollection = (y1_2)o;

    BaseRealm realm = this.proxyState.f();
    BaseRealm otherRealm = aCollection.proxyState.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.d0() != otherRealm.d0()) return false;
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
      return false;
    }

    String tableName = this.proxyState.g().h().o();
    String otherTableName = aCollection.proxyState.g().h().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return this.proxyState.g().T() == aCollection.proxyState.g().T();
  }

  /**
   * Uses the path, table name and row key but not the version, so objects that equals treats as
   * equal always share a hash.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().h().o();
    long rowIndex = proxyState.g().T();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int: key 0x100000002 XOR its upper half 0x1 gives 0x100000003,
    // which casts to 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Shows only the sizes of the two lists, e.g. two threads and no ads give "Collection =
   * proxy[{threads:RealmList<Thread>[2]},{ads:RealmList<Ad>[0]}]".
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Collection = proxy[");
    stringBuilder.append("{threads:");
    stringBuilder.append("RealmList<Thread>[").append(realmGet$threads().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ads:");
    stringBuilder.append("RealmList<Ad>[").append(realmGet$ads().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
