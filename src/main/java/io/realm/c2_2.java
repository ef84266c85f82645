/*
 * Maps the Deal model onto a stored row. c2_2 subclasses Deal and overrides every
 * realmGet$/realmSet$ accessor, so reads and writes go to the lo.n_2 row held by proxyState, using
 * column indexes that DealColumnInfo resolves by property name. b() copies its state from the
 * object context in BaseRealm.l, and newProxyInstance loads that context with a realm and row
 * before constructing a proxy. Static methods build the expected schema, fill a Deal from a
 * JSONObject, copy an unmanaged Deal into a Realm, or write Deals straight to a Table through
 * native setters. The copy and insert methods share a cache map, so a linked object reached twice
 * resolves to one result.
 */
package io.realm;

import com.elrito.android.mobileapi.model.BodyChunk;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.Deal;
import com.elrito.android.mobileapi.model.Product;
import com.elrito.android.mobileapi.model.Review;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance fields below start out null. Every accessor reads columnInfo and proxyState, so b()
 * has to run before any accessor is used. a() hands proxyState to code that holds the object as
 * lo.l_2, the way copyOrUpdate, insert and the setters read another object's row through ((lo.l_2)
 * x).a().g().T().
 */
public class c2_2 extends Deal
    implements
    lo.l_2 {

    /**
     * Holds one long per persisted Deal property, each looked up by name in the Deal object
     * schema, so the accessors address columns by number rather than by name. A proxy gets its
     * instance from the object context in b(). The static writers fetch theirs with
     * realm.X().e(Deal.class) and cast it to this type.
     */
    public static final class DealColumnInfo extends lo.c_2 {

        /**
         * Each of these fifteen fields is set once in the constructor from the property of the
         * same name, and afterwards changes only through c(src, dst).
         */
        public long typeIndex;
        public long dateStartedIndex;
        public long dateExpiresIndex;
        public long merchantIdIndex;
        public long merchantNameIndex;
        public long merchantLogoUrlIndex;
        public long merchantOfferUrlIndex;
        public long salePriceIndex;
        public long savingsTextIndex;
        public long startingPriceIndex;
        public long percentOffIndex;
        public long productIndex;
        public long reviewIndex;
        public long bodyChunksIndex;
        public long relatedContentIdsIndex;

        public DealColumnInfo(OsSchemaInfo schemaInfo) {
            // 15 equals the number of index fields declared above and the number of properties
            // added with c, b and d in createExpectedObjectSchemaInfo.
            super(15);
            // The object schema fetched once here goes to every b(...) call below, and each call
            // passes the property name twice.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Deal");
            this.typeIndex = b("type", "type", objectSchemaInfo);
            this.dateStartedIndex = b("dateStarted", "dateStarted", objectSchemaInfo);
            this.dateExpiresIndex = b("dateExpires", "dateExpires", objectSchemaInfo);
            this.merchantIdIndex = b("merchantId", "merchantId", objectSchemaInfo);
            this.merchantNameIndex = b("merchantName", "merchantName", objectSchemaInfo);
            this.merchantLogoUrlIndex = b("merchantLogoUrl", "merchantLogoUrl", objectSchemaInfo);
            this.merchantOfferUrlIndex = b("merchantOfferUrl", "merchantOfferUrl", objectSchemaInfo);
            this.salePriceIndex = b("salePrice", "salePrice", objectSchemaInfo);
            this.savingsTextIndex = b("savingsText", "savingsText", objectSchemaInfo);
            this.startingPriceIndex = b("startingPrice", "startingPrice", objectSchemaInfo);
            this.percentOffIndex = b("percentOff", "percentOff", objectSchemaInfo);
            this.productIndex = b("product", "product", objectSchemaInfo);
            this.reviewIndex = b("review", "review", objectSchemaInfo);
            this.bodyChunksIndex = b("bodyChunks", "bodyChunks", objectSchemaInfo);
            this.relatedContentIdsIndex = b("relatedContentIds", "relatedContentIds", objectSchemaInfo);
            // Registers "contents" with the same three names that builder.a uses in
            // createExpectedObjectSchemaInfo. It gets no index field, because realmGet$contents
            // reaches it through RealmResults.p and the "deal" name instead of a column index.
            a(schemaInfo, "contents", "Content", "deal");
        }

        @Override
        public final void c(lo.c_2 src, lo.c_2 dst) {
            final DealColumnInfo src1 = (DealColumnInfo) src;
            final DealColumnInfo dst1 = (DealColumnInfo) dst;
            dst1.typeIndex = src1.typeIndex;
            dst1.dateStartedIndex = src1.dateStartedIndex;
            dst1.dateExpiresIndex = src1.dateExpiresIndex;
            dst1.merchantIdIndex = src1.merchantIdIndex;
            dst1.merchantNameIndex = src1.merchantNameIndex;
            dst1.merchantLogoUrlIndex = src1.merchantLogoUrlIndex;
            dst1.merchantOfferUrlIndex = src1.merchantOfferUrlIndex;
            dst1.salePriceIndex = src1.salePriceIndex;
            dst1.savingsTextIndex = src1.savingsTextIndex;
            dst1.startingPriceIndex = src1.startingPriceIndex;
            dst1.percentOffIndex = src1.percentOffIndex;
            dst1.productIndex = src1.productIndex;
            dst1.reviewIndex = src1.reviewIndex;
            dst1.bodyChunksIndex = src1.bodyChunksIndex;
            dst1.relatedContentIdsIndex = src1.relatedContentIdsIndex;
        }
    }

    /**
     * Assigned only in b(). The index it holds is the column argument of every row and table call
     * in the accessors.
     */
    public DealColumnInfo columnInfo;
    /**
     * Also assigned only in b(). Once it is non-null, a later b() call returns at once, so the
     * first binding stays in place.
     */
    public ProxyState<Deal> proxyState;
    /**
     * Created on the first realmGet$bodyChunks call and returned as is afterwards.
     * realmSet$bodyChunks writes through an OsList it fetches itself and does not reset this
     * field.
     */
    public RealmList<BodyChunk> bodyChunksRealmList;
    /**
     * Filled the same lazy way by realmGet$relatedContentIds, from the list that v(index,
     * STRING_LIST) returns.
     */
    public RealmList<String> relatedContentIdsRealmList;
    /**
     * Built once by RealmResults.p inside realmGet$contents and reused by every later call on the
     * same proxy.
     */
    public RealmResults<Content> contentsRealmList;

    /**
     * Built while the class is initialised, so createExpectedObjectSchemaInfo runs once and
     * getExpectedObjectSchemaInfo returns this one instance on every call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState has no initializer and is set only in b(), so b() must already have run for this
     * object when this body executes. p() is then called on that state.
     */
    public c2_2() {
        proxyState.p();
    }

    /**
     * Copies the current object context into this proxy. columnInfo comes from context.c(), and a
     * new ProxyState for this object receives context.e(), f(), b() and d() through r, s, o and q
     * in that order. The early return keeps repeated calls from replacing the state.
     */
    @Override
    public void b() {
        if (proxyState != null) {
            return;
        }
        // newProxyInstance loads this context with objectContext.g(...) before it calls new
        // c2_2(). context.c() must return a DealColumnInfo, or the cast on the next line throws
        // ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        columnInfo = (DealColumnInfo) context.c();
        proxyState = new ProxyState<Deal>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Like every accessor here, this calls proxyState.f().f() before it touches the row. Strings
     * need no separate null test: the object from O(typeIndex) is cast and returned as is, so a
     * null column yields null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$type() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.typeIndex);
    }

    /**
     * The setters share one pattern. When proxyState.i() is true, the write is skipped entirely
     * unless proxyState.d() is true, and otherwise goes through the table from row.h() at row.T()
     * with a trailing true. When i() is false, proxyState.f().f() runs and the row from g() is
     * written directly.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                // In the table branch every nullable setter in this class clears its column with
                // D, whatever the column type. Only the non-null call changes between types: E for
                // strings, z for dates, C for ints, A for floats.
                row.h().D(columnInfo.typeIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.typeIndex, row.T(), value, true);
            return;
        }

        // Outside the table branch, null goes to o(index) and a string goes to a(index, value),
        // both on the row from proxyState.g().
        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.typeIndex);
            return;
        }
        proxyState.g().a(columnInfo.typeIndex, value);
    }

    /**
     * Date columns are tested with l(index) first, so H(index) is read only for a non-null value.
     * A dateStarted holding null returns null here and never reaches H.
     */
    @Override
    public Date realmGet$dateStarted() {
        proxyState.f().f();
        if (proxyState.g().l(columnInfo.dateStartedIndex)) {
            return null;
        }
        return proxyState.g().H(columnInfo.dateStartedIndex);
    }

    /**
     * Same two branches as realmSet$type. A Date is written with z in the table branch and with w
     * on the row otherwise, and null goes through D or o.
     */
    @Override
    public void realmSet$dateStarted(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.dateStartedIndex, row.T(), true);
                return;
            }
            row.h().z(columnInfo.dateStartedIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.dateStartedIndex);
            return;
        }
        proxyState.g().w(columnInfo.dateStartedIndex, value);
    }

    /**
     * Same as realmGet$dateStarted, reading dateExpiresIndex instead.
     */
    @Override
    public Date realmGet$dateExpires() {
        proxyState.f().f();
        if (proxyState.g().l(columnInfo.dateExpiresIndex)) {
            return null;
        }
        return proxyState.g().H(columnInfo.dateExpiresIndex);
    }

    /**
     * Same as realmSet$dateStarted, writing dateExpiresIndex instead.
     */
    @Override
    public void realmSet$dateExpires(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.dateExpiresIndex, row.T(), true);
                return;
            }
            row.h().z(columnInfo.dateExpiresIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.dateExpiresIndex);
            return;
        }
        proxyState.g().w(columnInfo.dateExpiresIndex, value);
    }

    /**
     * Nullable integer. l(index) is checked first, so a null column returns null instead of a
     * number. Otherwise F's result is narrowed with (int). This class only writes these columns
     * from Integer values, so a stored 42 comes back as Integer 42.
     */
    @Override
    public Integer realmGet$merchantId() {
        proxyState.f().f();
        if (proxyState.g().l(columnInfo.merchantIdIndex)) {
            return null;
        }
        return (int) proxyState.g().F(columnInfo.merchantIdIndex);
    }

    /**
     * Both branches store value.intValue(), through C in the table branch and k on the row
     * otherwise, and null clears the column through D or o. Outside the table branch the row is
     * kept in a local, so the null test and the write use one g() result.
     */
    @Override
    public void realmSet$merchantId(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.merchantIdIndex, row.T(), true);
                return;
            }
            row.h().C(columnInfo.merchantIdIndex, row.T(), value.intValue(), true);
            return;
        }

        proxyState.f().f();
        final lo.n_2 row = proxyState.g();
        if (value == null) {
            row.o(columnInfo.merchantIdIndex);
            return;
        }
        row.k(columnInfo.merchantIdIndex, value.intValue());
    }

    /**
     * Plain string getter, the same as realmGet$type but for merchantName.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$merchantName() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.merchantNameIndex);
    }

    /**
     * Same pattern as realmSet$type, targeting merchantNameIndex.
     */
    @Override
    public void realmSet$merchantName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.merchantNameIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.merchantNameIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.merchantNameIndex);
            return;
        }
        proxyState.g().a(columnInfo.merchantNameIndex, value);
    }

    /**
     * Same as realmGet$type, reading merchantLogoUrlIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$merchantLogoUrl() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.merchantLogoUrlIndex);
    }

    /**
     * Same as realmSet$type, writing merchantLogoUrlIndex. Null clears the column and is not
     * stored as an empty string.
     */
    @Override
    public void realmSet$merchantLogoUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.merchantLogoUrlIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.merchantLogoUrlIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.merchantLogoUrlIndex);
            return;
        }
        proxyState.g().a(columnInfo.merchantLogoUrlIndex, value);
    }

    /**
     * Same as realmGet$type, reading merchantOfferUrlIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$merchantOfferUrl() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.merchantOfferUrlIndex);
    }

    /**
     * Same as realmSet$type, writing merchantOfferUrlIndex.
     */
    @Override
    public void realmSet$merchantOfferUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.merchantOfferUrlIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.merchantOfferUrlIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.merchantOfferUrlIndex);
            return;
        }
        proxyState.g().a(columnInfo.merchantOfferUrlIndex, value);
    }

    /**
     * Same null test and int narrowing as realmGet$merchantId, for salePrice.
     */
    @Override
    public Integer realmGet$salePrice() {
        proxyState.f().f();
        if (proxyState.g().l(columnInfo.salePriceIndex)) {
            return null;
        }
        return (int) proxyState.g().F(columnInfo.salePriceIndex);
    }

    /**
     * Same as realmSet$merchantId, targeting salePriceIndex.
     */
    @Override
    public void realmSet$salePrice(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.salePriceIndex, row.T(), true);
                return;
            }
            row.h().C(columnInfo.salePriceIndex, row.T(), value.intValue(), true);
            return;
        }

        proxyState.f().f();
        final lo.n_2 row = proxyState.g();
        if (value == null) {
            row.o(columnInfo.salePriceIndex);
            return;
        }
        row.k(columnInfo.salePriceIndex, value.intValue());
    }

    /**
     * Same as realmGet$type, reading savingsTextIndex.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$savingsText() {
        proxyState.f().f();
        return (java.lang.String) proxyState.g().O(columnInfo.savingsTextIndex);
    }

    /**
     * Same as realmSet$type, writing savingsTextIndex.
     */
    @Override
    public void realmSet$savingsText(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.savingsTextIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.savingsTextIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.savingsTextIndex);
            return;
        }
        proxyState.g().a(columnInfo.savingsTextIndex, value);
    }

    /**
     * Same null test and int narrowing as realmGet$merchantId, for startingPrice.
     */
    @Override
    public Integer realmGet$startingPrice() {
        proxyState.f().f();
        if (proxyState.g().l(columnInfo.startingPriceIndex)) {
            return null;
        }
        return (int) proxyState.g().F(columnInfo.startingPriceIndex);
    }

    /**
     * Same as realmSet$merchantId, targeting startingPriceIndex.
     */
    @Override
    public void realmSet$startingPrice(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.startingPriceIndex, row.T(), true);
                return;
            }
            row.h().C(columnInfo.startingPriceIndex, row.T(), value.intValue(), true);
            return;
        }

        proxyState.f().f();
        final lo.n_2 row = proxyState.g();
        if (value == null) {
            row.o(columnInfo.startingPriceIndex);
            return;
        }
        row.k(columnInfo.startingPriceIndex, value.intValue());
    }

    /**
     * Nullable float. l(index) is tested first, then the value from t(index) is cast to float, so
     * a column holding 12.5 returns Float 12.5 and a null column returns null.
     */
    @Override
    public Float realmGet$percentOff() {
        proxyState.f().f();
        if (proxyState.g().l(columnInfo.percentOffIndex)) {
            return null;
        }
        return (float) proxyState.g().t(columnInfo.percentOffIndex);
    }

    /**
     * Same two branches as the other nullable setters. A writes the value in the table branch and
     * b(index, value) writes it on the row otherwise. null is handled before either call is
     * reached.
     */
    @Override
    public void realmSet$percentOff(Float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.percentOffIndex, row.T(), true);
                return;
            }
            row.h().A(columnInfo.percentOffIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.percentOffIndex);
            return;
        }
        proxyState.g().b(columnInfo.percentOffIndex, value);
    }

    /**
     * Link getter. When M(index) is true there is no linked Product and the result is null.
     * Otherwise the row from s(index) goes to proxyState.f().s together with Product.class, false
     * and an empty list, and that call produces the returned object.
     */
    @Override
    public Product realmGet$product() {
        proxyState.f().f();
        if (proxyState.g().M(columnInfo.productIndex)) {
            return null;
        }
        return proxyState.f().s(Product.class, proxyState.g().s(columnInfo.productIndex), false, Collections.<String>emptyList());
    }

    /**
     * In the table branch the call is ignored when d() is false or when proxyState.e() contains
     * "product". An unmanaged Product is first replaced by realm.h1(value), then linked with B
     * using the linked object's row T(), and null clears the link with J. Outside that branch the
     * value is linked with j or cleared with J. There it is cast to lo.l_2 with no conversion, so
     * it must already be a proxy.
     */
    @Override
    public void realmSet$product(Product value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "product" in the list it gives to p1 whenever its
            // JSON has that key, and then sets this link itself through realmSet$product.
            if (proxyState.e().contains("product")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.h1(value);
            }

            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.J(columnInfo.productIndex);
            } else {
                // proxyState.c(value) runs before the linked row index is read from the value's
                // own proxy state, in both branches.
                proxyState.c(value);
                row.h().B(columnInfo.productIndex, row.T(), ((lo.l_2) value).a().g().T(), true);
            }
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().J(columnInfo.productIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().j(columnInfo.productIndex, ((lo.l_2) value).a().g().T());
    }

    /**
     * Same as realmGet$product, for the Review link at reviewIndex.
     */
    @Override
    public Review realmGet$review() {
        proxyState.f().f();
        if (proxyState.g().M(columnInfo.reviewIndex)) {
            return null;
        }
        return proxyState.f().s(Review.class, proxyState.g().s(columnInfo.reviewIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same as realmSet$product, with two differences: an unmanaged Review is converted with
     * realm.W0 rather than h1, and the name checked in proxyState.e() is "review".
     */
    @Override
    public void realmSet$review(Review value) {
        Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("review")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W0(value);
            }

            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.J(columnInfo.reviewIndex);
            } else {
                proxyState.c(value);
                row.h().B(columnInfo.reviewIndex, row.T(), ((lo.l_2) value).a().g().T(), true);
            }
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().J(columnInfo.reviewIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().j(columnInfo.reviewIndex, ((lo.l_2) value).a().g().T());
    }

    /**
     * Returns the cached wrapper when one exists. Otherwise it wraps G(bodyChunksIndex) in a
     * RealmList of BodyChunk bound to proxyState.f() and keeps it, so later calls return the same
     * object.
     */
    @Override
    public RealmList<BodyChunk> realmGet$bodyChunks() {
        proxyState.f().f();
        if (bodyChunksRealmList != null) {
            return bodyChunksRealmList;
        } else {
            OsList link = proxyState.g().G(columnInfo.bodyChunksIndex);
            bodyChunksRealmList = new RealmList<BodyChunk>(BodyChunk.class, link, proxyState.f());
            return bodyChunksRealmList;
        }
    }

    /**
     * Unlike the scalar setters, the table branch here does not return after its checks. It only
     * prepares value and then falls through to the shared list update below.
     */
    @Override
    public void realmSet$bodyChunks(RealmList<BodyChunk> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("bodyChunks")) {
                return;
            }
            // When value.I() is false, value is rebuilt as a new RealmList in the same order. Null
            // and managed items are kept as they are, and unmanaged items are replaced by
            // realm.W0(item). The caller's list object is not modified.
            if (value != null && !value.I()) {
                Realm realm = (Realm) proxyState.f();
                RealmList<BodyChunk> original = value;
                value = new RealmList<>();
                for (BodyChunk item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W0(item));
                    }
                }
            }
        }

        // The shared update compares value's size with the current link count from Z(). With three
        // links and a three-item value, positions 0 to 2 are overwritten with W. With a two-item
        // value the list is emptied with K and two links are appended with l.
        proxyState.f().f();
        OsList links = proxyState.g().G(columnInfo.bodyChunksIndex);
        final int objects = value == null ? 0 : value.size();
        final int linkViewObjects = links.Z();
        if (value != null && objects == linkViewObjects) {
            // Update links.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                long linkedObjectIndex = ((lo.l_2) linkedObject).a().g().T();
                links.W(i, linkedObjectIndex);
            }
        } else {
            // Replace all links.
            links.K();
            // K() has already run, so a null value leaves the list empty.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.c(linkedObject);
                long linkedObjectIndex = ((lo.l_2) linkedObject).a().g().T();
                links.l(linkedObjectIndex);
            }
        }
    }

    /**
     * Same lazy caching as realmGet$bodyChunks. The list here comes from v(index,
     * RealmFieldType.STRING_LIST) and is wrapped as a RealmList of String.
     */
    @Override
    public RealmList<String> realmGet$relatedContentIds() {
        proxyState.f().f();
        if (relatedContentIdsRealmList != null) {
            return relatedContentIdsRealmList;
        } else {
            OsList link = proxyState.g().v(columnInfo.relatedContentIdsIndex, RealmFieldType.STRING_LIST);
            relatedContentIdsRealmList = new RealmList<String>(String.class, link, proxyState.f());
            return relatedContentIdsRealmList;
        }
    }

    /**
     * Only the table-branch guards apply here; string items need no conversion. The list is always
     * rebuilt: K() empties it, then each element is appended in order, null through i() and others
     * through m(). ["a", null] yields two entries, the second null. A null value leaves the list
     * empty.
     */
    @Override
    public void realmSet$relatedContentIds(RealmList<String> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("relatedContentIds")) {
                return;
            }
        }

        proxyState.f().f();
        OsList links = proxyState.g().v(columnInfo.relatedContentIdsIndex, RealmFieldType.STRING_LIST);
        links.K();
        if (value == null) {
            return;
        }
        for (String linkedObject : (RealmList<String>) value) {
            if (linkedObject == null) {
                links.i();
            } else {
                links.m(linkedObject);
            }
        }
    }

    /**
     * Returns the Content results tied to this row through the "deal" name. They are created once
     * with RealmResults.p and then cached. realm.f() and the row's N() run on every call,
     * including calls that return the cached results.
     */
    @Override
    public RealmResults<Content> realmGet$contents() {
        final BaseRealm realm = proxyState.f();
        realm.f();
        proxyState.g().N();
        if (contentsRealmList == null) {
            contentsRealmList = RealmResults.p(realm, proxyState.g(), Content.class, "deal");
        }
        return contentsRealmList;
    }

    /**
     * Builds the schema this class expects for Deal. In the builder constructor, 15 counts the
     * properties added below with c, b and d (eleven, three and one), and 1 counts the single
     * builder.a call. Each c call passes a scalar type and three false flags. b adds the Product,
     * Review and BodyChunk targets, and d adds the string list.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Deal", false, 15, 1);
        builder.c("", "type", RealmFieldType.STRING, false, false, false);
        builder.c("", "dateStarted", RealmFieldType.DATE, false, false, false);
        builder.c("", "dateExpires", RealmFieldType.DATE, false, false, false);
        builder.c("", "merchantId", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "merchantName", RealmFieldType.STRING, false, false, false);
        builder.c("", "merchantLogoUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "merchantOfferUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "salePrice", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "savingsText", RealmFieldType.STRING, false, false, false);
        builder.c("", "startingPrice", RealmFieldType.INTEGER, false, false, false);
        builder.c("", "percentOff", RealmFieldType.FLOAT, false, false, false);
        builder.b("", "product", RealmFieldType.OBJECT, "Product");
        builder.b("", "review", RealmFieldType.OBJECT, "Review");
        builder.b("", "bodyChunks", RealmFieldType.LIST, "BodyChunk");
        builder.d("", "relatedContentIds", RealmFieldType.STRING_LIST, false);
        builder.a("contents", "Content", "deal");
        return builder.e();
    }

    /**
     * Returns the instance built during class initialisation; it does not build a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Makes a new DealColumnInfo on every call, resolving all fifteen indexes from the given
     * schema.
     */
    public static DealColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DealColumnInfo(schemaInfo);
    }

    /**
     * Creates a Deal through realm.p1 and copies only the keys present in json. A key holding JSON
     * null sets that property to null, and an absent key leaves it as p1 created it. Nested
     * product, review and bodyChunks values are built by y2_2.g, e3_2.g and u1_2.g with the same
     * update flag. A getter that meets a value of the wrong type throws JSONException, which
     * propagates to the caller.
     */
    @SuppressWarnings("cast")
    public static Deal createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 4 matches the four keys that can be listed: the two links and the two lists.
        // Only keys actually present in json are added before the list goes to p1.
        List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("product")) {
            excludeFields.add("product");
        }
        if (json.has("review")) {
            excludeFields.add("review");
        }
        if (json.has("bodyChunks")) {
            excludeFields.add("bodyChunks");
        }
        if (json.has("relatedContentIds")) {
            excludeFields.add("relatedContentIds");
        }
        // p1 receives true and excludeFields. The update flag is not passed here; it only reaches
        // the nested builders and ProxyUtils.b.
        Deal obj = realm.p1(Deal.class, true, excludeFields);

        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("dateStarted")) {
            if (json.isNull("dateStarted")) {
                obj.realmSet$dateStarted(null);
            } else {
                // A JSON string goes to mo.c_2.b even when it holds only digits. Any other
                // non-null value is read with getLong and passed to new Date(long) as
                // milliseconds.
                Object timestamp = json.get("dateStarted");
                if (timestamp instanceof String) {
                    obj.realmSet$dateStarted(mo.c_2.b((String) timestamp));
                } else {
                    obj.realmSet$dateStarted(new Date(json.getLong("dateStarted")));
                }
            }
        }
        if (json.has("dateExpires")) {
            if (json.isNull("dateExpires")) {
                obj.realmSet$dateExpires(null);
            } else {
                Object timestamp = json.get("dateExpires");
                if (timestamp instanceof String) {
                    obj.realmSet$dateExpires(mo.c_2.b((String) timestamp));
                } else {
                    obj.realmSet$dateExpires(new Date(json.getLong("dateExpires")));
                }
            }
        }
        if (json.has("merchantId")) {
            if (json.isNull("merchantId")) {
                obj.realmSet$merchantId(null);
            } else {
                // getInt converts a JSON number through its int value, so 12.9 is stored as 12,
                // and the extra (int) cast changes nothing.
                obj.realmSet$merchantId((int) json.getInt("merchantId"));
            }
        }
        if (json.has("merchantName")) {
            if (json.isNull("merchantName")) {
                obj.realmSet$merchantName(null);
            } else {
                obj.realmSet$merchantName((String) json.getString("merchantName"));
            }
        }
        if (json.has("merchantLogoUrl")) {
            if (json.isNull("merchantLogoUrl")) {
                obj.realmSet$merchantLogoUrl(null);
            } else {
                obj.realmSet$merchantLogoUrl((String) json.getString("merchantLogoUrl"));
            }
        }
        if (json.has("merchantOfferUrl")) {
            if (json.isNull("merchantOfferUrl")) {
                obj.realmSet$merchantOfferUrl(null);
            } else {
                obj.realmSet$merchantOfferUrl((String) json.getString("merchantOfferUrl"));
            }
        }
        if (json.has("salePrice")) {
            if (json.isNull("salePrice")) {
                obj.realmSet$salePrice(null);
            } else {
                obj.realmSet$salePrice((int) json.getInt("salePrice"));
            }
        }
        if (json.has("savingsText")) {
            if (json.isNull("savingsText")) {
                obj.realmSet$savingsText(null);
            } else {
                obj.realmSet$savingsText((String) json.getString("savingsText"));
            }
        }
        if (json.has("startingPrice")) {
            if (json.isNull("startingPrice")) {
                obj.realmSet$startingPrice(null);
            } else {
                obj.realmSet$startingPrice((int) json.getInt("startingPrice"));
            }
        }
        if (json.has("percentOff")) {
            if (json.isNull("percentOff")) {
                obj.realmSet$percentOff(null);
            } else {
                // getDouble is followed by a float cast, so 33.3 is stored as the nearest float
                // value.
                obj.realmSet$percentOff((float) json.getDouble("percentOff"));
            }
        }
        if (json.has("product")) {
            if (json.isNull("product")) {
                obj.realmSet$product(null);
            } else {
                // The nested object and the update flag go to y2_2.g, and the returned Product
                // becomes the link through realmSet$product.
                Product productObj = y2_2.g(realm, json.getJSONObject("product"), update);
                obj.realmSet$product(productObj);
            }
        }
        if (json.has("review")) {
            if (json.isNull("review")) {
                obj.realmSet$review(null);
            } else {
                Review reviewObj = e3_2.g(realm, json.getJSONObject("review"), update);
                obj.realmSet$review(reviewObj);
            }
        }
        if (json.has("bodyChunks")) {
            if (json.isNull("bodyChunks")) {
                obj.realmSet$bodyChunks(null);
            } else {
                // The existing list is cleared before appending, so afterwards the stored list
                // matches the array in order. An empty array leaves it empty.
                obj.realmGet$bodyChunks().clear();
                JSONArray array = json.getJSONArray("bodyChunks");
                for (int i = 0; i < array.length(); i++) {
                    BodyChunk item = u1_2.g(realm, array.getJSONObject(i), update);
                    obj.realmGet$bodyChunks().add(item);
                }
            }
        }
        // Called whether or not json contains the key. It receives the list from
        // realmGet$relatedContentIds, the key name and the update flag.
        ProxyUtils.b(realm, obj.realmGet$relatedContentIds(), json, "relatedContentIds", update);
        return obj;
    }

    /**
     * A non-frozen proxy whose realm has the same path as realm is returned unchanged. If that
     * realm's c field is a different reference from realm.c, an IllegalArgumentException is thrown
     * instead. Anything else returns the cached copy when there is one, or a new one from copy.
     */
    public static Deal copyOrUpdate(Realm realm, DealColumnInfo columnInfo, Deal object, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            if (((lo.l_2) object).a().f() != null) {
                final BaseRealm otherRealm = ((lo.l_2) object).a().f();
                // The identity check on c runs before the path comparison, so a proxy from a
                // mismatched realm is rejected even when its path is equal.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        lo.l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Deal) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Copies an unmanaged Deal into a new row. Scalars and the string list go through
     * OsObjectBuilder, A1 creates the row, and the new proxy is cached under newObject. Only then
     * are product, review and bodyChunks set, through the proxy's own setters. Linked objects
     * already in cache are reused, and the rest are copied by y2_2.d, e3_2.d or u1_2.d with their
     * own column info.
     */
    public static Deal copy(Realm realm, DealColumnInfo columnInfo, Deal newObject, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        // copy is public and may be called without copyOrUpdate, so the cache is checked again
        // here. A hit returns before any row is created.
        lo.l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Deal) cachedRealmObject;
        }

        // realm.y1(Deal.class) supplies the table, and flags go to the builder unchanged.
        Table table = realm.y1(Deal.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.y1(columnInfo.typeIndex, newObject.realmGet$type());
        builder.q1(columnInfo.dateStartedIndex, newObject.realmGet$dateStarted());
        builder.q1(columnInfo.dateExpiresIndex, newObject.realmGet$dateExpires());
        builder.t1(columnInfo.merchantIdIndex, newObject.realmGet$merchantId());
        builder.y1(columnInfo.merchantNameIndex, newObject.realmGet$merchantName());
        builder.y1(columnInfo.merchantLogoUrlIndex, newObject.realmGet$merchantLogoUrl());
        builder.y1(columnInfo.merchantOfferUrlIndex, newObject.realmGet$merchantOfferUrl());
        builder.t1(columnInfo.salePriceIndex, newObject.realmGet$salePrice());
        builder.y1(columnInfo.savingsTextIndex, newObject.realmGet$savingsText());
        builder.t1(columnInfo.startingPriceIndex, newObject.realmGet$startingPrice());
        builder.s1(columnInfo.percentOffIndex, newObject.realmGet$percentOff());
        // relatedContentIds holds strings, not links, so it is written with the scalars before the
        // row exists.
        builder.z1(columnInfo.relatedContentIdsIndex, newObject.realmGet$relatedContentIds());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        lo.n_2 row = builder.A1();
        // newProxyInstance binds the proxy to the row just created, so the setters below write
        // into that row.
        c2_2 realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Product productObj = newObject.realmGet$product();
        // A null source link is set to null explicitly on the copy rather than skipped.
        if (productObj == null) {
            realmObjectCopy.realmSet$product(null);
        } else {
            Product cacheproduct = (Product) cache.get(productObj);
            if (cacheproduct != null) {
                realmObjectCopy.realmSet$product(cacheproduct);
            } else {
                // Column info for Product comes from realm.X().e(Product.class) and is cast to
                // y2_2.a_2, the type y2_2.d takes. The same flags and cache are passed down.
                realmObjectCopy.realmSet$product(y2_2.d(realm, (y2_2.a_2) realm.X().e(Product.class), productObj, update, cache, flags));
            }
        }

        Review reviewObj = newObject.realmGet$review();
        if (reviewObj == null) {
            realmObjectCopy.realmSet$review(null);
        } else {
            Review cachereview = (Review) cache.get(reviewObj);
            if (cachereview != null) {
                realmObjectCopy.realmSet$review(cachereview);
            } else {
                realmObjectCopy.realmSet$review(e3_2.d(realm, (e3_2.a_2) realm.X().e(Review.class), reviewObj, update, cache, flags));
            }
        }

        // A null source list is skipped. A non-null one is cleared on the copy and refilled in
        // source order, so an item repeated in the source appears repeated in the copy.
        RealmList<BodyChunk> bodyChunksList = newObject.realmGet$bodyChunks();
        if (bodyChunksList != null) {
            RealmList<BodyChunk> bodyChunksRealmList = realmObjectCopy.realmGet$bodyChunks();
            bodyChunksRealmList.clear();
            for (int i = 0; i < bodyChunksList.size(); i++) {
                BodyChunk bodyChunksItem = bodyChunksList.get(i);
                BodyChunk cachebodyChunks = (BodyChunk) cache.get(bodyChunksItem);
                if (cachebodyChunks != null) {
                    bodyChunksRealmList.add(cachebodyChunks);
                } else {
                    bodyChunksRealmList.add(u1_2.d(realm, (u1_2.a_2) realm.X().e(BodyChunk.class), bodyChunksItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes a Deal straight into the table and returns its row index. A non-frozen proxy whose
     * realm has the same path just returns its existing index. Null scalars are skipped, so those
     * columns keep whatever value the new row starts with. A linked object gets its row index from
     * cache when present, or otherwise from a recursive y2_2.i, e3_2.i or u1_2.i call.
     */
    public static long insert(Realm realm, Deal object, Map<RealmModel, Long> cache) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            lo.l_2 proxy = (lo.l_2) object;
            if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                return proxy.a().g().T();
            }
        }
        Table table = realm.y1(Deal.class);
        long tableNativePtr = table.getNativePtr();
        DealColumnInfo columnInfo = (DealColumnInfo) realm.X().e(Deal.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is put into cache before any link is followed. A linked object that refers
        // back to this Deal through the same cache then finds this row instead of inserting the
        // Deal again.
        cache.put(object, rowIndex);
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            // Every native setter in this method receives the same trailing false argument.
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        Date realmGet$dateStarted = object.realmGet$dateStarted();
        if (realmGet$dateStarted != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateStartedIndex, rowIndex, realmGet$dateStarted.getTime(), false);
        }
        Date realmGet$dateExpires = object.realmGet$dateExpires();
        if (realmGet$dateExpires != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateExpiresIndex, rowIndex, realmGet$dateExpires.getTime(), false);
        }
        Integer realmGet$merchantId = object.realmGet$merchantId();
        if (realmGet$merchantId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId.longValue(), false);
        }
        String realmGet$merchantName = object.realmGet$merchantName();
        if (realmGet$merchantName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
        }
        String realmGet$merchantLogoUrl = object.realmGet$merchantLogoUrl();
        if (realmGet$merchantLogoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantLogoUrlIndex, rowIndex, realmGet$merchantLogoUrl, false);
        }
        String realmGet$merchantOfferUrl = object.realmGet$merchantOfferUrl();
        if (realmGet$merchantOfferUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantOfferUrlIndex, rowIndex, realmGet$merchantOfferUrl, false);
        }
        Integer realmGet$salePrice = object.realmGet$salePrice();
        if (realmGet$salePrice != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.salePriceIndex, rowIndex, realmGet$salePrice.longValue(), false);
        }
        String realmGet$savingsText = object.realmGet$savingsText();
        if (realmGet$savingsText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savingsTextIndex, rowIndex, realmGet$savingsText, false);
        }
        Integer realmGet$startingPrice = object.realmGet$startingPrice();
        if (realmGet$startingPrice != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.startingPriceIndex, rowIndex, realmGet$startingPrice.longValue(), false);
        }
        Float realmGet$percentOff = object.realmGet$percentOff();
        if (realmGet$percentOff != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.percentOffIndex, rowIndex, realmGet$percentOff, false);
        }

        // A cached row index is used when present. Otherwise the Product is inserted recursively
        // with the shared cache, and the row index it returns becomes the link.
        Product productObj = object.realmGet$product();
        if (productObj != null) {
            Long cacheproduct = cache.get(productObj);
            if (cacheproduct == null) {
                cacheproduct = y2_2.i(realm, productObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheproduct, false);
        }

        Review reviewObj = object.realmGet$review();
        if (reviewObj != null) {
            Long cachereview = cache.get(reviewObj);
            if (cachereview == null) {
                cachereview = e3_2.i(realm, reviewObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.reviewIndex, rowIndex, cachereview, false);
        }

        // Items are appended with l to the OsList for this row's bodyChunks column, in list order.
        // A null list writes nothing.
        RealmList<BodyChunk> bodyChunksList = object.realmGet$bodyChunks();
        if (bodyChunksList != null) {
            OsList bodyChunksOsList = new OsList(table.r(rowIndex), columnInfo.bodyChunksIndex);
            for (BodyChunk bodyChunksItem : bodyChunksList) {
                Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
                if (cacheItemIndexbodyChunks == null) {
                    cacheItemIndexbodyChunks = u1_2.i(realm, bodyChunksItem, cache);
                }
                bodyChunksOsList.l(cacheItemIndexbodyChunks);
            }
        }

        // String items are appended with m and null items with i, so each null keeps its position.
        RealmList<String> relatedContentIdsList = object.realmGet$relatedContentIds();
        if (relatedContentIdsList != null) {
            OsList relatedContentIdsOsList = new OsList(table.r(rowIndex), columnInfo.relatedContentIdsIndex);
            for (String relatedContentIdsItem : relatedContentIdsList) {
                if (relatedContentIdsItem == null) {
                    relatedContentIdsOsList.i();
                } else {
                    relatedContentIdsOsList.m(relatedContentIdsItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column info are fetched once for
     * all objects. An object already in cache is skipped. A same-path managed proxy is only
     * recorded in cache with its existing row index, so later links to it reuse that row. Every
     * other object is written exactly as insert writes it.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(Deal.class);
        long tableNativePtr = table.getNativePtr();
        DealColumnInfo columnInfo = (DealColumnInfo) realm.X().e(Deal.class);
        Deal object = null;
        while (objects.hasNext()) {
            object = (Deal) objects.next();
            // A skipped object may have been cached earlier in this loop or by a recursive insert
            // sharing the cache. It is not written a second time.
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
            // From here on the body repeats insert for one object, using the table and column info
            // fetched before the loop.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            }
            Date realmGet$dateStarted = object.realmGet$dateStarted();
            if (realmGet$dateStarted != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateStartedIndex, rowIndex, realmGet$dateStarted.getTime(), false);
            }
            Date realmGet$dateExpires = object.realmGet$dateExpires();
            if (realmGet$dateExpires != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateExpiresIndex, rowIndex, realmGet$dateExpires.getTime(), false);
            }
            Integer realmGet$merchantId = object.realmGet$merchantId();
            if (realmGet$merchantId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId.longValue(), false);
            }
            String realmGet$merchantName = object.realmGet$merchantName();
            if (realmGet$merchantName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
            }
            String realmGet$merchantLogoUrl = object.realmGet$merchantLogoUrl();
            if (realmGet$merchantLogoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.merchantLogoUrlIndex, rowIndex, realmGet$merchantLogoUrl, false);
            }
            String realmGet$merchantOfferUrl = object.realmGet$merchantOfferUrl();
            if (realmGet$merchantOfferUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.merchantOfferUrlIndex, rowIndex, realmGet$merchantOfferUrl, false);
            }
            Integer realmGet$salePrice = object.realmGet$salePrice();
            if (realmGet$salePrice != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.salePriceIndex, rowIndex, realmGet$salePrice.longValue(), false);
            }
            String realmGet$savingsText = object.realmGet$savingsText();
            if (realmGet$savingsText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savingsTextIndex, rowIndex, realmGet$savingsText, false);
            }
            Integer realmGet$startingPrice = object.realmGet$startingPrice();
            if (realmGet$startingPrice != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.startingPriceIndex, rowIndex, realmGet$startingPrice.longValue(), false);
            }
            Float realmGet$percentOff = object.realmGet$percentOff();
            if (realmGet$percentOff != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.percentOffIndex, rowIndex, realmGet$percentOff, false);
            }

            Product productObj = object.realmGet$product();
            if (productObj != null) {
                Long cacheproduct = cache.get(productObj);
                if (cacheproduct == null) {
                    cacheproduct = y2_2.i(realm, productObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheproduct, false);
            }

            Review reviewObj = object.realmGet$review();
            if (reviewObj != null) {
                Long cachereview = cache.get(reviewObj);
                if (cachereview == null) {
                    cachereview = e3_2.i(realm, reviewObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.reviewIndex, rowIndex, cachereview, false);
            }

            RealmList<BodyChunk> bodyChunksList = object.realmGet$bodyChunks();
            if (bodyChunksList != null) {
                OsList bodyChunksOsList = new OsList(table.r(rowIndex), columnInfo.bodyChunksIndex);
                for (BodyChunk bodyChunksItem : bodyChunksList) {
                    Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
                    if (cacheItemIndexbodyChunks == null) {
                        cacheItemIndexbodyChunks = u1_2.i(realm, bodyChunksItem, cache);
                    }
                    bodyChunksOsList.l(cacheItemIndexbodyChunks);
                }
            }

            RealmList<String> relatedContentIdsList = object.realmGet$relatedContentIds();
            if (relatedContentIdsList != null) {
                OsList relatedContentIdsOsList = new OsList(table.r(rowIndex), columnInfo.relatedContentIdsIndex);
                for (String relatedContentIdsItem : relatedContentIdsList) {
                    if (relatedContentIdsItem == null) {
                        relatedContentIdsOsList.i();
                    } else {
                        relatedContentIdsOsList.m(relatedContentIdsItem);
                    }
                }
            }

        }
    }

    /**
     * Like insert, but every nullable column is written even when its value is null: nativeSetNull
     * for scalars and nativeNullifyLink for links. Linked objects are written through y2_2.k,
     * e3_2.k and u1_2.k. The body-chunk list is rewritten in place when the lengths match and
     * rebuilt otherwise, and the string list is always rebuilt.
     */
    public static long insertOrUpdate(Realm realm, Deal object, Map<RealmModel, Long> cache) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            lo.l_2 proxy = (lo.l_2) object;
            if (proxy.a().f() != null && proxy.a().f().getPath().equals(realm.getPath())) {
                return proxy.a().g().T();
            }
        }
        Table table = realm.y1(Deal.class);
        long tableNativePtr = table.getNativePtr();
        DealColumnInfo columnInfo = (DealColumnInfo) realm.X().e(Deal.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            // Writing null explicitly, instead of skipping as insert does, leaves the column null
            // whatever value it held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Date realmGet$dateStarted = object.realmGet$dateStarted();
        if (realmGet$dateStarted != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateStartedIndex, rowIndex, realmGet$dateStarted.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateStartedIndex, rowIndex, false);
        }
        Date realmGet$dateExpires = object.realmGet$dateExpires();
        if (realmGet$dateExpires != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateExpiresIndex, rowIndex, realmGet$dateExpires.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateExpiresIndex, rowIndex, false);
        }
        Integer realmGet$merchantId = object.realmGet$merchantId();
        if (realmGet$merchantId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, false);
        }
        String realmGet$merchantName = object.realmGet$merchantName();
        if (realmGet$merchantName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, false);
        }
        String realmGet$merchantLogoUrl = object.realmGet$merchantLogoUrl();
        if (realmGet$merchantLogoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantLogoUrlIndex, rowIndex, realmGet$merchantLogoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantLogoUrlIndex, rowIndex, false);
        }
        String realmGet$merchantOfferUrl = object.realmGet$merchantOfferUrl();
        if (realmGet$merchantOfferUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantOfferUrlIndex, rowIndex, realmGet$merchantOfferUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantOfferUrlIndex, rowIndex, false);
        }
        Integer realmGet$salePrice = object.realmGet$salePrice();
        if (realmGet$salePrice != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.salePriceIndex, rowIndex, realmGet$salePrice.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.salePriceIndex, rowIndex, false);
        }
        String realmGet$savingsText = object.realmGet$savingsText();
        if (realmGet$savingsText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.savingsTextIndex, rowIndex, realmGet$savingsText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.savingsTextIndex, rowIndex, false);
        }
        Integer realmGet$startingPrice = object.realmGet$startingPrice();
        if (realmGet$startingPrice != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.startingPriceIndex, rowIndex, realmGet$startingPrice.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startingPriceIndex, rowIndex, false);
        }
        Float realmGet$percentOff = object.realmGet$percentOff();
        if (realmGet$percentOff != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.percentOffIndex, rowIndex, realmGet$percentOff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.percentOffIndex, rowIndex, false);
        }

        Product productObj = object.realmGet$product();
        if (productObj != null) {
            Long cacheproduct = cache.get(productObj);
            if (cacheproduct == null) {
                cacheproduct = y2_2.k(realm, productObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheproduct, false);
        } else {
            // nativeNullifyLink clears the product link when the source has no Product.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.productIndex, rowIndex);
        }

        Review reviewObj = object.realmGet$review();
        if (reviewObj != null) {
            Long cachereview = cache.get(reviewObj);
            if (cachereview == null) {
                cachereview = e3_2.k(realm, reviewObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.reviewIndex, rowIndex, cachereview, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.reviewIndex, rowIndex);
        }

        // If the list column already has two entries and the source has two items, entries 0 and 1
        // are replaced with W. With three items, or with a null list, the column is emptied with K
        // and then refilled, so a null list ends up empty.
        OsList bodyChunksOsList = new OsList(table.r(rowIndex), columnInfo.bodyChunksIndex);
        RealmList<BodyChunk> bodyChunksList = object.realmGet$bodyChunks();
        if (bodyChunksList != null && bodyChunksList.size() == bodyChunksOsList.Z()) {
            // For lists of equal lengths, set each element directly.
            int objects = bodyChunksList.size();
            for (int i = 0; i < objects; i++) {
                BodyChunk bodyChunksItem = bodyChunksList.get(i);
                Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
                if (cacheItemIndexbodyChunks == null) {
                    cacheItemIndexbodyChunks = u1_2.k(realm, bodyChunksItem, cache);
                }
                bodyChunksOsList.W(i, cacheItemIndexbodyChunks);
            }
        } else {
            bodyChunksOsList.K();
            if (bodyChunksList != null) {
                for (BodyChunk bodyChunksItem : bodyChunksList) {
                    Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
                    if (cacheItemIndexbodyChunks == null) {
                        cacheItemIndexbodyChunks = u1_2.k(realm, bodyChunksItem, cache);
                    }
                    bodyChunksOsList.l(cacheItemIndexbodyChunks);
                }
            }
        }

        // Unlike bodyChunks, the string list has no equal-length shortcut: it is always emptied
        // with K and then refilled in order.
        OsList relatedContentIdsOsList = new OsList(table.r(rowIndex), columnInfo.relatedContentIdsIndex);
        relatedContentIdsOsList.K();
        RealmList<String> relatedContentIdsList = object.realmGet$relatedContentIds();
        if (relatedContentIdsList != null) {
            for (String relatedContentIdsItem : relatedContentIdsList) {
                if (relatedContentIdsItem == null) {
                    relatedContentIdsOsList.i();
                } else {
                    relatedContentIdsOsList.m(relatedContentIdsItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as insertAll. Objects already in
     * cache and same-path managed proxies are not rewritten; a proxy is only recorded with its
     * existing row index.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(Deal.class);
        long tableNativePtr = table.getNativePtr();
        DealColumnInfo columnInfo = (DealColumnInfo) realm.X().e(Deal.class);
        Deal object = null;
        while (objects.hasNext()) {
            object = (Deal) objects.next();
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
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$type = object.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
            }
            Date realmGet$dateStarted = object.realmGet$dateStarted();
            if (realmGet$dateStarted != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateStartedIndex, rowIndex, realmGet$dateStarted.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateStartedIndex, rowIndex, false);
            }
            Date realmGet$dateExpires = object.realmGet$dateExpires();
            if (realmGet$dateExpires != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateExpiresIndex, rowIndex, realmGet$dateExpires.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateExpiresIndex, rowIndex, false);
            }
            Integer realmGet$merchantId = object.realmGet$merchantId();
            if (realmGet$merchantId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, false);
            }
            String realmGet$merchantName = object.realmGet$merchantName();
            if (realmGet$merchantName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, false);
            }
            String realmGet$merchantLogoUrl = object.realmGet$merchantLogoUrl();
            if (realmGet$merchantLogoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.merchantLogoUrlIndex, rowIndex, realmGet$merchantLogoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.merchantLogoUrlIndex, rowIndex, false);
            }
            String realmGet$merchantOfferUrl = object.realmGet$merchantOfferUrl();
            if (realmGet$merchantOfferUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.merchantOfferUrlIndex, rowIndex, realmGet$merchantOfferUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.merchantOfferUrlIndex, rowIndex, false);
            }
            Integer realmGet$salePrice = object.realmGet$salePrice();
            if (realmGet$salePrice != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.salePriceIndex, rowIndex, realmGet$salePrice.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.salePriceIndex, rowIndex, false);
            }
            String realmGet$savingsText = object.realmGet$savingsText();
            if (realmGet$savingsText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.savingsTextIndex, rowIndex, realmGet$savingsText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.savingsTextIndex, rowIndex, false);
            }
            Integer realmGet$startingPrice = object.realmGet$startingPrice();
            if (realmGet$startingPrice != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.startingPriceIndex, rowIndex, realmGet$startingPrice.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startingPriceIndex, rowIndex, false);
            }
            Float realmGet$percentOff = object.realmGet$percentOff();
            if (realmGet$percentOff != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.percentOffIndex, rowIndex, realmGet$percentOff, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.percentOffIndex, rowIndex, false);
            }

            Product productObj = object.realmGet$product();
            if (productObj != null) {
                Long cacheproduct = cache.get(productObj);
                if (cacheproduct == null) {
                    cacheproduct = y2_2.k(realm, productObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheproduct, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.productIndex, rowIndex);
            }

            Review reviewObj = object.realmGet$review();
            if (reviewObj != null) {
                Long cachereview = cache.get(reviewObj);
                if (cachereview == null) {
                    cachereview = e3_2.k(realm, reviewObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.reviewIndex, rowIndex, cachereview, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.reviewIndex, rowIndex);
            }

            // Same equal-length rule as in insertOrUpdate. The size is kept in objects1 because
            // objects already names the iterator parameter.
            OsList bodyChunksOsList = new OsList(table.r(rowIndex), columnInfo.bodyChunksIndex);
            RealmList<BodyChunk> bodyChunksList = object.realmGet$bodyChunks();
            if (bodyChunksList != null && bodyChunksList.size() == bodyChunksOsList.Z()) {
                // For lists of equal lengths, set each element directly.
                int objects1 = bodyChunksList.size();
                for (int i = 0; i < objects1; i++) {
                    BodyChunk bodyChunksItem = bodyChunksList.get(i);
                    Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
                    if (cacheItemIndexbodyChunks == null) {
                        cacheItemIndexbodyChunks = u1_2.k(realm, bodyChunksItem, cache);
                    }
                    bodyChunksOsList.W(i, cacheItemIndexbodyChunks);
                }
            } else {
                bodyChunksOsList.K();
                if (bodyChunksList != null) {
                    for (BodyChunk bodyChunksItem : bodyChunksList) {
                        Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
                        if (cacheItemIndexbodyChunks == null) {
                            cacheItemIndexbodyChunks = u1_2.k(realm, bodyChunksItem, cache);
                        }
                        bodyChunksOsList.l(cacheItemIndexbodyChunks);
                    }
                }
            }

            // Rebuilt on every pass, exactly as in insertOrUpdate.
            OsList relatedContentIdsOsList = new OsList(table.r(rowIndex), columnInfo.relatedContentIdsIndex);
            relatedContentIdsOsList.K();
            RealmList<String> relatedContentIdsList = object.realmGet$relatedContentIds();
            if (relatedContentIdsList != null) {
                for (String relatedContentIdsItem : relatedContentIdsList) {
                    if (relatedContentIdsItem == null) {
                        relatedContentIdsOsList.i();
                    } else {
                        relatedContentIdsOsList.m(relatedContentIdsItem);
                    }
                }
            }

        }
    }

    // Builds a proxy bound to the given row through the thread's object context.
    public static c2_2 newProxyInstance(BaseRealm realm, lo.n_2 row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The context is loaded with realm, row, Deal's column info from realm.X().e(Deal.class),
        // false and an empty list before the proxy exists, because b() reads a proxy's fields from
        // this same context.
        objectContext.g(realm, row, realm.X().e(Deal.class), false, Collections.<String>emptyList());
        c2_2 proxy = new c2_2();
        // objectContext.g(...) before construction and objectContext.a() after it bracket the new
        // c2_2() call.
        objectContext.a();
        return proxy;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" when RealmObject.isValid is false. Otherwise it lists each
        // property in schema order inside "Deal = proxy[...]". Null scalars print as null, links
        // print only their type name, and lists print their size, as in
        // {bodyChunks:RealmList<BodyChunk>[3]}. Each non-null scalar getter runs twice, once for
        // the test and once to append.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Deal = proxy[");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateStarted:");
        stringBuilder.append(realmGet$dateStarted() != null ? realmGet$dateStarted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateExpires:");
        stringBuilder.append(realmGet$dateExpires() != null ? realmGet$dateExpires() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchantId:");
        stringBuilder.append(realmGet$merchantId() != null ? realmGet$merchantId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchantName:");
        stringBuilder.append(realmGet$merchantName() != null ? realmGet$merchantName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchantLogoUrl:");
        stringBuilder.append(realmGet$merchantLogoUrl() != null ? realmGet$merchantLogoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchantOfferUrl:");
        stringBuilder.append(realmGet$merchantOfferUrl() != null ? realmGet$merchantOfferUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salePrice:");
        stringBuilder.append(realmGet$salePrice() != null ? realmGet$salePrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{savingsText:");
        stringBuilder.append(realmGet$savingsText() != null ? realmGet$savingsText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startingPrice:");
        stringBuilder.append(realmGet$startingPrice() != null ? realmGet$startingPrice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{percentOff:");
        stringBuilder.append(realmGet$percentOff() != null ? realmGet$percentOff() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product:");
        stringBuilder.append(realmGet$product() != null ? "Product" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{review:");
        stringBuilder.append(realmGet$review() != null ? "Review" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bodyChunks:");
        stringBuilder.append("RealmList<BodyChunk>[").append(realmGet$bodyChunks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedContentIds:");
        stringBuilder.append("RealmList<String>[").append(realmGet$relatedContentIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().h().o();
        long rowIndex = proxyState.g().T();

        int result = 17;
        result = 31 * result + ((realmName != null ? realmName.hashCode() : 0));
        result = 31 * result + ((tableName != null ? tableName.hashCode() : 0));
        // Folds the 64-bit index into an int by XOR with its upper half. Index 5 gives 5, and
        // 4294967298, with upper word 1 and lower word 2, gives 2 ^ 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass() must match, a plain Deal or any other subclass never equals a c2_2.
        if (o == null || getClass() != o.getClass()) return false;

        c2_2 aDeal = (c2_2)o;

        BaseRealm otherRealm = aDeal.proxyState.f();
        BaseRealm thisRealm = proxyState.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.d0() != otherRealm.d0()) return false;
        // d0() and f.getVersionID() must both match, so the same path, table and row seen through
        // realms whose version IDs differ compare unequal.
        if (!thisRealm.f.getVersionID().equals(otherRealm.f.getVersionID())) {
            return false;
        }

        String tableName = proxyState.g().h().o();
        String otherTableName = aDeal.proxyState.g().h().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path, version and table name already agree.
        if (proxyState.g().T() != aDeal.proxyState.g().T()) return false;

        return true;
    }
}
