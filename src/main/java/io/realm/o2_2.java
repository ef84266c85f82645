/*
 * Backs the Interests model with a row of the Interests table, whose two fields are one object
 * link (implicitInterest) and a list of links (allInterests) to Interest rows. The instance
 * getters and setters read and write that row through the ProxyState in b, using the column keys
 * held in a; b() fills both from the per-thread context in BaseRealm.l, and m() fills that context
 * with a realm and row before constructing a proxy. The static methods build the table schema,
 * create an object from JSON, copy an object graph into a Realm, and insert or insert-or-update
 * objects. Each of those keeps a cache from source object to result, so a shared or circular
 * reference maps to one row. Linked Interest values are handed to the m2_2 method of the matching
 * role.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Interest;
import com.elrito.android.mobileapi.model.Interests;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class o2_2 extends Interests
    implements RealmObjectProxy {

  /**
   * Column keys for the two fields, looked up by name in the "Interests" object schema; super(2)
   * sizes the info for exactly those two columns.
   */
  public static final class a_2 extends ColumnInfo {
    public long e;
    public long f;

    public a_2(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Interests");
      this.e = addColumnDetails("implicitInterest", "implicitInterest", objectSchemaInfo);
      this.f = addColumnDetails("allInterests", "allInterests", objectSchemaInfo);
    }

    @Override
    public final void c(ColumnInfo src, ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
    }
  }

  /**
   * Built once when the class loads; h() hands out this same instance rather than calling f()
   * again.
   */
  public static final OsObjectSchemaInfo d = f();
  public a_2 a;
  public ProxyState<Interests> b;
  /**
   * Caches the RealmList wrapper so repeated calls to the allInterests getter return the same
   * instance instead of wrapping the OsList again.
   */
  public RealmList<Interest> c;

  public o2_2() {
    b.p();
  }

  @Override
  public void b() {
    if (b != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    a = (a_2) context.c();
    b = new ProxyState<Interests>(this);
    b.r(context.e());
    b.s(context.f());
    b.o(context.b());
    b.q(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public Interest realmGet$implicitInterest() {
    b.f().f();
    // When the row's M check on column e holds, the getter returns null instead of resolving a
    // linked row key into an Interest through the realm.
    if (b.g().M(a.e)) {
      return null;
    }
    return (Interest) b.f().s(Interest.class, b.g().s(a.e), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$implicitInterest(Interest value) {
    Realm realm = (Realm) b.f();
    // Two write paths: under b.i() the setter may skip the field or copy an unmanaged value first,
    // otherwise it writes straight to the row.
    if (b.i()) {
      // Nothing is written unless b.d() holds and "implicitInterest" is absent from b.e(); either
      // failing condition makes the call a no-op.
      if (!b.d() || b.e().contains("implicitInterest")) {
        return;
      }
      // A value that is not managed has no row key yet, so it is replaced by realm.W0(value)
      // before its row key is read for the link.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.W0(value);
      }

      final Row row = b.g();
      if (value == null) {
        row.J(a.e);
      } else {
        b.c(value);
        // Sets the link through the row's table, passing this row's key and the target's row key
        // taken from its own ProxyState.
        row.h().B(a.e, row.T(), ((RealmObjectProxy) value).a().g().T(), true);
      }
    } else {
      b.f().f();
      if (value == null) {
        b.g().J(a.e);
      } else {
        b.c(value);
        b.g().j(a.e, ((RealmObjectProxy) value).a().g().T());
      }
    }
  }

  @Override
  public RealmList<Interest> realmGet$allInterests() {
    b.f().f();
    // Lazily wraps the OsList for column f on first access; later calls skip G() and reuse c.
    if (c != null) {
      return c;
    } else {
      OsList osList = b.g().G(a.f);
      c = new RealmList<Interest>(Interest.class, osList, b.f());
      return c;
    }
  }

  @Override
  public void realmSet$allInterests(RealmList<Interest> value) {
    if (b.i()) {
      if (!b.d() || b.e().contains("allInterests")) {
        return;
      }
      // Builds a fresh list rather than changing the caller's: null and managed items are copied
      // over as they are, each unmanaged item is replaced by realm.W0(item), and order is kept.
      if (value != null && !value.I()) {
        Realm realm = (Realm) b.f();
        RealmList<Interest> original = value;
        value = new RealmList<Interest>();
        for (Interest item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.W0(item));
          }
        }
      }
    }

    b.f().f();
    OsList osList = b.g().G(a.f);
    // When sizes match, each index is overwritten in place with W; for example three values into a
    // three-element list write indices 0, 1 and 2 and never clear. Otherwise the list is cleared
    // with K and refilled by appending.
    if (value != null && value.size() == osList.Z()) {
      // Same length: overwrite each element in place
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Interest linkedObject = value.get(i);
        b.c(linkedObject);
        osList.W(i, ((RealmObjectProxy) linkedObject).a().g().T());
      }
    } else {
      osList.K();
      // A null value leaves the stored list empty after the clear above.
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Interest linkedObject = value.get(i);
        b.c(linkedObject);
        osList.l(((RealmObjectProxy) linkedObject).a().g().T());
      }
    }
  }

  public static OsObjectSchemaInfo f() {
    // Declares the Interests table with an object link and a list link, both pointing at the
    // Interest class.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Interests", false, 2, 0);
    builder.b("", "implicitInterest", RealmFieldType.OBJECT, "Interest");
    builder.b("", "allInterests", RealmFieldType.LIST, "Interest");
    return builder.e();
  }

  public static OsObjectSchemaInfo h() {
    return d;
  }

  public static a_2 e(OsSchemaInfo osSchemaInfo) {
    return new a_2(osSchemaInfo);
  }

  @SuppressWarnings("cast")
  public static Interests g(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Every field key present in the JSON, even with a null value, goes into the exclude list
    // passed to p1; keys absent from the JSON are left untouched afterwards.
    final ArrayList<String> excludeFields = new ArrayList<String>(2);
    if (json.has("implicitInterest")) {
      excludeFields.add("implicitInterest");
    }
    if (json.has("allInterests")) {
      excludeFields.add("allInterests");
    }
    // For example {"allInterests":[{},{}]} puts only "allInterests" in the list, then the code
    // below clears the list and appends two Interest objects built by m2_2.g, while
    // implicitInterest is never set.
    Interests obj = realm.p1(Interests.class, true, excludeFields);
    if (json.has("implicitInterest")) {
      if (json.isNull("implicitInterest")) {
        obj.realmSet$implicitInterest(null);
      } else {
        Interest implicitInterestObj = m2_2.g(realm, json.getJSONObject("implicitInterest"), update);
        obj.realmSet$implicitInterest(implicitInterestObj);
      }
    }
    if (json.has("allInterests")) {
      if (json.isNull("allInterests")) {
        obj.realmSet$allInterests(null);
      } else {
        // The existing list is cleared first, so the result holds exactly the array's items in
        // array order.
        obj.realmGet$allInterests().clear();
        JSONArray array = json.getJSONArray("allInterests");
        for (int i = 0; i < array.length(); i++) {
          Interest item = m2_2.g(realm, array.getJSONObject(i), update);
          obj.realmGet$allInterests().add(item);
        }
      }
    }
    return obj;
  }

  public static Interests d(Realm realm, a_2 columnInfo, Interests object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A non-frozen proxy with a realm is checked first: a mismatch of the c fields throws, and an
    // object from a realm with the same path is returned unchanged.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.a().f() != null) {
        final BaseRealm otherRealm = proxy.a().f();
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext realmContext = BaseRealm.l.get();
    // An object already copied in this pass returns its earlier copy, so repeated references
    // produce one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Interests) cachedRealmObject;
    }

    return c(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a fresh row for newObject, caches the proxy for it, then copies the link and the list,
   * resolving each target through the cache or m2_2.d.
   */
  public static Interests c(Realm realm, a_2 columnInfo, Interests newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Interests) cachedRealmObject;
    }

    Table table = realm.y1(Interests.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.A1();
    o2_2 realmObjectCopy = m(realm, row);
    // Caching before any link is copied means a reference chain that leads back to newObject finds
    // realmObjectCopy in the cache instead of recursing again.
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    Interest implicitInterestObj = newObject.realmGet$implicitInterest();
    Interest implicitInterestCopy;
    if (implicitInterestObj == null) {
      implicitInterestCopy = null;
    } else {
      Interest cacheimplicitInterest = (Interest) cache.get(implicitInterestObj);
      if (cacheimplicitInterest != null) {
        implicitInterestCopy = cacheimplicitInterest;
      } else {
        implicitInterestCopy = m2_2.d(realm, (m2_2.a_2) realm.X().e(Interest.class), implicitInterestObj, update, cache, flags);
      }
    }
    realmObjectCopy.realmSet$implicitInterest(implicitInterestCopy);

    RealmList<Interest> allInterestsList = newObject.realmGet$allInterests();
    if (allInterestsList != null) {
      RealmList<Interest> allInterestsRealmList = realmObjectCopy.realmGet$allInterests();
      // The copy's list is cleared and refilled in source order; a null source list leaves the
      // fresh row's list as created.
      allInterestsRealmList.clear();
      for (int i = 0; i < allInterestsList.size(); i++) {
        Interest allInterestsItem = allInterestsList.get(i);
        Interest cacheallInterests = (Interest) cache.get(allInterestsItem);
        if (cacheallInterests != null) {
          allInterestsRealmList.add(cacheallInterests);
        } else {
          allInterestsRealmList.add(m2_2.d(realm, (m2_2.a_2) realm.X().e(Interest.class), allInterestsItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Inserts object and everything it links to, returning its row key; a non-frozen proxy whose
   * realm has this realm's path returns its existing row key and nothing is written.
   */
  public static long i(Realm realm, Interests object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
        return proxy.a().g().T();
      }
    }
    Table table = realm.y1(Interests.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Interests.class);
    long rowIndex = OsObject.createRow(table);
    // Row key goes into the cache before links are written so a cycle back to this object reuses
    // rowIndex.
    cache.put(object, rowIndex);

    // Insert object references
    Interest implicitInterestObj = object.realmGet$implicitInterest();
    // A null link is not written, leaving the new row's link as created; k() instead nullifies it
    // explicitly.
    if (implicitInterestObj != null) {
      Long cacheimplicitInterest = cache.get(implicitInterestObj);
      if (cacheimplicitInterest == null) {
        cacheimplicitInterest = m2_2.i(realm, implicitInterestObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.e, rowIndex, cacheimplicitInterest, false);
    }

    // Insert list of references
    RealmList<Interest> allInterestsList = object.realmGet$allInterests();
    if (allInterestsList != null) {
      OsList allInterestsOsList = new OsList(table.r(rowIndex), columnInfo.f);
      // Items are appended in list order; an item met twice resolves through the cache to the same
      // row key both times.
      for (Interest allInterestsItem : allInterestsList) {
        Long cacheItemIndexallInterests = cache.get(allInterestsItem);
        if (cacheItemIndexallInterests == null) {
          cacheItemIndexallInterests = m2_2.i(realm, allInterestsItem, cache);
        }
        allInterestsOsList.l(cacheItemIndexallInterests);
      }
    }
    return rowIndex;
  }

  /**
   * Batch form of i(): objects already in the cache are skipped entirely, so duplicates in the
   * iterator produce one row each.
   */
  public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.y1(Interests.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Interests.class);
    Interests object = null;
    while (objects.hasNext()) {
      object = (Interests) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
            // A managed object from this realm's path only records its existing row key and the
            // loop moves to the next object.
            cache.put(object, proxy.a().g().T());
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Insert object references
        Interest implicitInterestObj = object.realmGet$implicitInterest();
        if (implicitInterestObj != null) {
          Long cacheimplicitInterest = cache.get(implicitInterestObj);
          if (cacheimplicitInterest == null) {
            cacheimplicitInterest = m2_2.i(realm, implicitInterestObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.e, rowIndex, cacheimplicitInterest, false);
        }

        // Insert list of references
        RealmList<Interest> allInterestsList = object.realmGet$allInterests();
        if (allInterestsList != null) {
          OsList allInterestsOsList = new OsList(table.r(rowIndex), columnInfo.f);
          for (Interest allInterestsItem : allInterestsList) {
            Long cacheItemIndexallInterests = cache.get(allInterestsItem);
            if (cacheItemIndexallInterests == null) {
              cacheItemIndexallInterests = m2_2.i(realm, allInterestsItem, cache);
            }
            allInterestsOsList.l(cacheItemIndexallInterests);
          }
        }
      }
    }
  }

  /**
   * Insert-or-update form of i(): a row is still created unconditionally, but a null link is
   * nullified and the list is overwritten or rebuilt instead of only appended to.
   */
  public static long k(Realm realm, Interests object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
        return proxy.a().g().T();
      }
    }
    Table table = realm.y1(Interests.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Interests.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);

    // Insert object references
    Interest implicitInterestObj = object.realmGet$implicitInterest();
    if (implicitInterestObj != null) {
      Long cacheimplicitInterest = cache.get(implicitInterestObj);
      if (cacheimplicitInterest == null) {
        cacheimplicitInterest = m2_2.k(realm, implicitInterestObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.e, rowIndex, cacheimplicitInterest, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.e, rowIndex);
    }

    // Update list of references
    OsList allInterestsOsList = new OsList(table.r(rowIndex), columnInfo.f);
    RealmList<Interest> allInterestsList = object.realmGet$allInterests();
    // Same-size case overwrites entries by index with W; any other size, including a null source
    // list, clears the list with K and appends whatever remains.
    if (allInterestsList != null && allInterestsList.size() == allInterestsOsList.Z()) {
      // Same length: overwrite each element in place
      int objects = allInterestsList.size();
      for (int i = 0; i < objects; i++) {
        Interest allInterestsItem = allInterestsList.get(i);
        Long cacheItemIndexallInterests = cache.get(allInterestsItem);
        if (cacheItemIndexallInterests == null) {
          cacheItemIndexallInterests = m2_2.k(realm, allInterestsItem, cache);
        }
        allInterestsOsList.W(i, cacheItemIndexallInterests);
      }
    } else {
      allInterestsOsList.K();
      if (allInterestsList != null) {
        for (Interest allInterestsItem : allInterestsList) {
          Long cacheItemIndexallInterests = cache.get(allInterestsItem);
          if (cacheItemIndexallInterests == null) {
            cacheItemIndexallInterests = m2_2.k(realm, allInterestsItem, cache);
          }
          allInterestsOsList.l(cacheItemIndexallInterests);
        }
      }
    }

    return rowIndex;
  }

  /**
   * Batch form of k(), with the same skip rules as j(): cached objects are ignored and managed
   * objects from this realm's path only record their row key.
   */
  public static void l(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.y1(Interests.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Interests.class);
    Interests object = null;
    while (objects.hasNext()) {
      object = (Interests) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.a().g().T());
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Insert object references
        Interest implicitInterestObj = object.realmGet$implicitInterest();
        if (implicitInterestObj != null) {
          Long cacheimplicitInterest = cache.get(implicitInterestObj);
          if (cacheimplicitInterest == null) {
            cacheimplicitInterest = m2_2.k(realm, implicitInterestObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.e, rowIndex, cacheimplicitInterest, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.e, rowIndex);
        }

        // Update list of references
        OsList allInterestsOsList = new OsList(table.r(rowIndex), columnInfo.f);
        RealmList<Interest> allInterestsList = object.realmGet$allInterests();
        // Mirrors k(): matching sizes overwrite in place, otherwise the list is cleared and, when
        // the source list is not null, refilled in order.
        if (allInterestsList != null && allInterestsList.size() == allInterestsOsList.Z()) {
          // Same length: overwrite each element in place
          int size = allInterestsList.size();
          for (int i = 0; i < size; i++) {
            Interest allInterestsItem = allInterestsList.get(i);
            Long cacheItemIndexallInterests = cache.get(allInterestsItem);
            if (cacheItemIndexallInterests == null) {
              cacheItemIndexallInterests = m2_2.k(realm, allInterestsItem, cache);
            }
            allInterestsOsList.W(i, cacheItemIndexallInterests);
          }
        } else {
          allInterestsOsList.K();
          if (allInterestsList != null) {
            for (Interest allInterestsItem : allInterestsList) {
              Long cacheItemIndexallInterests = cache.get(allInterestsItem);
              if (cacheItemIndexallInterests == null) {
                cacheItemIndexallInterests = m2_2.k(realm, allInterestsItem, cache);
              }
              allInterestsOsList.l(cacheItemIndexallInterests);
            }
          }
        }
      }
    }
  }

  /**
   * Fills the shared context with realm, row and the Interests column info before constructing the
   * proxy, and calls a() on it afterwards; b() reads its values from this same context.
   */
  public static o2_2 m(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    objectContext.g(realm, row, realm.X().e(Interests.class), false, Collections.<String>emptyList());
    o2_2 obj = new o2_2();
    objectContext.a();
    return obj;
  }

  @Override
  public String toString() {
    // For a proxy with a set link and three list items the result is "Interests =
    // proxy[{implicitInterest:Interest},{allInterests:RealmList<Interest>[3]}]"; linked objects
    // are shown only as "Interest" or "null".
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Interests = proxy[");
    stringBuilder.append("{implicitInterest:");
    stringBuilder.append(realmGet$implicitInterest() != null ? "Interest" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{allInterests:");
    stringBuilder.append("RealmList<Interest>[").append(realmGet$allInterests().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> a() {
    return b;
  }

  @Override
  public int hashCode() {
    // Hash is built from realm path, table name and row key, the same values equals compares, so
    // equal proxies hash alike.
    String realmName = b.f().getPath();
    String tableName = b.g().h().o();
    long rowIndex = b.g().T();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row key into an int by XOR of its high and low halves; row key 5 gives
    // (int)(5 ^ 0) = 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another o2_2 can be equal; a plain unmanaged Interests instance never is, since
    // getClass differs.
    if (o == null || getClass() != o.getClass()) return false;

    o2_2 aInterests = (o2_2)o;

    BaseRealm realm = b.f();
    BaseRealm otherRealm = aInterests.b.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // Proxies are equal only when their realms share path, d0() result and version ID, and their
    // rows share table name and row key.
    if (realm.d0() != otherRealm.d0()) return false;
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

    String tableName = b.g().h().o();
    String otherTableName = aInterests.b.g().h().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (b.g().T() != aInterests.b.g().T()) return false;

    return true;
  }

}
