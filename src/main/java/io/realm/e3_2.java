/*
 * Backs the Review model with a database row: an e3_2 instance is a managed proxy whose realmGet$
 * and realmSet$ overrides read and write columns through proxyState, using the column indexes that
 * the nested a_2 looks up by property name. The static side builds the expected "Review" schema,
 * fills a Review from a JSONObject, copies an unmanaged Review into a Realm with copyOrUpdate and
 * copy, and writes rows straight into the table with the insert and insertOrUpdate overloads.
 * Linked ReviewSubRating, FeaturedVideo, Product and BodyChunk values go to the same-named methods
 * of g3_2, g2_2, y2_2 and u1_2, and a shared cache map keeps a source object from being written
 * twice. A proxy needs proxyState and columnInfo set by b() before any accessor runs, and equals
 * and hashCode then identify it by realm path, table name and the row's T() value.
 */
package io.realm;

import com.elrito.android.mobileapi.model.BodyChunk;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.FeaturedVideo;
import com.elrito.android.mobileapi.model.Product;
import com.elrito.android.mobileapi.model.Review;
import com.elrito.android.mobileapi.model.ReviewSubRating;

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
 * Extends Review so callers can hold it as a Review, and implements lo.l_2, whose a() override
 * below returns proxyState; the overrides read and write the row and never call the Review
 * superclass accessors.
 */
public class e3_2 extends Review
    implements lo.l_2 {

    /**
     * Holds one long column index per persisted Review property, resolved once from the schema and
     * then read by the accessors and by the static insert methods; its 21 fields match the 21
     * passed to super and the 21 properties declared in createExpectedObjectSchemaInfo.
     */
    public static final class a_2 extends lo.c_2 {
        public long preferredProductNameIndex;
        public long goodIndex;
        public long badIndex;
        public long bottomLineIndex;
        public long ratingIndex;
        public long starRatingIndex;
        public long starRatingTextIndex;
        public long editorsChoiceIndex;
        public long editorsChoiceDateIndex;
        public long subRatingsIndex;
        public long videoIndex;
        public long productIndex;
        public long bodyChunksIndex;
        public long relatedContentIdsIndex;
        public long topImageUrlIndex;
        public long topImageCreditsIndex;
        public long thumbnailImageUrlIndex;
        public long idIndex;
        public long slugIndex;
        public long linkIndex;
        public long contentTypeIndex;

        /**
         * Looks up the "Review" object schema, then resolves each property index through b with
         * the property name given twice. The names here must match the ones declared in
         * createExpectedObjectSchemaInfo, since both describe the same table, and the backlink
         * registered at the end takes no index field: realmGet$contents reaches it by the names
         * "Content" and "review" instead.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(21);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Review");
            this.preferredProductNameIndex = b("preferredProductName", "preferredProductName", objectSchemaInfo);
            this.goodIndex = b("good", "good", objectSchemaInfo);
            this.badIndex = b("bad", "bad", objectSchemaInfo);
            this.bottomLineIndex = b("bottomLine", "bottomLine", objectSchemaInfo);
            this.ratingIndex = b("rating", "rating", objectSchemaInfo);
            this.starRatingIndex = b("starRating", "starRating", objectSchemaInfo);
            this.starRatingTextIndex = b("starRatingText", "starRatingText", objectSchemaInfo);
            this.editorsChoiceIndex = b("editorsChoice", "editorsChoice", objectSchemaInfo);
            this.editorsChoiceDateIndex = b("editorsChoiceDate", "editorsChoiceDate", objectSchemaInfo);
            this.subRatingsIndex = b("subRatings", "subRatings", objectSchemaInfo);
            this.videoIndex = b("video", "video", objectSchemaInfo);
            this.productIndex = b("product", "product", objectSchemaInfo);
            this.bodyChunksIndex = b("bodyChunks", "bodyChunks", objectSchemaInfo);
            this.relatedContentIdsIndex = b("relatedContentIds", "relatedContentIds", objectSchemaInfo);
            this.topImageUrlIndex = b("topImageUrl", "topImageUrl", objectSchemaInfo);
            this.topImageCreditsIndex = b("topImageCredits", "topImageCredits", objectSchemaInfo);
            this.thumbnailImageUrlIndex = b("thumbnailImageUrl", "thumbnailImageUrl", objectSchemaInfo);
            this.idIndex = b("id", "id", objectSchemaInfo);
            this.slugIndex = b("slug", "slug", objectSchemaInfo);
            this.linkIndex = b("link", "link", objectSchemaInfo);
            this.contentTypeIndex = b("_contentType", "_contentType", objectSchemaInfo);

            // Backlink from Content.review
            a(schemaInfo, "contents", "Content", "review");
        }

        /**
         * Copies each of the 21 indexes from one a_2 into another, field by field. Both arguments
         * are cast to a_2, so passing any other lo.c_2 subtype throws ClassCastException, and a
         * property added to a_2 must be added here too or the destination keeps its old index for
         * it.
         */
        @Override
        public final void c(lo.c_2 rawSrc, lo.c_2 rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.preferredProductNameIndex = src.preferredProductNameIndex;
            dst.goodIndex = src.goodIndex;
            dst.badIndex = src.badIndex;
            dst.bottomLineIndex = src.bottomLineIndex;
            dst.ratingIndex = src.ratingIndex;
            dst.starRatingIndex = src.starRatingIndex;
            dst.starRatingTextIndex = src.starRatingTextIndex;
            dst.editorsChoiceIndex = src.editorsChoiceIndex;
            dst.editorsChoiceDateIndex = src.editorsChoiceDateIndex;
            dst.subRatingsIndex = src.subRatingsIndex;
            dst.videoIndex = src.videoIndex;
            dst.productIndex = src.productIndex;
            dst.bodyChunksIndex = src.bodyChunksIndex;
            dst.relatedContentIdsIndex = src.relatedContentIdsIndex;
            dst.topImageUrlIndex = src.topImageUrlIndex;
            dst.topImageCreditsIndex = src.topImageCreditsIndex;
            dst.thumbnailImageUrlIndex = src.thumbnailImageUrlIndex;
            dst.idIndex = src.idIndex;
            dst.slugIndex = src.slugIndex;
            dst.linkIndex = src.linkIndex;
            dst.contentTypeIndex = src.contentTypeIndex;
        }
    }

    /**
     * Set by b() from the object context; every column access in the accessors indexes the row
     * with it, so it must be set before the first get or set.
     */
    public a_2 columnInfo;
    /**
     * Null until b() runs; b() returns at once when this is already non-null, so the first context
     * it sees is the one the proxy keeps.
     */
    public ProxyState<Review> proxyState;
    /**
     * Cached wrapper for the subRatings link list, created on the first realmGet$subRatings call
     * and then handed back as is, so callers share one RealmList per proxy.
     */
    public RealmList<ReviewSubRating> subRatingsList;
    /**
     * Cached wrapper for the bodyChunks list, filled lazily by realmGet$bodyChunks the same way.
     */
    public RealmList<BodyChunk> bodyChunksList;
    /**
     * Cached wrapper for the relatedContentIds string list, filled lazily by
     * realmGet$relatedContentIds.
     */
    public RealmList<String> relatedContentIdsList;
    /**
     * Cached results of the "contents" backlink query; realmGet$contents builds it on first use
     * and returns the same object afterwards.
     */
    public RealmResults<Content> contentsList;
    /**
     * Built once when the class is initialised, by calling createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo returns this same instance rather than building a new one.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public e3_2() {
        proxyState.p();
    }

    /**
     * Wires the proxy to the object context returned by BaseRealm.l.get(). The null check makes it
     * idempotent: a second call leaves columnInfo and proxyState as the first call set them.
     * context.c() is cast to a_2, so the context must carry an a_2 instance or the cast throws
     * ClassCastException.
     */
    @Override
    public void b() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (a_2) context.c();
        // proxyState is assigned before its four setter calls run; since the early return above
        // tests this field, those calls happen at most once per proxy.
        this.proxyState = new ProxyState<Review>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads the string cell at preferredProductNameIndex with O; no default or conversion is
     * applied, so the result is exactly what O returns. Like the other getters it first calls f()
     * on proxyState.f().
     */
    @Override
    public String realmGet$preferredProductName() {
        proxyState.f().f();
        return proxyState.g().O(columnInfo.preferredProductNameIndex);
    }

    /**
     * Writes in one of two ways. When proxyState.i() is true the value goes to the row's h() table
     * together with the row's T() value and a trailing true, and nothing is written at all if
     * proxyState.d() is false; otherwise, after proxyState.f().f(), it goes to the row object
     * itself. In both branches null takes its own call (D or o) rather than the value call (E or
     * a). The other string setters below keep this same shape.
     */
    @Override
    public void realmSet$preferredProductName(String value) {
        if (proxyState.i()) {
            // Returning here drops the value silently; the caller gets no exception and no signal
            // that the assignment was ignored.
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.preferredProductNameIndex, row.T(), true);
                return;
            }
            // The table-path value write E ends with the same true as the null write D above it.
            row.h().E(columnInfo.preferredProductNameIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            // On the direct path null is written with o, never by passing null to a.
            proxyState.g().o(columnInfo.preferredProductNameIndex);
            return;
        }
        proxyState.g().a(columnInfo.preferredProductNameIndex, value);
    }

    @Override
    public String realmGet$good() {
        proxyState.f().f();
        return proxyState.g().O(columnInfo.goodIndex);
    }

    /**
     * Same two-branch write as realmSet$preferredProductName, aimed at goodIndex.
     */
    @Override
    public void realmSet$good(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.goodIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.goodIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.goodIndex);
            return;
        }
        proxyState.g().a(columnInfo.goodIndex, value);
    }

    @Override
    public String realmGet$bad() {
        proxyState.f().f();
        return proxyState.g().O(columnInfo.badIndex);
    }

    /**
     * Same two-branch write as realmSet$preferredProductName, aimed at badIndex.
     */
    @Override
    public void realmSet$bad(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.badIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.badIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.badIndex);
            return;
        }
        proxyState.g().a(columnInfo.badIndex, value);
    }

    @Override
    public String realmGet$bottomLine() {
        proxyState.f().f();
        return proxyState.g().O(columnInfo.bottomLineIndex);
    }

    /**
     * Same two-branch write as realmSet$preferredProductName, aimed at bottomLineIndex.
     */
    @Override
    public void realmSet$bottomLine(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.bottomLineIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.bottomLineIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.bottomLineIndex);
            return;
        }
        proxyState.g().a(columnInfo.bottomLineIndex, value);
    }

    /**
     * Checks the cell with l before reading, so an empty cell gives null instead of a number; a
     * stored 4.5f comes back boxed as Float 4.5 through t.
     */
    @Override
    public Float realmGet$rating() {
        proxyState.f().f();
        if (proxyState.g().l(columnInfo.ratingIndex)) {
            return null;
        }
        return proxyState.g().t(columnInfo.ratingIndex);
    }

    /**
     * Same two-branch shape as the string setters, but a non-null Float is unboxed into A on the
     * table path and into b on the direct path; null still goes through D or o.
     */
    @Override
    public void realmSet$rating(Float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.ratingIndex, row.T(), true);
                return;
            }
            row.h().A(columnInfo.ratingIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.ratingIndex);
            return;
        }
        proxyState.g().b(columnInfo.ratingIndex, value);
    }

    /**
     * Reads starRating the same way as realmGet$rating: l first, so an empty cell yields null,
     * then t for the value.
     */
    @Override
    public Float realmGet$starRating() {
        proxyState.f().f();
        if (proxyState.g().l(columnInfo.starRatingIndex)) {
            return null;
        }
        return proxyState.g().t(columnInfo.starRatingIndex);
    }

    /**
     * Same flow as realmSet$rating, aimed at starRatingIndex.
     */
    @Override
    public void realmSet$starRating(Float value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.starRatingIndex, row.T(), true);
                return;
            }
            row.h().A(columnInfo.starRatingIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.starRatingIndex);
            return;
        }
        proxyState.g().b(columnInfo.starRatingIndex, value);
    }

    @Override
    public String realmGet$starRatingText() {
        proxyState.f().f();
        return proxyState.g().O(columnInfo.starRatingTextIndex);
    }

    /**
     * Same two-branch write as realmSet$preferredProductName, aimed at starRatingTextIndex.
     */
    @Override
    public void realmSet$starRatingText(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.starRatingTextIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.starRatingTextIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.starRatingTextIndex);
            return;
        }
        proxyState.g().a(columnInfo.starRatingTextIndex, value);
    }

    /**
     * Returns a primitive boolean with no l check, unlike the Float and Date getters;
     * createExpectedObjectSchemaInfo gives editorsChoice true as its last argument, the only
     * property that gets it.
     */
    @Override
    public boolean realmGet$editorsChoice() {
        proxyState.f().f();
        return proxyState.g().E(columnInfo.editorsChoiceIndex);
    }

    /**
     * Has no null branch because the parameter is primitive; the table path uses y and the direct
     * path uses z, with the same d() early return as the other setters.
     */
    @Override
    public void realmSet$editorsChoice(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            row.h().y(columnInfo.editorsChoiceIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        proxyState.g().z(columnInfo.editorsChoiceIndex, value);
    }

    /**
     * Null-checked with l like the Float getters; otherwise H supplies the Date.
     */
    @Override
    public Date realmGet$editorsChoiceDate() {
        proxyState.f().f();
        if (proxyState.g().l(columnInfo.editorsChoiceDateIndex)) {
            return null;
        }
        return proxyState.g().H(columnInfo.editorsChoiceDateIndex);
    }

    /**
     * Same two-branch shape as the other nullable setters, with z writing the Date on the table
     * path and w on the direct path.
     */
    @Override
    public void realmSet$editorsChoiceDate(Date value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.editorsChoiceDateIndex, row.T(), true);
                return;
            }
            row.h().z(columnInfo.editorsChoiceDateIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.editorsChoiceDateIndex);
            return;
        }
        proxyState.g().w(columnInfo.editorsChoiceDateIndex, value);
    }

    /**
     * Builds the RealmList from the row's G list at subRatingsIndex only when no wrapper is
     * cached; later calls return that cached wrapper.
     */
    @Override
    public RealmList<ReviewSubRating> realmGet$subRatings() {
        proxyState.f().f();
        // use the cached value if available
        if (subRatingsList != null) {
            return subRatingsList;
        } else {
            OsList osList = proxyState.g().G(columnInfo.subRatingsIndex);
            subRatingsList = new RealmList<ReviewSubRating>(ReviewSubRating.class, osList, proxyState.f());
            return subRatingsList;
        }
    }

    /**
     * Unlike the scalar setters, the proxyState.i() branch here does not return once its checks
     * pass: it only prepares value and then falls through to the same list write that the direct
     * path uses.
     */
    @Override
    public void realmSet$subRatings(RealmList<ReviewSubRating> value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Returns early when proxyState.e() contains "subRatings", which is also a name
            // createOrUpdateUsingJsonObject puts into excludeFields when its JSON carries that
            // key.
            if (proxyState.e().contains("subRatings")) {
                return;
            }
            // A list whose I() is false is rebuilt into a new RealmList: null and managed items
            // are kept as they are and each unmanaged item is replaced by what realm.W0 returns.
            // The list the caller passed in is not modified; only the local variable is rebound.
            if (value != null && !value.I()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<ReviewSubRating> original = value;
                value = new RealmList<ReviewSubRating>();
                for (ReviewSubRating item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W0(item));
                    }
                }
            }
        }

        // When the new list has the same size as Z() of the stored one, each slot i is replaced
        // with W; otherwise K is called and every item is appended with l. For example, three
        // items over a stored list of three gives three W calls and no K, while two items over
        // three gives K and then two l calls. A null value also takes the else path, so K is
        // called before the return.
        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.subRatingsIndex);
        if (value != null && value.size() == osList.Z()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReviewSubRating linkedObject = value.get(i);
                // proxyState.c sees each item before its row value is read through its a() proxy
                // state, in both the W and the l loop.
                proxyState.c(linkedObject);
                osList.W(i, ((lo.l_2) linkedObject).a().g().T());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ReviewSubRating linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.l(((lo.l_2) linkedObject).a().g().T());
            }
        }
    }

    /**
     * Returns null when M reports nothing at videoIndex; otherwise asks the realm for a
     * FeaturedVideo built from the row value s gives, passing false and an empty list. Nothing is
     * cached in a field, unlike the list getters.
     */
    @Override
    public FeaturedVideo realmGet$video() {
        proxyState.f().f();
        if (proxyState.g().M(columnInfo.videoIndex)) {
            return null;
        }
        return proxyState.f().s(FeaturedVideo.class, proxyState.g().s(columnInfo.videoIndex), false, Collections.emptyList());
    }

    /**
     * realm is cast from proxyState.f() before either branch, so the cast to Realm happens even on
     * the direct path, where realm is never used.
     */
    @Override
    public void realmSet$video(FeaturedVideo value) {
        final Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Returns early when proxyState.e() contains "video", the name
            // createOrUpdateUsingJsonObject puts into excludeFields when its JSON has that key.
            if (proxyState.e().contains("video")) {
                return;
            }
            // An unmanaged FeaturedVideo is swapped for realm.W0's result, so the link written
            // below reads its row value from the returned object rather than from the caller's
            // instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.W0(value);
            }
            final lo.n_2 row = proxyState.g();
            // A null value clears the link with J rather than writing a null cell.
            if (value == null) {
                row.J(columnInfo.videoIndex);
                return;
            }
            // proxyState.c is called on the linked value before its row value is read through a(),
            // in this branch and on the direct path.
            proxyState.c(value);
            row.h().B(columnInfo.videoIndex, row.T(), ((lo.l_2) value).a().g().T(), true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().J(columnInfo.videoIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().j(columnInfo.videoIndex, ((lo.l_2) value).a().g().T());
    }

    /**
     * Same lookup as realmGet$video, returning a Product for the row value at productIndex, or
     * null when M says there is none.
     */
    @Override
    public Product realmGet$product() {
        proxyState.f().f();
        if (proxyState.g().M(columnInfo.productIndex)) {
            return null;
        }
        return proxyState.f().s(Product.class, proxyState.g().s(columnInfo.productIndex), false, Collections.emptyList());
    }

    /**
     * Same flow as realmSet$video, except that an unmanaged Product is replaced by realm.h1's
     * result instead of realm.W0's.
     */
    @Override
    public void realmSet$product(Product value) {
        final Realm realm = (Realm) proxyState.f();
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("product")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.h1(value);
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.J(columnInfo.productIndex);
                return;
            }
            proxyState.c(value);
            row.h().B(columnInfo.productIndex, row.T(), ((lo.l_2) value).a().g().T(), true);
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
     * Builds the bodyChunks wrapper from G only on the first call and caches it in bodyChunksList
     * for later calls.
     */
    @Override
    public RealmList<BodyChunk> realmGet$bodyChunks() {
        proxyState.f().f();
        // use the cached value if available
        if (bodyChunksList != null) {
            return bodyChunksList;
        } else {
            OsList osList = proxyState.g().G(columnInfo.bodyChunksIndex);
            bodyChunksList = new RealmList<BodyChunk>(BodyChunk.class, osList, proxyState.f());
            return bodyChunksList;
        }
    }

    /**
     * Mirrors realmSet$subRatings for BodyChunk items, including the fall-through from the
     * proxyState.i() branch and the choice between W in place and K followed by l.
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
            // As in realmSet$subRatings, only a list whose I() is false is rebuilt, with unmanaged
            // items replaced by realm.W0's result.
            if (value != null && !value.I()) {
                final Realm realm = (Realm) proxyState.f();
                final RealmList<BodyChunk> original = value;
                value = new RealmList<BodyChunk>();
                for (BodyChunk item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.W0(item));
                    }
                }
            }
        }

        proxyState.f().f();
        OsList osList = proxyState.g().G(columnInfo.bodyChunksIndex);
        // Sizes are compared before any write: four chunks over a stored list of four take the W
        // path, and four over five take K and then four l calls.
        if (value != null && value.size() == osList.Z()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BodyChunk linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.W(i, ((lo.l_2) linkedObject).a().g().T());
            }
        } else {
            osList.K();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BodyChunk linkedObject = value.get(i);
                proxyState.c(linkedObject);
                osList.l(((lo.l_2) linkedObject).a().g().T());
            }
        }
    }

    /**
     * Uses v with RealmFieldType.STRING_LIST rather than G, since this list holds strings instead
     * of links; the wrapper is cached like the other lists.
     */
    @Override
    public RealmList<String> realmGet$relatedContentIds() {
        proxyState.f().f();
        // use the cached value if available
        if (relatedContentIdsList != null) {
            return relatedContentIdsList;
        } else {
            OsList osList = proxyState.g().v(columnInfo.relatedContentIdsIndex, RealmFieldType.STRING_LIST);
            relatedContentIdsList = new RealmList<String>(String.class, osList, proxyState.f());
            return relatedContentIdsList;
        }
    }

    /**
     * Never reuses slots: after the early returns it calls K in every case and then appends, so a
     * matching size gives no shortcut here. Null entries go through i and non-null strings through
     * m, so ["a", null] becomes one m call and then one i call. No item conversion is done,
     * because the items are plain strings.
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
        OsList osList = proxyState.g().v(columnInfo.relatedContentIdsIndex, RealmFieldType.STRING_LIST);
        osList.K();
        if (value == null) {
            return;
        }
        for (String str : value) {
            if (str == null) {
                osList.i();
            } else {
                osList.m(str);
            }
        }
    }

    @Override
    public String realmGet$topImageUrl() {
        proxyState.f().f();
        return proxyState.g().O(columnInfo.topImageUrlIndex);
    }

    /**
     * Same two-branch write as realmSet$preferredProductName, aimed at topImageUrlIndex; no check
     * on the string's form is made before it is stored.
     */
    @Override
    public void realmSet$topImageUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.topImageUrlIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.topImageUrlIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.topImageUrlIndex);
            return;
        }
        proxyState.g().a(columnInfo.topImageUrlIndex, value);
    }

    @Override
    public String realmGet$topImageCredits() {
        proxyState.f().f();
        return proxyState.g().O(columnInfo.topImageCreditsIndex);
    }

    /**
     * Same two-branch write as realmSet$preferredProductName, aimed at topImageCreditsIndex.
     */
    @Override
    public void realmSet$topImageCredits(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.topImageCreditsIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.topImageCreditsIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.topImageCreditsIndex);
            return;
        }
        proxyState.g().a(columnInfo.topImageCreditsIndex, value);
    }

    @Override
    public String realmGet$thumbnailImageUrl() {
        proxyState.f().f();
        return proxyState.g().O(columnInfo.thumbnailImageUrlIndex);
    }

    /**
     * Same two-branch write as realmSet$preferredProductName, aimed at thumbnailImageUrlIndex.
     */
    @Override
    public void realmSet$thumbnailImageUrl(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.thumbnailImageUrlIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.thumbnailImageUrlIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.thumbnailImageUrlIndex);
            return;
        }
        proxyState.g().a(columnInfo.thumbnailImageUrlIndex, value);
    }

    @Override
    public String realmGet$id() {
        proxyState.f().f();
        return proxyState.g().O(columnInfo.idIndex);
    }

    /**
     * Setting id does not locate or merge with another row; it writes this row's cell like any
     * other string, and insertOrUpdate below also creates a fresh row with OsObject.createRow
     * instead of searching by id.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.idIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.idIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.idIndex);
            return;
        }
        proxyState.g().a(columnInfo.idIndex, value);
    }

    @Override
    public String realmGet$slug() {
        proxyState.f().f();
        return proxyState.g().O(columnInfo.slugIndex);
    }

    /**
     * Same two-branch write as realmSet$preferredProductName, aimed at slugIndex.
     */
    @Override
    public void realmSet$slug(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.slugIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.slugIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.slugIndex);
            return;
        }
        proxyState.g().a(columnInfo.slugIndex, value);
    }

    @Override
    public String realmGet$link() {
        proxyState.f().f();
        return proxyState.g().O(columnInfo.linkIndex);
    }

    /**
     * Same two-branch write as realmSet$preferredProductName, aimed at linkIndex.
     */
    @Override
    public void realmSet$link(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.linkIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.linkIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.linkIndex);
            return;
        }
        proxyState.g().a(columnInfo.linkIndex, value);
    }

    /**
     * The property keeps its leading underscore in the schema and in a_2's lookup, while the Java
     * index field, contentTypeIndex, drops it.
     */
    @Override
    public String realmGet$_contentType() {
        proxyState.f().f();
        return proxyState.g().O(columnInfo.contentTypeIndex);
    }

    /**
     * Same two-branch write as realmSet$preferredProductName, aimed at contentTypeIndex.
     */
    @Override
    public void realmSet$_contentType(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final lo.n_2 row = proxyState.g();
            if (value == null) {
                row.h().D(columnInfo.contentTypeIndex, row.T(), true);
                return;
            }
            row.h().E(columnInfo.contentTypeIndex, row.T(), value, true);
            return;
        }

        proxyState.f().f();
        if (value == null) {
            proxyState.g().o(columnInfo.contentTypeIndex);
            return;
        }
        proxyState.g().a(columnInfo.contentTypeIndex, value);
    }

    /**
     * Calls f on the realm and N on the row before building anything. The RealmResults is made
     * once, from Content.class and its "review" field, matching the backlink registered in a_2 and
     * in createExpectedObjectSchemaInfo, and then reused on later calls.
     */
    @Override
    public RealmResults<Content> realmGet$contents() {
        BaseRealm realm = proxyState.f();
        realm.f();
        proxyState.g().N();
        if (contentsList == null) {
            contentsList = RealmResults.p(realm, proxyState.g(), Content.class, "review");
        }
        return contentsList;
    }

    /**
     * Returns the instance built at class initialisation; callers get the same object each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares the properties in the order a_2 resolves them. The counts 21 and 1 given to the
     * Builder match the 21 calls to c, b and d and the single call to a that follow.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Review", false, 21, 1);
        builder.c("", "preferredProductName", RealmFieldType.STRING, false, false, false);
        builder.c("", "good", RealmFieldType.STRING, false, false, false);
        builder.c("", "bad", RealmFieldType.STRING, false, false, false);
        builder.c("", "bottomLine", RealmFieldType.STRING, false, false, false);
        builder.c("", "rating", RealmFieldType.FLOAT, false, false, false);
        builder.c("", "starRating", RealmFieldType.FLOAT, false, false, false);
        builder.c("", "starRatingText", RealmFieldType.STRING, false, false, false);
        // editorsChoice is the only property given true as the last argument, matching its
        // primitive getter and the JSON path that refuses null for it.
        builder.c("", "editorsChoice", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "editorsChoiceDate", RealmFieldType.DATE, false, false, false);
        // Link properties name their target class: subRatings and bodyChunks are LIST, while video
        // and product are single OBJECT links.
        builder.b("", "subRatings", RealmFieldType.LIST, "ReviewSubRating");
        builder.b("", "video", RealmFieldType.OBJECT, "FeaturedVideo");
        builder.b("", "product", RealmFieldType.OBJECT, "Product");
        builder.b("", "bodyChunks", RealmFieldType.LIST, "BodyChunk");
        // relatedContentIds is declared through d as a STRING_LIST, which is why its accessors use
        // v and string appends rather than link calls.
        builder.d("", "relatedContentIds", RealmFieldType.STRING_LIST, false);
        builder.c("", "topImageUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "topImageCredits", RealmFieldType.STRING, false, false, false);
        builder.c("", "thumbnailImageUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "id", RealmFieldType.STRING, false, false, false);
        builder.c("", "slug", RealmFieldType.STRING, false, false, false);
        builder.c("", "link", RealmFieldType.STRING, false, false, false);
        builder.c("", "_contentType", RealmFieldType.STRING, false, false, false);
        // Registers "contents" as a backlink from Content's "review" field; it has no entry among
        // the 21 declared properties.
        builder.a("contents", "Content", "review");
        return builder.e();
    }

    /**
     * Builds a fresh a_2 on every call; nothing is cached here.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Builds a managed Review from a JSONObject by creating it with realm.p1 and then copying each
     * key that is present. A missing key leaves the field as p1 produced it, while a key holding
     * JSON null writes null, except for editorsChoice. The update flag is not read in this method;
     * it is only forwarded to the nested createOrUpdateUsingJsonObject calls and to m0_2.b.
     */
    public static Review createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the names of the five link and list keys present in the JSON and hands them to
        // realm.p1; JSON with only "video" and "product" yields ["video", "product"]. The capacity
        // 5 equals the number of keys that can be added.
        final List<String> excludeFields = new ArrayList<>(5);
        if (json.has("subRatings")) {
            excludeFields.add("subRatings");
        }
        if (json.has("video")) {
            excludeFields.add("video");
        }
        if (json.has("product")) {
            excludeFields.add("product");
        }
        if (json.has("bodyChunks")) {
            excludeFields.add("bodyChunks");
        }
        if (json.has("relatedContentIds")) {
            excludeFields.add("relatedContentIds");
        }
        // realm.p1 receives Review.class, true and the excluded names; every setter below runs on
        // the object it returns.
        Review obj = realm.p1(Review.class, true, excludeFields);

        if (json.has("preferredProductName")) {
            if (json.isNull("preferredProductName")) {
                obj.realmSet$preferredProductName(null);
            } else {
                obj.realmSet$preferredProductName(json.getString("preferredProductName"));
            }
        }
        if (json.has("good")) {
            if (json.isNull("good")) {
                obj.realmSet$good(null);
            } else {
                obj.realmSet$good(json.getString("good"));
            }
        }
        if (json.has("bad")) {
            if (json.isNull("bad")) {
                obj.realmSet$bad(null);
            } else {
                obj.realmSet$bad(json.getString("bad"));
            }
        }
        if (json.has("bottomLine")) {
            if (json.isNull("bottomLine")) {
                obj.realmSet$bottomLine(null);
            } else {
                obj.realmSet$bottomLine(json.getString("bottomLine"));
            }
        }
        // getDouble is narrowed to float, so 4.5 stays 4.5f while a value such as 3.14159265358
        // keeps only about seven significant digits, becoming 3.1415927f.
        if (json.has("rating")) {
            if (json.isNull("rating")) {
                obj.realmSet$rating(null);
            } else {
                obj.realmSet$rating((float) json.getDouble("rating"));
            }
        }
        // Same double-to-float narrowing as rating.
        if (json.has("starRating")) {
            if (json.isNull("starRating")) {
                obj.realmSet$starRating(null);
            } else {
                obj.realmSet$starRating((float) json.getDouble("starRating"));
            }
        }
        if (json.has("starRatingText")) {
            if (json.isNull("starRatingText")) {
                obj.realmSet$starRatingText(null);
            } else {
                obj.realmSet$starRatingText(json.getString("starRatingText"));
            }
        }
        // editorsChoice is a primitive boolean, so JSON null cannot be stored; the
        // IllegalArgumentException is thrown after obj was created and after the fields before
        // this one were already set.
        if (json.has("editorsChoice")) {
            if (json.isNull("editorsChoice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'editorsChoice' to null.");
            } else {
                obj.realmSet$editorsChoice(json.getBoolean("editorsChoice"));
            }
        }
        // A string timestamp is handed to mo.c_2.b; any other value is read with getLong as
        // milliseconds for new Date, so 86400000 gives a Date one day after the epoch.
        if (json.has("editorsChoiceDate")) {
            if (json.isNull("editorsChoiceDate")) {
                obj.realmSet$editorsChoiceDate(null);
            } else {
                Object timestamp = json.get("editorsChoiceDate");
                if (timestamp instanceof String) {
                    obj.realmSet$editorsChoiceDate(mo.c_2.b((String) timestamp));
                } else {
                    obj.realmSet$editorsChoiceDate(new Date(json.getLong("editorsChoiceDate")));
                }
            }
        }
        // A present, non-null array first calls clear() on the existing list and then appends each
        // element in array order, each built by g3_2.createOrUpdateUsingJsonObject with the same
        // update flag; an empty array leaves the list cleared. JSON null goes through
        // realmSet$subRatings(null) instead.
        if (json.has("subRatings")) {
            if (json.isNull("subRatings")) {
                obj.realmSet$subRatings(null);
            } else {
                obj.realmGet$subRatings().clear();
                JSONArray array = json.getJSONArray("subRatings");
                for (int i = 0; i < array.length(); i++) {
                    ReviewSubRating item = g3_2.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$subRatings().add(item);
                }
            }
        }
        if (json.has("video")) {
            if (json.isNull("video")) {
                obj.realmSet$video(null);
            } else {
                // The nested JSON object is turned into a FeaturedVideo by
                // g2_2.createOrUpdateUsingJsonObject before the link is set.
                FeaturedVideo videoObj = g2_2.createOrUpdateUsingJsonObject(realm, json.getJSONObject("video"), update);
                obj.realmSet$video(videoObj);
            }
        }
        if (json.has("product")) {
            if (json.isNull("product")) {
                obj.realmSet$product(null);
            } else {
                // The nested JSON object is turned into a Product by
                // y2_2.createOrUpdateUsingJsonObject before the link is set.
                Product productObj = y2_2.createOrUpdateUsingJsonObject(realm, json.getJSONObject("product"), update);
                obj.realmSet$product(productObj);
            }
        }
        // Same clear-then-append handling as subRatings, with each element built by
        // u1_2.createOrUpdateUsingJsonObject.
        if (json.has("bodyChunks")) {
            if (json.isNull("bodyChunks")) {
                obj.realmSet$bodyChunks(null);
            } else {
                obj.realmGet$bodyChunks().clear();
                JSONArray array = json.getJSONArray("bodyChunks");
                for (int i = 0; i < array.length(); i++) {
                    BodyChunk item = u1_2.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$bodyChunks().add(item);
                }
            }
        }
        // Unlike the keys around it, this call is made whether or not the JSON has
        // "relatedContentIds"; it receives the live list, the whole JSON object and the key name.
        m0_2.b(realm, obj.realmGet$relatedContentIds(), json, "relatedContentIds", update);
        if (json.has("topImageUrl")) {
            if (json.isNull("topImageUrl")) {
                obj.realmSet$topImageUrl(null);
            } else {
                obj.realmSet$topImageUrl(json.getString("topImageUrl"));
            }
        }
        if (json.has("topImageCredits")) {
            if (json.isNull("topImageCredits")) {
                obj.realmSet$topImageCredits(null);
            } else {
                obj.realmSet$topImageCredits(json.getString("topImageCredits"));
            }
        }
        if (json.has("thumbnailImageUrl")) {
            if (json.isNull("thumbnailImageUrl")) {
                obj.realmSet$thumbnailImageUrl(null);
            } else {
                obj.realmSet$thumbnailImageUrl(json.getString("thumbnailImageUrl"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.realmSet$id(null);
            } else {
                obj.realmSet$id(json.getString("id"));
            }
        }
        if (json.has("slug")) {
            if (json.isNull("slug")) {
                obj.realmSet$slug(null);
            } else {
                obj.realmSet$slug(json.getString("slug"));
            }
        }
        if (json.has("link")) {
            if (json.isNull("link")) {
                obj.realmSet$link(null);
            } else {
                obj.realmSet$link(json.getString("link"));
            }
        }
        if (json.has("_contentType")) {
            if (json.isNull("_contentType")) {
                obj.realmSet$_contentType(null);
            } else {
                obj.realmSet$_contentType(json.getString("_contentType"));
            }
        }
        return obj;
    }

    /**
     * Loads the object context with the realm, the row, the column info that realm.X().e returns
     * for Review, false and an empty list, then constructs the proxy and calls a() on the context.
     * The new e3_2 must be created between these two context calls.
     */
    public static e3_2 newProxyInstance(BaseRealm realm, lo.n_2 row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The context holds the row only while the proxy is being constructed
        objectContext.g(realm, row, realm.X().e(Review.class), false, Collections.emptyList());
        e3_2 obj = new e3_2();
        objectContext.a();
        return obj;
    }

    /**
     * Returns object itself when it is a non-frozen proxy already in a realm at the same path,
     * throws IllegalArgumentException when that realm's c field differs from this realm's, and
     * otherwise returns the cached copy from cache or a new one from copy. The update and flags
     * arguments are only passed through to copy.
     */
    public static Review copyOrUpdate(Realm realm, a_2 columnInfo, Review object, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object) && ((lo.l_2) object).a().f() != null) {
            final BaseRealm otherRealm = ((lo.l_2) object).a().f();
            // The c comparison runs before the path comparison, so an object whose realm has a
            // different c throws even when the paths match.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        lo.l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Review) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new Review row from a source object: scalar values and the string list are
     * gathered in an OsObjectBuilder and written together by A1, and link and list properties are
     * set afterwards on the resulting proxy.
     */
    public static Review copy(Realm realm, a_2 columnInfo, Review newObject, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        // The cache is checked here as well as in copyOrUpdate because copy is public and can be
        // called without going through it.
        lo.l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Review) cachedRealmObject;
        }

        Table table = realm.y1(Review.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.y1(columnInfo.preferredProductNameIndex, newObject.realmGet$preferredProductName());
        builder.y1(columnInfo.goodIndex, newObject.realmGet$good());
        builder.y1(columnInfo.badIndex, newObject.realmGet$bad());
        builder.y1(columnInfo.bottomLineIndex, newObject.realmGet$bottomLine());
        builder.s1(columnInfo.ratingIndex, newObject.realmGet$rating());
        builder.s1(columnInfo.starRatingIndex, newObject.realmGet$starRating());
        builder.y1(columnInfo.starRatingTextIndex, newObject.realmGet$starRatingText());
        builder.p1(columnInfo.editorsChoiceIndex, newObject.realmGet$editorsChoice());
        builder.q1(columnInfo.editorsChoiceDateIndex, newObject.realmGet$editorsChoiceDate());
        // relatedContentIds goes into the builder with the scalars because its items are strings;
        // the object lists subRatings and bodyChunks are filled only after the proxy exists.
        builder.z1(columnInfo.relatedContentIdsIndex, newObject.realmGet$relatedContentIds());
        builder.y1(columnInfo.topImageUrlIndex, newObject.realmGet$topImageUrl());
        builder.y1(columnInfo.topImageCreditsIndex, newObject.realmGet$topImageCredits());
        builder.y1(columnInfo.thumbnailImageUrlIndex, newObject.realmGet$thumbnailImageUrl());
        builder.y1(columnInfo.idIndex, newObject.realmGet$id());
        builder.y1(columnInfo.slugIndex, newObject.realmGet$slug());
        builder.y1(columnInfo.linkIndex, newObject.realmGet$link());
        builder.y1(columnInfo.contentTypeIndex, newObject.realmGet$_contentType());

        e3_2 realmObjectCopy = newProxyInstance(realm, builder.A1());
        // The copy is cached before any linked object is copied, so a nested copy that leads back
        // to this same Review finds it in cache instead of copying it again.
        cache.put(newObject, realmObjectCopy);

        // Each sub-rating is taken from cache when present, else copied through g3_2.copyOrUpdate
        // with g3_2's column info, and appended in source order after clear(); a null source list
        // leaves the new list untouched.
        RealmList<ReviewSubRating> subRatingsList = newObject.realmGet$subRatings();
        if (subRatingsList != null) {
            RealmList<ReviewSubRating> subRatingsRealmList = realmObjectCopy.realmGet$subRatings();
            subRatingsRealmList.clear();
            for (int i = 0; i < subRatingsList.size(); i++) {
                ReviewSubRating subRatingsItem = subRatingsList.get(i);
                ReviewSubRating cacheitem = (ReviewSubRating) cache.get(subRatingsItem);
                if (cacheitem != null) {
                    subRatingsRealmList.add(cacheitem);
                } else {
                    subRatingsRealmList.add(g3_2.copyOrUpdate(realm, (g3_2.a_2) realm.X().e(ReviewSubRating.class), subRatingsItem, update, cache, flags));
                }
            }
        }

        FeaturedVideo videoObj = newObject.realmGet$video();
        // A null video writes a null link explicitly; a non-null one links either the cached copy
        // or a new one from g2_2.copyOrUpdate.
        if (videoObj == null) {
            realmObjectCopy.realmSet$video(null);
        } else {
            FeaturedVideo cachevideo = (FeaturedVideo) cache.get(videoObj);
            if (cachevideo != null) {
                realmObjectCopy.realmSet$video(cachevideo);
            } else {
                realmObjectCopy.realmSet$video(g2_2.copyOrUpdate(realm, (g2_2.a_2) realm.X().e(FeaturedVideo.class), videoObj, update, cache, flags));
            }
        }

        // Same rule as video, with y2_2.copyOrUpdate supplying uncached products.
        Product productObj = newObject.realmGet$product();
        if (productObj == null) {
            realmObjectCopy.realmSet$product(null);
        } else {
            Product cacheproduct = (Product) cache.get(productObj);
            if (cacheproduct != null) {
                realmObjectCopy.realmSet$product(cacheproduct);
            } else {
                realmObjectCopy.realmSet$product(y2_2.copyOrUpdate(realm, (y2_2.a_2) realm.X().e(Product.class), productObj, update, cache, flags));
            }
        }

        // Same rule as subRatings, with u1_2.copyOrUpdate supplying uncached chunks.
        RealmList<BodyChunk> bodyChunksList = newObject.realmGet$bodyChunks();
        if (bodyChunksList != null) {
            RealmList<BodyChunk> bodyChunksRealmList = realmObjectCopy.realmGet$bodyChunks();
            bodyChunksRealmList.clear();
            for (int i = 0; i < bodyChunksList.size(); i++) {
                BodyChunk bodyChunksItem = bodyChunksList.get(i);
                BodyChunk cacheitem = (BodyChunk) cache.get(bodyChunksItem);
                if (cacheitem != null) {
                    bodyChunksRealmList.add(cacheitem);
                } else {
                    bodyChunksRealmList.add(u1_2.copyOrUpdate(realm, (u1_2.a_2) realm.X().e(BodyChunk.class), bodyChunksItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes a Review into a new row through the static Table native setters and returns that
     * row's value. A non-frozen proxy already in a realm at the same path is not written; its own
     * T() value is returned instead. Only non-null values are written, so a null field leaves the
     * new row's cell as OsObject.createRow left it.
     */
    public static long insert(Realm realm, Review object, Map<RealmModel, Long> cache) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object) && ((lo.l_2) object).a().f() != null && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
            return ((lo.l_2) object).a().g().T();
        }
        Table table = realm.y1(Review.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(Review.class);
        // The row is cached before linked objects are inserted, so a linked object that leads back
        // to this Review reuses this row instead of creating another.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$preferredProductName = object.realmGet$preferredProductName();
        if (realmGet$preferredProductName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preferredProductNameIndex, rowIndex, realmGet$preferredProductName, false);
        }
        String realmGet$good = object.realmGet$good();
        if (realmGet$good != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goodIndex, rowIndex, realmGet$good, false);
        }
        String realmGet$bad = object.realmGet$bad();
        if (realmGet$bad != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.badIndex, rowIndex, realmGet$bad, false);
        }
        String realmGet$bottomLine = object.realmGet$bottomLine();
        if (realmGet$bottomLine != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bottomLineIndex, rowIndex, realmGet$bottomLine, false);
        }
        Float realmGet$rating = object.realmGet$rating();
        if (realmGet$rating != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.ratingIndex, rowIndex, realmGet$rating, false);
        }
        Float realmGet$starRating = object.realmGet$starRating();
        if (realmGet$starRating != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.starRatingIndex, rowIndex, realmGet$starRating, false);
        }
        String realmGet$starRatingText = object.realmGet$starRatingText();
        if (realmGet$starRatingText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.starRatingTextIndex, rowIndex, realmGet$starRatingText, false);
        }
        // editorsChoice is written unconditionally, since a primitive boolean has no null state to
        // skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.editorsChoiceIndex, rowIndex, object.realmGet$editorsChoice(), false);
        Date realmGet$editorsChoiceDate = object.realmGet$editorsChoiceDate();
        if (realmGet$editorsChoiceDate != null) {
            // The Date is stored as its getTime() milliseconds, so new Date(1500) is written as
            // 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.editorsChoiceDateIndex, rowIndex, realmGet$editorsChoiceDate.getTime(), false);
        }

        RealmList<ReviewSubRating> subRatingsList = object.realmGet$subRatings();
        if (subRatingsList != null) {
            // The list is built over table.r(rowIndex) at the subRatings column; each item uses
            // its cached row when present, else g3_2.insert's result, and is appended with l. The
            // same item twice in the source list is inserted once and appended twice.
            OsList subRatingsOsList = new OsList(table.r(rowIndex), columnInfo.subRatingsIndex);
            for (ReviewSubRating subRatingsItem : subRatingsList) {
                Long cacheItemIndexsubRatings = cache.get(subRatingsItem);
                if (cacheItemIndexsubRatings == null) {
                    cacheItemIndexsubRatings = g3_2.insert(realm, subRatingsItem, cache);
                }
                subRatingsOsList.l(cacheItemIndexsubRatings);
            }
        }

        FeaturedVideo videoObj = object.realmGet$video();
        if (videoObj != null) {
            Long cachevideo = cache.get(videoObj);
            if (cachevideo == null) {
                cachevideo = g2_2.insert(realm, videoObj, cache);
            }
            // The link stores whichever row value came from the cache or from g2_2.insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.videoIndex, rowIndex, cachevideo, false);
        }

        Product productObj = object.realmGet$product();
        if (productObj != null) {
            Long cacheproduct = cache.get(productObj);
            if (cacheproduct == null) {
                cacheproduct = y2_2.insert(realm, productObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheproduct, false);
        }

        RealmList<BodyChunk> bodyChunksList = object.realmGet$bodyChunks();
        if (bodyChunksList != null) {
            // Same cached-or-inserted rule as subRatings, with u1_2.insert creating uncached
            // chunks.
            OsList bodyChunksOsList = new OsList(table.r(rowIndex), columnInfo.bodyChunksIndex);
            for (BodyChunk bodyChunksItem : bodyChunksList) {
                Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
                if (cacheItemIndexbodyChunks == null) {
                    cacheItemIndexbodyChunks = u1_2.insert(realm, bodyChunksItem, cache);
                }
                bodyChunksOsList.l(cacheItemIndexbodyChunks);
            }
        }

        RealmList<String> relatedContentIdsList = object.realmGet$relatedContentIds();
        if (relatedContentIdsList != null) {
            // Null entries go through i and non-null strings through m, keeping the source order.
            OsList relatedContentIdsOsList = new OsList(table.r(rowIndex), columnInfo.relatedContentIdsIndex);
            for (String relatedContentIdsItem : relatedContentIdsList) {
                if (relatedContentIdsItem == null) {
                    relatedContentIdsOsList.i();
                } else {
                    relatedContentIdsOsList.m(relatedContentIdsItem);
                }
            }
        }

        String realmGet$topImageUrl = object.realmGet$topImageUrl();
        if (realmGet$topImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topImageUrlIndex, rowIndex, realmGet$topImageUrl, false);
        }
        String realmGet$topImageCredits = object.realmGet$topImageCredits();
        if (realmGet$topImageCredits != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topImageCreditsIndex, rowIndex, realmGet$topImageCredits, false);
        }
        String realmGet$thumbnailImageUrl = object.realmGet$thumbnailImageUrl();
        if (realmGet$thumbnailImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailImageUrlIndex, rowIndex, realmGet$thumbnailImageUrl, false);
        }
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$slug = object.realmGet$slug();
        if (realmGet$slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$slug, false);
        }
        String realmGet$link = object.realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link, false);
        }
        String realmGet$_contentType = object.realmGet$_contentType();
        if (realmGet$_contentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentTypeIndex, rowIndex, realmGet$_contentType, false);
        }
        return rowIndex;
    }

    /**
     * Inserts many Reviews with a single table and column-info lookup for the batch, repeating the
     * single-object insert's writes inline for each object instead of calling it. Objects already
     * in cache are skipped entirely, and same-path proxies are recorded under their existing row
     * value and skipped with continue.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(Review.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(Review.class);
        Review object = null;
        while (objects.hasNext()) {
            object = (Review) objects.next();
            // A Review that appears twice in the iterator is written once, because the first pass
            // puts it in cache.
            if (!cache.containsKey(object)) {
                if (object instanceof lo.l_2 && !RealmObject.isFrozen(object) && ((lo.l_2) object).a().f() != null && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((lo.l_2) object).a().g().T());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$preferredProductName = object.realmGet$preferredProductName();
                if (realmGet$preferredProductName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.preferredProductNameIndex, rowIndex, realmGet$preferredProductName, false);
                }
                String realmGet$good = object.realmGet$good();
                if (realmGet$good != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.goodIndex, rowIndex, realmGet$good, false);
                }
                String realmGet$bad = object.realmGet$bad();
                if (realmGet$bad != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.badIndex, rowIndex, realmGet$bad, false);
                }
                String realmGet$bottomLine = object.realmGet$bottomLine();
                if (realmGet$bottomLine != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bottomLineIndex, rowIndex, realmGet$bottomLine, false);
                }
                Float realmGet$rating = object.realmGet$rating();
                if (realmGet$rating != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.ratingIndex, rowIndex, realmGet$rating, false);
                }
                Float realmGet$starRating = object.realmGet$starRating();
                if (realmGet$starRating != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.starRatingIndex, rowIndex, realmGet$starRating, false);
                }
                String realmGet$starRatingText = object.realmGet$starRatingText();
                if (realmGet$starRatingText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.starRatingTextIndex, rowIndex, realmGet$starRatingText, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.editorsChoiceIndex, rowIndex, object.realmGet$editorsChoice(), false);
                Date realmGet$editorsChoiceDate = object.realmGet$editorsChoiceDate();
                if (realmGet$editorsChoiceDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.editorsChoiceDateIndex, rowIndex, realmGet$editorsChoiceDate.getTime(), false);
                }

                RealmList<ReviewSubRating> subRatingsList = object.realmGet$subRatings();
                if (subRatingsList != null) {
                    OsList subRatingsOsList = new OsList(table.r(rowIndex), columnInfo.subRatingsIndex);
                    for (ReviewSubRating subRatingsItem : subRatingsList) {
                        Long cacheItemIndexsubRatings = cache.get(subRatingsItem);
                        if (cacheItemIndexsubRatings == null) {
                            cacheItemIndexsubRatings = g3_2.insert(realm, subRatingsItem, cache);
                        }
                        subRatingsOsList.l(cacheItemIndexsubRatings);
                    }
                }

                FeaturedVideo videoObj = object.realmGet$video();
                if (videoObj != null) {
                    Long cachevideo = cache.get(videoObj);
                    if (cachevideo == null) {
                        cachevideo = g2_2.insert(realm, videoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.videoIndex, rowIndex, cachevideo, false);
                }

                Product productObj = object.realmGet$product();
                if (productObj != null) {
                    Long cacheproduct = cache.get(productObj);
                    if (cacheproduct == null) {
                        cacheproduct = y2_2.insert(realm, productObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheproduct, false);
                }

                RealmList<BodyChunk> bodyChunksList = object.realmGet$bodyChunks();
                if (bodyChunksList != null) {
                    OsList bodyChunksOsList = new OsList(table.r(rowIndex), columnInfo.bodyChunksIndex);
                    for (BodyChunk bodyChunksItem : bodyChunksList) {
                        Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
                        if (cacheItemIndexbodyChunks == null) {
                            cacheItemIndexbodyChunks = u1_2.insert(realm, bodyChunksItem, cache);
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

                String realmGet$topImageUrl = object.realmGet$topImageUrl();
                if (realmGet$topImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topImageUrlIndex, rowIndex, realmGet$topImageUrl, false);
                }
                String realmGet$topImageCredits = object.realmGet$topImageCredits();
                if (realmGet$topImageCredits != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topImageCreditsIndex, rowIndex, realmGet$topImageCredits, false);
                }
                String realmGet$thumbnailImageUrl = object.realmGet$thumbnailImageUrl();
                if (realmGet$thumbnailImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailImageUrlIndex, rowIndex, realmGet$thumbnailImageUrl, false);
                }
                String realmGet$id = object.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$slug = object.realmGet$slug();
                if (realmGet$slug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$slug, false);
                }
                String realmGet$link = object.realmGet$link();
                if (realmGet$link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link, false);
                }
                String realmGet$_contentType = object.realmGet$_contentType();
                if (realmGet$_contentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentTypeIndex, rowIndex, realmGet$_contentType, false);
                }
            }
        }
    }

    /**
     * Differs from insert in that null fields are written explicitly with nativeSetNull, missing
     * links are cleared with nativeNullifyLink, and the list columns are rewritten; linked objects
     * go through the insertOrUpdate methods of g3_2, g2_2, y2_2 and u1_2. The row itself still
     * comes from OsObject.createRow, so no existing Review row is looked up.
     */
    public static long insertOrUpdate(Realm realm, Review object, Map<RealmModel, Long> cache) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object) && ((lo.l_2) object).a().f() != null && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
            return ((lo.l_2) object).a().g().T();
        }
        Table table = realm.y1(Review.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(Review.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$preferredProductName = object.realmGet$preferredProductName();
        if (realmGet$preferredProductName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.preferredProductNameIndex, rowIndex, realmGet$preferredProductName, false);
        } else {
            // nativeSetNull writes null where insert would have skipped the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.preferredProductNameIndex, rowIndex, false);
        }
        String realmGet$good = object.realmGet$good();
        if (realmGet$good != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.goodIndex, rowIndex, realmGet$good, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.goodIndex, rowIndex, false);
        }
        String realmGet$bad = object.realmGet$bad();
        if (realmGet$bad != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.badIndex, rowIndex, realmGet$bad, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.badIndex, rowIndex, false);
        }
        String realmGet$bottomLine = object.realmGet$bottomLine();
        if (realmGet$bottomLine != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bottomLineIndex, rowIndex, realmGet$bottomLine, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bottomLineIndex, rowIndex, false);
        }
        Float realmGet$rating = object.realmGet$rating();
        if (realmGet$rating != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.ratingIndex, rowIndex, realmGet$rating, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ratingIndex, rowIndex, false);
        }
        Float realmGet$starRating = object.realmGet$starRating();
        if (realmGet$starRating != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.starRatingIndex, rowIndex, realmGet$starRating, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.starRatingIndex, rowIndex, false);
        }
        String realmGet$starRatingText = object.realmGet$starRatingText();
        if (realmGet$starRatingText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.starRatingTextIndex, rowIndex, realmGet$starRatingText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.starRatingTextIndex, rowIndex, false);
        }
        // The boolean needs no null branch, so it is written the same way as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.editorsChoiceIndex, rowIndex, object.realmGet$editorsChoice(), false);
        Date realmGet$editorsChoiceDate = object.realmGet$editorsChoiceDate();
        if (realmGet$editorsChoiceDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.editorsChoiceDateIndex, rowIndex, realmGet$editorsChoiceDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.editorsChoiceDateIndex, rowIndex, false);
        }

        // The OsList is opened before the source list is read so that its Z() size can be
        // compared. A source list of two items over a stored size of two replaces entries 0 and 1
        // with W; a null source list takes the else path and only calls K.
        OsList subRatingsOsList = new OsList(table.r(rowIndex), columnInfo.subRatingsIndex);
        RealmList<ReviewSubRating> subRatingsList = object.realmGet$subRatings();
        if (subRatingsList != null && subRatingsList.size() == subRatingsOsList.Z()) {
            // Same length: overwrite the entries in place
            int objects = subRatingsList.size();
            for (int i = 0; i < objects; i++) {
                ReviewSubRating subRatingsItem = subRatingsList.get(i);
                Long cacheItemIndexsubRatings = cache.get(subRatingsItem);
                if (cacheItemIndexsubRatings == null) {
                    cacheItemIndexsubRatings = g3_2.insertOrUpdate(realm, subRatingsItem, cache);
                }
                subRatingsOsList.W(i, cacheItemIndexsubRatings);
            }
        } else {
            subRatingsOsList.K();
            if (subRatingsList != null) {
                for (ReviewSubRating subRatingsItem : subRatingsList) {
                    Long cacheItemIndexsubRatings = cache.get(subRatingsItem);
                    if (cacheItemIndexsubRatings == null) {
                        cacheItemIndexsubRatings = g3_2.insertOrUpdate(realm, subRatingsItem, cache);
                    }
                    subRatingsOsList.l(cacheItemIndexsubRatings);
                }
            }
        }

        FeaturedVideo videoObj = object.realmGet$video();
        if (videoObj != null) {
            Long cachevideo = cache.get(videoObj);
            if (cachevideo == null) {
                cachevideo = g2_2.insertOrUpdate(realm, videoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.videoIndex, rowIndex, cachevideo, false);
        } else {
            // A null video clears the link with nativeNullifyLink rather than leaving the cell as
            // created.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.videoIndex, rowIndex);
        }

        Product productObj = object.realmGet$product();
        if (productObj != null) {
            Long cacheproduct = cache.get(productObj);
            if (cacheproduct == null) {
                cacheproduct = y2_2.insertOrUpdate(realm, productObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheproduct, false);
        } else {
            // A null product clears its link the same way.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.productIndex, rowIndex);
        }

        // Same size comparison and W-or-rebuild choice as subRatings, with u1_2.insertOrUpdate
        // supplying uncached chunks.
        OsList bodyChunksOsList = new OsList(table.r(rowIndex), columnInfo.bodyChunksIndex);
        RealmList<BodyChunk> bodyChunksList = object.realmGet$bodyChunks();
        if (bodyChunksList != null && bodyChunksList.size() == bodyChunksOsList.Z()) {
            // Same length: overwrite the entries in place
            int objects = bodyChunksList.size();
            for (int i = 0; i < objects; i++) {
                BodyChunk bodyChunksItem = bodyChunksList.get(i);
                Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
                if (cacheItemIndexbodyChunks == null) {
                    cacheItemIndexbodyChunks = u1_2.insertOrUpdate(realm, bodyChunksItem, cache);
                }
                bodyChunksOsList.W(i, cacheItemIndexbodyChunks);
            }
        } else {
            bodyChunksOsList.K();
            if (bodyChunksList != null) {
                for (BodyChunk bodyChunksItem : bodyChunksList) {
                    Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
                    if (cacheItemIndexbodyChunks == null) {
                        cacheItemIndexbodyChunks = u1_2.insertOrUpdate(realm, bodyChunksItem, cache);
                    }
                    bodyChunksOsList.l(cacheItemIndexbodyChunks);
                }
            }
        }

        // The string list gets K before any append, even when the source list is null.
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

        String realmGet$topImageUrl = object.realmGet$topImageUrl();
        if (realmGet$topImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topImageUrlIndex, rowIndex, realmGet$topImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topImageUrlIndex, rowIndex, false);
        }
        String realmGet$topImageCredits = object.realmGet$topImageCredits();
        if (realmGet$topImageCredits != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.topImageCreditsIndex, rowIndex, realmGet$topImageCredits, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.topImageCreditsIndex, rowIndex, false);
        }
        String realmGet$thumbnailImageUrl = object.realmGet$thumbnailImageUrl();
        if (realmGet$thumbnailImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailImageUrlIndex, rowIndex, realmGet$thumbnailImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailImageUrlIndex, rowIndex, false);
        }
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$slug = object.realmGet$slug();
        if (realmGet$slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$slug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.slugIndex, rowIndex, false);
        }
        String realmGet$link = object.realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
        }
        String realmGet$_contentType = object.realmGet$_contentType();
        if (realmGet$_contentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentTypeIndex, rowIndex, realmGet$_contentType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with a single table and column-info lookup. It skips objects
     * already in cache, records same-path proxies under their existing row value, and repeats the
     * single-object writes inline for the rest, including explicit nulls and nullified links.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(Review.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(Review.class);
        Review object = null;
        while (objects.hasNext()) {
            object = (Review) objects.next();
            // A Review repeated in the iterator is written only on its first appearance.
            if (!cache.containsKey(object)) {
                if (object instanceof lo.l_2 && !RealmObject.isFrozen(object) && ((lo.l_2) object).a().f() != null && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((lo.l_2) object).a().g().T());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$preferredProductName = object.realmGet$preferredProductName();
                if (realmGet$preferredProductName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.preferredProductNameIndex, rowIndex, realmGet$preferredProductName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.preferredProductNameIndex, rowIndex, false);
                }
                String realmGet$good = object.realmGet$good();
                if (realmGet$good != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.goodIndex, rowIndex, realmGet$good, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.goodIndex, rowIndex, false);
                }
                String realmGet$bad = object.realmGet$bad();
                if (realmGet$bad != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.badIndex, rowIndex, realmGet$bad, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.badIndex, rowIndex, false);
                }
                String realmGet$bottomLine = object.realmGet$bottomLine();
                if (realmGet$bottomLine != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bottomLineIndex, rowIndex, realmGet$bottomLine, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bottomLineIndex, rowIndex, false);
                }
                Float realmGet$rating = object.realmGet$rating();
                if (realmGet$rating != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.ratingIndex, rowIndex, realmGet$rating, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ratingIndex, rowIndex, false);
                }
                Float realmGet$starRating = object.realmGet$starRating();
                if (realmGet$starRating != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.starRatingIndex, rowIndex, realmGet$starRating, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.starRatingIndex, rowIndex, false);
                }
                String realmGet$starRatingText = object.realmGet$starRatingText();
                if (realmGet$starRatingText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.starRatingTextIndex, rowIndex, realmGet$starRatingText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.starRatingTextIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.editorsChoiceIndex, rowIndex, object.realmGet$editorsChoice(), false);
                Date realmGet$editorsChoiceDate = object.realmGet$editorsChoiceDate();
                if (realmGet$editorsChoiceDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.editorsChoiceDateIndex, rowIndex, realmGet$editorsChoiceDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.editorsChoiceDateIndex, rowIndex, false);
                }

                OsList subRatingsOsList = new OsList(table.r(rowIndex), columnInfo.subRatingsIndex);
                RealmList<ReviewSubRating> subRatingsList = object.realmGet$subRatings();
                // The loop count is named objectsCount because objects already names the iterator
                // parameter.
                if (subRatingsList != null && subRatingsList.size() == subRatingsOsList.Z()) {
                    // Same length: overwrite the entries in place
                    int objectsCount = subRatingsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ReviewSubRating subRatingsItem = subRatingsList.get(i);
                        Long cacheItemIndexsubRatings = cache.get(subRatingsItem);
                        if (cacheItemIndexsubRatings == null) {
                            cacheItemIndexsubRatings = g3_2.insertOrUpdate(realm, subRatingsItem, cache);
                        }
                        subRatingsOsList.W(i, cacheItemIndexsubRatings);
                    }
                } else {
                    subRatingsOsList.K();
                    if (subRatingsList != null) {
                        for (ReviewSubRating subRatingsItem : subRatingsList) {
                            Long cacheItemIndexsubRatings = cache.get(subRatingsItem);
                            if (cacheItemIndexsubRatings == null) {
                                cacheItemIndexsubRatings = g3_2.insertOrUpdate(realm, subRatingsItem, cache);
                            }
                            subRatingsOsList.l(cacheItemIndexsubRatings);
                        }
                    }
                }

                FeaturedVideo videoObj = object.realmGet$video();
                if (videoObj != null) {
                    Long cachevideo = cache.get(videoObj);
                    if (cachevideo == null) {
                        cachevideo = g2_2.insertOrUpdate(realm, videoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.videoIndex, rowIndex, cachevideo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.videoIndex, rowIndex);
                }

                Product productObj = object.realmGet$product();
                if (productObj != null) {
                    Long cacheproduct = cache.get(productObj);
                    if (cacheproduct == null) {
                        cacheproduct = y2_2.insertOrUpdate(realm, productObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheproduct, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.productIndex, rowIndex);
                }

                OsList bodyChunksOsList = new OsList(table.r(rowIndex), columnInfo.bodyChunksIndex);
                RealmList<BodyChunk> bodyChunksList = object.realmGet$bodyChunks();
                if (bodyChunksList != null && bodyChunksList.size() == bodyChunksOsList.Z()) {
                    // Same length: overwrite the entries in place
                    int objectsCount = bodyChunksList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        BodyChunk bodyChunksItem = bodyChunksList.get(i);
                        Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
                        if (cacheItemIndexbodyChunks == null) {
                            cacheItemIndexbodyChunks = u1_2.insertOrUpdate(realm, bodyChunksItem, cache);
                        }
                        bodyChunksOsList.W(i, cacheItemIndexbodyChunks);
                    }
                } else {
                    bodyChunksOsList.K();
                    if (bodyChunksList != null) {
                        for (BodyChunk bodyChunksItem : bodyChunksList) {
                            Long cacheItemIndexbodyChunks = cache.get(bodyChunksItem);
                            if (cacheItemIndexbodyChunks == null) {
                                cacheItemIndexbodyChunks = u1_2.insertOrUpdate(realm, bodyChunksItem, cache);
                            }
                            bodyChunksOsList.l(cacheItemIndexbodyChunks);
                        }
                    }
                }

                // As in the single-object form, the string list is rebuilt from scratch after K.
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

                String realmGet$topImageUrl = object.realmGet$topImageUrl();
                if (realmGet$topImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topImageUrlIndex, rowIndex, realmGet$topImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.topImageUrlIndex, rowIndex, false);
                }
                String realmGet$topImageCredits = object.realmGet$topImageCredits();
                if (realmGet$topImageCredits != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.topImageCreditsIndex, rowIndex, realmGet$topImageCredits, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.topImageCreditsIndex, rowIndex, false);
                }
                String realmGet$thumbnailImageUrl = object.realmGet$thumbnailImageUrl();
                if (realmGet$thumbnailImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailImageUrlIndex, rowIndex, realmGet$thumbnailImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailImageUrlIndex, rowIndex, false);
                }
                String realmGet$id = object.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$slug = object.realmGet$slug();
                if (realmGet$slug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.slugIndex, rowIndex, realmGet$slug, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.slugIndex, rowIndex, false);
                }
                String realmGet$link = object.realmGet$link();
                if (realmGet$link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
                }
                String realmGet$_contentType = object.realmGet$_contentType();
                if (realmGet$_contentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentTypeIndex, rowIndex, realmGet$_contentType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentTypeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails; otherwise lists each property as
     * {name:value}, separated by commas, inside "Review = proxy[...]". Lists show only their type
     * and size, such as "RealmList<BodyChunk>[3]", and links show only "FeaturedVideo", "Product"
     * or "null", so linked objects are not walked.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Review = proxy[");
        stringBuilder.append("{preferredProductName:");
        stringBuilder.append(realmGet$preferredProductName() != null ? realmGet$preferredProductName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{good:");
        stringBuilder.append(realmGet$good() != null ? realmGet$good() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bad:");
        stringBuilder.append(realmGet$bad() != null ? realmGet$bad() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bottomLine:");
        stringBuilder.append(realmGet$bottomLine() != null ? realmGet$bottomLine() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rating:");
        // Each nullable getter is called twice, once for the null test and once for the value; a
        // Float of 4.5 appends as "4.5".
        stringBuilder.append(realmGet$rating() != null ? realmGet$rating() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{starRating:");
        stringBuilder.append(realmGet$starRating() != null ? realmGet$starRating() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{starRatingText:");
        stringBuilder.append(realmGet$starRatingText() != null ? realmGet$starRatingText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editorsChoice:");
        stringBuilder.append(realmGet$editorsChoice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editorsChoiceDate:");
        stringBuilder.append(realmGet$editorsChoiceDate() != null ? realmGet$editorsChoiceDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subRatings:");
        stringBuilder.append("RealmList<ReviewSubRating>[").append(realmGet$subRatings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{video:");
        stringBuilder.append(realmGet$video() != null ? "FeaturedVideo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product:");
        stringBuilder.append(realmGet$product() != null ? "Product" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bodyChunks:");
        stringBuilder.append("RealmList<BodyChunk>[").append(realmGet$bodyChunks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedContentIds:");
        stringBuilder.append("RealmList<String>[").append(realmGet$relatedContentIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topImageUrl:");
        stringBuilder.append(realmGet$topImageUrl() != null ? realmGet$topImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topImageCredits:");
        stringBuilder.append(realmGet$topImageCredits() != null ? realmGet$topImageCredits() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailImageUrl:");
        stringBuilder.append(realmGet$thumbnailImageUrl() != null ? realmGet$thumbnailImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slug:");
        stringBuilder.append(realmGet$slug() != null ? realmGet$slug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link:");
        stringBuilder.append(realmGet$link() != null ? realmGet$link() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_contentType:");
        stringBuilder.append(realmGet$_contentType() != null ? realmGet$_contentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns proxyState, which stays null until b() has run.
     */
    @Override
    public ProxyState<?> a() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and the row's T() value with the 17/31 scheme; these are the
     * same three things equals checks, so proxies that are equal hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().h().o();
        long rowIndex = proxyState.g().T();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row value into 32 bits: 5 gives 5, while 4294967297 (2^32 + 1) gives
        // (2^32 + 1) ^ 1 = 2^32, which the int cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share a class, realm path, d0() result, version ID from
     * each realm's f field, table name and row T() value; field contents are never compared, so
     * two distinct proxies over the same row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used rather than instanceof, so a plain Review that is not an e3_2 is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        e3_2 aReview = (e3_2) o;

        BaseRealm thisRealm = proxyState.f();
        BaseRealm otherRealm = aReview.proxyState.f();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null paths on both sides count as a match; a null on only one side makes the objects
        // unequal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.d0() != otherRealm.d0()) return false;
        if (!thisRealm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName1 = proxyState.g().h().o();
        String tableName2 = aReview.proxyState.g().h().o();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // The row value is compared last, after the realm and table checks have passed.
        if (proxyState.g().T() != aReview.proxyState.g().T()) return false;

        return true;
    }

}
