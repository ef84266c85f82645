/*
 * Maps the Thread model onto one Realm table row. The nested a_2 holds the five column keys, the
 * instance accessors read and write the bound row, and the static methods build the schema, parse
 * JSON, copy objects into a realm and bulk-insert them. Proxies are created by m(), g() and d(),
 * which call objectContext.g with the realm, row and column info before `new k3_2()` and call
 * objectContext.a afterwards; b() then reads that context from BaseRealm.l into fields a and b.
 * The copy and insert methods share a cache map from source objects to their results, so objects
 * already in it are reused rather than written again, including Content items handed to a2_2.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.Thread;

import io.realm.exceptions.RealmException;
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

/**
 * Implements lo.l_2, whose a() hands out the proxy state; the list code in this file casts Content
 * elements to lo.l_2 the same way to reach their row keys.
 */
public class k3_2 extends Thread
    implements lo.l_2 {

  // Column keys of the Thread table.
  public static final class a_2 extends lo.c_2 {
    public long e; // id
    public long f; // slug
    public long g; // title
    public long h; // description
    public long i; // items

    /**
     * Each key is looked up by name in the "Thread" object schema; the 5 passed to super matches
     * the five columns looked up here.
     */
    public a_2(OsSchemaInfo schemaInfo) {
      super(5);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Thread");
      this.e = b("id", "id", objectSchemaInfo);
      this.f = b("slug", "slug", objectSchemaInfo);
      this.g = b("title", "title", objectSchemaInfo);
      this.h = b("description", "description", objectSchemaInfo);
      this.i = b("items", "items", objectSchemaInfo);
    }

    @Override
    public final void c(lo.c_2 other, lo.c_2 dest) {
      final a_2 src = (a_2) other;
      final a_2 dst = (a_2) dest;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
    }
  }

  // Column keys
  public a_2 a;
  // Proxy state
  public ProxyState<Thread> b;
  // Cached items list
  public RealmList<Content> c;

  public k3_2() {
    b.p();
  }

  // Injects the current object context into this proxy.
  @Override
  public void b() {
    // Returns at once when b is already set, so the context is applied only on the first call and
    // a bound proxy keeps its original row.
    if (b != null) {
      return;
    }
    // context.c() is cast to a_2, so the context must already hold this Thread's column info; m(),
    // g() and d() fill it through objectContext.g just before constructing the proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    a = (a_2) context.c();
    b = new ProxyState<Thread>(this);
    b.r(context.e());
    b.s(context.f());
    b.o(context.b());
    b.q(context.d());
  }

  @Override
  public String realmGet$id() {
    // Each getter calls b.f().f() first, then reads the string at its column key from the row
    // returned by b.g().
    b.f().f();
    return b.g().O(a.e);
  }

  @Override
  public void realmSet$id(String value) {
    // When b.i() is true the incoming id is dropped silently; otherwise the method always throws,
    // so an id reaches the row only when the row itself is created, through realm.o1 or a builder.
    if (b.i()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary key fields are not allowed to be changed once set.
    b.f().f();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$slug() {
    b.f().f();
    return b.g().O(a.f);
  }

  @Override
  public void realmSet$slug(String value) {
    // Slug rejects null on both paths with IllegalArgumentException; the first path writes nothing
    // when b.d() is false, and otherwise writes through the row's table using the row key from
    // T().
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final lo.n_2 row = b.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'slug' to null.");
      }
      row.h().E(a.f, row.T(), value, true);
      return;
    }

    b.f().f();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'slug' to null.");
    }
    b.g().a(a.f, value);
  }

  @Override
  public String realmGet$title() {
    b.f().f();
    return b.g().O(a.g);
  }

  @Override
  public void realmSet$title(String value) {
    // Same two paths as slug; title likewise rejects null on either one.
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final lo.n_2 row = b.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
      }
      row.h().E(a.g, row.T(), value, true);
      return;
    }

    b.f().f();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
    }
    b.g().a(a.g, value);
  }

  @Override
  public String realmGet$description() {
    b.f().f();
    return b.g().O(a.h);
  }

  @Override
  public void realmSet$description(String value) {
    // Unlike slug and title, description accepts null: null goes to D on the first path or o on
    // the second, and any other value goes to the string setters.
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final lo.n_2 row = b.g();
      if (value == null) {
        row.h().D(a.h, row.T(), true);
      } else {
        row.h().E(a.h, row.T(), value, true);
      }
      return;
    }

    b.f().f();
    if (value == null) {
      b.g().o(a.h);
    } else {
      b.g().a(a.h, value);
    }
  }

  @Override
  public RealmList<Content> realmGet$items() {
    b.f().f();
    // use the cached value if available
    if (c != null) {
      return c;
    } else {
      OsList osList = b.g().G(a.i);
      c = new RealmList<Content>(Content.class, osList, b.f());
      return c;
    }
  }

  @Override
  public void realmSet$items(RealmList<Content> value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      // Skipped when "items" is among the names b.e() returns; g() passes "items" in excludeFields
      // to realm.o1 whenever the JSON carries that key, and then fills the list itself.
      if (b.e().contains("items")) {
        return;
      }
      // Builds a new list rather than editing the caller's: null and managed elements are kept as
      // they are, and every other element is replaced by the result of realm.h1(item).
      if (value != null && !value.I()) {
        final Realm realm = (Realm) b.f();
        final RealmList<Content> original = value;
        value = new RealmList<Content>();
        for (Content item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.h1(item));
          }
        }
      }
    }

    b.f().f();
    OsList items = b.g().G(a.i);
    // Equal lengths: overwrite each position; otherwise clear and refill.
    if (value != null && value.size() == items.Z()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Content linkedObject = value.get(i);
        b.c(linkedObject);
        // The cast to lo.l_2 is how the element's row key T() is reached, so every element written
        // here must be a proxy.
        items.W(i, ((lo.l_2) linkedObject).a().g().T());
      }
    } else {
      items.K();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        Content linkedObject = value.get(i);
        b.c(linkedObject);
        items.l(((lo.l_2) linkedObject).a().g().T());
      }
    }
  }

  // Expected schema of the Thread table
  public static final OsObjectSchemaInfo d = f();

  public static OsObjectSchemaInfo f() {
    // The schema is built once into the static d at class load; h() returns that same instance on
    // every call.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Thread", false, 5, 0);
    builder.c("", "id", RealmFieldType.STRING, true, false, false);
    builder.c("", "slug", RealmFieldType.STRING, false, true, true);
    builder.c("", "title", RealmFieldType.STRING, false, false, true);
    builder.c("", "description", RealmFieldType.STRING, false, false, false);
    // items is declared as a LIST linking to the class named "Content", so it must match that
    // table's name.
    builder.b("", "items", RealmFieldType.LIST, "Content");
    return builder.e();
  }

  public static OsObjectSchemaInfo h() {
    return d;
  }

  public static a_2 e(OsSchemaInfo schemaInfo) {
    // Builds a fresh a_2 from the given schema on each call; nothing is cached here.
    return new a_2(schemaInfo);
  }

  // Creates a Thread from a JSON object, or updates the row with the same id.
  @SuppressWarnings("cast")
  public static Thread g(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity 1 because "items" is the only name ever added.
    final List<String> excludeFields = new ArrayList<String>(1);
    k3_2 obj = null;
    if (update) {
      Table table = realm.y1(Thread.class);
      final a_2 columnInfo = (a_2) realm.X().e(Thread.class);
      long pkColumnIndex = columnInfo.e;
      long rowIndex;
      // org.json's isNull is also true when the key is absent, so with update set, JSON without
      // "id" searches for the row whose id is null; -1 means no match.
      if (json.isNull("id")) {
        rowIndex = table.c(pkColumnIndex);
      } else {
        rowIndex = table.d(pkColumnIndex, json.getString("id"));
      }
      if (rowIndex != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        try {
          // Wraps the found row; objectContext.a runs in finally, so the context is cleared even
          // if construction throws.
          objectContext.g(realm, table.r(rowIndex), realm.X().e(Thread.class), false, Collections.<String> emptyList());
          obj = new k3_2();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      if (json.has("items")) {
        excludeFields.add("items");
      }
      // Without a matching row, the "id" key is required: {"id":null} creates a row with a null
      // id, while {} throws here.
      if (json.has("id")) {
        if (json.isNull("id")) {
          obj = (k3_2) realm.o1(Thread.class, null, true, excludeFields);
        } else {
          obj = (k3_2) realm.o1(Thread.class, json.getString("id"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
    }
    // Keys that are absent leave the field as it is, which matters for rows found by update; an
    // explicit null for slug or title throws from the setter.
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
    if (json.has("description")) {
      if (json.isNull("description")) {
        obj.realmSet$description(null);
      } else {
        obj.realmSet$description(json.getString("description"));
      }
    }
    if (json.has("items")) {
      if (json.isNull("items")) {
        obj.realmSet$items(null);
      } else {
        // The list is cleared, then each element is converted by a2_2.h with the same update flag
        // and appended; a null array element makes getJSONObject throw JSONException.
        obj.realmGet$items().clear();
        JSONArray array = json.getJSONArray("items");
        for (int i = 0; i < array.length(); i++) {
          Content item = a2_2.h(realm, array.getJSONObject(i), update);
          obj.realmGet$items().add(item);
        }
      }
    }
    return obj;
  }

  // Returns the object itself if it already belongs to this Realm; otherwise updates
  // the row with the same id (when update is set and such a row exists) or copies it.
  public static Thread d(Realm realm, a_2 columnInfo, Thread object, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
    // A non-frozen proxy whose realm has the same path is returned unchanged; frozen objects and
    // other instances always fall through to the copy below.
    if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
        lo.l_2 proxy = (lo.l_2) object;
        if (proxy.a().f() != null) {
          BaseRealm otherRealm = proxy.a().f();
          // Throws when the c fields of the two realms differ; this runs before the path
          // comparison.
          if (otherRealm.c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                " threads cannot be copied into this Realm instance.");
          }
          if (otherRealm.getPath().equals(realm.getPath())) {
            return object;
          }
        }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    // An object already copied during this call returns its earlier result, so repeated references
    // share one row.
    lo.l_2 cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Thread) cachedRealmObject;
    }

    k3_2 realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.y1(Thread.class);
      long pkColumnIndex = columnInfo.e;
      String value = object.realmGet$id();
      long rowIndex;
      // A null id is searched with table.c and any other id with table.d; -1 sets canUpdate to
      // false, so c() creates a new row instead.
      if (value == null) {
        rowIndex = table.c(pkColumnIndex);
      } else {
        rowIndex = table.d(pkColumnIndex, value);
      }
      if (rowIndex != -1L) {
        try {
          objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new k3_2();
          // The wrapper is cached before n() copies the items, so any repeated reference to the
          // same source object within this copy resolves to it.
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
      } else {
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return n(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      // c() receives the caller's original update flag, so the item copies it triggers may still
      // update existing Content rows.
      return c(realm, columnInfo, object, update, cache, flags);
    }
  }

  // Creates a new managed row from the values of the given object.
  public static Thread c(Realm realm, a_2 columnInfo, Thread newObject, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
    lo.l_2 cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Thread) cachedRealmObject;
    }

    // The builder receives only the four scalar columns; builder.A1() produces the row, which m()
    // then wraps.
    Table table = realm.y1(Thread.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.y1(columnInfo.e, newObject.realmGet$id());
    builder.y1(columnInfo.f, newObject.realmGet$slug());
    builder.y1(columnInfo.g, newObject.realmGet$title());
    builder.y1(columnInfo.h, newObject.realmGet$description());

    k3_2 realmObject = m(realm, builder.A1());
    // Cached before the items loop, for the same reason as in d().
    cache.put(newObject, realmObject);

    // A null source list leaves the new row's list empty; elements are appended in order, reusing
    // cache hits and passing the rest to a2_2.e with this realm's Content column info.
    RealmList<Content> itemsList = newObject.realmGet$items();
    if (itemsList != null) {
      RealmList<Content> items = realmObject.realmGet$items();
      items.clear();
      for (int i = 0; i < itemsList.size(); i++) {
        Content itemsItem = itemsList.get(i);
        Content cacheitems = (Content) cache.get(itemsItem);
        if (cacheitems != null) {
          items.add(cacheitems);
        } else {
          items.add(a2_2.e(realm, (a2_2.a_2) realm.X().e(Content.class), itemsItem, update, cache, flags));
        }
      }
    }

    return realmObject;
  }

  // Inserts the object and returns its row key.
  public static long i(Realm realm, Thread object, Map<RealmModel, Long> cache) {
    if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
        lo.l_2 proxy = (lo.l_2) object;
        // Returns the row key of a same-realm proxy without writing anything and without adding a
        // cache entry.
        if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
          return proxy.a().g().T();
        }
    }
    Table table = realm.y1(Thread.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Thread.class);
    long pkColumnIndex = columnInfo.e;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // A missing row is created with its primary key; for an existing row Table.G is called with
    // the key instead.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.G(primaryKeyValue);
    }
    // Recorded before the items pass, so later cache lookups of this object during that pass reuse
    // the row key.
    cache.put(object, rowIndex);
    // Only non-null strings are written here; a null field skips the write.
    String realmGet$slug = object.realmGet$slug();
    if (realmGet$slug != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$slug, false);
    }
    String realmGet$title = object.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$title, false);
    }
    String realmGet$description = object.realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$description, false);
    }

    RealmList<Content> itemsList = object.realmGet$items();
    if (itemsList != null) {
      // Links are appended with l() and no K() beforehand, so on an existing row they go after any
      // links already there.
      OsList itemsOsList = new OsList(table.r(rowIndex), columnInfo.i);
      for (Content itemsItem : itemsList) {
        Long cacheItemIndex = cache.get(itemsItem);
        if (cacheItemIndex == null) {
          cacheItemIndex = a2_2.j(realm, itemsItem, cache);
        }
        itemsOsList.l(cacheItemIndex);
      }
    }

    return rowIndex;
  }

  // Inserts every object of the iterator that is not in the cache yet.
  public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // The table, native pointer and column keys are looked up once and reused for every object in
    // the iterator.
    Table table = realm.y1(Thread.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Thread.class);
    long pkColumnIndex = columnInfo.e;
    Thread object = null;
    while (objects.hasNext()) {
      object = (Thread) objects.next();
      // Objects already in the cache are skipped entirely, and same-realm proxies only have their
      // row key recorded.
      if(!cache.containsKey(object)) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            lo.l_2 proxy = (lo.l_2) object;
            if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
              cache.put(object, proxy.a().g().T());
              continue;
            }
        }
        String primaryKeyValue = object.realmGet$id();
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
        String realmGet$slug = object.realmGet$slug();
        if (realmGet$slug != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$slug, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$title, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$description, false);
        }

        RealmList<Content> itemsList = object.realmGet$items();
        if (itemsList != null) {
          OsList itemsOsList = new OsList(table.r(rowIndex), columnInfo.i);
          for (Content itemsItem : itemsList) {
            Long cacheItemIndex = cache.get(itemsItem);
            if (cacheItemIndex == null) {
              cacheItemIndex = a2_2.j(realm, itemsItem, cache);
            }
            itemsOsList.l(cacheItemIndex);
          }
        }

      }
    }
  }

  // Inserts the object or overwrites the row with the same id; returns its row key.
  public static long k(Realm realm, Thread object, Map<RealmModel, Long> cache) {
    // Like i(), except that an existing row is not passed to Table.G, null fields write null, and
    // the list is reconciled rather than appended to.
    if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
        lo.l_2 proxy = (lo.l_2) object;
        if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
          return proxy.a().g().T();
        }
    }
    Table table = realm.y1(Thread.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Thread.class);
    long pkColumnIndex = columnInfo.e;
    String primaryKeyValue = object.realmGet$id();
    long rowIndex;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$slug = object.realmGet$slug();
    if (realmGet$slug != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$slug, false);
    } else {
      // Example: a source whose slug is null over a row whose slug is "x" leaves the slug null,
      // whereas i() would keep "x".
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    String realmGet$title = object.realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$title, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    String realmGet$description = object.realmGet$description();
    if (realmGet$description != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$description, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }

    // Reconciles the list the same way as realmSet$items, resolving elements through the cache or
    // a2_2.l.
    OsList itemsOsList = new OsList(table.r(rowIndex), columnInfo.i);
    RealmList<Content> itemsList = object.realmGet$items();
    if (itemsList != null && itemsList.size() == itemsOsList.Z()) {
      int objectCount = itemsList.size();
      for (int i = 0; i < objectCount; i++) {
        Content itemsItem = itemsList.get(i);
        Long cacheItemIndex = cache.get(itemsItem);
        if (cacheItemIndex == null) {
          cacheItemIndex = a2_2.l(realm, itemsItem, cache);
        }
        itemsOsList.W(i, cacheItemIndex);
      }
    } else {
      itemsOsList.K();
      if (itemsList != null) {
        for (Content itemsItem : itemsList) {
          Long cacheItemIndex = cache.get(itemsItem);
          if (cacheItemIndex == null) {
            cacheItemIndex = a2_2.l(realm, itemsItem, cache);
          }
          itemsOsList.l(cacheItemIndex);
        }
      }
    }

    return rowIndex;
  }

  // Inserts or overwrites every object of the iterator that is not in the cache yet.
  public static void l(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // Batch form of k(): it skips cached objects and records same-realm proxies exactly as j()
    // does.
    Table table = realm.y1(Thread.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Thread.class);
    long pkColumnIndex = columnInfo.e;
    Thread object = null;
    while (objects.hasNext()) {
      object = (Thread) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            lo.l_2 proxy = (lo.l_2) object;
            if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
              cache.put(object, proxy.a().g().T());
              continue;
            }
        }
        String primaryKeyValue = object.realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$slug = object.realmGet$slug();
        if (realmGet$slug != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$slug, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$title, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$description, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }

        OsList itemsOsList = new OsList(table.r(rowIndex), columnInfo.i);
        RealmList<Content> itemsList = object.realmGet$items();
        if (itemsList != null && itemsList.size() == itemsOsList.Z()) {
          int objectCount = itemsList.size();
          for (int i = 0; i < objectCount; i++) {
            Content itemsItem = itemsList.get(i);
            Long cacheItemIndex = cache.get(itemsItem);
            if (cacheItemIndex == null) {
              cacheItemIndex = a2_2.l(realm, itemsItem, cache);
            }
            itemsOsList.W(i, cacheItemIndex);
          }
        } else {
          itemsOsList.K();
          if (itemsList != null) {
            for (Content itemsItem : itemsList) {
              Long cacheItemIndex = cache.get(itemsItem);
              if (cacheItemIndex == null) {
                cacheItemIndex = a2_2.l(realm, itemsItem, cache);
              }
              itemsOsList.l(cacheItemIndex);
            }
          }
        }

      }
    }
  }

  // Wraps the given row in a new proxy.
  public static k3_2 m(BaseRealm realm, lo.n_2 row) {
    // Order matters: objectContext.g fills the context with the row and this realm's Thread column
    // info, the constructor binds the proxy through b(), and objectContext.a clears the context
    // afterwards.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    objectContext.g(realm, row, realm.X().e(Thread.class), false, Collections.<String> emptyList());
    k3_2 obj = new k3_2();
    objectContext.a();
    return obj;
  }

  // Overwrites the existing row of realmObject with the values of newObject.
  public static Thread n(Realm realm, a_2 columnInfo, Thread realmObject, Thread newObject, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
    // The builder receives all five columns; items are resolved from the cache or through a2_2.e
    // with update always true, whatever flag the caller used.
    Table table = realm.y1(Thread.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.y1(columnInfo.e, newObject.realmGet$id());
        builder.y1(columnInfo.f, newObject.realmGet$slug());
        builder.y1(columnInfo.g, newObject.realmGet$title());
        builder.y1(columnInfo.h, newObject.realmGet$description());

    RealmList<Content> itemsList = newObject.realmGet$items();
    if (itemsList != null) {
      RealmList<Content> itemsManagedCopy = new RealmList<Content>();
      for (int i = 0; i < itemsList.size(); i++) {
        Content itemsItem = itemsList.get(i);
        Content cacheitems = (Content) cache.get(itemsItem);
        if (cacheitems != null) {
          itemsManagedCopy.add(cacheitems);
        } else {
          itemsManagedCopy.add(a2_2.e(realm, (a2_2.a_2) realm.X().e(Content.class), itemsItem, true, cache, flags));
        }
      }
      builder.x1(columnInfo.i, itemsManagedCopy);
    } else {
      // A null source list is written as an empty list, which removes the row's existing links.
      builder.x1(columnInfo.i, new RealmList<Content>());
    }

    // B1 writes the builder's values into the existing row; realmObject is returned as given.
    builder.B1();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Checked first because every getter below reads the row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example output: Thread =
    // proxy[{id:a1},{slug:s},{title:t},{description:null},{items:RealmList<Content>[2]}].
    StringBuilder stringBuilder = new StringBuilder("Thread = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{slug:");
    stringBuilder.append(realmGet$slug());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{description:");
    stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{items:");
    // Items are shown only as a count, not element by element.
    stringBuilder.append("RealmList<Content>[").append(realmGet$items().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  // Returns the proxy state.
  @Override
  public ProxyState<?> a() {
    // Null until b() has run.
    return b;
  }

  @Override
  public int hashCode() {
    // Combines the same realm path, table name and row key that equals checks, so equal proxies
    // produce the same hash.
    String realmName = b.f().getPath();
    String tableName = b.g().h().o();
    long rowIndex = b.g().T();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int: 0x100000002 XOR 0x1 gives 0x100000003, and the int cast
    // leaves 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing classes means only k3_2 instances can be equal; a plain Thread never is.
    if (o == null || getClass() != o.getClass()) return false;

    k3_2 aThread = (k3_2)o;

    BaseRealm realm = b.f();
    BaseRealm otherRealm = aThread.b.f();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    // Also requires the same d0() result and the same version id on realm.f, so one row seen at
    // two versions counts as unequal.
    if (realm.d0() != otherRealm.d0()) return false;
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
      return false;
    }

    String tableName = b.g().h().o();
    String otherTableName = aThread.b.g().h().o();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
    // Even with the same realm and table, differing row keys mean different objects.
    if (b.g().T() != aThread.b.g().T()) return false;

    return true;
  }
}
