/*
 * Connects Interest model objects to rows of the "Interest" table. The nested a_2 holds the four
 * column keys, f() builds the schema kept in c, and the realmGet$/realmSet$ methods read or write
 * the bound row through the proxy state b, using the keys in a. Static routines turn an Interest
 * into a row: c() and d() copy an unmanaged object through a cache so one source object yields one
 * managed copy, g() fills a new object from JSON, and i(), j(), k() and l() write rows directly.
 * m() sets the shared object context before constructing a proxy, and b() reads that context to
 * bind a and b.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Interest;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for {@link Interest} objects.
 */
public class m2_2 extends Interest
    implements lo.l_2 {

  /**
   * Column keys of the "Interest" table.
   */
  public static final class a_2 extends lo.c_2 {
    /**
     * Column keys in the order id (e), name (f), _type (g), score (h); every accessor and
     * row-writing routine in the enclosing class indexes columns through these.
     */
    public long e;
    public long f;
    public long g;
    public long h;

    public a_2(OsSchemaInfo schemaInfo) {
      // The 4 matches the four columns looked up below and the four properties f() declares.
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Interest");
      this.e = b("id", "id", objectSchemaInfo);
      this.f = b("name", "name", objectSchemaInfo);
      this.g = b("_type", "_type", objectSchemaInfo);
      this.h = b("score", "score", objectSchemaInfo);
    }

    @Override
    public final void c(lo.c_2 rawSrc, lo.c_2 rawDst) {
      // Copies every key so dst indexes the same columns as src; both arguments must be a_2, or
      // the casts throw ClassCastException.
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
    }
  }

  /**
   * Built once by f() when the class is initialised; h() returns this same instance rather than
   * rebuilding it.
   */
  public static final OsObjectSchemaInfo c = f();

  /**
   * Column keys and proxy state; both stay null until b() copies them from the object context.
   */
  public a_2 a;
  public l0_2<Interest> b;

  public m2_2() {
    b.p();
  }

  // Binds this proxy to the realm, row and column keys of the current object context.
  @Override
  public void b() {
    // A second call keeps the first binding instead of replacing it with whatever the context now
    // holds.
    if (b != null) {
      return;
    }
    // The context must already hold the realm, row and column info for this object, which m()
    // arranges before it constructs the proxy.
    final io.realm.a_2.d_2 context = io.realm.a_2.l.get();
    this.a = (a_2) context.c();
    this.b = new l0_2<>(this);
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
    b.f().f();
    return b.g().O(a.e);
  }

  @Override
  public void realmSet$id(String value) {
    // Two write paths: when b.i() is true and b.d() is false the method returns before the null
    // check, so even null is dropped without an exception; in every other case null throws
    // IllegalArgumentException before anything is written.
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final lo.n_2 row = b.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
      }
      row.h().E(a.e, row.T(), value, true);
      return;
    }
    b.f().f();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
    }
    b.g().a(a.e, value);
  }

  @Override
  public String realmGet$name() {
    b.f().f();
    return b.g().O(a.f);
  }

  @Override
  public void realmSet$name(String value) {
    // Same two paths as realmSet$id, applied to column key f.
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final lo.n_2 row = b.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
      }
      row.h().E(a.f, row.T(), value, true);
      return;
    }
    b.f().f();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
    }
    b.g().a(a.f, value);
  }

  @Override
  public String realmGet$_type() {
    b.f().f();
    return b.g().O(a.g);
  }

  @Override
  public void realmSet$_type(String value) {
    // Same two paths as realmSet$id, applied to column key g.
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final lo.n_2 row = b.g();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field '_type' to null.");
      }
      row.h().E(a.g, row.T(), value, true);
      return;
    }
    b.f().f();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field '_type' to null.");
    }
    b.g().a(a.g, value);
  }

  @Override
  public float realmGet$score() {
    b.f().f();
    return b.g().t(a.h);
  }

  @Override
  public void realmSet$score(float value) {
    // No null check here: score is a primitive float, so only the b.i()/b.d() branching of the
    // string setters applies.
    if (b.i()) {
      if (!b.d()) {
        return;
      }
      final lo.n_2 row = b.g();
      row.h().A(a.h, row.T(), value, true);
      return;
    }
    b.f().f();
    b.g().b(a.h, value);
  }

  public static OsObjectSchemaInfo f() {
    // The 4 equals the number of properties added below; every property here gets false as its
    // fourth argument and true as its last.
    OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("", "Interest", false, 4, 0);
    // id is the only property whose fifth argument is true.
    builder.c("", "id", RealmFieldType.STRING, false, true, true);
    builder.c("", "name", RealmFieldType.STRING, false, false, true);
    builder.c("", "_type", RealmFieldType.STRING, false, false, true);
    builder.c("", "score", RealmFieldType.FLOAT, false, false, true);
    return builder.e();
  }

  public static OsObjectSchemaInfo h() {
    return c;
  }

  public static a_2 e(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  public static Interest c(p0_2 realm, a_2 columnInfo, Interest newObject, boolean update,
      Map<c1_2, lo.l_2> cache, Set<v_2> flags) {
    // A source object already copied in this pass returns its managed copy, so an object
    // referenced twice yields one row.
    lo.l_2 cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Interest) cachedRealmObject;
    }
    Table table = realm.y1(Interest.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.y1(columnInfo.e, newObject.realmGet$id());
    builder.y1(columnInfo.f, newObject.realmGet$name());
    builder.y1(columnInfo.g, newObject.realmGet$_type());
    builder.s1(columnInfo.h, newObject.realmGet$score());
    // The cache entry is added only after the row exists, keyed by the unmanaged source, so later
    // lookups in c() and d() reuse it.
    m2_2 managedCopy = m(realm, builder.A1());
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  public static Interest d(p0_2 realm, a_2 columnInfo, Interest object, boolean update,
      Map<c1_2, lo.l_2> cache, Set<v_2> flags) {
    // Frozen objects skip these checks and always go through the copy path below.
    if (object instanceof lo.l_2 && !f1_2.isFrozen(object)) {
      lo.l_2 realmObjectProxy = (lo.l_2) object;
      if (realmObjectProxy.a().f() != null) {
        final io.realm.a_2 otherRealm = realmObjectProxy.a().f();
        // Objects bound to a realm with a different c value are rejected with
        // IllegalArgumentException instead of being copied.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already belonging to a realm at the same path is returned unchanged; no row is
        // created.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final io.realm.a_2.d_2 objectContext = io.realm.a_2.l.get();
    lo.l_2 cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Interest) cachedRealmObject;
    }
    return c(realm, columnInfo, object, update, cache, flags);
  }

  public static Interest g(p0_2 realm, JSONObject json, boolean update) throws JSONException {
    // Keys absent from the JSON leave the new object's values untouched; a JSON null for id, name
    // or _type is passed to the setter as null, which those setters reject except in their
    // early-return path.
    Interest obj = realm.p1(Interest.class, true, Collections.emptyList());
    if (json.has("id")) {
      if (json.isNull("id")) {
        obj.realmSet$id(null);
      } else {
        obj.realmSet$id(json.getString("id"));
      }
    }
    if (json.has("name")) {
      if (json.isNull("name")) {
        obj.realmSet$name(null);
      } else {
        obj.realmSet$name(json.getString("name"));
      }
    }
    if (json.has("_type")) {
      if (json.isNull("_type")) {
        obj.realmSet$_type(null);
      } else {
        obj.realmSet$_type(json.getString("_type"));
      }
    }
    if (json.has("score")) {
      if (json.isNull("score")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'score' to null.");
      }
      // JSON numbers are read as double and narrowed, e.g. 0.1 becomes the nearest float,
      // 0.100000001..., so stored scores can differ slightly from the text.
      obj.realmSet$score((float) json.getDouble("score"));
    }
    return obj;
  }

  // Writes the object into a new row; null strings are left unset.
  public static long i(p0_2 realm, Interest object, Map<c1_2, Long> cache) {
    // An Interest already managed by a realm at this path is not duplicated; its existing row key
    // is returned.
    if (object instanceof lo.l_2 && !f1_2.isFrozen(object)) {
      lo.l_2 realmObjectProxy = (lo.l_2) object;
      if (realmObjectProxy.a().f() != null && realmObjectProxy.a().f().getPath().equals(realm.getPath())) {
        return realmObjectProxy.a().g().T();
      }
    }
    Table table = realm.y1(Interest.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Interest.class);
    long rowIndex = OsObject.createRow(table);
    // The row key is cached before the field writes, so it is recorded for this object even if a
    // later write throws.
    cache.put(object, rowIndex);
    String realmGet$id = object.realmGet$id();
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
    }
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$name, false);
    }
    String real_gettype = object.realmGet$_type();
    if (real_gettype != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, real_gettype, false);
    }
    // score is always written, since a float cannot be null.
    Table.nativeSetFloat(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$score(), false);
    return rowIndex;
  }

  public static void j(p0_2 realm, Iterator<? extends c1_2> objects, Map<c1_2, Long> cache) {
    Table table = realm.y1(Interest.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Interest.class);
    while (objects.hasNext()) {
      Interest object = (Interest) objects.next();
      // Objects already in the cache are skipped, so an object appearing twice in the iterator, or
      // already handled by an earlier call sharing this map, produces only one row.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof lo.l_2 && !f1_2.isFrozen(object)) {
        lo.l_2 realmObjectProxy = (lo.l_2) object;
        if (realmObjectProxy.a().f() != null && realmObjectProxy.a().f().getPath().equals(realm.getPath())) {
          // Managed objects from a realm at this path are mapped to their existing row key instead
          // of getting a new row.
          cache.put(object, realmObjectProxy.a().g().T());
          continue;
        }
      }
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
      String real_gettype = object.realmGet$_type();
      if (real_gettype != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, real_gettype, false);
      }
      Table.nativeSetFloat(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$score(), false);
    }
  }

  // Writes the object into a new row; null strings are written as null.
  public static long k(p0_2 realm, Interest object,
      Map<c1_2, Long> cache) {
    if (object instanceof lo.l_2 && !f1_2.isFrozen(object)) {
      lo.l_2 realmObjectProxy = (lo.l_2) object;
      if (realmObjectProxy.a().f() != null && realmObjectProxy.a().f().getPath().equals(realm.getPath())) {
        return realmObjectProxy.a().g().T();
      }
    }
    Table table = realm.y1(Interest.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Interest.class);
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
    String real_gettype = object.realmGet$_type();
    if (real_gettype != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, real_gettype, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
    }
    Table.nativeSetFloat(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$score(), false);
    return rowIndex;
  }

  public static void l(p0_2 realm, Iterator<? extends c1_2> objects,
      Map<c1_2, Long> cache) {
    Table table = realm.y1(Interest.class);
    long tableNativePtr = table.getNativePtr();
    a_2 columnInfo = (a_2) realm.X().e(Interest.class);
    while (objects.hasNext()) {
      Interest object = (Interest) objects.next();
      // Same duplicate and same-realm handling as j(); the difference is the explicit null writes
      // below.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof lo.l_2 && !f1_2.isFrozen(object)) {
        lo.l_2 realmObjectProxy = (lo.l_2) object;
        if (realmObjectProxy.a().f() != null && realmObjectProxy.a().f().getPath().equals(realm.getPath())) {
          cache.put(object, realmObjectProxy.a().g().T());
          continue;
        }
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
      String real_gettype = object.realmGet$_type();
      if (real_gettype != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, real_gettype, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
      }
      Table.nativeSetFloat(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$score(), false);
    }
  }

  // Creates a proxy bound to the given row.
  public static m2_2 m(io.realm.a_2 otherRealm, lo.n_2 row) {
    final io.realm.a_2.d_2 objectContext = io.realm.a_2.l.get();
    // The context is set before the proxy is built, because b() takes the realm, row and column
    // info from it.
    objectContext.g(otherRealm, row, otherRealm.X().e(Interest.class), false, Collections.emptyList());
    m2_2 proxyObject = new m2_2();
    objectContext.a();
    return proxyObject;
  }

  @Override
  public String toString() {
    // An object that fails the validity check prints "Invalid object" without reading any field.
    if (!f1_2.isValid(this)) {
      return "Invalid object";
    }
    // Output looks like Interest = proxy[{id:7},{name:Art},{_type:topic},{score:0.5}], one braced
    // pair per column in declaration order.
    StringBuilder stringBuilder = new StringBuilder("Interest = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_type:");
    stringBuilder.append(realmGet$_type());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{score:");
    stringBuilder.append(realmGet$score());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // The hash combines realm path, table name and row key, seeded with 17 and multiplied by 31 at
    // each step; a null path or name contributes 0. The version ID that equals() also compares is
    // left out, which keeps equal objects on equal hashes.
    String realmName = b.f().getPath();
    String tableName = b.g().h().o();
    long rowIndex = b.g().T();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The long row key is folded to an int by XORing its high half into its low half: key 5 gives
    // 5, while key 4294967297 (2^32 + 1) gives 4294967296 and then 0 after the cast.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another m2_2 can be equal; a plain unmanaged Interest never is.
    if (o == null || getClass() != o.getClass()) return false;

    m2_2 aInterest = (m2_2)o;

    io.realm.a_2 realm = b.f();
    io.realm.a_2 otherRealm = aInterest.b.f();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Equal objects need the same realm path, the same d0() result, the same version ID, the same
    // table name and the same row key, checked in that order with early false returns.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.d0() != otherRealm.d0()) return false;
    if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
      return false;
    }

    String tableName = b.g().h().o();
    String otherTableName = aInterest.b.g().h().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (b.g().T() != aInterest.b.g().T()) return false;

    return true;
  }
}
