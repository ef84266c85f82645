/*
 * Maps a FeaturedVideo model onto a stored table of fourteen columns. Ten are string columns that
 * accept null, title is a string that refuses null, and imageWidth, imageHeight and duration are
 * ints. FeaturedVideoColumnInfo resolves each column's index by name from the schema, and every
 * getter and setter on the proxy reads or writes its row through those indexes and the shared
 * proxyState. Static helpers bring data in: createOrUpdateUsingJsonObject sets fields from JSON,
 * copyOrUpdate and copy build a row from another instance, and the insert family writes rows
 * straight into the table by key. createProxyForRow wraps a row in a proxy, and equals and
 * hashCode compare proxies by realm path, table name and row key.
 */
package io.realm;

import com.elrito.android.mobileapi.model.FeaturedVideo;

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

import lo.c_2;
import lo.l_2;
import lo.n_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model so callers can hold it as a FeaturedVideo while each field access goes to the
 * stored row. columnInfo and proxyState stay null until b() runs, and every accessor dereferences
 * proxyState without a check, so b() must run before any get or set.
 */
public class FeaturedVideoRealmProxy extends FeaturedVideo implements l_2 {

    /**
     * Built once, when the class loads, by createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo returns this same instance on every call instead of building
     * another.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one column index per persisted field, each resolved by name from the FeaturedVideo
     * object schema. The accessors, copy and the insert methods address columns only through these
     * indexes. Adding a field therefore needs a new index field, a lookup line in the constructor,
     * a copy line in c, and a higher count both here and in the schema builder.
     */
    public static final class FeaturedVideoColumnInfo extends c_2 {

        /**
         * Kept as a long so it can be passed as is to the native Table setters used by insert and
         * insertOrUpdate, and to the row calls in the accessors.
         */
        public long idIndex;
        public long titleIndex;
        public long descriptionIndex;
        public long creditIndex;
        public long captionIndex;
        public long imageUrlIndex;
        public long imageWidthIndex;
        public long imageHeightIndex;
        public long durationIndex;
        public long mpxIdIndex;
        public long fileUrlIndex;
        public long adUrlIndex;
        public long hlsUrlIndex;
        public long sidecarCaptionsUrlIndex;

        public FeaturedVideoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 matches the fourteen index fields below and the count given to the schema
            // builder in createExpectedObjectSchemaInfo. All three must change together when a
            // column is added or removed.
            super(14);
            // The object schema named FeaturedVideo is fetched once. Each line below resolves one
            // column index against it, passing the column name twice.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("FeaturedVideo");
            idIndex = b("id", "id", objectSchemaInfo);
            titleIndex = b("title", "title", objectSchemaInfo);
            descriptionIndex = b("description", "description", objectSchemaInfo);
            creditIndex = b("credit", "credit", objectSchemaInfo);
            captionIndex = b("caption", "caption", objectSchemaInfo);
            imageUrlIndex = b("imageUrl", "imageUrl", objectSchemaInfo);
            imageWidthIndex = b("imageWidth", "imageWidth", objectSchemaInfo);
            imageHeightIndex = b("imageHeight", "imageHeight", objectSchemaInfo);
            durationIndex = b("duration", "duration", objectSchemaInfo);
            mpxIdIndex = b("mpxId", "mpxId", objectSchemaInfo);
            fileUrlIndex = b("fileUrl", "fileUrl", objectSchemaInfo);
            adUrlIndex = b("adUrl", "adUrl", objectSchemaInfo);
            hlsUrlIndex = b("hlsUrl", "hlsUrl", objectSchemaInfo);
            sidecarCaptionsUrlIndex = b("sidecarCaptionsUrl", "sidecarCaptionsUrl", objectSchemaInfo);
        }

        /**
         * Overwrites all fourteen indexes in dst with those of src. Both arguments are cast to
         * FeaturedVideoColumnInfo first, so column info of any other model fails with
         * ClassCastException before a single index is copied.
         */
        @Override
        public final void c(c_2 src, c_2 dst) {
            final FeaturedVideoColumnInfo srcInfo = (FeaturedVideoColumnInfo) src;
            final FeaturedVideoColumnInfo dstInfo = (FeaturedVideoColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.descriptionIndex = srcInfo.descriptionIndex;
            dstInfo.creditIndex = srcInfo.creditIndex;
            dstInfo.captionIndex = srcInfo.captionIndex;
            dstInfo.imageUrlIndex = srcInfo.imageUrlIndex;
            dstInfo.imageWidthIndex = srcInfo.imageWidthIndex;
            dstInfo.imageHeightIndex = srcInfo.imageHeightIndex;
            dstInfo.durationIndex = srcInfo.durationIndex;
            dstInfo.mpxIdIndex = srcInfo.mpxIdIndex;
            dstInfo.fileUrlIndex = srcInfo.fileUrlIndex;
            dstInfo.adUrlIndex = srcInfo.adUrlIndex;
            dstInfo.hlsUrlIndex = srcInfo.hlsUrlIndex;
            dstInfo.sidecarCaptionsUrlIndex = srcInfo.sidecarCaptionsUrlIndex;
        }
    }

    /**
     * Assigned by b() from the current object context; null until then, so any accessor called
     * earlier throws NullPointerException.
     */
    public FeaturedVideoColumnInfo columnInfo;
    /**
     * Holds this proxy's realm and row. Accessors reach the realm through f(), which equals
     * assigns to a BaseRealm, and the row through g(), which the setters hold as n_2. a() hands
     * this state to copyOrUpdate and the insert methods when this proxy is passed to them as a
     * source.
     */
    public ProxyState<FeaturedVideo> proxyState;

    public FeaturedVideoRealmProxy() {
        proxyState.p();
    }

    /**
     * Runs its body at most once per proxy: after the first call proxyState is set, so later calls
     * return at the guard. The first call takes column info and four further values from the
     * current object context and loads them into a new ProxyState.
     */
    @Override
    @SuppressWarnings("cast")
    public void b() {
        if (proxyState != null) return;
        // This is the same context object that createProxyForRow fills through objectContext.g
        // before constructing the proxy.
        final BaseRealm.RealmObjectContext realmContext = BaseRealm.l.get();
        // Throws ClassCastException if the context carries column info of another model.
        // createProxyForRow passes in the column info registered for FeaturedVideo, which is the
        // type expected here.
        columnInfo = (FeaturedVideoColumnInfo) realmContext.c();
        // Creating and assigning the ProxyState before its four setters run is what makes any
        // later call to b() stop at the guard.
        proxyState = new ProxyState<>(this);
        proxyState.r(realmContext.e());
        proxyState.s(realmContext.f());
        proxyState.o(realmContext.b());
        proxyState.q(realmContext.d());
    }

    /**
     * Calls proxyState.f().f() before every read, then returns the value at idIndex cast to
     * String. A stored null comes back as null, since this column accepts null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.idIndex);
    }

    /**
     * The write path depends on proxyState.i(). When it is true, nothing is written unless
     * proxyState.d() also holds, and the write goes through the table from row.h(), with the row
     * key T() and a trailing true. Otherwise proxyState.f().f() runs first and the value is set on
     * the row itself. Null goes to D or o, and a non-null value to E or a. The other nullable
     * string setters follow this same shape with their own index.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            // Null and non-null take different calls: D takes no value argument, while E carries
            // the string.
            if (value == null) {
                row.h().D(columnInfo.idIndex, row.T(), true);
            } else {
                row.h().E(columnInfo.idIndex, row.T(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().o(columnInfo.idIndex);
            } else {
                proxyState.g().a(columnInfo.idIndex, value);
            }
        }
    }

    /**
     * Reads with the same pattern as realmGet$id. title is declared required in the schema and its
     * setter refuses null, so a row written through that setter holds a string here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.titleIndex);
    }

    /**
     * Unlike the other string setters, null is refused with IllegalArgumentException on both
     * paths, matching the required flag title gets in the schema builder. On the first path the
     * d() check comes before the null check, so when d() is false a null title returns quietly
     * instead of throwing.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            } else {
                row.h().E(columnInfo.titleIndex, row.T(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            } else {
                proxyState.g().a(columnInfo.titleIndex, value);
            }
        }
    }

    /**
     * Same read as realmGet$id, against descriptionIndex; null is a legal result.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.descriptionIndex);
    }

    /**
     * Same two-path write as realmSet$id, against descriptionIndex; null is accepted and goes
     * through D or o.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.descriptionIndex, row.T(), true);
            } else {
                row.h().E(columnInfo.descriptionIndex, row.T(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().o(columnInfo.descriptionIndex);
            } else {
                proxyState.g().a(columnInfo.descriptionIndex, value);
            }
        }
    }

    /**
     * Same read as realmGet$id, against creditIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$credit() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.creditIndex);
    }

    /**
     * Same two-path write as realmSet$id, against creditIndex; null is accepted.
     */
    @Override
    public void realmSet$credit(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.creditIndex, row.T(), true);
            } else {
                row.h().E(columnInfo.creditIndex, row.T(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().o(columnInfo.creditIndex);
            } else {
                proxyState.g().a(columnInfo.creditIndex, value);
            }
        }
    }

    /**
     * Same read as realmGet$id, against captionIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$caption() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.captionIndex);
    }

    /**
     * Same two-path write as realmSet$id, against captionIndex; null is accepted.
     */
    @Override
    public void realmSet$caption(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.captionIndex, row.T(), true);
            } else {
                row.h().E(columnInfo.captionIndex, row.T(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().o(columnInfo.captionIndex);
            } else {
                proxyState.g().a(columnInfo.captionIndex, value);
            }
        }
    }

    /**
     * Same read as realmGet$id, against imageUrlIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$imageUrl() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.imageUrlIndex);
    }

    /**
     * Same two-path write as realmSet$id, against imageUrlIndex; null is accepted.
     */
    @Override
    public void realmSet$imageUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.imageUrlIndex, row.T(), true);
            } else {
                row.h().E(columnInfo.imageUrlIndex, row.T(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().o(columnInfo.imageUrlIndex);
            } else {
                proxyState.g().a(columnInfo.imageUrlIndex, value);
            }
        }
    }

    /**
     * The value returned by F is narrowed with an int cast. insert writes this column with
     * nativeSetLong from the int getter, so values stored that way fit back into an int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$imageWidth() {
        proxyState.f().f();
        return (int) proxyState.g().F(columnInfo.imageWidthIndex);
    }

    /**
     * Has no null branch because the parameter is a primitive int. The first path writes through C
     * on the table with the row key, and the second through k on the row, after the same d() and
     * f() steps as the string setters.
     */
    @Override
    public void realmSet$imageWidth(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            row.h().C(columnInfo.imageWidthIndex, row.T(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().k(columnInfo.imageWidthIndex, value);
        }
    }

    /**
     * Same read and int cast as realmGet$imageWidth, against imageHeightIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$imageHeight() {
        proxyState.f().f();
        return (int) proxyState.g().F(columnInfo.imageHeightIndex);
    }

    /**
     * Same two-path int write as realmSet$imageWidth, against imageHeightIndex.
     */
    @Override
    public void realmSet$imageHeight(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            row.h().C(columnInfo.imageHeightIndex, row.T(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().k(columnInfo.imageHeightIndex, value);
        }
    }

    /**
     * Same read and int cast as realmGet$imageWidth, against durationIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$duration() {
        proxyState.f().f();
        return (int) proxyState.g().F(columnInfo.durationIndex);
    }

    /**
     * Same two-path int write as realmSet$imageWidth, against durationIndex.
     */
    @Override
    public void realmSet$duration(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            row.h().C(columnInfo.durationIndex, row.T(), value, true);
        } else {
            proxyState.f().f();
            proxyState.g().k(columnInfo.durationIndex, value);
        }
    }

    /**
     * Same read as realmGet$id, against mpxIdIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$mpxId() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.mpxIdIndex);
    }

    /**
     * Same two-path write as realmSet$id, against mpxIdIndex; null is accepted.
     */
    @Override
    public void realmSet$mpxId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.mpxIdIndex, row.T(), true);
            } else {
                row.h().E(columnInfo.mpxIdIndex, row.T(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().o(columnInfo.mpxIdIndex);
            } else {
                proxyState.g().a(columnInfo.mpxIdIndex, value);
            }
        }
    }

    /**
     * Same read as realmGet$id, against fileUrlIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fileUrl() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.fileUrlIndex);
    }

    /**
     * Same two-path write as realmSet$id, against fileUrlIndex; null is accepted.
     */
    @Override
    public void realmSet$fileUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.fileUrlIndex, row.T(), true);
            } else {
                row.h().E(columnInfo.fileUrlIndex, row.T(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().o(columnInfo.fileUrlIndex);
            } else {
                proxyState.g().a(columnInfo.fileUrlIndex, value);
            }
        }
    }

    /**
     * Same read as realmGet$id, against adUrlIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$adUrl() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.adUrlIndex);
    }

    /**
     * Same two-path write as realmSet$id, against adUrlIndex; null is accepted.
     */
    @Override
    public void realmSet$adUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.adUrlIndex, row.T(), true);
            } else {
                row.h().E(columnInfo.adUrlIndex, row.T(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().o(columnInfo.adUrlIndex);
            } else {
                proxyState.g().a(columnInfo.adUrlIndex, value);
            }
        }
    }

    /**
     * Same read as realmGet$id, against hlsUrlIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$hlsUrl() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.hlsUrlIndex);
    }

    /**
     * Same two-path write as realmSet$id, against hlsUrlIndex; null is accepted.
     */
    @Override
    public void realmSet$hlsUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.hlsUrlIndex, row.T(), true);
            } else {
                row.h().E(columnInfo.hlsUrlIndex, row.T(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().o(columnInfo.hlsUrlIndex);
            } else {
                proxyState.g().a(columnInfo.hlsUrlIndex, value);
            }
        }
    }

    /**
     * Same read as realmGet$id, against sidecarCaptionsUrlIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sidecarCaptionsUrl() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.sidecarCaptionsUrlIndex);
    }

    /**
     * Same two-path write as realmSet$id, against sidecarCaptionsUrlIndex; null is accepted.
     */
    @Override
    public void realmSet$sidecarCaptionsUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.sidecarCaptionsUrlIndex, row.T(), true);
            } else {
                row.h().E(columnInfo.sidecarCaptionsUrlIndex, row.T(), value, true);
            }
        } else {
            proxyState.f().f();
            if (value == null) {
                proxyState.g().o(columnInfo.sidecarCaptionsUrlIndex);
            } else {
                proxyState.g().a(columnInfo.sidecarCaptionsUrlIndex, value);
            }
        }
    }

    /**
     * Declares the fourteen FeaturedVideo columns in the same order as the index fields. The names
     * given here are the ones the FeaturedVideoColumnInfo constructor looks up, so renaming a
     * column means changing both places.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 14 is the column count and must match the number of builder calls below and the
        // super(14) in FeaturedVideoColumnInfo.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FeaturedVideo", false, 14, 0);
        builder.c("", "id", RealmFieldType.STRING, false, false, false);
        // title, imageWidth, imageHeight and duration are the only columns given true as the last
        // flag. They are exactly the fields whose setters or JSON import refuse null.
        builder.c("", "title", RealmFieldType.STRING, false, false, true);
        builder.c("", "description", RealmFieldType.STRING, false, false, false);
        builder.c("", "credit", RealmFieldType.STRING, false, false, false);
        builder.c("", "caption", RealmFieldType.STRING, false, false, false);
        builder.c("", "imageUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "imageWidth", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "imageHeight", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "duration", RealmFieldType.INTEGER, false, false, true);
        builder.c("", "mpxId", RealmFieldType.STRING, false, false, false);
        builder.c("", "fileUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "adUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "hlsUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "sidecarCaptionsUrl", RealmFieldType.STRING, false, false, false);
        return builder.e();
    }

    /**
     * Returns the instance built at class load, so repeated calls share one schema object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Builds a new column info on each call; nothing is cached here.
     */
    public static FeaturedVideoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FeaturedVideoColumnInfo(schemaInfo);
    }

    /**
     * Only keys present in json are touched, and an absent key leaves that field as the object
     * already had it. An explicit JSON null sets null on the nullable strings, while a null for
     * title, imageWidth, imageHeight or duration ends in IllegalArgumentException. For example,
     * {"title":"Intro","duration":90} sets just title and duration.
     */
    @SuppressWarnings("cast")
    public static FeaturedVideo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object comes from the realm before any key is read, so every setter call below acts
        // on that object.
        final FeaturedVideo obj = realm
                .p1(FeaturedVideo.class, true, excludeFields);
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.realmSet$id(null);
            } else {
                obj.realmSet$id((java.lang.String) json.getString("id"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                // A null title is not refused here, as the int fields are, but reaches
                // realmSet$title, which throws IllegalArgumentException.
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title((java.lang.String) json.getString("title"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.realmSet$description(null);
            } else {
                obj.realmSet$description((java.lang.String) json.getString("description"));
            }
        }
        if (json.has("credit")) {
            if (json.isNull("credit")) {
                obj.realmSet$credit(null);
            } else {
                obj.realmSet$credit((java.lang.String) json.getString("credit"));
            }
        }
        if (json.has("caption")) {
            if (json.isNull("caption")) {
                obj.realmSet$caption(null);
            } else {
                obj.realmSet$caption((java.lang.String) json.getString("caption"));
            }
        }
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                obj.realmSet$imageUrl(null);
            } else {
                obj.realmSet$imageUrl((java.lang.String) json.getString("imageUrl"));
            }
        }
        if (json.has("imageWidth")) {
            if (json.isNull("imageWidth")) {
                // A primitive int cannot hold null, so a JSON null is refused here before any
                // setter runs.
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageWidth' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number, and the
                // method's throws clause passes it on to the caller.
                obj.realmSet$imageWidth((int) json.getInt("imageWidth"));
            }
        }
        if (json.has("imageHeight")) {
            if (json.isNull("imageHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageHeight' to null.");
            } else {
                obj.realmSet$imageHeight((int) json.getInt("imageHeight"));
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                obj.realmSet$duration((int) json.getInt("duration"));
            }
        }
        if (json.has("mpxId")) {
            if (json.isNull("mpxId")) {
                obj.realmSet$mpxId(null);
            } else {
                obj.realmSet$mpxId((java.lang.String) json.getString("mpxId"));
            }
        }
        if (json.has("fileUrl")) {
            if (json.isNull("fileUrl")) {
                obj.realmSet$fileUrl(null);
            } else {
                obj.realmSet$fileUrl((java.lang.String) json.getString("fileUrl"));
            }
        }
        if (json.has("adUrl")) {
            if (json.isNull("adUrl")) {
                obj.realmSet$adUrl(null);
            } else {
                obj.realmSet$adUrl((java.lang.String) json.getString("adUrl"));
            }
        }
        if (json.has("hlsUrl")) {
            if (json.isNull("hlsUrl")) {
                obj.realmSet$hlsUrl(null);
            } else {
                obj.realmSet$hlsUrl((java.lang.String) json.getString("hlsUrl"));
            }
        }
        if (json.has("sidecarCaptionsUrl")) {
            if (json.isNull("sidecarCaptionsUrl")) {
                obj.realmSet$sidecarCaptionsUrl(null);
            } else {
                obj.realmSet$sidecarCaptionsUrl((java.lang.String) json.getString("sidecarCaptionsUrl"));
            }
        }
        return obj;
    }

    /**
     * A live, unfrozen proxy whose realm shares this realm's c is returned unchanged when the two
     * paths are equal. Its c differing raises IllegalArgumentException. Anything else, including
     * frozen objects, proxies with no realm and proxies from another path, goes to the cache and
     * then to copy. For example, the same unmanaged instance reached twice in one operation is
     * copied once and returned from the cache the second time.
     */
    public static FeaturedVideo copyOrUpdate(Realm realm, FeaturedVideoColumnInfo columnInfo,
                                             FeaturedVideo object, boolean update, Map<RealmModel, l_2> cache,
                                             Set<ImportFlag> flags) {
        if (object instanceof l_2 && !RealmObject.isFrozen(object)) {
            final l_2 cachedRealmObject = (l_2)object;
            if (cachedRealmObject.a().f() != null) {
                final BaseRealm otherRealm = cachedRealmObject.a().f();
                // Checked before the paths, so a mismatch in c throws even when both realms have
                // the same path.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Equal paths mean the object already lives in this realm, so no row is built and
                // the caller gets its own instance back.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext boundContext = BaseRealm.l.get();
        // A hit returns the proxy copy made earlier for this source, so one source object yields
        // one row within the operation.
        l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FeaturedVideo) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads all fourteen fields through the source's getters, which works the same for a plain
     * model and for a proxy. It then builds one row with the caller's flags and wraps it with
     * createProxyForRow. The cache entry is keyed by the source and written only after the row
     * exists.
     */
    public static FeaturedVideo copy(Realm realm, FeaturedVideoColumnInfo columnInfo,
            FeaturedVideo newObject, boolean update, Map<RealmModel, l_2> cache,
                                     Set<ImportFlag> flags) {
        // Repeated here because copy is public and may be called without copyOrUpdate; a hit
        // returns the earlier copy and builds nothing.
        l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FeaturedVideo) cachedRealmObject;
        }

        // The builder targets the FeaturedVideo table of the destination realm, taken from
        // realm.y1, and carries the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(realm.y1(FeaturedVideo.class), flags);

        // String columns go through y1 and the three int columns through t1, each paired with its
        // index from columnInfo.
        builder.y1(columnInfo.idIndex, newObject.realmGet$id());
        builder.y1(columnInfo.titleIndex, newObject.realmGet$title());
        builder.y1(columnInfo.descriptionIndex, newObject.realmGet$description());
        builder.y1(columnInfo.creditIndex, newObject.realmGet$credit());
        builder.y1(columnInfo.captionIndex, newObject.realmGet$caption());
        builder.y1(columnInfo.imageUrlIndex, newObject.realmGet$imageUrl());
        builder.t1(columnInfo.imageWidthIndex, newObject.realmGet$imageWidth());
        builder.t1(columnInfo.imageHeightIndex, newObject.realmGet$imageHeight());
        builder.t1(columnInfo.durationIndex, newObject.realmGet$duration());
        builder.y1(columnInfo.mpxIdIndex, newObject.realmGet$mpxId());
        builder.y1(columnInfo.fileUrlIndex, newObject.realmGet$fileUrl());
        builder.y1(columnInfo.adUrlIndex, newObject.realmGet$adUrl());
        builder.y1(columnInfo.hlsUrlIndex, newObject.realmGet$hlsUrl());
        builder.y1(columnInfo.sidecarCaptionsUrlIndex, newObject.realmGet$sidecarCaptionsUrl());

        // builder.A1() yields the row that createProxyForRow wraps in a new proxy bound to realm.
        FeaturedVideoRealmProxy realmObjectCopy = createProxyForRow(realm, builder.A1());
        // Keyed by the source rather than the copy, so a later cache.get(newObject) in the same
        // operation returns realmObjectCopy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table and returns its row key. A live, unfrozen proxy
     * whose realm path equals this realm's path is not written again; its existing key is
     * returned. Otherwise a new row is created, every non-null string and all three ints are set,
     * and null strings are skipped, so those columns keep whatever the new row starts with.
     */
    public static long insert(Realm realm, FeaturedVideo object, Map<RealmModel,Long> cache) {
        if (object instanceof l_2 && !RealmObject.isFrozen(object)) {
            final l_2 cachedRealmObject = (l_2)object;
            // Only a proxy in this realm's path takes this exit. A proxy from another path is
            // written as a new row holding its current values.
            if (cachedRealmObject.a().f() != null && cachedRealmObject.a().f().getPath().equals(realm.getPath())) {
                // Returns the existing key without adding anything to cache on this path.
                return cachedRealmObject.a().g().T();
            }
        }
        // The table and its native pointer are looked up once and reused for every column write
        // below.
        final Table table = realm.y1(FeaturedVideo.class);
        final long tableNativePtr = table.getNativePtr();
        // Taken through realm.X().e for FeaturedVideo and cast. The cast fails if that call
        // returns column info of another type.
        final FeaturedVideoColumnInfo columnInfo = (FeaturedVideoColumnInfo) realm.X().e(FeaturedVideo.class);
        long objKey = OsObject.createRow(table);
        // The key is recorded before any field is written, so the cache maps the object to its row
        // even if a later getter or setter throws.
        cache.put(object, objKey);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, objKey, realmGet$title, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
        }
        String realmGet$credit = object.realmGet$credit();
        if (realmGet$credit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creditIndex, objKey, realmGet$credit, false);
        }
        String realmGet$caption = object.realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, objKey, realmGet$caption, false);
        }
        String realmGet$imageUrl = object.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, objKey, realmGet$imageUrl, false);
        }
        // The ints are written unconditionally because a primitive int has no null; each getter's
        // value is passed to nativeSetLong as is.
        Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, objKey, object.realmGet$imageWidth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, objKey, object.realmGet$imageHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, objKey, object.realmGet$duration(), false);
        String realmGet$mpxId = object.realmGet$mpxId();
        if (realmGet$mpxId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mpxIdIndex, objKey, realmGet$mpxId, false);
        }
        String realmGet$fileUrl = object.realmGet$fileUrl();
        if (realmGet$fileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, objKey, realmGet$fileUrl, false);
        }
        String realmGet$adUrl = object.realmGet$adUrl();
        if (realmGet$adUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adUrlIndex, objKey, realmGet$adUrl, false);
        }
        String realmGet$hlsUrl = object.realmGet$hlsUrl();
        if (realmGet$hlsUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hlsUrlIndex, objKey, realmGet$hlsUrl, false);
        }
        String realmGet$sidecarCaptionsUrl = object.realmGet$sidecarCaptionsUrl();
        if (realmGet$sidecarCaptionsUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sidecarCaptionsUrlIndex, objKey, realmGet$sidecarCaptionsUrl, false);
        }
        return objKey;
    }

    /**
     * Applies insert's rules to each object from the iterator, but resolves the table, native
     * pointer and column info once for the whole batch. Objects already in cache are skipped, so
     * an object repeated in the iterator gets one row. A live proxy already in this realm's path
     * records its existing key instead of creating a row. Nothing is returned; callers read the
     * keys from cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.y1(FeaturedVideo.class);
        long tableNativePtr = table.getNativePtr();
        FeaturedVideoColumnInfo columnInfo = (FeaturedVideoColumnInfo) realm.X().e(FeaturedVideo.class);
        FeaturedVideo object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another type.
            object = (FeaturedVideo) objects.next();
            // Covers repeats within this batch as well as objects inserted earlier with the same
            // cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof l_2 && !RealmObject.isFrozen(object)) {
                final l_2 cachedRealmObject = (l_2)object;
                if (cachedRealmObject.a().f() != null && cachedRealmObject.a().f().getPath().equals(realm.getPath())) {
                    // Unlike single insert, the existing key is put into cache here, so later
                    // entries of the batch see this object as already placed.
                    cache.put(object, cachedRealmObject.a().g().T());
                    continue;
                }
            }
            // A new row is created for every object that passes both skip checks.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = object.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
            }
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, objKey, realmGet$title, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
            }
            String realmGet$credit = object.realmGet$credit();
            if (realmGet$credit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creditIndex, objKey, realmGet$credit, false);
            }
            String realmGet$caption = object.realmGet$caption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, objKey, realmGet$caption, false);
            }
            String realmGet$imageUrl = object.realmGet$imageUrl();
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, objKey, realmGet$imageUrl, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, objKey, object.realmGet$imageWidth(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, objKey, object.realmGet$imageHeight(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, objKey, object.realmGet$duration(), false);
            String realmGet$mpxId = object.realmGet$mpxId();
            if (realmGet$mpxId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mpxIdIndex, objKey, realmGet$mpxId, false);
            }
            String realmGet$fileUrl = object.realmGet$fileUrl();
            if (realmGet$fileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, objKey, realmGet$fileUrl, false);
            }
            String realmGet$adUrl = object.realmGet$adUrl();
            if (realmGet$adUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.adUrlIndex, objKey, realmGet$adUrl, false);
            }
            String realmGet$hlsUrl = object.realmGet$hlsUrl();
            if (realmGet$hlsUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hlsUrlIndex, objKey, realmGet$hlsUrl, false);
            }
            String realmGet$sidecarCaptionsUrl = object.realmGet$sidecarCaptionsUrl();
            if (realmGet$sidecarCaptionsUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sidecarCaptionsUrlIndex, objKey, realmGet$sidecarCaptionsUrl, false);
            }
        }
    }

    /**
     * Same flow as insert, including the early return for a live proxy in this realm's path, but a
     * null string is written as an explicit null through nativeSetNull instead of being skipped.
     * No existing row is looked up by id or any other field, so each call that passes the early
     * check creates a new row.
     */
    public static long insertOrUpdate(Realm realm, FeaturedVideo object, Map<RealmModel,Long> cache) {
        if (object instanceof l_2 && !RealmObject.isFrozen(object)) {
            final l_2 cachedRealmObject = (l_2)object;
            if (cachedRealmObject.a().f() != null && cachedRealmObject.a().f().getPath().equals(realm.getPath())) {
                return cachedRealmObject.a().g().T();
            }
        }
        Table table = realm.y1(FeaturedVideo.class);
        long tableNativePtr = table.getNativePtr();
        FeaturedVideoColumnInfo columnInfo = (FeaturedVideoColumnInfo) realm.X().e(FeaturedVideo.class);
        // A row is created unconditionally once the early check fails; nothing here searches the
        // table for a matching object.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
        } else {
            // Writing an explicit null is the one difference from insert; the column is set to
            // null rather than left as the new row started.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, objKey, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, objKey, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
        }
        String realmGet$credit = object.realmGet$credit();
        if (realmGet$credit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creditIndex, objKey, realmGet$credit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creditIndex, objKey, false);
        }
        String realmGet$caption = object.realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, objKey, realmGet$caption, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, objKey, false);
        }
        String realmGet$imageUrl = object.realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, objKey, realmGet$imageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, objKey, object.realmGet$imageWidth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, objKey, object.realmGet$imageHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, objKey, object.realmGet$duration(), false);
        String realmGet$mpxId = object.realmGet$mpxId();
        if (realmGet$mpxId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mpxIdIndex, objKey, realmGet$mpxId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mpxIdIndex, objKey, false);
        }
        String realmGet$fileUrl = object.realmGet$fileUrl();
        if (realmGet$fileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, objKey, realmGet$fileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileUrlIndex, objKey, false);
        }
        String realmGet$adUrl = object.realmGet$adUrl();
        if (realmGet$adUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adUrlIndex, objKey, realmGet$adUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adUrlIndex, objKey, false);
        }
        String realmGet$hlsUrl = object.realmGet$hlsUrl();
        if (realmGet$hlsUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hlsUrlIndex, objKey, realmGet$hlsUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hlsUrlIndex, objKey, false);
        }
        String realmGet$sidecarCaptionsUrl = object.realmGet$sidecarCaptionsUrl();
        if (realmGet$sidecarCaptionsUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sidecarCaptionsUrlIndex, objKey, realmGet$sidecarCaptionsUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sidecarCaptionsUrlIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the skip rules of insertList. Table, pointer and column
     * info are resolved once, objects already in cache are skipped, live proxies in this realm's
     * path record their existing key, and every other object gets a new row with null strings
     * written as explicit nulls.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.y1(FeaturedVideo.class);
        long tableNativePtr = table.getNativePtr();
        FeaturedVideoColumnInfo columnInfo = (FeaturedVideoColumnInfo) realm.X().e(FeaturedVideo.class);
        FeaturedVideo object = null;
        while (objects.hasNext()) {
            object = (FeaturedVideo) objects.next();
            // Skips repeats within the batch and objects the same cache already holds, so each
            // such object gets at most one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof l_2 && !RealmObject.isFrozen(object)) {
                final l_2 cachedRealmObject = (l_2)object;
                if (cachedRealmObject.a().f() != null && cachedRealmObject.a().f().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObject.a().g().T());
                    continue;
                }
            }
            // Each object that reaches this point gets a fresh row, exactly as in insertOrUpdate.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$id = object.realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
            }
            String realmGet$title = object.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, objKey, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, objKey, false);
            }
            String realmGet$description = object.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, objKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, objKey, false);
            }
            String realmGet$credit = object.realmGet$credit();
            if (realmGet$credit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.creditIndex, objKey, realmGet$credit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creditIndex, objKey, false);
            }
            String realmGet$caption = object.realmGet$caption();
            if (realmGet$caption != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, objKey, realmGet$caption, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, objKey, false);
            }
            String realmGet$imageUrl = object.realmGet$imageUrl();
            if (realmGet$imageUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, objKey, realmGet$imageUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, objKey, object.realmGet$imageWidth(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, objKey, object.realmGet$imageHeight(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.durationIndex, objKey, object.realmGet$duration(), false);
            String realmGet$mpxId = object.realmGet$mpxId();
            if (realmGet$mpxId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mpxIdIndex, objKey, realmGet$mpxId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mpxIdIndex, objKey, false);
            }
            String realmGet$fileUrl = object.realmGet$fileUrl();
            if (realmGet$fileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileUrlIndex, objKey, realmGet$fileUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileUrlIndex, objKey, false);
            }
            String realmGet$adUrl = object.realmGet$adUrl();
            if (realmGet$adUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.adUrlIndex, objKey, realmGet$adUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.adUrlIndex, objKey, false);
            }
            String realmGet$hlsUrl = object.realmGet$hlsUrl();
            if (realmGet$hlsUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hlsUrlIndex, objKey, realmGet$hlsUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hlsUrlIndex, objKey, false);
            }
            String realmGet$sidecarCaptionsUrl = object.realmGet$sidecarCaptionsUrl();
            if (realmGet$sidecarCaptionsUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sidecarCaptionsUrlIndex, objKey, realmGet$sidecarCaptionsUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sidecarCaptionsUrlIndex, objKey, false);
            }
        }
    }

    /**
     * The context is loaded before the constructor runs, and objectContext.a() is called only
     * after it returns. The column info handed over is the one registered for FeaturedVideo in
     * realm, the type b() casts the context's column info to.
     */
    public static FeaturedVideoRealmProxy createProxyForRow(BaseRealm realm, n_2 row) {
        // The object context hands realm, row and column info to the new proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The row and the FeaturedVideo column info travel together with realm, so the proxy built
        // next reads its indexes from the same realm as its row.
        objectContext.g(realm, row, realm.X().e(FeaturedVideo.class), false, Collections.emptyList());
        FeaturedVideoRealmProxy obj = new FeaturedVideoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns "Invalid object" for an object that fails RealmObject.isValid, before any getter
     * runs. Otherwise the output has the form FeaturedVideo =
     * proxy[{id:a1},{title:Intro},...,{sidecarCaptionsUrl:null}], with each field in its own
     * braces and commas between them.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FeaturedVideo = proxy[");
        stringBuilder.append("{id:");
        // Nullable strings are read twice, once for the test and once for the value, and a null
        // prints as the text null.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        // title has no null test; StringBuilder.append of a null String prints null just the same.
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{credit:");
        stringBuilder.append(realmGet$credit() != null ? realmGet$credit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(realmGet$caption() != null ? realmGet$caption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageWidth:");
        // Ints are appended as decimal numbers, for example {imageWidth:640}.
        stringBuilder.append(realmGet$imageWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageHeight:");
        stringBuilder.append(realmGet$imageHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mpxId:");
        stringBuilder.append(realmGet$mpxId() != null ? realmGet$mpxId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileUrl:");
        stringBuilder.append(realmGet$fileUrl() != null ? realmGet$fileUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adUrl:");
        stringBuilder.append(realmGet$adUrl() != null ? realmGet$adUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hlsUrl:");
        stringBuilder.append(realmGet$hlsUrl() != null ? realmGet$hlsUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sidecarCaptionsUrl:");
        stringBuilder.append(realmGet$sidecarCaptionsUrl() != null ? realmGet$sidecarCaptionsUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * copyOrUpdate, insert and the list methods call a() on a source proxy and then f() and g() on
     * the result to reach its realm and row.
     */
    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row key with 17 and 31 as in the usual pattern; a null
     * path or table name contributes 0. The key is folded by xoring its high and low halves: for a
     * key of 5 the last term is 5, and for 2^32 + 1 both halves are 1 and cancel to 0.
     */
    @Override
    public int hashCode() {
        // All three values are read from proxyState on each call rather than stored.
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().h().o();
        long rowIndex = proxyState.g().T();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when the class, realm path, d0() result, version ID of each
     * realm's f, table name and row key all match. hashCode uses only path, table name and key,
     * all of which are checked here, so equal proxies always share a hash code.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so only another FeaturedVideoRealmProxy can
        // match; a plain FeaturedVideo with the same values is never equal.
        if (o == null || getClass() != o.getClass()) return false;

        FeaturedVideoRealmProxy aFeaturedVideo = (FeaturedVideoRealmProxy)o;

        final BaseRealm realm = proxyState.f();
        final BaseRealm otherRealm = aFeaturedVideo.proxyState.f();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Both paths null counts as a match, while exactly one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.d0() != otherRealm.d0()) return false;
        // Proxies for the same row whose realms report different version IDs compare unequal here,
        // even though hashCode gives them the same value.
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().h().o();
        String otherTableName = aFeaturedVideo.proxyState.g().h().o();
        // Uses the same null-safe test as the paths: both null match, and one null does not.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last test: the same row key within the same table and realm.
        return proxyState.g().T() == aFeaturedVideo.proxyState.g().T();
    }
}
