/*
 * Backs the Product model with a Realm proxy: each instance reads and writes one row of the
 * "Product" table through the state held in b, using the column keys held in a. The static part
 * describes that table's eleven properties and builds column info for it. It also moves data into
 * a Realm in several ways: from JSON (g), by copying or updating an unmanaged object graph into
 * proxies (d, c, n), and by writing rows directly through native table calls (i and j insert, k
 * and l insert or overwrite). Every import path finds rows by the string primary key id and
 * creates them when missing. Each path records every processed source object in a caller-owned
 * cache map before following the reseller and review links, which are handed to c3_2 and a3_2 with
 * the same realm and cache.
 */
package io.realm;

import io.realm.exceptions.RealmException;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements lo.l_2, whose a() hands out the ProxyState; the link setters below cast the linked
 * value to lo.l_2 to reach its row the same way.
 */
public class y2_2 extends com.elrito.android.mobileapi.model.Product
    implements lo.l_2 {

    /**
     * Holds one long per Product property, each obtained by passing the property name to b along
     * with the "Product" object schema. The getters and setters pass these as column arguments, so
     * each field's meaning is fixed by the name it was looked up with: e is id, m is reseller, n
     * is review, o is _tracking.
     */
    public static final class a_2 extends lo.c_2 {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 11 passed up matches the eleven properties looked up below and the eleven
            // declared in f().
            super(11);
            // Every lookup below reads from this one "Product" schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Product");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("title", "title", objectSchemaInfo);
            this.g = b("manufacturerName", "manufacturerName", objectSchemaInfo);
            this.h = b("manufacturerId", "manufacturerId", objectSchemaInfo);
            this.i = b("highPrice", "highPrice", objectSchemaInfo);
            this.j = b("lowPrice", "lowPrice", objectSchemaInfo);
            this.k = b("avgPrice", "avgPrice", objectSchemaInfo);
            this.l = b("msrp", "msrp", objectSchemaInfo);
            this.m = b("reseller", "reseller", objectSchemaInfo);
            this.n = b("review", "review", objectSchemaInfo);
            this.o = b("_tracking", "_tracking", objectSchemaInfo);
        }

        @Override
        public final void c(lo.c_2 rawSrc, lo.c_2 rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
        }
    }

    // Schema of the "Product" table as this class expects it
    public static final OsObjectSchemaInfo c = f();
    /**
     * Column keys for this proxy's table, taken by b() from the current object context.
     */
    public a_2 a;
    /**
     * Proxy state that ties this instance to its realm and row; it stays null until b() runs, and
     * b() uses that null as its not-yet-initialised test.
     */
    public ProxyState<com.elrito.android.mobileapi.model.Product> b;

    public y2_2() {
        b.p();
    }

    @Override
    public void b() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.a = (a_2) context.c();
        this.b = new ProxyState<com.elrito.android.mobileapi.model.Product>(this);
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
    public String realmGet$_tracking() {
        // b.f().f() runs before every read. It also runs before every write outside the b.i()
        // branch; no getter skips it.
        b.f().f();
        // The string comes straight from column a.o of the row; a null column is returned as null,
        // not replaced by a default.
        return b.g().O(a.o);
    }

    @Override
    public Integer realmGet$avgPrice() {
        b.f().f();
        // l(a.k) is tested first so a null column yields null instead of a number. Otherwise F
        // returns a long that the (int) cast narrows to its low 32 bits; a stored 250 comes back
        // as Integer 250.
        if (b.g().l(a.k)) {
            return null;
        }
        return (int) b.g().F(a.k);
    }

    @Override
    public Integer realmGet$highPrice() {
        b.f().f();
        // Same null-then-narrow steps as avgPrice, on column a.i.
        if (b.g().l(a.i)) {
            return null;
        }
        return (int) b.g().F(a.i);
    }

    @Override
    public String realmGet$id() {
        b.f().f();
        return b.g().O(a.e);
    }

    @Override
    public Integer realmGet$lowPrice() {
        b.f().f();
        // Same null-then-narrow steps as avgPrice, on column a.j.
        if (b.g().l(a.j)) {
            return null;
        }
        return (int) b.g().F(a.j);
    }

    @Override
    public int realmGet$manufacturerId() {
        b.f().f();
        // No null test here: the column is flagged as required in f() and the getter returns a
        // primitive int.
        return (int) b.g().F(a.h);
    }

    @Override
    public String realmGet$manufacturerName() {
        b.f().f();
        return b.g().O(a.g);
    }

    @Override
    public Integer realmGet$msrp() {
        b.f().f();
        // Same null-then-narrow steps as avgPrice, on column a.l.
        if (b.g().l(a.l)) {
            return null;
        }
        return (int) b.g().F(a.l);
    }

    @Override
    public com.elrito.android.mobileapi.model.Reseller realmGet$reseller() {
        b.f().f();
        // M(a.m) decides whether the link is empty, and an empty link returns null.
        if (b.g().M(a.m)) {
            return null;
        }
        // The key of the linked row, s(a.m), is handed to b.f().s with the Reseller class to
        // obtain the model object.
        return b.f().s(com.elrito.android.mobileapi.model.Reseller.class, b.g().s(a.m), false, Collections.<String>emptyList());
    }

    @Override
    public com.elrito.android.mobileapi.model.ProductReview realmGet$review() {
        b.f().f();
        // Same as realmGet$reseller, but for column a.n and the ProductReview class.
        if (b.g().M(a.n)) {
            return null;
        }
        return b.f().s(com.elrito.android.mobileapi.model.ProductReview.class, b.g().s(a.n), false, Collections.<String>emptyList());
    }

    @Override
    public String realmGet$title() {
        b.f().f();
        return b.g().O(a.f);
    }

    @Override
    public void realmSet$_tracking(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                // Null clears the column: D on the table in this path, o on the row in the other.
                row.h().D(a.o, row.T(), true);
                return;
            }
            row.h().E(a.o, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.o);
            return;
        }
        b.g().a(a.o, value);
    }

    @Override
    public void realmSet$avgPrice(Integer value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.k, row.T(), true);
                return;
            }
            row.h().C(a.k, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.k);
            return;
        }
        b.g().k(a.k, value);
    }

    @Override
    public void realmSet$highPrice(Integer value) {
        // Same two-path shape as realmSet$avgPrice, on column a.i.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.i, row.T(), true);
                return;
            }
            row.h().C(a.i, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.i);
            return;
        }
        b.g().k(a.i, value);
    }

    @Override
    public void realmSet$id(String value) {
        if (b.i()) {
            // Primary Key
            return;
        }
        b.f().f();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$lowPrice(Integer value) {
        // Same two-path shape as realmSet$avgPrice, on column a.j.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.j, row.T(), true);
                return;
            }
            row.h().C(a.j, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.j);
            return;
        }
        b.g().k(a.j, value);
    }

    @Override
    public void realmSet$manufacturerId(int value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            row.h().C(a.h, row.T(), value, true);
            return;
        }
        b.f().f();
        b.g().k(a.h, value);
    }

    @Override
    public void realmSet$manufacturerName(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'manufacturerName' to null.");
            }
            row.h().E(a.g, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'manufacturerName' to null.");
        }
        b.g().a(a.g, value);
    }

    @Override
    public void realmSet$msrp(Integer value) {
        // Same two-path shape as realmSet$avgPrice, on column a.l.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.l, row.T(), true);
                return;
            }
            row.h().C(a.l, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.l);
            return;
        }
        b.g().k(a.l, value);
    }

    @Override
    public void realmSet$reseller(com.elrito.android.mobileapi.model.Reseller value) {
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("reseller")) {
                return;
            }
            // Under b.i(), a Reseller that is not managed is first passed through realm.W0 and the
            // returned object is linked in its place.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.W0(value);
            }

            lo.n_2 row = b.g();
            if (value == null) {
                // Null clears the link with J on the row itself, not through the table.
                row.J(a.m);
            } else {
                // b.c(value) runs before the link is written, in both paths. The stored link is
                // the row key from the value's own proxy state, so by now the value must be an
                // lo.l_2 or the cast throws ClassCastException.
                b.c(value);
                row.h().B(a.m, row.T(), ((lo.l_2) value).a().g().T(), true);
            }
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().J(a.m);
            return;
        }
        b.c(value);
        b.g().j(a.m, ((lo.l_2) value).a().g().T());
    }

    @Override
    public void realmSet$review(com.elrito.android.mobileapi.model.ProductReview value) {
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("review")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.h1(value);
            }

            lo.n_2 row = b.g();
            if (value == null) {
                row.J(a.n);
            } else {
                b.c(value);
                row.h().B(a.n, row.T(), ((lo.l_2) value).a().g().T(), true);
            }
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().J(a.n);
            return;
        }
        b.c(value);
        b.g().j(a.n, ((lo.l_2) value).a().g().T());
    }

    @Override
    public void realmSet$title(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.f, row.T(), true);
                return;
            }
            row.h().E(a.f, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.f);
            return;
        }
        b.g().a(a.f, value);
    }

    /**
     * Declares the "Product" object schema: nine plain columns through c and two links through b,
     * each link naming its target class. The first flag is true only for id, which the setters
     * treat as the primary key. The third flag is true only for manufacturerName and
     * manufacturerId, the two fields whose setter or JSON import rejects null.
     */
    public static OsObjectSchemaInfo f() {
        // The 11 equals the count of properties added below, nine c calls plus two b calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Product", false, 11, 0);
        builder.c("", "id", RealmFieldType.STRING, true, false, false);
        builder.c("", "title", RealmFieldType.STRING, false, false, false);
        builder.c("", "manufacturerName", RealmFieldType.STRING, false, false, true);
        builder.c("", "manufacturerId", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "highPrice", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "lowPrice", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "avgPrice", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "msrp", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "reseller", RealmFieldType.OBJECT, "Reseller");
        builder.b("", "review", RealmFieldType.OBJECT, "ProductReview");
        builder.c("", "_tracking", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    public static OsObjectSchemaInfo h() {
        // Returns the schema built once into c during class initialisation, rather than building a
        // new one per call.
        return c;
    }

    public static a_2 e(OsSchemaInfo schemaInfo) {
        // Each call builds a new a_2 from the given schema.
        return new a_2(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static com.elrito.android.mobileapi.model.Product g(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields;
        // Capacity 2 fits every name that can be added: "reseller" and "review".
        excludeFields = new ArrayList<String>(2);
        com.elrito.android.mobileapi.model.Product obj = null;
        if (update) {
            Table table = realm.y1(com.elrito.android.mobileapi.model.Product.class);
            a_2 columnInfo = (a_2) realm.X().e(com.elrito.android.mobileapi.model.Product.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            // isNull is tested first: a JSON null id is matched against the null key with c, and
            // any other value is matched as a string with d.
            if (json.isNull("id")) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
                try {
                    // The context is filled before the proxy is constructed, because b() reads it
                    // through BaseRealm.l.get(). It is cleared in finally, so an exception during
                    // construction still clears it.
                    objectContext.g(realm, table.r(rowIndex), realm.X().e(com.elrito.android.mobileapi.model.Product.class), false, Collections.<String> emptyList());
                    obj = new io.realm.y2_2();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row had the key.
        if (obj == null) {
            // The link fields are named in the exclusion list handed to o1 only when the JSON
            // carries them; they are then written further down from the nested JSON.
            if (json.has("reseller")) {
                excludeFields.add("reseller");
            }
            if (json.has("review")) {
                excludeFields.add("review");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.y2_2) realm.o1(com.elrito.android.mobileapi.model.Product.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.y2_2) realm.o1(com.elrito.android.mobileapi.model.Product.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // A JSON object without an "id" key cannot create a row, since the key is needed
                // to create it.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each block below writes a field only when its key is present, and json.isNull separates
        // an explicit null from a value.
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("manufacturerName")) {
            if (json.isNull("manufacturerName")) {
                obj.realmSet$manufacturerName(null);
            } else {
                obj.realmSet$manufacturerName((String) json.getString("manufacturerName"));
            }
        }
        if (json.has("manufacturerId")) {
            if (json.isNull("manufacturerId")) {
                // An explicit null is rejected here, but by then the object already exists and
                // title and manufacturerName may already be written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'manufacturerId' to null.");
            } else {
                obj.realmSet$manufacturerId((int) json.getInt("manufacturerId"));
            }
        }
        if (json.has("highPrice")) {
            if (json.isNull("highPrice")) {
                obj.realmSet$highPrice(null);
            } else {
                obj.realmSet$highPrice((int) json.getInt("highPrice"));
            }
        }
        if (json.has("lowPrice")) {
            if (json.isNull("lowPrice")) {
                obj.realmSet$lowPrice(null);
            } else {
                obj.realmSet$lowPrice((int) json.getInt("lowPrice"));
            }
        }
        if (json.has("avgPrice")) {
            if (json.isNull("avgPrice")) {
                obj.realmSet$avgPrice(null);
            } else {
                obj.realmSet$avgPrice((int) json.getInt("avgPrice"));
            }
        }
        if (json.has("msrp")) {
            if (json.isNull("msrp")) {
                obj.realmSet$msrp(null);
            } else {
                obj.realmSet$msrp((int) json.getInt("msrp"));
            }
        }
        if (json.has("reseller")) {
            if (json.isNull("reseller")) {
                obj.realmSet$reseller(null);
            } else {
                // Nested reseller JSON is imported recursively through c3_2.g with the same update
                // flag, and the returned object is linked.
                com.elrito.android.mobileapi.model.Reseller resellerObj = c3_2.g(realm, json.getJSONObject("reseller"), update);
                obj.realmSet$reseller(resellerObj);
            }
        }
        if (json.has("review")) {
            if (json.isNull("review")) {
                obj.realmSet$review(null);
            } else {
                // Same recursion for the review, through a3_2.g.
                com.elrito.android.mobileapi.model.ProductReview reviewObj = a3_2.g(realm, json.getJSONObject("review"), update);
                obj.realmSet$review(reviewObj);
            }
        }
        if (json.has("_tracking")) {
            if (json.isNull("_tracking")) {
                obj.realmSet$_tracking(null);
            } else {
                obj.realmSet$_tracking((String) json.getString("_tracking"));
            }
        }
        // The returned object is either the wrapped existing row or the newly created one, with
        // every JSON field present written in property order.
        return obj;
    }

    /**
     * Copies an unmanaged Product into the realm, or with update true overwrites the row that has
     * the same id. With update, a key match wraps that row, caches it and hands off to n. No
     * match, or update false, hands off to c.
     */
    public static com.elrito.android.mobileapi.model.Product d(Realm realm, a_2 columnInfo, com.elrito.android.mobileapi.model.Product object, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip both checks below and are copied like plain objects, as are proxies
        // whose realm is null.
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((lo.l_2) object).a().f();
            if (otherRealm != null) {
                // Realms whose c differs cannot share objects, so the copy is refused.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm file, so it is returned
                // unchanged and no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // An object already handled in this pass returns its earlier copy, so an object reached
        // twice through links maps to one row.
        lo.l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.elrito.android.mobileapi.model.Product) cachedRealmObject;
        }

        com.elrito.android.mobileapi.model.Product realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.y1(com.elrito.android.mobileapi.model.Product.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.NO_MATCH;
            String value = object.realmGet$id();
            // A null id is matched against the null key with c, any other value as a string with
            // d.
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            // When no row holds the key, canUpdate drops to false and c creates the object. c
            // still receives the original update flag, which it passes on to the links.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.y2_2();
                    // Cached before n runs, so any later lookup of this object in the same cache,
                    // such as one reached again through a link, gets this proxy.
                    cache.put(object, (lo.l_2) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? n(realm, columnInfo, realmObject, object, cache, flags) : c(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every plain field of newObject, id included, through an
     * OsObjectBuilder; A1 yields the row, which m wraps in a proxy. The proxy is cached before the
     * links are followed. Each link is then set to null, to a proxy already in the cache, or to
     * the result of the linked class's d with the same update flag and cache.
     */
    public static com.elrito.android.mobileapi.model.Product c(Realm realm, a_2 columnInfo, com.elrito.android.mobileapi.model.Product newObject, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        // A second visit to the same source object in one pass returns its first copy instead of
        // adding another row.
        lo.l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.elrito.android.mobileapi.model.Product) cachedRealmObject;
        }
        Table table = realm.y1(com.elrito.android.mobileapi.model.Product.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.y1(columnInfo.e, newObject.realmGet$id());
        builder.y1(columnInfo.f, newObject.realmGet$title());
        builder.y1(columnInfo.g, newObject.realmGet$manufacturerName());
        builder.t1(columnInfo.h, newObject.realmGet$manufacturerId());
        builder.t1(columnInfo.i, newObject.realmGet$highPrice());
        builder.t1(columnInfo.j, newObject.realmGet$lowPrice());
        builder.t1(columnInfo.k, newObject.realmGet$avgPrice());
        builder.t1(columnInfo.l, newObject.realmGet$msrp());
        builder.y1(columnInfo.o, newObject.realmGet$_tracking());
        // The row must exist before the links are written, because links are set through the new
        // proxy's setters and not through the builder.
        y2_2 realmObjectCopy = m(realm, builder.A1());
        // Caching before the links are resolved lets a link chain that returns to newObject reuse
        // realmObjectCopy.
        cache.put(newObject, realmObjectCopy);

        com.elrito.android.mobileapi.model.Reseller reselleObj = newObject.realmGet$reseller();
        if (reselleObj == null) {
            realmObjectCopy.realmSet$reseller(null);
        } else {
            com.elrito.android.mobileapi.model.Reseller cachereseller = (com.elrito.android.mobileapi.model.Reseller) cache.get(reselleObj);
            if (cachereseller != null) {
                realmObjectCopy.realmSet$reseller(cachereseller);
            } else {
                // A Reseller not yet copied in this pass goes through c3_2.d with the Reseller
                // column info, which may copy it or reuse its existing row.
                realmObjectCopy.realmSet$reseller(c3_2.d(realm, (c3_2.a_2) realm.X().e(com.elrito.android.mobileapi.model.Reseller.class), reselleObj, update, cache, flags));
            }
        }

        com.elrito.android.mobileapi.model.ProductReview reviewObj = newObject.realmGet$review();
        if (reviewObj == null) {
            realmObjectCopy.realmSet$review(null);
        } else {
            com.elrito.android.mobileapi.model.ProductReview cachereview = (com.elrito.android.mobileapi.model.ProductReview) cache.get(reviewObj);
            if (cachereview != null) {
                realmObjectCopy.realmSet$review(cachereview);
            } else {
                // Same for the review, through a3_2.d with the ProductReview column info.
                realmObjectCopy.realmSet$review(a3_2.d(realm, (a3_2.a_2) realm.X().e(com.elrito.android.mobileapi.model.ProductReview.class), reviewObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Inserts one Product by writing native columns directly, creating no proxies, and returns its
     * row key. A non-frozen proxy whose realm has this path returns its own row key and writes
     * nothing. Otherwise only non-null fields are written, so a null optional field leaves
     * whatever a matched row already held, and a null link is left as it was.
     */
    public static long i(Realm realm, com.elrito.android.mobileapi.model.Product object, Map<RealmModel, Long> cache) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            final lo.l_2 objProxy = ((lo.l_2) object);
            if (objProxy.a().f() != null && objProxy.a().f().getPath().equals(realm.getPath())) {
                return objProxy.a().g().T();
            }
        }
        Table table = realm.y1(com.elrito.android.mobileapi.model.Product.class);
        long tableNativePtr = table.getNativePtr();
        // Column info is fetched once per call, and every native write below uses its keys against
        // this table's native pointer.
        a_2 columnInfo = (a_2) realm.X().e(com.elrito.android.mobileapi.model.Product.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null) {
            // A null id is looked up with nativeFindFirstNull, any other id with
            // nativeFindFirstString.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row has this key, so a new one is created carrying it.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A row that already has this key is not recreated: the key is passed to Table.G, and
            // the writes below target the found row.
            Table.G(primaryKeyValue);
        }
        // Recorded before the links are followed, so later lookups in this cache during the same
        // pass resolve this object to this row.
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$title, false);
        }
        String realmGet$manufacturerName = object.realmGet$manufacturerName();
        if (realmGet$manufacturerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$manufacturerName, false);
        }
        // manufacturerId is always written, since an int has no null to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$manufacturerId(), false);
        Integer realmGet$highPrice = object.realmGet$highPrice();
        if (realmGet$highPrice != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, realmGet$highPrice.longValue(), false);
        }
        Integer realmGet$lowPrice = object.realmGet$lowPrice();
        if (realmGet$lowPrice != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, realmGet$lowPrice.longValue(), false);
        }
        Integer realmGet$avgPrice = object.realmGet$avgPrice();
        if (realmGet$avgPrice != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$avgPrice.longValue(), false);
        }
        Integer realmGet$msrp = object.realmGet$msrp();
        if (realmGet$msrp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$msrp.longValue(), false);
        }

        com.elrito.android.mobileapi.model.Reseller reselleObj = object.realmGet$reseller();
        if (reselleObj != null) {
            // The cache holds row keys in these paths, so a Reseller already inserted in this pass
            // is linked without being inserted again.
            Long cacheoresellerIndex = (Long) cache.get(reselleObj);
            if (cacheoresellerIndex == null) {
                // Otherwise the Reseller is inserted first through c3_2.i, and the row key it
                // returns is linked.
                cacheoresellerIndex = c3_2.i(realm, reselleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheoresellerIndex, false);
        }

        com.elrito.android.mobileapi.model.ProductReview reviewObj = object.realmGet$review();
        if (reviewObj != null) {
            Long cachereviewIndex = (Long) cache.get(reviewObj);
            if (cachereviewIndex == null) {
                // Same lookup-then-insert order for the review, through a3_2.i.
                cachereviewIndex = a3_2.i(realm, reviewObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cachereviewIndex, false);
        }
        String realmGet$_tracking = object.realmGet$_tracking();
        if (realmGet$_tracking != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$_tracking, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of i over an iterator. Table, native pointer and column info are fetched once for
     * the whole loop. Each Product not yet cached is either a same-path proxy, whose row key is
     * only recorded, or is found or created by id and has its non-null fields written.
     */
    public static void j(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(com.elrito.android.mobileapi.model.Product.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(com.elrito.android.mobileapi.model.Product.class);
        long pkColumnIndex = columnInfo.e;
        com.elrito.android.mobileapi.model.Product object = null;
        while (objects.hasNext()) {
            object = (com.elrito.android.mobileapi.model.Product) objects.next();
            // Skipping cached objects means a Product listed twice, or already reached through a
            // link, is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof lo.l_2  && !RealmObject.isFrozen(object)) {
                    final lo.l_2 objProxy = ((lo.l_2) object);
                    if (objProxy.a().f() != null && objProxy.a().f().getPath().equals(realm.getPath())) {
                        // A proxy already in this realm path only contributes its row key;
                        // continue skips the writes for it.
                        cache.put(object, objProxy.a().g().T());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in i, an existing key goes to Table.G and its row becomes the write
                    // target.
                    Table.G(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$title, false);
                }
                String realmGet$manufacturerName = object.realmGet$manufacturerName();
                if (realmGet$manufacturerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$manufacturerName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$manufacturerId(), false);
                Integer realmGet$highPrice = object.realmGet$highPrice();
                if (realmGet$highPrice != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, realmGet$highPrice.longValue(), false);
                }
                Integer realmGet$lowPrice = object.realmGet$lowPrice();
                if (realmGet$lowPrice != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, realmGet$lowPrice.longValue(), false);
                }
                Integer realmGet$avgPrice = object.realmGet$avgPrice();
                if (realmGet$avgPrice != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$avgPrice.longValue(), false);
                }
                Integer realmGet$msrp = object.realmGet$msrp();
                if (realmGet$msrp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$msrp.longValue(), false);
                }

                com.elrito.android.mobileapi.model.Reseller reselleObj = object.realmGet$reseller();
                if (reselleObj != null) {
                    Long cacheoresellerIndex = (Long) cache.get(reselleObj);
                    if (cacheoresellerIndex == null) {
                        // Links are resolved as in i: cached row key first, otherwise a single
                        // insert through c3_2.i.
                        cacheoresellerIndex = c3_2.i(realm, reselleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheoresellerIndex, false);
                }

                com.elrito.android.mobileapi.model.ProductReview reviewObj = object.realmGet$review();
                if (reviewObj != null) {
                    Long cachereviewIndex = (Long) cache.get(reviewObj);
                    if (cachereviewIndex == null) {
                        cachereviewIndex = a3_2.i(realm, reviewObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cachereviewIndex, false);
                }
                String realmGet$_tracking = object.realmGet$_tracking();
                if (realmGet$_tracking != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$_tracking, false);
                }
            }
        }
    }

    /**
     * Insert-or-overwrite form of i. It finds or creates the row by id the same way, but reuses an
     * existing row without calling Table.G. It writes every field: a null in the object stores
     * null with nativeSetNull or clears a link with nativeNullifyLink, instead of keeping the old
     * value. Links recurse through c3_2.k and a3_2.k.
     */
    public static long k(Realm realm, com.elrito.android.mobileapi.model.Product object, Map<RealmModel, Long> cache) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            final lo.l_2 objProxy = ((lo.l_2) object);
            if (objProxy.a().f() != null && objProxy.a().f().getPath().equals(realm.getPath())) {
                return objProxy.a().g().T();
            }
        }
        Table table = realm.y1(com.elrito.android.mobileapi.model.Product.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(com.elrito.android.mobileapi.model.Product.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // An existing row is reused as the write target, with no extra call for a found key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before any field or link is written, for the same reason as in i.
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$title, false);
        } else {
            // Null is stored explicitly, so re-importing an object whose title is null erases an
            // earlier title.
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$manufacturerName = object.realmGet$manufacturerName();
        if (realmGet$manufacturerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$manufacturerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        // manufacturerId has no null case and is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$manufacturerId(), false);
        Integer realmGet$highPrice = object.realmGet$highPrice();
        if (realmGet$highPrice != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, realmGet$highPrice.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        Integer realmGet$lowPrice = object.realmGet$lowPrice();
        if (realmGet$lowPrice != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, realmGet$lowPrice.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        Integer realmGet$avgPrice = object.realmGet$avgPrice();
        if (realmGet$avgPrice != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$avgPrice.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        Integer realmGet$msrp = object.realmGet$msrp();
        if (realmGet$msrp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$msrp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }

        com.elrito.android.mobileapi.model.Reseller reselleObj = object.realmGet$reseller();
        if (reselleObj != null) {
            Long cacheoresellerIndex = (Long) cache.get(reselleObj);
            if (cacheoresellerIndex == null) {
                // A linked Reseller not yet cached is inserted or overwritten through c3_2.k,
                // which matches this method's overwrite rule.
                cacheoresellerIndex = c3_2.k(realm, reselleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheoresellerIndex, false);
        } else {
            // An unset reseller removes any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.m, rowIndex);
        }

        com.elrito.android.mobileapi.model.ProductReview reviewObj = object.realmGet$review();
        if (reviewObj != null) {
            Long cachereviewIndex = (Long) cache.get(reviewObj);
            if (cachereviewIndex == null) {
                cachereviewIndex = a3_2.k(realm, reviewObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cachereviewIndex, false);
        } else {
            // An unset review likewise removes the row's existing review link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.n, rowIndex);
        }
        String realmGet$_tracking = object.realmGet$_tracking();
        if (realmGet$_tracking != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$_tracking, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of k over an iterator, with the same skip rules as j. Cached objects are skipped,
     * and same-path proxies only record their row key. Every other Product is found or created by
     * id and fully overwritten, nulls included.
     */
    public static void l(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(com.elrito.android.mobileapi.model.Product.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(com.elrito.android.mobileapi.model.Product.class);
        long pkColumnIndex = columnInfo.e;
        com.elrito.android.mobileapi.model.Product object = null;
        while (objects.hasNext()) {
            object = (com.elrito.android.mobileapi.model.Product) objects.next();
            // An object already cached, from an earlier item or a link, is not written a second
            // time.
            if(!cache.containsKey(object)) {
                if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
                    final lo.l_2 objProxy = ((lo.l_2) object);
                    if (objProxy.a().f() != null && objProxy.a().f().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.a().g().T());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // As in k, an existing row is simply overwritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$manufacturerName = object.realmGet$manufacturerName();
                if (realmGet$manufacturerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$manufacturerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$manufacturerId(), false);
                Integer realmGet$highPrice = object.realmGet$highPrice();
                if (realmGet$highPrice != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, realmGet$highPrice.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                Integer realmGet$lowPrice = object.realmGet$lowPrice();
                if (realmGet$lowPrice != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, realmGet$lowPrice.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                Integer realmGet$avgPrice = object.realmGet$avgPrice();
                if (realmGet$avgPrice != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, realmGet$avgPrice.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                Integer realmGet$msrp = object.realmGet$msrp();
                if (realmGet$msrp != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$msrp.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }

                com.elrito.android.mobileapi.model.Reseller reselleObj = object.realmGet$reseller();
                if (reselleObj != null) {
                    Long cacheoresellerIndex = (Long) cache.get(reselleObj);
                    if (cacheoresellerIndex == null) {
                        cacheoresellerIndex = c3_2.k(realm, reselleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.m, rowIndex, cacheoresellerIndex, false);
                } else {
                    // A null reseller clears the row's link rather than keeping an earlier one.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.m, rowIndex);
                }

                com.elrito.android.mobileapi.model.ProductReview reviewObj = object.realmGet$review();
                if (reviewObj != null) {
                    Long cachereviewIndex = (Long) cache.get(reviewObj);
                    if (cachereviewIndex == null) {
                        cachereviewIndex = a3_2.k(realm, reviewObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cachereviewIndex, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.n, rowIndex);
                }
                String realmGet$_tracking = object.realmGet$_tracking();
                if (realmGet$_tracking != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$_tracking, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                }
            }
        }
    }

    // Wraps an existing row in a new proxy instance
    public static y2_2 m(BaseRealm realm, lo.n_2 row) {
        // The object context is filled with this realm, the row and the Product column info before
        // the proxy is constructed, the same order g and d use.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.X().e(com.elrito.android.mobileapi.model.Product.class), false, Collections.<String>emptyList());
        y2_2 obj = new y2_2();
        // Cleared right after construction so the next proxy built on this thread does not see
        // this row.
        objectContext.a();
        return obj;
    }

    /**
     * Overwrites the existing row behind realmObject with newObject's values. The builder collects
     * every plain field, id included, and both links, and B1 runs last, after both links are
     * resolved; realmObject, the proxy d created, is returned as is. Linked objects not in the
     * cache go to the linked class's d with update forced to true, so nested objects are matched
     * and updated by key too.
     */
    public static com.elrito.android.mobileapi.model.Product n(Realm realm, a_2 columnInfo, com.elrito.android.mobileapi.model.Product realmObject, com.elrito.android.mobileapi.model.Product newObject, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        com.elrito.android.mobileapi.model.Product realmObjectSource = newObject;
        Table table = realm.y1(com.elrito.android.mobileapi.model.Product.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is written along with the rest; it is the same key d used to find this row.
        builder.y1(columnInfo.e, realmObjectSource.realmGet$id());
        builder.y1(columnInfo.f, realmObjectSource.realmGet$title());
        builder.y1(columnInfo.g, realmObjectSource.realmGet$manufacturerName());
        builder.t1(columnInfo.h, realmObjectSource.realmGet$manufacturerId());
        builder.t1(columnInfo.i, realmObjectSource.realmGet$highPrice());
        builder.t1(columnInfo.j, realmObjectSource.realmGet$lowPrice());
        builder.t1(columnInfo.k, realmObjectSource.realmGet$avgPrice());
        builder.t1(columnInfo.l, realmObjectSource.realmGet$msrp());

        com.elrito.android.mobileapi.model.Reseller reselleObj = realmObjectSource.realmGet$reseller();
        if (reselleObj == null) {
            // A null reseller is cleared with v1 rather than left as the row's old link.
            builder.v1(columnInfo.m);
        } else {
            com.elrito.android.mobileapi.model.Reseller cachereseller = (com.elrito.android.mobileapi.model.Reseller) cache.get(reselleObj);
            if (cachereseller != null) {
                // A Reseller already handled in this pass is linked through its cached proxy.
                builder.w1(columnInfo.m, cachereseller);
            } else {
                builder.w1(columnInfo.m, c3_2.d(realm, (c3_2.a_2) realm.X().e(com.elrito.android.mobileapi.model.Reseller.class), reselleObj, true, cache, flags));
            }
        }

        com.elrito.android.mobileapi.model.ProductReview reviewObj = realmObjectSource.realmGet$review();
        if (reviewObj == null) {
            builder.v1(columnInfo.n);
        } else {
            com.elrito.android.mobileapi.model.ProductReview cachereview = (com.elrito.android.mobileapi.model.ProductReview) cache.get(reviewObj);
            if (cachereview != null) {
                // Same reuse of a cached proxy for the review.
                builder.w1(columnInfo.n, cachereview);
            } else {
                builder.w1(columnInfo.n, a3_2.d(realm, (a3_2.a_2) realm.X().e(com.elrito.android.mobileapi.model.ProductReview.class), reviewObj, true, cache, flags));
            }
        }
        builder.y1(columnInfo.o, realmObjectSource.realmGet$_tracking());
        builder.B1();
        // The argument realmObject is returned, not a new proxy, so callers keep the instance d
        // cached.
        return realmObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        y2_2 aProduct = (y2_2)o;

        final BaseRealm realm = b.f();
        final BaseRealm otherRealm = aProduct.b.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The path comparison treats two null paths as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.d0() != otherRealm.d0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = b.g().h().o();
        String otherTableName = aProduct.b.g().h().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row key is compared last, once realm and table are known to match.
        if (b.g().T() != aProduct.b.g().T()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().h().o();
        long rowIndex = b.g().T();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row key is folded to 32 bits by XOR of its halves: key 5 gives 5, while key
        // 4294967297 (2^32 + 1) gives 4294967296, which the cast turns into 0, so such keys share
        // a hash with key 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // A proxy that fails RealmObject.isValid is never read, so no getter runs on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists every field in property order, printing "null" for empty values and only the class
        // name for a set link, for example Product =
        // proxy[{id:p1},{title:null},...,{reseller:Reseller},...].
        StringBuilder stringBuilder = new StringBuilder("Product = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manufacturerName:");
        // StringBuilder.append prints a null String as "null", so no ternary is needed here.
        stringBuilder.append(realmGet$manufacturerName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manufacturerId:");
        stringBuilder.append(realmGet$manufacturerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{highPrice:");
        stringBuilder.append(realmGet$highPrice() != null ? realmGet$highPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lowPrice:");
        stringBuilder.append(realmGet$lowPrice() != null ? realmGet$lowPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avgPrice:");
        stringBuilder.append(realmGet$avgPrice() != null ? realmGet$avgPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msrp:");
        stringBuilder.append(realmGet$msrp() != null ? realmGet$msrp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reseller:");
        // Only whether a reseller is linked is shown, not its contents.
        stringBuilder.append(realmGet$reseller() != null ? "Reseller" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{review:");
        stringBuilder.append(realmGet$review() != null ? "ProductReview" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_tracking:");
        stringBuilder.append(realmGet$_tracking() != null ? realmGet$_tracking() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
