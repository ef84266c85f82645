/*
 * Maps an Article onto a Realm row. The row holds a FeaturedVideo link, a BodyChunk list and a
 * string list, plus a "contents" result drawn from Content objects whose "article" field points
 * here. Instance getters build list wrappers on first use and cache them, while setters write
 * through OsList and Row calls. The static copy, insert, insertOrUpdate and JSON import methods
 * walk an Article graph and recurse into FeaturedVideoRealmProxy and BodyChunkRealmProxy. They
 * share one map from source object to copy or row key, so objects already seen are reused.
 * createRowProxy must fill the thread-local context in BaseRealm.l before building a proxy,
 * because b() reads its state from there.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Article;
import com.elrito.android.mobileapi.model.BodyChunk;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.FeaturedVideo;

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

/**
 * Article subclass whose accessors go to a Realm row instead of plain fields; columnInfo and
 * proxyState are set together in b(), and every accessor depends on both.
 */
public class ArticleRealmProxy extends Article implements RealmObjectProxy {

    /**
     * Holds the keys of the three persisted fields, looked up by name in the "Article" schema; the
     * names must match those declared in createExpectedObjectSchemaInfo.
     */
    public static final class ArticleColumnInfo extends ColumnInfo {
        public long videoIndex;
        public long bodyChunksIndex;
        public long relatedContentIdsIndex;

        public ArticleColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Article");
            this.videoIndex = this.b("video", "video", objectSchemaInfo);
            this.bodyChunksIndex = this.b("bodyChunks", "bodyChunks", objectSchemaInfo);
            this.relatedContentIdsIndex = this.b("relatedContentIds", "relatedContentIds", objectSchemaInfo);
            // "contents" gets no key field here; it is registered against Content's "article"
            // field, the same pair used by realmGet$contents and the schema builder.
            this.a(schemaInfo, "contents", "Content", "article");
        }

        @Override
        public final void c(ColumnInfo from, ColumnInfo to) {
            ArticleColumnInfo src = (ArticleColumnInfo)from;
            ArticleColumnInfo dst = (ArticleColumnInfo)to;
            dst.videoIndex = src.videoIndex;
            dst.bodyChunksIndex = src.bodyChunksIndex;
            dst.relatedContentIdsIndex = src.relatedContentIdsIndex;
        }
    }

    /**
     * Built once at class load and returned unchanged by getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = ArticleRealmProxy.createExpectedObjectSchemaInfo();
    public ArticleColumnInfo columnInfo;
    public ProxyState<Article> proxyState;
    /**
     * Filled by realmGet$bodyChunks on its first call and returned on later calls, so callers
     * share one wrapper.
     */
    public RealmList<BodyChunk> bodyChunksRealmList;
    public RealmList<String> relatedContentIdsRealmList;
    /**
     * Filled lazily by realmGet$contents; it holds a RealmResults, not a list column.
     */
    public RealmResults<Content> contentsRealmList;

    public ArticleRealmProxy() {
        this.proxyState.p();
    }

    @Override
    public void b() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (ArticleColumnInfo)context.c();
        this.proxyState = new ProxyState<Article>(this);
        this.proxyState.r(context.e());
        this.proxyState.s(context.f());
        this.proxyState.o(context.b());
        this.proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> a() {
        return this.proxyState;
    }

    @Override
    public RealmList<BodyChunk> realmGet$bodyChunks() {
        this.proxyState.f().f();
        if (this.bodyChunksRealmList != null) {
            return this.bodyChunksRealmList;
        }
        OsList osList = this.proxyState.g().G(this.columnInfo.bodyChunksIndex);
        this.bodyChunksRealmList = new RealmList<BodyChunk>(BodyChunk.class, osList, this.proxyState.f());
        return this.bodyChunksRealmList;
    }

    @Override
    public RealmResults<Content> realmGet$contents() {
        BaseRealm baseRealm = this.proxyState.f();
        baseRealm.f();
        // N() on the row runs on every call, even when the cached result is returned.
        this.proxyState.g().N();
        if (this.contentsRealmList == null) {
            // Built once from Content objects' "article" field, matching the "contents" entry
            // declared in the schema.
            this.contentsRealmList = RealmResults.p(baseRealm, this.proxyState.g(), Content.class, "article");
        }
        return this.contentsRealmList;
    }

    @Override
    public RealmList<String> realmGet$relatedContentIds() {
        this.proxyState.f().f();
        if (this.relatedContentIdsRealmList != null) {
            return this.relatedContentIdsRealmList;
        }
        OsList osList = this.proxyState.g().v(this.columnInfo.relatedContentIdsIndex, RealmFieldType.STRING_LIST);
        this.relatedContentIdsRealmList = new RealmList<String>(String.class, osList, this.proxyState.f());
        return this.relatedContentIdsRealmList;
    }

    @Override
    public FeaturedVideo realmGet$video() {
        this.proxyState.f().f();
        // Returns null when M(videoIndex) holds; otherwise the FeaturedVideo is looked up again on
        // each call, since nothing is cached for this link.
        if (this.proxyState.g().M(this.columnInfo.videoIndex)) {
            return null;
        }
        return this.proxyState.f().s(FeaturedVideo.class, this.proxyState.g().s(this.columnInfo.videoIndex), false, Collections.emptyList());
    }

    @Override
    public void realmSet$bodyChunks(RealmList<BodyChunk> list) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d() || this.proxyState.e().contains("bodyChunks")) {
                return;
            }
            // Unmanaged elements are copied into the Realm before being linked
            if (list != null && !list.I()) {
                Realm realm = (Realm)this.proxyState.f();
                RealmList<BodyChunk> realmList = new RealmList<BodyChunk>();
                for (BodyChunk bodyChunk : list) {
                    if (bodyChunk != null && !RealmObject.isManaged(bodyChunk)) {
                        bodyChunk = realm.W0(bodyChunk);
                    }
                    realmList.add(bodyChunk);
                }
                list = realmList;
            }
        }
        this.proxyState.f().f();
        OsList osList = this.proxyState.g().G(this.columnInfo.bodyChunksIndex);
        // Example: a 3-element list with osList.Z() also 3 overwrites positions 0, 1 and 2 through
        // W; any other count, or a null list, falls to K() and a rebuild by appending with l.
        if (list != null && list.size() == osList.Z()) {
            int size = list.size();
            for (int i = 0; i < size; ++i) {
                BodyChunk bodyChunk = list.get(i);
                // Each element passes through proxyState.c and is then cast to RealmObjectProxy,
                // so elements reaching this loop must already be proxies.
                this.proxyState.c(bodyChunk);
                osList.W(i, ((RealmObjectProxy)bodyChunk).a().g().T());
            }
            return;
        }
        osList.K();
        // A null list leaves the column as K() left it, with nothing appended.
        if (list == null) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            BodyChunk bodyChunk = list.get(i);
            this.proxyState.c(bodyChunk);
            osList.l(((RealmObjectProxy)bodyChunk).a().g().T());
        }
    }

    @Override
    public void realmSet$relatedContentIds(RealmList<String> realmList) {
        if (this.proxyState.i() && (!this.proxyState.d() || this.proxyState.e().contains("relatedContentIds"))) {
            return;
        }
        this.proxyState.f().f();
        OsList osList = this.proxyState.g().v(this.columnInfo.relatedContentIdsIndex, RealmFieldType.STRING_LIST);
        // The column is always emptied first, so a null argument ends with nothing re-added.
        osList.K();
        if (realmList == null) {
            return;
        }
        Iterator<String> iterator = realmList.iterator();
        while (iterator.hasNext()) {
            String string = iterator.next();
            // Null entries go to i() and the others to m(string), one by one in list order.
            if (string == null) {
                osList.i();
                continue;
            }
            osList.m(string);
        }
    }

    @Override
    public void realmSet$video(FeaturedVideo featuredVideo) {
        Realm realm = (Realm)this.proxyState.f();
        if (this.proxyState.i()) {
            // The d() and e() checks run before any copying, so a skipped field never copies its
            // value into the Realm.
            if (!this.proxyState.d()) return;
            if (this.proxyState.e().contains("video")) {
                return;
            }
            if (featuredVideo != null && !RealmObject.isManaged(featuredVideo)) {
                featuredVideo = realm.W0(featuredVideo);
            }
            Row row = this.proxyState.g();
            if (featuredVideo == null) {
                row.J(this.columnInfo.videoIndex);
                return;
            }
            this.proxyState.c(featuredVideo);
            row.h().B(this.columnInfo.videoIndex, row.T(), ((RealmObjectProxy)featuredVideo).a().g().T(), true);
            return;
        }
        this.proxyState.f().f();
        if (featuredVideo == null) {
            this.proxyState.g().J(this.columnInfo.videoIndex);
            return;
        }
        // No copy is made on this path, and the value is cast to RealmObjectProxy below, so it
        // must already be a proxy.
        this.proxyState.c(featuredVideo);
        this.proxyState.g().j(this.columnInfo.videoIndex, ((RealmObjectProxy)featuredVideo).a().g().T());
    }

    @Override
    public String toString() {
        // Checked first because the getters used below all read the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Article = proxy[");
        stringBuilder.append("{video:");
        String string = this.realmGet$video() != null ? "FeaturedVideo" : "null";
        stringBuilder.append(string);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bodyChunks:");
        stringBuilder.append("RealmList<BodyChunk>[").append(this.realmGet$bodyChunks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedContentIds:");
        stringBuilder.append("RealmList<String>[").append(this.realmGet$relatedContentIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        if (this.getClass() != object.getClass()) return false;
        object = (ArticleRealmProxy)object;
        String string = this.proxyState.f().getPath();
        String string2 = ((ArticleRealmProxy)object).proxyState.f().getPath();
        // Null-aware comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (string != null ? !string.equals(string2) : string2 != null) {
            return false;
        }
        if (this.proxyState.f().d0() != ((ArticleRealmProxy)object).proxyState.f().d0()) {
            return false;
        }
        // The same row read at different version IDs compares unequal.
        if (!this.proxyState.f().f.getVersionID().equals(((ArticleRealmProxy)object).proxyState.f().f.getVersionID())) {
            return false;
        }
        string = this.proxyState.g().h().o();
        string2 = ((ArticleRealmProxy)object).proxyState.g().h().o();
        if (string != null ? !string.equals(string2) : string2 != null) {
            return false;
        }
        if (this.proxyState.g().T() != ((ArticleRealmProxy)object).proxyState.g().T()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String string = this.proxyState.f().getPath();
        String string2 = this.proxyState.g().h().o();
        long l = this.proxyState.g().T();
        int n = 17;
        int n2 = string != null ? string.hashCode() : 0;
        n = (17 * 31 + n2) * 31;
        n2 = string2 != null ? string2.hashCode() : 0;
        // l ^ l >>> 32 folds the high 32 bits of the key into the low ones, since >>> binds
        // tighter than ^.
        return (int)(l ^ l >>> 32) + (n + n2) * 31;
    }

    /**
     * Throws first if the object's realm has a different c than this one, as the message about
     * other threads states. An unfrozen proxy from a realm with this path is returned as is, and
     * an object already in map returns its stored copy. Only then is copy called; frozen objects
     * skip both proxy checks.
     */
    public static Article copyOrUpdate(Realm realm, ArticleColumnInfo articleColumnInfo, Article article, boolean bl, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if (article instanceof RealmObjectProxy && !RealmObject.isFrozen(article) && ((RealmObjectProxy)article).a().f() != null && ((RealmObjectProxy)article).a().f().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (article instanceof RealmObjectProxy && !RealmObject.isFrozen(article) && ((RealmObjectProxy)article).a().f() != null && ((RealmObjectProxy)article).a().f().getPath().equals(realm.getPath())) {
            return article;
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = map.get(article);
        if (cachedRealmObject != null) {
            return (Article)cachedRealmObject;
        }
        return ArticleRealmProxy.copy(realm, articleColumnInfo, article, bl, map, set);
    }

    public static Article copy(Realm realm, ArticleColumnInfo articleColumnInfo, Article article, boolean bl, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // The map lookup lets an object shared within the graph be copied once and reused wherever
        // it appears.
        RealmObjectProxy cachedRealmObject = map.get(article);
        if (cachedRealmObject != null) {
            return (Article)cachedRealmObject;
        }
        Table table = realm.y1(Article.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, set);
        // Only relatedContentIds is written while the row is built; the link fields are set once
        // the proxy exists.
        builder.z1(articleColumnInfo.relatedContentIdsIndex, article.realmGet$relatedContentIds());
        ArticleRealmProxy realmObjectCopy = ArticleRealmProxy.createRowProxy(realm, builder.A1());
        // The new proxy enters map before video and chunks are copied, so a nested object that
        // leads back to this article finds the copy instead of starting another.
        map.put(article, realmObjectCopy);
        FeaturedVideo featuredVideo = article.realmGet$video();
        FeaturedVideo featuredVideoCopy;
        if (featuredVideo == null) {
            featuredVideoCopy = null;
        } else {
            featuredVideoCopy = (FeaturedVideo)map.get(featuredVideo);
            if (featuredVideoCopy == null) {
                featuredVideoCopy = FeaturedVideoRealmProxy.copyOrUpdate(realm, (FeaturedVideoRealmProxy.FeaturedVideoColumnInfo)realm.X().e(FeaturedVideo.class), featuredVideo, bl, map, set);
            }
        }
        realmObjectCopy.realmSet$video(featuredVideoCopy);
        RealmList<BodyChunk> bodyChunks = article.realmGet$bodyChunks();
        if (bodyChunks != null) {
            RealmList<BodyChunk> bodyChunksCopy = realmObjectCopy.realmGet$bodyChunks();
            // The new row's list is cleared and refilled in source order, reusing copies from map
            // where present.
            bodyChunksCopy.clear();
            for (int i = 0; i < bodyChunks.size(); ++i) {
                BodyChunk bodyChunk = bodyChunks.get(i);
                BodyChunk bodyChunkCopy = (BodyChunk)map.get(bodyChunk);
                if (bodyChunkCopy == null) {
                    bodyChunkCopy = BodyChunkRealmProxy.copyOrUpdate(realm, (BodyChunkRealmProxy.BodyChunkColumnInfo)realm.X().e(BodyChunk.class), bodyChunk, bl, map, set);
                }
                bodyChunksCopy.add(bodyChunkCopy);
            }
        }
        return realmObjectCopy;
    }

    public static long insert(Realm realm, Article article, Map<RealmModel, Long> map) {
        // A proxy from a realm with the same path is not inserted again; its existing row key is
        // returned.
        if (article instanceof RealmObjectProxy && !RealmObject.isFrozen(article) && ((RealmObjectProxy)article).a().f() != null && ((RealmObjectProxy)article).a().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)article).a().g().T();
        }
        Table table = realm.y1(Article.class);
        long tableNativePtr = table.getNativePtr();
        ArticleColumnInfo articleColumnInfo = (ArticleColumnInfo)realm.X().e(Article.class);
        long rowKey = OsObject.createRow(table);
        // Recorded before recursing, so nested objects that lead back here reuse this row key.
        map.put(article, rowKey);
        FeaturedVideo featuredVideo = article.realmGet$video();
        // A null video leaves the link untouched; insertOrUpdate instead nullifies it.
        if (featuredVideo != null) {
            Long videoKey = map.get(featuredVideo);
            if (videoKey == null) {
                videoKey = FeaturedVideoRealmProxy.insert(realm, featuredVideo, map);
            }
            Table.nativeSetLink(tableNativePtr, articleColumnInfo.videoIndex, rowKey, videoKey, false);
        }
        RealmList<BodyChunk> bodyChunks = article.realmGet$bodyChunks();
        if (bodyChunks != null) {
            // A null list adds nothing; otherwise each chunk's key is appended in order, and
            // chunks not yet in map are inserted first.
            OsList osList = new OsList(table.r(rowKey), articleColumnInfo.bodyChunksIndex);
            for (BodyChunk bodyChunk : bodyChunks) {
                Long bodyChunkKey = map.get(bodyChunk);
                if (bodyChunkKey == null) {
                    bodyChunkKey = BodyChunkRealmProxy.insert(realm, bodyChunk, map);
                }
                osList.l(bodyChunkKey);
            }
        }
        RealmList<String> relatedContentIds = article.realmGet$relatedContentIds();
        if (relatedContentIds != null) {
            OsList osList = new OsList(table.r(rowKey), articleColumnInfo.relatedContentIdsIndex);
            for (String string : relatedContentIds) {
                if (string == null) {
                    osList.i();
                    continue;
                }
                osList.m(string);
            }
        }
        return rowKey;
    }

    /**
     * Batch form of insert: the table and column info are fetched once for the run. Items already
     * in map are skipped, and same-path proxies are recorded with their existing key instead of
     * getting a new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.y1(Article.class);
        long tableNativePtr = table.getNativePtr();
        ArticleColumnInfo articleColumnInfo = (ArticleColumnInfo)realm.X().e(Article.class);
        while (iterator.hasNext()) {
            Article article = (Article)iterator.next();
            // Unlike the single-object insert, a map hit here skips the item entirely.
            if (map.containsKey(article)) continue;
            if (article instanceof RealmObjectProxy && !RealmObject.isFrozen(article) && ((RealmObjectProxy)article).a().f() != null && ((RealmObjectProxy)article).a().f().getPath().equals(realm.getPath())) {
                map.put(article, ((RealmObjectProxy)article).a().g().T());
                continue;
            }
            long rowKey = OsObject.createRow(table);
            map.put(article, rowKey);
            FeaturedVideo featuredVideo = article.realmGet$video();
            if (featuredVideo != null) {
                Long videoKey = map.get(featuredVideo);
                if (videoKey == null) {
                    videoKey = FeaturedVideoRealmProxy.insert(realm, featuredVideo, map);
                }
                Table.nativeSetLink(tableNativePtr, articleColumnInfo.videoIndex, rowKey, videoKey, false);
            }
            RealmList<BodyChunk> bodyChunks = article.realmGet$bodyChunks();
            if (bodyChunks != null) {
                OsList osList = new OsList(table.r(rowKey), articleColumnInfo.bodyChunksIndex);
                for (BodyChunk bodyChunk : bodyChunks) {
                    Long bodyChunkKey = map.get(bodyChunk);
                    if (bodyChunkKey == null) {
                        bodyChunkKey = BodyChunkRealmProxy.insert(realm, bodyChunk, map);
                    }
                    osList.l(bodyChunkKey);
                }
            }
            RealmList<String> relatedContentIds = article.realmGet$relatedContentIds();
            if (relatedContentIds != null) {
                OsList osList = new OsList(table.r(rowKey), articleColumnInfo.relatedContentIdsIndex);
                for (String string : relatedContentIds) {
                    if (string == null) {
                        osList.i();
                        continue;
                    }
                    osList.m(string);
                }
            }
        }
    }

    /**
     * Follows insert but writes every field: createRow still makes a new row, a null video is
     * cleared with nativeNullifyLink, and both list columns are reset before refilling. Nested
     * objects go through the insertOrUpdate methods of their own proxies.
     */
    public static long insertOrUpdate(Realm realm, Article article, Map<RealmModel, Long> map) {
        if (article instanceof RealmObjectProxy && !RealmObject.isFrozen(article) && ((RealmObjectProxy)article).a().f() != null && ((RealmObjectProxy)article).a().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)article).a().g().T();
        }
        Table table = realm.y1(Article.class);
        long tableNativePtr = table.getNativePtr();
        ArticleColumnInfo articleColumnInfo = (ArticleColumnInfo)realm.X().e(Article.class);
        long rowKey = OsObject.createRow(table);
        map.put(article, rowKey);
        FeaturedVideo featuredVideo = article.realmGet$video();
        if (featuredVideo != null) {
            Long videoKey = map.get(featuredVideo);
            if (videoKey == null) {
                videoKey = FeaturedVideoRealmProxy.insertOrUpdate(realm, featuredVideo, map);
            }
            Table.nativeSetLink(tableNativePtr, articleColumnInfo.videoIndex, rowKey, videoKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, articleColumnInfo.videoIndex, rowKey);
        }
        // The OsList is built even when bodyChunks is null, so a null list still reaches K() in
        // the else branch.
        OsList bodyChunksOsList = new OsList(table.r(rowKey), articleColumnInfo.bodyChunksIndex);
        RealmList<BodyChunk> bodyChunks = article.realmGet$bodyChunks();
        // Same size: overwrite the links in place, otherwise rebuild the list
        if (bodyChunks != null && bodyChunks.size() == bodyChunksOsList.Z()) {
            int size = bodyChunks.size();
            for (int i = 0; i < size; ++i) {
                BodyChunk bodyChunk = bodyChunks.get(i);
                Long bodyChunkKey = map.get(bodyChunk);
                if (bodyChunkKey == null) {
                    bodyChunkKey = BodyChunkRealmProxy.insertOrUpdate(realm, bodyChunk, map);
                }
                bodyChunksOsList.W(i, bodyChunkKey);
            }
        } else {
            bodyChunksOsList.K();
            if (bodyChunks != null) {
                for (BodyChunk bodyChunk : bodyChunks) {
                    Long bodyChunkKey = map.get(bodyChunk);
                    if (bodyChunkKey == null) {
                        bodyChunkKey = BodyChunkRealmProxy.insertOrUpdate(realm, bodyChunk, map);
                    }
                    bodyChunksOsList.l(bodyChunkKey);
                }
            }
        }
        // Always emptied before refilling, so a null relatedContentIds leaves the column empty.
        OsList relatedContentIdsOsList = new OsList(table.r(rowKey), articleColumnInfo.relatedContentIdsIndex);
        relatedContentIdsOsList.K();
        RealmList<String> relatedContentIds = article.realmGet$relatedContentIds();
        if (relatedContentIds != null) {
            for (String string : relatedContentIds) {
                if (string == null) {
                    relatedContentIdsOsList.i();
                    continue;
                }
                relatedContentIdsOsList.m(string);
            }
        }
        return rowKey;
    }

    /**
     * Batch form of insertOrUpdate, with the batch insert's skipping rules: map hits are skipped
     * and same-path proxies keep their existing row key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.y1(Article.class);
        long tableNativePtr = table.getNativePtr();
        ArticleColumnInfo articleColumnInfo = (ArticleColumnInfo)realm.X().e(Article.class);
        while (iterator.hasNext()) {
            Article article = (Article)iterator.next();
            if (map.containsKey(article)) continue;
            if (article instanceof RealmObjectProxy && !RealmObject.isFrozen(article) && ((RealmObjectProxy)article).a().f() != null && ((RealmObjectProxy)article).a().f().getPath().equals(realm.getPath())) {
                map.put(article, ((RealmObjectProxy)article).a().g().T());
                continue;
            }
            long rowKey = OsObject.createRow(table);
            map.put(article, rowKey);
            FeaturedVideo featuredVideo = article.realmGet$video();
            if (featuredVideo != null) {
                Long videoKey = map.get(featuredVideo);
                if (videoKey == null) {
                    videoKey = FeaturedVideoRealmProxy.insertOrUpdate(realm, featuredVideo, map);
                }
                Table.nativeSetLink(tableNativePtr, articleColumnInfo.videoIndex, rowKey, videoKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, articleColumnInfo.videoIndex, rowKey);
            }
            OsList bodyChunksOsList = new OsList(table.r(rowKey), articleColumnInfo.bodyChunksIndex);
            RealmList<BodyChunk> bodyChunks = article.realmGet$bodyChunks();
            // Same size test as the single-object form: equal counts overwrite each index with W,
            // anything else clears with K and appends.
            if (bodyChunks != null && bodyChunks.size() == bodyChunksOsList.Z()) {
                int size = bodyChunks.size();
                for (int i = 0; i < size; ++i) {
                    BodyChunk bodyChunk = bodyChunks.get(i);
                    Long bodyChunkKey = map.get(bodyChunk);
                    if (bodyChunkKey == null) {
                        bodyChunkKey = BodyChunkRealmProxy.insertOrUpdate(realm, bodyChunk, map);
                    }
                    bodyChunksOsList.W(i, bodyChunkKey);
                }
            } else {
                bodyChunksOsList.K();
                if (bodyChunks != null) {
                    for (BodyChunk bodyChunk : bodyChunks) {
                        Long bodyChunkKey = map.get(bodyChunk);
                        if (bodyChunkKey == null) {
                            bodyChunkKey = BodyChunkRealmProxy.insertOrUpdate(realm, bodyChunk, map);
                        }
                        bodyChunksOsList.l(bodyChunkKey);
                    }
                }
            }
            OsList relatedContentIdsOsList = new OsList(table.r(rowKey), articleColumnInfo.relatedContentIdsIndex);
            relatedContentIdsOsList.K();
            RealmList<String> relatedContentIds = article.realmGet$relatedContentIds();
            if (relatedContentIds != null) {
                for (String string : relatedContentIds) {
                    if (string == null) {
                        relatedContentIdsOsList.i();
                        continue;
                    }
                    relatedContentIdsOsList.m(string);
                }
            }
        }
    }

    /**
     * Only the keys present in the JSON are passed to p1. Example:
     * {"video":null,"bodyChunks":[{},{}]} lists "video" and "bodyChunks" and sets the video to
     * null. It then clears bodyChunks and appends two chunks built by
     * BodyChunkRealmProxy.createOrUpdateUsingJsonObject.
     */
    public static Article createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean bl) throws JSONException {
        ArrayList<String> arrayList = new ArrayList<String>(3);
        if (jSONObject.has("video")) {
            arrayList.add("video");
        }
        if (jSONObject.has("bodyChunks")) {
            arrayList.add("bodyChunks");
        }
        if (jSONObject.has("relatedContentIds")) {
            arrayList.add("relatedContentIds");
        }
        Article article = realm.p1(Article.class, true, arrayList);
        if (jSONObject.has("video")) {
            // An explicit JSON null clears the link, while a missing key leaves the field as p1
            // produced it.
            if (jSONObject.isNull("video")) {
                article.realmSet$video(null);
            } else {
                article.realmSet$video(FeaturedVideoRealmProxy.createOrUpdateUsingJsonObject(realm, jSONObject.getJSONObject("video"), bl));
            }
        }
        if (jSONObject.has("bodyChunks")) {
            if (jSONObject.isNull("bodyChunks")) {
                article.realmSet$bodyChunks(null);
            } else {
                // Clearing first means the array replaces the list rather than extending it, and
                // an empty array leaves it empty; an element that is not a JSON object makes
                // getJSONObject throw JSONException.
                article.realmGet$bodyChunks().clear();
                JSONArray jSONArray = jSONObject.getJSONArray("bodyChunks");
                for (int i = 0; i < jSONArray.length(); ++i) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    BodyChunk bodyChunk = BodyChunkRealmProxy.createOrUpdateUsingJsonObject(realm, jSONObject2, bl);
                    article.realmGet$bodyChunks().add(bodyChunk);
                }
            }
        }
        // relatedContentIds is handed entirely to ProxyUtils.b along with the current list, the
        // JSON, the field name and bl.
        ProxyUtils.b(realm, article.realmGet$relatedContentIds(), jSONObject, "relatedContentIds", bl);
        return article;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ArticleRealmProxy createRowProxy(BaseRealm baseRealm, Row row) {
        // g(...) loads the realm, the row and the result of X().e(Article.class) into the
        // thread-local context before the constructor runs, since b() takes its values from
        // BaseRealm.l; a() is called once the proxy exists.
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.l.get();
        realmObjectContext.g(baseRealm, row, baseRealm.X().e(Article.class), false, Collections.emptyList());
        ArticleRealmProxy articleRealmProxy = new ArticleRealmProxy();
        realmObjectContext.a();
        return articleRealmProxy;
    }

    public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the three persisted fields and the computed "contents": "video" links to
        // FeaturedVideo, "bodyChunks" is a LIST of BodyChunk and "relatedContentIds" is a
        // STRING_LIST. These names must match ArticleColumnInfo and the getters.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Article", false, 3, 1);
        builder.b("", "video", RealmFieldType.OBJECT, "FeaturedVideo");
        builder.b("", "bodyChunks", RealmFieldType.LIST, "BodyChunk");
        builder.d("", "relatedContentIds", RealmFieldType.STRING_LIST, false);
        builder.a("contents", "Content", "article");
        return builder.e();
    }

    public static ArticleColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        // Builds a fresh ArticleColumnInfo from the given schema on every call.
        return new ArticleColumnInfo(osSchemaInfo);
    }
}
