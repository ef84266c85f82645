/*
 * Maps a Reseller entity onto a table row of nine columns: id, name, url, logoUrl, tag, basePrice,
 * tax, shipping and totalPrice. The realmGet$/realmSet$ overrides read and write the bound row
 * through the state object b, using the column keys that a_2 resolves from the "Reseller" schema.
 * The static methods cover the other ways a row comes to exist: f() declares the schema, g() fills
 * a new object from JSON, d() and c() copy an object into a realm through OsObjectBuilder, and i,
 * j, k and l insert rows directly through Table's native setters. Each creation path ends in m(),
 * or records the row index in a cache keyed by the source object, so repeated sources reuse one
 * row.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Reseller;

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

/** Proxied Reseller object accessors. */
public class c3_2 extends Reseller implements l_2 {

  /**
   * Built once when the class loads; h() hands out this same instance rather than calling f()
   * again.
   */
  public static final OsObjectSchemaInfo c = f();

  /**
   * Column keys for the nine fields, taken from the object context in b() and used as the first
   * argument of every row read and write below.
   */
  public a_2 a;
  /**
   * Created lazily by b(); every accessor, toString, hashCode and equals dereferences it, so it
   * must be set before any of them runs.
   */
  public l0_2<Reseller> b;

  /**
   * b has no field initializer, so this dereference depends on b having been assigned before the
   * body runs; m() constructs proxies only after filling the thread's object context.
   */
  public c3_2() {
    b.p();
  }

  @Override
  public void b() {
    // Returning early keeps the first a and b, so repeated calls do not replace the state already
    // bound to a row.
    if (b != null) {
      return;
    }
    final io.realm.a_2.d_2 context = io.realm.a_2.l.get();
    // a is read from the same context before b is built, so the column keys and the row handed to
    // b come from one snapshot.
    a = (a_2) context.c();
    b = new l0_2<Reseller>(this);
    b.r(context.e());
    b.s(context.f());
    b.o(context.b());
    b.q(context.d());
  }

  @Override
  public l0_2<?> a() {
    return b;
  }

  @Override
  public String realmGet$id() {
    // Every getter runs this b.f().f() call before touching the row, and the setters run it on
    // their second branch too.
    b.f().f();
    // O() returns the string stored at column a.e; id is declared nullable in f(), so a stored
    // null comes back as null.
    return b.g().O(a.e);
  }

  @Override
  public void realmSet$id(String value) {
    // Two write paths: when b.i() is true the value goes through the row's table (h()) at row
    // index T() with a trailing true flag, otherwise through the row object itself after the
    // b.f().f() call.
    if (b.i()) {
      // When b.d() is false the setter returns without writing or throwing, so the assignment is
      // silently dropped.
      if (!b.d()) {
        return;
      }
      final n_2 row = b.g();
      if (value == null) {
        // Null is written with D on the table path and with o on the row path; both keep the
        // column nullable as f() declares it.
        row.h().D(a.e, row.T(), true);
      } else {
        row.h().E(a.e, row.T(), value, true);
      }
    } else {
      b.f().f();
      if (value == null) {
        b.g().o(a.e);
      } else {
        b.g().a(a.e, value);
      }
    }
  }

  @Override
  public String realmGet$name() {
    b.f().f();
    return b.g().O(a.f);
  }

  @Override
  public void realmSet$name(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final n_2 row = b.g();
      // name is required in f(), so null is rejected before any write on both branches, leaving
      // the stored value unchanged.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      row.h().E(a.f, row.T(), value, true);
    } else {
      b.f().f();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      b.g().a(a.f, value);
    }
  }

  @Override
  public String realmGet$url() {
    b.f().f();
    return b.g().O(a.g);
  }

  @Override
  public void realmSet$url(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final n_2 row = b.g();
      // Same rule as name: url is declared required, so null throws on either path.
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
      }
      row.h().E(a.g, row.T(), value, true);
    } else {
      b.f().f();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
      }
      b.g().a(a.g, value);
    }
  }

  @Override
  public String realmGet$logoUrl() {
    b.f().f();
    return b.g().O(a.h);
  }

  @Override
  public void realmSet$logoUrl(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final n_2 row = b.g();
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
  public String realmGet$tag() {
    b.f().f();
    return b.g().O(a.i);
  }

  @Override
  public void realmSet$tag(String value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final n_2 row = b.g();
      if (value == null) {
        row.h().D(a.i, row.T(), true);
      } else {
        row.h().E(a.i, row.T(), value, true);
      }
    } else {
      b.f().f();
      if (value == null) {
        b.g().o(a.i);
      } else {
        b.g().a(a.i, value);
      }
    }
  }

  @Override
  public int realmGet$basePrice() {
    b.f().f();
    // F() yields a long; the cast keeps only the low 32 bits, so values written by the int setter
    // round-trip unchanged.
    return (int) b.g().F(a.j);
  }

  @Override
  public void realmSet$basePrice(int value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final n_2 row = b.g();
      // A primitive int cannot be null, so basePrice has no null branch and both paths always
      // write a value.
      row.h().C(a.j, row.T(), value, true);
    } else {
      b.f().f();
      b.g().k(a.j, value);
    }
  }

  @Override
  public Integer realmGet$tax() {
    b.f().f();
    // The null flag from l() is checked before F() so a stored null maps to a Java null instead of
    // a number.
    if (b.g().l(a.k)) {
      return null;
    }
    return (int) b.g().F(a.k);
  }

  @Override
  public void realmSet$tax(Integer value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final n_2 row = b.g();
      if (value == null) {
        row.h().D(a.k, row.T(), true);
      } else {
        // Unboxing with intValue() happens only after the null check, so a null Integer never
        // reaches C.
        row.h().C(a.k, row.T(), value.intValue(), true);
      }
    } else {
      b.f().f();
      if (value == null) {
        b.g().o(a.k);
      } else {
        b.g().k(a.k, value);
      }
    }
  }

  @Override
  public Integer realmGet$shipping() {
    b.f().f();
    // shipping follows the same nullable-Integer pattern as tax, using column a.l.
    if (b.g().l(a.l)) {
      return null;
    }
    return (int) b.g().F(a.l);
  }

  @Override
  public void realmSet$shipping(Integer value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final n_2 row = b.g();
      if (value == null) {
        row.h().D(a.l, row.T(), true);
      } else {
        row.h().C(a.l, row.T(), value.intValue(), true);
      }
    } else {
      b.f().f();
      if (value == null) {
        b.g().o(a.l);
      } else {
        b.g().k(a.l, value);
      }
    }
  }

  @Override
  public int realmGet$totalPrice() {
    b.f().f();
    // totalPrice is required and primitive, so the getter reads F() without a null check, like
    // basePrice.
    return (int) b.g().F(a.m);
  }

  @Override
  public void realmSet$totalPrice(int value) {
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final n_2 row = b.g();
      row.h().C(a.m, row.T(), value, true);
    } else {
      b.f().f();
      b.g().k(a.m, value);
    }
  }

  @Override
  public String toString() {
    // An invalid object is reported by this fixed text instead of reading its columns.
    if (!f1_2.isValid(this)) {
      return "Invalid object";
    }
    // Fields print in schema order inside one bracketed list, for example Reseller =
    // proxy[{id:null},{name:A},...]; nullable fields print the word null explicitly.
    StringBuilder stringBuilder = new StringBuilder("Reseller = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{url:");
    stringBuilder.append(realmGet$url());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{logoUrl:");
    stringBuilder.append(realmGet$logoUrl() != null ? realmGet$logoUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tag:");
    stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{basePrice:");
    stringBuilder.append(realmGet$basePrice());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tax:");
    stringBuilder.append(realmGet$tax() != null ? realmGet$tax() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{shipping:");
    stringBuilder.append(realmGet$shipping() != null ? realmGet$shipping() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{totalPrice:");
    stringBuilder.append(realmGet$totalPrice());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // The hash uses only the file path, table name and row index, never field values, so two
    // proxies of the same row hash alike even after a field changes.
    String realmName = b.f().getPath();
    String tableName = b.g().h().o();
    long rowIndex = b.g().T();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // XOR of the high and low 32 bits folds the long index into an int; for rowIndex 5 the high
    // half is 0, so 5 is added.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass() is compared exactly, so a plain Reseller never equals a proxy even with identical
    // field values.
    if (o == null || getClass() != o.getClass()) return false;
    c3_2 aReseller = (c3_2)o;

    io.realm.a_2 realm = b.f();
    io.realm.a_2 otherRealm = aReseller.b.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // Both realms must also agree on d0() and on the version ID below; a proxy from another
    // version of the same file is not equal.
    if (realm.d0() != otherRealm.d0()) {
      return false;
    }
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
      return false;
    }

    String tableName = b.g().h().o();
    String otherTableName = aReseller.b.g().h().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // After path, version and table match, identity reduces to the row index, which agrees with
    // hashCode using those same parts.
    return b.g().T() == aReseller.b.g().T();
  }

  public static a_2 e(OsSchemaInfo schemaInfo) {
    // Resolves a fresh set of column keys against the given schema; see the a_2 constructor.
    return new a_2(schemaInfo);
  }

  public static OsObjectSchemaInfo h() {
    return c;
  }

  public static OsObjectSchemaInfo f() {
    // The count 9 must match the nine c() calls below, the super(9) call in a_2 and its nine key
    // fields.
    OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("", "Reseller", false, 9, 0);
    builder.c("", "id", RealmFieldType.STRING, false, false, false);
    // The last flag is true for exactly name, url, basePrice and totalPrice, the four fields whose
    // setters or JSON reader reject null.
    builder.c("", "name", RealmFieldType.STRING, false, false, true);
    builder.c("", "url", RealmFieldType.STRING, false, false, true);
    builder.c("", "logoUrl", RealmFieldType.STRING, false, false, false);
    builder.c("", "tag", RealmFieldType.STRING, false, false, false);
    builder.c("", "basePrice", RealmFieldType.INTEGER, false, false, true);
    builder.c("", "tax", RealmFieldType.INTEGER, false, false, false);
    builder.c("", "shipping", RealmFieldType.INTEGER, false, false, false);
    builder.c("", "totalPrice", RealmFieldType.INTEGER, false, false, true);
    // e() finishes the builder; the result is stored once in the static field c.
    return builder.e();
  }

  /**
   * Creates a managed Reseller from a JSON object. Fields missing from the JSON object are left unset.
   *
   * @throws JSONException if a present field cannot be read with the expected type.
   */
  public static Reseller g(p0_2 realm, JSONObject json,
      boolean update) throws JSONException {
    // p1 creates the managed object before any key is read, so an exception on a later key leaves
    // earlier fields already written to that object.
    final Reseller obj = realm.p1(Reseller.class, true, Collections.<String> emptyList());
    if (json.has("id")) {
      if (json.isNull("id")) {
        obj.realmSet$id(null);
      } else {
        obj.realmSet$id((String) json.getString("id"));
      }
    }
    // A JSON null for name goes through realmSet$name, which throws IllegalArgumentException; only
    // a missing key leaves name untouched.
    if (json.has("name")) {
      if (json.isNull("name")) {
        obj.realmSet$name(null);
      } else {
        obj.realmSet$name((String) json.getString("name"));
      }
    }
    if (json.has("url")) {
      if (json.isNull("url")) {
        obj.realmSet$url(null);
      } else {
        obj.realmSet$url((String) json.getString("url"));
      }
    }
    if (json.has("logoUrl")) {
      if (json.isNull("logoUrl")) {
        obj.realmSet$logoUrl(null);
      } else {
        obj.realmSet$logoUrl((String) json.getString("logoUrl"));
      }
    }
    if (json.has("tag")) {
      if (json.isNull("tag")) {
        obj.realmSet$tag(null);
      } else {
        obj.realmSet$tag((String) json.getString("tag"));
      }
    }
    // basePrice rejects JSON null here directly because its primitive setter cannot receive null;
    // a missing key leaves the default value.
    if (json.has("basePrice")) {
      if (json.isNull("basePrice")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'basePrice' to null.");
      } else {
        obj.realmSet$basePrice((int) json.getInt("basePrice"));
      }
    }
    // A JSON null for tax is passed on as a null Integer, which the setter stores as a database
    // null.
    if (json.has("tax")) {
      if (json.isNull("tax")) {
        obj.realmSet$tax(null);
      } else {
        obj.realmSet$tax((int) json.getInt("tax"));
      }
    }
    if (json.has("shipping")) {
      if (json.isNull("shipping")) {
        obj.realmSet$shipping(null);
      } else {
        obj.realmSet$shipping((int) json.getInt("shipping"));
      }
    }
    if (json.has("totalPrice")) {
      if (json.isNull("totalPrice")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'totalPrice' to null.");
      } else {
        obj.realmSet$totalPrice((int) json.getInt("totalPrice"));
      }
    }
    return obj;
  }

  public static Reseller d(p0_2 realm, a_2 columnInfo, Reseller object, boolean update, Map<c1_2, l_2> cache, Set<v_2> flags) {
    // Objects for which f1_2.isFrozen returns true skip this shortcut and are always copied.
    if (object instanceof l_2 && !f1_2.isFrozen(object)) {
      final io.realm.a_2 otherRealm = ((l_2) object).a().f();
      if (otherRealm != null) {
        // Comparing c on the two realms rejects an object owned by a realm on another thread
        // before any copying starts.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // An object already in a realm with the same path is returned as is, with no copy and no
        // cache entry.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final io.realm.a_2.d_2 realmContext = io.realm.a_2.l.get();
    // A source already copied during this operation maps to its earlier copy, so shared references
    // yield one row.
    l_2 cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Reseller) cachedRealmObject;
    }

    // Only objects that passed the checks above reach the actual copy.
    return c(realm, columnInfo, object, update, cache, flags);
  }

  public static Reseller c(p0_2 realm, a_2 columnInfo, Reseller newObject, boolean update, Map<c1_2, l_2> cache, Set<v_2> flags) {
    // c() repeats the cache lookup because it can be called without going through d().
    l_2 cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Reseller) cachedRealmObject;
    }

    Table table = realm.y1(Reseller.class);
    // The builder collects all nine values first; no row exists until A1() is called below.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.y1(columnInfo.e, newObject.realmGet$id());
    builder.y1(columnInfo.f, newObject.realmGet$name());
    builder.y1(columnInfo.g, newObject.realmGet$url());
    builder.y1(columnInfo.h, newObject.realmGet$logoUrl());
    builder.y1(columnInfo.i, newObject.realmGet$tag());
    builder.t1(columnInfo.j, newObject.realmGet$basePrice());
    builder.t1(columnInfo.k, newObject.realmGet$tax());
    builder.t1(columnInfo.l, newObject.realmGet$shipping());
    builder.t1(columnInfo.m, newObject.realmGet$totalPrice());

    // m binds a new proxy to the row that A1() created from the collected values.
    c3_2 realmCopy = m(realm, builder.A1());
    // The copy is cached under the source object so later lookups in d() or c() return it instead
    // of copying again.
    cache.put(newObject, realmCopy);
    return realmCopy;
  }

  public static long i(p0_2 realm, Reseller object, Map<c1_2, Long> cache) {
    // A same-path managed, unfrozen object already has a row, so its index from T() is returned
    // and no row is added.
    if (object instanceof l_2 && !f1_2.isFrozen(object)
        && ((l_2) object).a().f() != null
        && ((l_2) object).a().f().getPath().equals(realm.getPath())) {
      return ((l_2) object).a().g().T();
    }
    Table table = realm.y1(Reseller.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Reseller.class);
    // The new row index is cached before any column is written.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$id = object.realmGet$id();
    // Only non-null values are written; a null nullable field keeps whatever the fresh row holds.
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
    }
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
    }
    String realmGet$url = object.realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$url, false);
    }
    String realmGet$logoUrl = object.realmGet$logoUrl();
    if (realmGet$logoUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$logoUrl, false);
    }
    String realmGet$tag = object.realmGet$tag();
    if (realmGet$tag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$tag, false);
    }
    // basePrice and totalPrice are primitives, so they are written unconditionally.
    Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$basePrice(), false);
    Integer realmGet$tax = object.realmGet$tax();
    if (realmGet$tax != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$tax, false);
    }
    Integer realmGet$shipping = object.realmGet$shipping();
    if (realmGet$shipping != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$shipping, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$totalPrice(), false);
    return rowIndex;
  }

  public static void j(p0_2 realm, Iterator<? extends c1_2> objects, Map<c1_2, Long> cache) {
    Table table = realm.y1(Reseller.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Reseller.class);
    Reseller object = null;
    // Batch form of i(): the same per-object steps run with one table pointer and one columnInfo
    // lookup for the whole iterator.
    while (objects.hasNext()) {
      object = (Reseller) objects.next();
      // Objects already in the cache are skipped, so an iterator yielding x twice adds one row for
      // x.
      if(cache.containsKey(object)) {
        continue;
      }
      // A same-path managed object only records its existing row index; for [x, x, y] with y
      // managed here, one row is created and y maps to its own row.
      if (object instanceof l_2 && !f1_2.isFrozen(object)
          && ((l_2) object).a().f() != null
          && ((l_2) object).a().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((l_2) object).a().g().T());
        continue;
      }
      // Each remaining object gets a fresh row whose index is cached before its values are
      // written.
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$id = object.realmGet$id();
      if (realmGet$id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
      }
      String realmGet$name = object.realmGet$name();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
      }
      String realmGet$url = object.realmGet$url();
      if (realmGet$url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$url, false);
      }
      String realmGet$logoUrl = object.realmGet$logoUrl();
      if (realmGet$logoUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$logoUrl, false);
      }
      String realmGet$tag = object.realmGet$tag();
      if (realmGet$tag != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$tag, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$basePrice(), false);
      Integer realmGet$tax = object.realmGet$tax();
      if (realmGet$tax != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$tax, false);
      }
      Integer realmGet$shipping = object.realmGet$shipping();
      if (realmGet$shipping != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$shipping, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$totalPrice(), false);
    }
  }

  public static long k(p0_2 realm, Reseller object, Map<c1_2, Long> cache) {
    // Unlike i(), every null field is written explicitly with nativeSetNull instead of being
    // skipped.
    if (object instanceof l_2 && !f1_2.isFrozen(object)
        && ((l_2) object).a().f() != null
        && ((l_2) object).a().f().getPath().equals(realm.getPath())) {
      return ((l_2) object).a().g().T();
    }
    Table table = realm.y1(Reseller.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Reseller.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    String realmGet$id = object.realmGet$id();
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
    } else {
      // The explicit null makes the stored value null regardless of what the freshly created row
      // held.
      Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
    }
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
    }
    String realmGet$url = object.realmGet$url();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    String realmGet$logoUrl = object.realmGet$logoUrl();
    if (realmGet$logoUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$logoUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }
    String realmGet$tag = object.realmGet$tag();
    if (realmGet$tag != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$tag, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$basePrice(), false);
    Integer realmGet$tax = object.realmGet$tax();
    if (realmGet$tax != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$tax, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
    }
    Integer realmGet$shipping = object.realmGet$shipping();
    if (realmGet$shipping != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$shipping, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$totalPrice(), false);
    return rowIndex;
  }

  public static void l(p0_2 realm, Iterator<? extends c1_2> objects, Map<c1_2, Long> cache) {
    Table table = realm.y1(Reseller.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Reseller.class);
    Reseller object = null;
    // Batch form of k(), with the same cache and same-path skipping as j().
    while (objects.hasNext()) {
      object = (Reseller) objects.next();
      // A repeated object is skipped here too, so duplicates never produce a second row.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof l_2 && !f1_2.isFrozen(object)
          && ((l_2) object).a().f() != null
          && ((l_2) object).a().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((l_2) object).a().g().T());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      String realmGet$id = object.realmGet$id();
      if (realmGet$id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
      }
      String realmGet$name = object.realmGet$name();
      if (realmGet$name != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
      }
      String realmGet$url = object.realmGet$url();
      if (realmGet$url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$url, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
      }
      String realmGet$logoUrl = object.realmGet$logoUrl();
      if (realmGet$logoUrl != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$logoUrl, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
      }
      String realmGet$tag = object.realmGet$tag();
      if (realmGet$tag != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$tag, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$basePrice(), false);
      Integer realmGet$tax = object.realmGet$tax();
      if (realmGet$tax != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$tax, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
      }
      Integer realmGet$shipping = object.realmGet$shipping();
      if (realmGet$shipping != null) {
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$shipping, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$totalPrice(), false);
    }
  }

  // Binds a new proxy to the given row through the thread's object context.
  public static c3_2 m(io.realm.a_2 realm, n_2 row) {
    final io.realm.a_2.d_2 objectContext = io.realm.a_2.l.get();
    // g fills the thread's object context with the realm, row and column keys for Reseller; b()
    // later reads that context through a_2.l.get().
    objectContext.g(realm, row, realm.X().e(Reseller.class), false, Collections.emptyList());
    // The proxy is constructed between g and a so that it is created while those values are in the
    // context.
    c3_2 proxy = new c3_2();
    objectContext.a();
    return proxy;
  }

  /**
   * Holds one column key per Reseller field, resolved by name from the schema; e to m follow the
   * field order declared in f().
   */
  public static final class a_2 extends c_2 {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;

    public a_2(OsSchemaInfo schemaInfo) {
      // super(9) must agree with the nine keys resolved below and with the count passed to the
      // schema builder.
      super(9);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Reseller");
      // Each b() call looks up the named property in the "Reseller" object schema and returns its
      // column key.
      this.e = b("id", "id", objectSchemaInfo);
      this.f = b("name", "name", objectSchemaInfo);
      this.g = b("url", "url", objectSchemaInfo);
      this.h = b("logoUrl", "logoUrl", objectSchemaInfo);
      this.i = b("tag", "tag", objectSchemaInfo);
      this.j = b("basePrice", "basePrice", objectSchemaInfo);
      this.k = b("tax", "tax", objectSchemaInfo);
      this.l = b("shipping", "shipping", objectSchemaInfo);
      this.m = b("totalPrice", "totalPrice", objectSchemaInfo);
    }

    @Override
    public final void c(c_2 src, c_2 dst) {
      // Both arguments must be a_2 instances or the casts throw ClassCastException; all nine keys
      // are copied from src to dst, so a new field needs a line here too.
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.e = srcInfo.e;
      dstInfo.f = srcInfo.f;
      dstInfo.g = srcInfo.g;
      dstInfo.h = srcInfo.h;
      dstInfo.i = srcInfo.i;
      dstInfo.j = srcInfo.j;
      dstInfo.k = srcInfo.k;
      dstInfo.l = srcInfo.l;
      dstInfo.m = srcInfo.m;
    }
  }
}
