/*
 * Stores Content objects in a Realm table keyed by the nullable apiUUID string and gives managed
 * Content objects their field access. g() builds the 34-property schema kept in d. f() and a_2
 * turn that schema into column keys, which every other member reads through the a field or a
 * columnInfo argument. Rows are filled in four ways: h() parses JSON, e() picks between copying
 * through d() and updating through o(), j()/k() write only non-null values, and l()/m() also clear
 * nulls, lists and links. Every path recurses into the handlers of the seven linked types and
 * shares a cache map, so one source object yields one row.
 */
package io.realm;

import com.elrito.android.mobileapi.model.Article;
import com.elrito.android.mobileapi.model.Collection;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.Deal;
import com.elrito.android.mobileapi.model.Gallery;
import com.elrito.android.mobileapi.model.Interests;
import com.elrito.android.mobileapi.model.Review;
import com.elrito.android.mobileapi.model.Video;

import io.realm.exceptions.RealmException;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one row of the Content table, and every realmGet$/realmSet$ override
 * goes through b.g() rather than through any value held in the object. The three instance fields
 * a, b and c are filled by b() and by the interestIds getter; until b() has run, b is null.
 */
public class a2_2 extends Content implements lo.l_2 {

    /**
     * Built once when the class is loaded and handed out by i(), so every caller shares the same
     * schema object. Its property names must match the names that a_2 looks up in its constructor,
     * or those lookups would not find their columns.
     */
    public static final OsObjectSchemaInfo d = g();

    /**
     * Declares the Content schema property by property: 27 scalar columns through c(...), one
     * string list through d(...), and seven links through b(...). The builder's result becomes the
     * static d, and this method is not called again after that.
     */
    public static OsObjectSchemaInfo g() {
        // The 34 passed here equals the number of properties declared below, and it is the same
        // count that a_2 passes to super(34). Adding or removing a property means changing both
        // numbers.
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("", "Content", false, 34, 0);
        // The last boolean is true for id, slug, _contentType, link, datePublished, trending and
        // apiUrlPath. These are the fields whose setters throw on null, or whose JSON import
        // throws on null for trending. Of the string columns, only id and slug pass true as the
        // second boolean.
        builder.c("", "id", RealmFieldType.STRING, false, true, true);
        builder.c("", "slug", RealmFieldType.STRING, false, true, true);
        builder.c("", "_contentType", RealmFieldType.STRING, false, false, true);
        builder.c("", "title", RealmFieldType.STRING, false, false, false);
        builder.c("", "listTitle", RealmFieldType.STRING, false, false, false);
        builder.c("", "productName", RealmFieldType.STRING, false, false, false);
        builder.c("", "description", RealmFieldType.STRING, false, false, false);
        builder.c("", "listDescription", RealmFieldType.STRING, false, false, false);
        builder.c("", "link", RealmFieldType.STRING, false, false, true);
        builder.c("", "topImageUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "topImageCredits", RealmFieldType.STRING, false, false, false);
        builder.c("", "thumbnailImageUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "listImageUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "richPushNotificationImageUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "productCategoryImageUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "seriesLogoImageUrl", RealmFieldType.STRING, false, false, false);
        // datePublished is the only DATE column and is marked non-null, so h() and the setter both
        // reject a JSON null for it.
        builder.c("", "datePublished", RealmFieldType.DATE, false, false, true);
        builder.c("", "featuredNudgeText", RealmFieldType.STRING, false, false, false);
        // trending is the only BOOLEAN column. Because its getter returns a primitive, every
        // writer below always stores a value for it, even where other nulls are skipped.
        builder.c("", "trending", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("", "authorId", RealmFieldType.STRING, false, false, false);
        builder.c("", "authorName", RealmFieldType.STRING, false, false, false);
        builder.c("", "authorThumbnailImageUrl", RealmFieldType.STRING, false, false, false);
        builder.c("", "relatedContentListTitle", RealmFieldType.STRING, false, false, false);
        // interestIds is the only list property. It is declared through d(...) as STRING_LIST, and
        // it is later read and written through OsList on column key a.B.
        builder.d("", "interestIds", RealmFieldType.STRING_LIST, false);
        // Link properties name their target class as the last argument. That class's proxy (o2_2
        // here) is what the copy and insert methods call to place the nested object.
        builder.b("", "interests", RealmFieldType.OBJECT, "Interests");
        // apiUUID is the only property that passes true as its first flag. It is the primary key
        // named in realmSet$apiUUID's error, and every lookup below searches column D, which is
        // resolved from this name.
        builder.c("", "apiUUID", RealmFieldType.STRING, true, false, false);
        builder.c("", "apiUrlPath", RealmFieldType.STRING, false, false, true);
        builder.c("", "_tracking", RealmFieldType.STRING, false, false, false);
        // The six links from article to deal are declared in the same order that h(), d(), o() and
        // the insert methods handle them. That order matches the column keys G through L in a_2.
        builder.b("", "article", RealmFieldType.OBJECT, "Article");
        builder.b("", "gallery", RealmFieldType.OBJECT, "Gallery");
        builder.b("", "review", RealmFieldType.OBJECT, "Review");
        builder.b("", "video", RealmFieldType.OBJECT, "Video");
        builder.b("", "collection", RealmFieldType.OBJECT, "Collection");
        builder.b("", "deal", RealmFieldType.OBJECT, "Deal");
        return builder.e();
    }

    /**
     * Returns the shared schema built at class load instead of building a new one on each call.
     */
    public static OsObjectSchemaInfo i() {
        return d;
    }

    /**
     * Turns one JSON object into a managed Content row. With update set, it first looks for an
     * existing row whose apiUUID matches the JSON key and builds a proxy on it. Otherwise it
     * creates a row through realm.o1. Each key present in the JSON is then written through the
     * setters, and nested objects are built recursively. A key that is absent leaves the field as
     * it is.
     */
    public static Content h(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the list and link properties that the JSON carries, so that realm.o1 receives
        // them when a new row is made. The initial capacity of 8 covers the eight possible
        // entries: interestIds plus the seven links.
        final List<String> excludeFields = new ArrayList<String>(8);
        a2_2 obj = null;
        if (update) {
            Table table = realm.y1(Content.class);
            // Column key D of this realm's Content column info is the apiUUID column searched
            // below.
            long pkColumnIndex = ((a_2) realm.X().e(Content.class)).D;
            long rowIndex;
            // A JSON null key is searched with table.c and a string key with table.d. This is the
            // same null/non-null split that j() makes with nativeFindFirstNull and
            // nativeFindFirstString. If the key is absent altogether, isNull also reports true, so
            // the null-keyed row is looked up.
            if (json.isNull("apiUUID")) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, json.getString("apiUUID"));
            }
            // -1 means no row holds the key. obj then stays null, and control falls into the
            // creation branch below, exactly as when update is false.
            if (rowIndex != -1L) {
                // The context is filled with realm, row and column info before new a2_2() runs,
                // because b() reads its state from BaseRealm.l.get(). The finally block calls a()
                // even if construction throws.
                final BaseRealm.d_2 objectContext = BaseRealm.l.get();
                try {
                    objectContext.g(realm, table.r(rowIndex), realm.X().e(Content.class), false, Collections.<String> emptyList());
                    obj = new a2_2();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("interestIds")) {
                excludeFields.add("interestIds");
            }
            if (json.has("interests")) {
                excludeFields.add("interests");
            }
            if (json.has("article")) {
                excludeFields.add("article");
            }
            if (json.has("gallery")) {
                excludeFields.add("gallery");
            }
            if (json.has("review")) {
                excludeFields.add("review");
            }
            if (json.has("video")) {
                excludeFields.add("video");
            }
            if (json.has("collection")) {
                excludeFields.add("collection");
            }
            if (json.has("deal")) {
                excludeFields.add("deal");
            }
            // The JSON must carry the apiUUID key. {"apiUUID": null} passes null to realm.o1 as
            // the key, while {} with no key throws the IllegalArgumentException below before any
            // row is made.
            if (json.has("apiUUID")) {
                if (json.isNull("apiUUID")) {
                    obj = (a2_2) realm.o1(Content.class, null, true, excludeFields);
                } else {
                    obj = (a2_2) realm.o1(Content.class, json.getString("apiUUID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'apiUUID'.");
            }
        }
        // Each scalar follows the same pattern. A missing key is skipped. A JSON null calls the
        // setter with null, which throws for id, slug, _contentType, link and apiUrlPath. Any
        // other value is read with getString, which also turns JSON numbers into their text.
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
        if (json.has("_contentType")) {
            if (json.isNull("_contentType")) {
                obj.realmSet$_contentType(null);
            } else {
                obj.realmSet$_contentType(json.getString("_contentType"));
            }
        }
        // title, like the other optional text fields down to relatedContentListTitle, accepts
        // null. A JSON null therefore clears the stored value instead of throwing.
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title(json.getString("title"));
            }
        }
        if (json.has("listTitle")) {
            if (json.isNull("listTitle")) {
                obj.realmSet$listTitle(null);
            } else {
                obj.realmSet$listTitle(json.getString("listTitle"));
            }
        }
        if (json.has("productName")) {
            if (json.isNull("productName")) {
                obj.realmSet$productName(null);
            } else {
                obj.realmSet$productName(json.getString("productName"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.realmSet$description(null);
            } else {
                obj.realmSet$description(json.getString("description"));
            }
        }
        if (json.has("listDescription")) {
            if (json.isNull("listDescription")) {
                obj.realmSet$listDescription(null);
            } else {
                obj.realmSet$listDescription(json.getString("listDescription"));
            }
        }
        if (json.has("link")) {
            if (json.isNull("link")) {
                obj.realmSet$link(null);
            } else {
                obj.realmSet$link(json.getString("link"));
            }
        }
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
        if (json.has("listImageUrl")) {
            if (json.isNull("listImageUrl")) {
                obj.realmSet$listImageUrl(null);
            } else {
                obj.realmSet$listImageUrl(json.getString("listImageUrl"));
            }
        }
        if (json.has("richPushNotificationImageUrl")) {
            if (json.isNull("richPushNotificationImageUrl")) {
                obj.realmSet$richPushNotificationImageUrl(null);
            } else {
                obj.realmSet$richPushNotificationImageUrl(json.getString("richPushNotificationImageUrl"));
            }
        }
        if (json.has("productCategoryImageUrl")) {
            if (json.isNull("productCategoryImageUrl")) {
                obj.realmSet$productCategoryImageUrl(null);
            } else {
                obj.realmSet$productCategoryImageUrl(json.getString("productCategoryImageUrl"));
            }
        }
        if (json.has("seriesLogoImageUrl")) {
            if (json.isNull("seriesLogoImageUrl")) {
                obj.realmSet$seriesLogoImageUrl(null);
            } else {
                obj.realmSet$seriesLogoImageUrl(json.getString("seriesLogoImageUrl"));
            }
        }
        // A string timestamp is parsed by mo.c_2.b. Any other value is read with getLong and taken
        // as milliseconds since 1970. For example, 86400000 becomes Date(86400000), one day after
        // 1970-01-01T00:00:00Z. A JSON null reaches the setter, which rejects it.
        if (json.has("datePublished")) {
            if (json.isNull("datePublished")) {
                obj.realmSet$datePublished(null);
            } else {
                Object timestamp = json.get("datePublished");
                if (timestamp instanceof String) {
                    obj.realmSet$datePublished(mo.c_2.b((String) timestamp));
                } else {
                    obj.realmSet$datePublished(new Date(json.getLong("datePublished")));
                }
            }
        }
        if (json.has("featuredNudgeText")) {
            if (json.isNull("featuredNudgeText")) {
                obj.realmSet$featuredNudgeText(null);
            } else {
                obj.realmSet$featuredNudgeText(json.getString("featuredNudgeText"));
            }
        }
        // trending is checked here rather than in the setter because the setter takes a primitive
        // boolean and cannot receive null. A JSON null for this key therefore throws before
        // anything is written for it.
        if (json.has("trending")) {
            if (json.isNull("trending")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trending' to null.");
            } else {
                obj.realmSet$trending(json.getBoolean("trending"));
            }
        }
        if (json.has("authorId")) {
            if (json.isNull("authorId")) {
                obj.realmSet$authorId(null);
            } else {
                obj.realmSet$authorId(json.getString("authorId"));
            }
        }
        if (json.has("authorName")) {
            if (json.isNull("authorName")) {
                obj.realmSet$authorName(null);
            } else {
                obj.realmSet$authorName(json.getString("authorName"));
            }
        }
        if (json.has("authorThumbnailImageUrl")) {
            if (json.isNull("authorThumbnailImageUrl")) {
                obj.realmSet$authorThumbnailImageUrl(null);
            } else {
                obj.realmSet$authorThumbnailImageUrl(json.getString("authorThumbnailImageUrl"));
            }
        }
        if (json.has("relatedContentListTitle")) {
            if (json.isNull("relatedContentListTitle")) {
                obj.realmSet$relatedContentListTitle(null);
            } else {
                obj.realmSet$relatedContentListTitle(json.getString("relatedContentListTitle"));
            }
        }
        // The interestIds list is handed to m0_2.b with the JSON, the key name and the update
        // flag. The call is made whether or not the key is present, so that method decides what an
        // absent key means.
        m0_2.b(realm, obj.realmGet$interestIds(), json, "interestIds", update);
        // A nested object is built by the target class's g(...) with the same update flag, then
        // linked through the setter. A JSON null clears the link. The other six links follow the
        // same steps with their own handlers.
        if (json.has("interests")) {
            if (json.isNull("interests")) {
                obj.realmSet$interests(null);
            } else {
                Interests interestsObj = o2_2.g(realm, json.getJSONObject("interests"), update);
                obj.realmSet$interests(interestsObj);
            }
        }
        // apiUUID is not written in this sequence because it was fixed when the row was created or
        // found. The row's key cannot change afterwards (see realmSet$apiUUID).
        if (json.has("apiUrlPath")) {
            if (json.isNull("apiUrlPath")) {
                obj.realmSet$apiUrlPath(null);
            } else {
                obj.realmSet$apiUrlPath(json.getString("apiUrlPath"));
            }
        }
        if (json.has("_tracking")) {
            if (json.isNull("_tracking")) {
                obj.realmSet$_tracking(null);
            } else {
                obj.realmSet$_tracking(json.getString("_tracking"));
            }
        }
        if (json.has("article")) {
            if (json.isNull("article")) {
                obj.realmSet$article(null);
            } else {
                Article articleObj = s1_2.g(realm, json.getJSONObject("article"), update);
                obj.realmSet$article(articleObj);
            }
        }
        if (json.has("gallery")) {
            if (json.isNull("gallery")) {
                obj.realmSet$gallery(null);
            } else {
                Gallery galleryObj = k2_2.g(realm, json.getJSONObject("gallery"), update);
                obj.realmSet$gallery(galleryObj);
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
        if (json.has("video")) {
            if (json.isNull("video")) {
                obj.realmSet$video(null);
            } else {
                Video videoObj = m3_2.g(realm, json.getJSONObject("video"), update);
                obj.realmSet$video(videoObj);
            }
        }
        if (json.has("collection")) {
            if (json.isNull("collection")) {
                obj.realmSet$collection(null);
            } else {
                Collection collectionObj = y1_2.g(realm, json.getJSONObject("collection"), update);
                obj.realmSet$collection(collectionObj);
            }
        }
        if (json.has("deal")) {
            if (json.isNull("deal")) {
                obj.realmSet$deal(null);
            } else {
                Deal dealObj = c2_2.g(realm, json.getJSONObject("deal"), update);
                obj.realmSet$deal(dealObj);
            }
        }
        // When an update found a row, obj is a proxy on that existing row with only the JSON's
        // keys overwritten. Otherwise it is the row just created by realm.o1.
        return obj;
    }

    /**
     * Places a Content into this realm and returns the managed result. Objects already live in a
     * realm at the same path come back unchanged. A source seen earlier in the same pass comes
     * back from cache. With update set and a row already holding the key, that row is overwritten
     * by o(). In every other case d() creates a fresh row.
     */
    public static Content e(Realm realm, a_2 columnInfo, Content object, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        // Only non-frozen proxies are checked here, so a frozen object always goes through the
        // copy path below, even when it comes from this realm.
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)) {
            lo.l_2 proxy = (lo.l_2) object;
            if (proxy.a().f() != null) {
                final BaseRealm otherRealm = proxy.a().f();
                // A source whose realm has a different c than the target is refused before any
                // path check. Only a source whose realm path equals this realm's path is returned
                // without copying.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.d_2 objectContext = BaseRealm.l.get();
        // If the same source object appears several times in one graph, the first copy is returned
        // for the later ones. Two Content objects sharing one Article source therefore get one
        // Article row.
        lo.l_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Content) cachedRealmObject;
        }

        a2_2 realmObject = null;
        // canUpdate starts from the caller's flag but drops to false when no row holds the key, so
        // the object is then created through d() instead of updated.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.y1(Content.class);
            long pkColumnIndex = columnInfo.D;
            long rowIndex;
            String value = object.realmGet$apiUUID();
            // A null apiUUID is a valid key here. It is searched with table.c, matching the null
            // handling in h().
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy on the found row is registered in cache before o() runs. A link
                    // that leads back to this source then resolves to this proxy instead of
                    // starting another update.
                    objectContext.g(realm, table.r(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new a2_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // o() writes onto the existing row and returns its proxy. d() builds a new row and
        // receives the original update flag, which it passes to nested copies.
        return (canUpdate) ? o(realm, columnInfo, realmObject, object, cache, flags) : d(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new Content row from an unmanaged source. All scalar and list values go into one
     * builder, the row is created, the proxy is cached, and only then are links attached. Each
     * link is resolved through cache or by calling the linked class's d(...).
     */
    public static Content d(Realm realm, a_2 columnInfo, Content newObject, boolean update, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        lo.l_2 cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Content) cachedRealmObject;
        }

        Table table = realm.y1(Content.class);
        // The builder is tied to the Content table, and the caller's import flags are passed
        // straight through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.y1(columnInfo.e, newObject.realmGet$id());
        // Plain values are added by column key from columnInfo, not by name, so each key must
        // belong to the realm's current Content schema.
        builder.y1(columnInfo.f, newObject.realmGet$slug());
        builder.y1(columnInfo.g, newObject.realmGet$_contentType());
        builder.y1(columnInfo.h, newObject.realmGet$title());
        builder.y1(columnInfo.i, newObject.realmGet$listTitle());
        builder.y1(columnInfo.j, newObject.realmGet$productName());
        builder.y1(columnInfo.k, newObject.realmGet$description());
        builder.y1(columnInfo.l, newObject.realmGet$listDescription());
        builder.y1(columnInfo.m, newObject.realmGet$link());
        builder.y1(columnInfo.n, newObject.realmGet$topImageUrl());
        builder.y1(columnInfo.o, newObject.realmGet$topImageCredits());
        builder.y1(columnInfo.p, newObject.realmGet$thumbnailImageUrl());
        builder.y1(columnInfo.q, newObject.realmGet$listImageUrl());
        builder.y1(columnInfo.r, newObject.realmGet$richPushNotificationImageUrl());
        builder.y1(columnInfo.s, newObject.realmGet$productCategoryImageUrl());
        builder.y1(columnInfo.t, newObject.realmGet$seriesLogoImageUrl());
        // datePublished uses q1 and trending uses p1, while the string columns above and below use
        // y1 and the list uses z1. Each column goes through the builder method that matches its
        // type.
        builder.q1(columnInfo.u, newObject.realmGet$datePublished());
        builder.y1(columnInfo.v, newObject.realmGet$featuredNudgeText());
        builder.p1(columnInfo.w, newObject.realmGet$trending());
        builder.y1(columnInfo.x, newObject.realmGet$authorId());
        builder.y1(columnInfo.y, newObject.realmGet$authorName());
        builder.y1(columnInfo.z, newObject.realmGet$authorThumbnailImageUrl());
        builder.y1(columnInfo.A, newObject.realmGet$relatedContentListTitle());
        builder.z1(columnInfo.B, newObject.realmGet$interestIds());
        // apiUUID is set along with the ordinary fields, so the row already has its key when A1()
        // creates it.
        builder.y1(columnInfo.D, newObject.realmGet$apiUUID());
        builder.y1(columnInfo.E, newObject.realmGet$apiUrlPath());
        builder.y1(columnInfo.F, newObject.realmGet$_tracking());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        lo.n_2 row = builder.A1();
        a2_2 realmObjectCopy = n(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        Interests interestsObj = newObject.realmGet$interests();
        if (interestsObj == null) {
            realmObjectCopy.realmSet$interests(null);
        } else {
            Interests cachedinterests = (Interests) cache.get(interestsObj);
            if (cachedinterests != null) {
                realmObjectCopy.realmSet$interests(cachedinterests);
            } else {
                realmObjectCopy.realmSet$interests(o2_2.d(realm, (o2_2.a_2) realm.X().e(Interests.class), interestsObj, update, cache, flags));
            }
        }
        // This Article branch, and the Gallery, Review, Video, Collection and Deal branches after
        // it, repeat the Interests steps. Only the target class, its column info and its handler
        // change.
        Article articleObj = newObject.realmGet$article();
        if (articleObj == null) {
            realmObjectCopy.realmSet$article(null);
        } else {
            Article cachedarticle = (Article) cache.get(articleObj);
            if (cachedarticle != null) {
                realmObjectCopy.realmSet$article(cachedarticle);
            } else {
                realmObjectCopy.realmSet$article(s1_2.d(realm, (s1_2.a_2) realm.X().e(Article.class), articleObj, update, cache, flags));
            }
        }
        Gallery galleryObj = newObject.realmGet$gallery();
        if (galleryObj == null) {
            realmObjectCopy.realmSet$gallery(null);
        } else {
            Gallery cachedgallery = (Gallery) cache.get(galleryObj);
            if (cachedgallery != null) {
                realmObjectCopy.realmSet$gallery(cachedgallery);
            } else {
                realmObjectCopy.realmSet$gallery(k2_2.d(realm, (k2_2.a_2) realm.X().e(Gallery.class), galleryObj, update, cache, flags));
            }
        }
        Review reviewObj = newObject.realmGet$review();
        if (reviewObj == null) {
            realmObjectCopy.realmSet$review(null);
        } else {
            Review cachedreview = (Review) cache.get(reviewObj);
            if (cachedreview != null) {
                realmObjectCopy.realmSet$review(cachedreview);
            } else {
                realmObjectCopy.realmSet$review(e3_2.d(realm, (e3_2.a_2) realm.X().e(Review.class), reviewObj, update, cache, flags));
            }
        }
        Video videoObj = newObject.realmGet$video();
        if (videoObj == null) {
            realmObjectCopy.realmSet$video(null);
        } else {
            Video cachedvideo = (Video) cache.get(videoObj);
            if (cachedvideo != null) {
                realmObjectCopy.realmSet$video(cachedvideo);
            } else {
                realmObjectCopy.realmSet$video(m3_2.d(realm, (m3_2.a_2) realm.X().e(Video.class), videoObj, update, cache, flags));
            }
        }
        Collection collectionObj = newObject.realmGet$collection();
        if (collectionObj == null) {
            realmObjectCopy.realmSet$collection(null);
        } else {
            Collection cachedcollection = (Collection) cache.get(collectionObj);
            if (cachedcollection != null) {
                realmObjectCopy.realmSet$collection(cachedcollection);
            } else {
                realmObjectCopy.realmSet$collection(y1_2.d(realm, (y1_2.a_2) realm.X().e(Collection.class), collectionObj, update, cache, flags));
            }
        }
        Deal dealObj = newObject.realmGet$deal();
        if (dealObj == null) {
            realmObjectCopy.realmSet$deal(null);
        } else {
            Deal cacheddeal = (Deal) cache.get(dealObj);
            if (cacheddeal != null) {
                realmObjectCopy.realmSet$deal(cacheddeal);
            } else {
                realmObjectCopy.realmSet$deal(c2_2.d(realm, (c2_2.a_2) realm.X().e(Deal.class), dealObj, update, cache, flags));
            }
        }

        // Returns the proxy on the new row. The cache now maps newObject to that proxy, and it
        // also holds every nested object copied along the way.
        return realmObjectCopy;
    }

    /**
     * Wraps an existing row in a proxy. It fills the context with realm, row and the Content
     * column info, constructs the object, then calls a() on the context. Unlike the lookups in h()
     * and e(), the a() call is not wrapped in finally.
     */
    public static a2_2 n(BaseRealm realm, lo.n_2 row) {
        final BaseRealm.d_2 objectContext = BaseRealm.l.get();
        objectContext.g(realm, row, realm.X().e(Content.class), false, Collections.<String> emptyList());
        a2_2 proxy = new a2_2();
        objectContext.a();
        return proxy;
    }

    // Writes every field of newObject onto the existing row of realmObject
    public static Content o(Realm realm, a_2 columnInfo, Content realmObject, Content newObject, Map<RealmModel, lo.l_2> cache, Set<ImportFlag> flags) {
        Table table = realm.y1(Content.class);
        // Every field, links included, is gathered into this builder, and B1() is called once
        // after the last of them. The row is therefore written from one complete set of values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.y1(columnInfo.e, newObject.realmGet$id());
        builder.y1(columnInfo.f, newObject.realmGet$slug());
        builder.y1(columnInfo.g, newObject.realmGet$_contentType());
        builder.y1(columnInfo.h, newObject.realmGet$title());
        builder.y1(columnInfo.i, newObject.realmGet$listTitle());
        builder.y1(columnInfo.j, newObject.realmGet$productName());
        builder.y1(columnInfo.k, newObject.realmGet$description());
        builder.y1(columnInfo.l, newObject.realmGet$listDescription());
        builder.y1(columnInfo.m, newObject.realmGet$link());
        builder.y1(columnInfo.n, newObject.realmGet$topImageUrl());
        builder.y1(columnInfo.o, newObject.realmGet$topImageCredits());
        builder.y1(columnInfo.p, newObject.realmGet$thumbnailImageUrl());
        builder.y1(columnInfo.q, newObject.realmGet$listImageUrl());
        builder.y1(columnInfo.r, newObject.realmGet$richPushNotificationImageUrl());
        builder.y1(columnInfo.s, newObject.realmGet$productCategoryImageUrl());
        builder.y1(columnInfo.t, newObject.realmGet$seriesLogoImageUrl());
        builder.q1(columnInfo.u, newObject.realmGet$datePublished());
        builder.y1(columnInfo.v, newObject.realmGet$featuredNudgeText());
        builder.p1(columnInfo.w, newObject.realmGet$trending());
        builder.y1(columnInfo.x, newObject.realmGet$authorId());
        builder.y1(columnInfo.y, newObject.realmGet$authorName());
        builder.y1(columnInfo.z, newObject.realmGet$authorThumbnailImageUrl());
        builder.y1(columnInfo.A, newObject.realmGet$relatedContentListTitle());
        builder.z1(columnInfo.B, newObject.realmGet$interestIds());
        // A null link is recorded with v1, and a present one with w1 and the managed target.
        // Nested copies here always pass true for update, whereas d() passes along its caller's
        // flag.
        Interests interestsObj = newObject.realmGet$interests();
        if (interestsObj == null) {
            builder.v1(columnInfo.C);
        } else {
            Interests cachedinterests = (Interests) cache.get(interestsObj);
            if (cachedinterests != null) {
                builder.w1(columnInfo.C, cachedinterests);
            } else {
                builder.w1(columnInfo.C, o2_2.d(realm, (o2_2.a_2) realm.X().e(Interests.class), interestsObj, true, cache, flags));
            }
        }
        // apiUUID is written again with the source's value. Because e() found this row by that
        // same value, the key stays as it was.
        builder.y1(columnInfo.D, newObject.realmGet$apiUUID());
        builder.y1(columnInfo.E, newObject.realmGet$apiUrlPath());
        builder.y1(columnInfo.F, newObject.realmGet$_tracking());
        // The remaining five links follow the same null / cached / recursive pattern, each writing
        // into its own column key from G to L.
        Article articleObj = newObject.realmGet$article();
        if (articleObj == null) {
            builder.v1(columnInfo.G);
        } else {
            Article cachedarticle = (Article) cache.get(articleObj);
            if (cachedarticle != null) {
                builder.w1(columnInfo.G, cachedarticle);
            } else {
                builder.w1(columnInfo.G, s1_2.d(realm, (s1_2.a_2) realm.X().e(Article.class), articleObj, true, cache, flags));
            }
        }
        Gallery galleryObj = newObject.realmGet$gallery();
        if (galleryObj == null) {
            builder.v1(columnInfo.H);
        } else {
            Gallery cachedgallery = (Gallery) cache.get(galleryObj);
            if (cachedgallery != null) {
                builder.w1(columnInfo.H, cachedgallery);
            } else {
                builder.w1(columnInfo.H, k2_2.d(realm, (k2_2.a_2) realm.X().e(Gallery.class), galleryObj, true, cache, flags));
            }
        }
        Review reviewObj = newObject.realmGet$review();
        if (reviewObj == null) {
            builder.v1(columnInfo.I);
        } else {
            Review cachedreview = (Review) cache.get(reviewObj);
            if (cachedreview != null) {
                builder.w1(columnInfo.I, cachedreview);
            } else {
                builder.w1(columnInfo.I, e3_2.d(realm, (e3_2.a_2) realm.X().e(Review.class), reviewObj, true, cache, flags));
            }
        }
        Video videoObj = newObject.realmGet$video();
        if (videoObj == null) {
            builder.v1(columnInfo.J);
        } else {
            Video cachedvideo = (Video) cache.get(videoObj);
            if (cachedvideo != null) {
                builder.w1(columnInfo.J, cachedvideo);
            } else {
                builder.w1(columnInfo.J, m3_2.d(realm, (m3_2.a_2) realm.X().e(Video.class), videoObj, true, cache, flags));
            }
        }
        Collection collectionObj = newObject.realmGet$collection();
        if (collectionObj == null) {
            builder.v1(columnInfo.K);
        } else {
            Collection cachedcollection = (Collection) cache.get(collectionObj);
            if (cachedcollection != null) {
                builder.w1(columnInfo.K, cachedcollection);
            } else {
                builder.w1(columnInfo.K, y1_2.d(realm, (y1_2.a_2) realm.X().e(Collection.class), collectionObj, true, cache, flags));
            }
        }
        Deal dealObj = newObject.realmGet$deal();
        if (dealObj == null) {
            builder.v1(columnInfo.L);
        } else {
            Deal cacheddeal = (Deal) cache.get(dealObj);
            if (cacheddeal != null) {
                builder.w1(columnInfo.L, cacheddeal);
            } else {
                builder.w1(columnInfo.L, c2_2.d(realm, (c2_2.a_2) realm.X().e(Deal.class), dealObj, true, cache, flags));
            }
        }
        builder.B1();
        // Returns the proxy that e() built on the found row, not newObject. Callers must use the
        // returned object to see the stored values.
        return realmObject;
    }

    /**
     * Writes one Content into the table and returns the key of its row. It finds or creates the
     * row by apiUUID, caches that key before handling links, writes only non-null values, appends
     * to the interestIds list and sets links that are present. Nothing here clears a column.
     */
    public static long j(Realm realm, Content object, Map<RealmModel, Long> cache) {
        // A live object from a realm at this path already has a row. Its row key is returned as
        // is, and nothing is written.
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)
                && ((lo.l_2) object).a().f() != null
                && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
            return ((lo.l_2) object).a().g().T();
        }
        // The native table pointer and column info are fetched once, and every Table.native* call
        // below goes through them.
        Table table = realm.y1(Content.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(Content.class);
        long pkColumnIndex = columnInfo.D;
        String primaryKeyValue = object.realmGet$apiUUID();
        long rowIndex;
        // A null apiUUID is searched with nativeFindFirstNull and any other value with
        // nativeFindFirstString. Both return -1 when no row matches.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // With no match, a row is created carrying the key. With a match, Table.G is called with
        // the key, and the existing row is then written to.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.G(primaryKeyValue);
        }
        // The row key is cached before any link is followed. A link chain that comes back to this
        // object stops at the cache instead of recursing again.
        cache.put(object, rowIndex);
        // Each nullable value is stored only when non-null. A null source field leaves the row's
        // current value in place, whether the row is new or found.
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
        }
        String realmGet$slug = object.realmGet$slug();
        if (realmGet$slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$slug, false);
        }
        String realmGet$_contentType = object.realmGet$_contentType();
        if (realmGet$_contentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$_contentType, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$title, false);
        }
        String realmGet$listTitle = object.realmGet$listTitle();
        if (realmGet$listTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$listTitle, false);
        }
        String realmGet$productName = object.realmGet$productName();
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$productName, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$description, false);
        }
        String realmGet$listDescription = object.realmGet$listDescription();
        if (realmGet$listDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$listDescription, false);
        }
        String realmGet$link = object.realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$link, false);
        }
        String realmGet$topImageUrl = object.realmGet$topImageUrl();
        if (realmGet$topImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$topImageUrl, false);
        }
        String realmGet$topImageCredits = object.realmGet$topImageCredits();
        if (realmGet$topImageCredits != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$topImageCredits, false);
        }
        String realmGet$thumbnailImageUrl = object.realmGet$thumbnailImageUrl();
        if (realmGet$thumbnailImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$thumbnailImageUrl, false);
        }
        String realmGet$listImageUrl = object.realmGet$listImageUrl();
        if (realmGet$listImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$listImageUrl, false);
        }
        String realmGet$richPushNotificationImageUrl = object.realmGet$richPushNotificationImageUrl();
        if (realmGet$richPushNotificationImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$richPushNotificationImageUrl, false);
        }
        String realmGet$productCategoryImageUrl = object.realmGet$productCategoryImageUrl();
        if (realmGet$productCategoryImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$productCategoryImageUrl, false);
        }
        String realmGet$seriesLogoImageUrl = object.realmGet$seriesLogoImageUrl();
        if (realmGet$seriesLogoImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$seriesLogoImageUrl, false);
        }
        java.util.Date realmGet$datePublished = object.realmGet$datePublished();
        if (realmGet$datePublished != null) {
            // The Date is stored as its getTime() milliseconds. For example, Date(1000) is written
            // as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.u, rowIndex, realmGet$datePublished.getTime(), false);
        }
        String realmGet$featuredNudgeText = object.realmGet$featuredNudgeText();
        if (realmGet$featuredNudgeText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$featuredNudgeText, false);
        }
        // trending is written without a null check because the getter returns a primitive. false
        // is written just as true is.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$trending(), false);
        String realmGet$authorId = object.realmGet$authorId();
        if (realmGet$authorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$authorId, false);
        }
        String realmGet$authorName = object.realmGet$authorName();
        if (realmGet$authorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$authorName, false);
        }
        String realmGet$authorThumbnailImageUrl = object.realmGet$authorThumbnailImageUrl();
        if (realmGet$authorThumbnailImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$authorThumbnailImageUrl, false);
        }
        String realmGet$relatedContentListTitle = object.realmGet$relatedContentListTitle();
        if (realmGet$relatedContentListTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$relatedContentListTitle, false);
        }
        // The list is not cleared first, as it is in l(). Null items go through i() and the others
        // through m(), in source order. A null source list skips the block.
        RealmList<String> realmGet$interestIds = object.realmGet$interestIds();
        if (realmGet$interestIds != null) {
            OsList osList = new OsList(table.r(rowIndex), columnInfo.B);
            for (String item : realmGet$interestIds) {
                if (item == null) {
                    osList.i();
                } else {
                    osList.m(item);
                }
            }
        }
        // A linked Interests already written in this pass supplies its row key from cache.
        // Otherwise o2_2.i writes it and returns its key. A null link leaves the column untouched.
        Interests interestsObj = object.realmGet$interests();
        if (interestsObj != null) {
            Long cacheinterests = cache.get(interestsObj);
            if (cacheinterests == null) {
                cacheinterests = o2_2.i(realm, interestsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.C, rowIndex, cacheinterests, false);
        }
        String realmGet$apiUrlPath = object.realmGet$apiUrlPath();
        if (realmGet$apiUrlPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$apiUrlPath, false);
        }
        String realmGet$_tracking = object.realmGet$_tracking();
        if (realmGet$_tracking != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$_tracking, false);
        }
        // Article through Deal repeat the link step with their own handlers' i(...). The cache is
        // shared, so a target referenced twice is written only once.
        Article articleObj = object.realmGet$article();
        if (articleObj != null) {
            Long cachearticle = cache.get(articleObj);
            if (cachearticle == null) {
                cachearticle = s1_2.i(realm, articleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.G, rowIndex, cachearticle, false);
        }
        Gallery galleryObj = object.realmGet$gallery();
        if (galleryObj != null) {
            Long cachegallery = cache.get(galleryObj);
            if (cachegallery == null) {
                cachegallery = k2_2.i(realm, galleryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.H, rowIndex, cachegallery, false);
        }
        Review reviewObj = object.realmGet$review();
        if (reviewObj != null) {
            Long cachereview = cache.get(reviewObj);
            if (cachereview == null) {
                cachereview = e3_2.i(realm, reviewObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.I, rowIndex, cachereview, false);
        }
        Video videoObj = object.realmGet$video();
        if (videoObj != null) {
            Long cachevideo = cache.get(videoObj);
            if (cachevideo == null) {
                cachevideo = m3_2.i(realm, videoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.J, rowIndex, cachevideo, false);
        }
        Collection collectionObj = object.realmGet$collection();
        if (collectionObj != null) {
            Long cachecollection = cache.get(collectionObj);
            if (cachecollection == null) {
                cachecollection = y1_2.i(realm, collectionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.K, rowIndex, cachecollection, false);
        }
        Deal dealObj = object.realmGet$deal();
        if (dealObj != null) {
            Long cachedeal = cache.get(dealObj);
            if (cachedeal == null) {
                cachedeal = c2_2.i(realm, dealObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.L, rowIndex, cachedeal, false);
        }
        // The key is the row that was found or created for this object, which is also the value
        // now stored in cache for it.
        return rowIndex;
    }

    /**
     * Runs the steps of j() for every object in the iterator, sharing one cache so objects and
     * their links are written once. Unlike j(), an object already in cache is skipped entirely
     * instead of being written again.
     */
    public static void k(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(Content.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(Content.class);
        long pkColumnIndex = columnInfo.D;
        Content object = null;
        // The table, pointer and column info are looked up once before the loop and reused for
        // every object.
        while (objects.hasNext()) {
            object = (Content) objects.next();
            // Duplicates in the iterator are handled here. For input [x, y, x], x is written once,
            // and the second x finds its key already in cache.
            if(!cache.containsKey(object)) {
                if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)
                        && ((lo.l_2) object).a().f() != null
                        && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
                    // A live object from a realm at this path only records its own row key, and
                    // the loop moves to the next object.
                    cache.put(object, ((lo.l_2) object).a().g().T());
                    continue;
                }
                String primaryKeyValue = object.realmGet$apiUUID();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in j(), a found row is passed through Table.G before its fields are
                    // written.
                    Table.G(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$id = object.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
                }
                String realmGet$slug = object.realmGet$slug();
                if (realmGet$slug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$slug, false);
                }
                String realmGet$_contentType = object.realmGet$_contentType();
                if (realmGet$_contentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$_contentType, false);
                }
                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$title, false);
                }
                String realmGet$listTitle = object.realmGet$listTitle();
                if (realmGet$listTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$listTitle, false);
                }
                String realmGet$productName = object.realmGet$productName();
                if (realmGet$productName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$productName, false);
                }
                String realmGet$description = object.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$description, false);
                }
                String realmGet$listDescription = object.realmGet$listDescription();
                if (realmGet$listDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$listDescription, false);
                }
                String realmGet$link = object.realmGet$link();
                if (realmGet$link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$link, false);
                }
                String realmGet$topImageUrl = object.realmGet$topImageUrl();
                if (realmGet$topImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$topImageUrl, false);
                }
                String realmGet$topImageCredits = object.realmGet$topImageCredits();
                if (realmGet$topImageCredits != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$topImageCredits, false);
                }
                String realmGet$thumbnailImageUrl = object.realmGet$thumbnailImageUrl();
                if (realmGet$thumbnailImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$thumbnailImageUrl, false);
                }
                String realmGet$listImageUrl = object.realmGet$listImageUrl();
                if (realmGet$listImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$listImageUrl, false);
                }
                String realmGet$richPushNotificationImageUrl = object.realmGet$richPushNotificationImageUrl();
                if (realmGet$richPushNotificationImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$richPushNotificationImageUrl, false);
                }
                String realmGet$productCategoryImageUrl = object.realmGet$productCategoryImageUrl();
                if (realmGet$productCategoryImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$productCategoryImageUrl, false);
                }
                String realmGet$seriesLogoImageUrl = object.realmGet$seriesLogoImageUrl();
                if (realmGet$seriesLogoImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$seriesLogoImageUrl, false);
                }
                java.util.Date realmGet$datePublished = object.realmGet$datePublished();
                if (realmGet$datePublished != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.u, rowIndex, realmGet$datePublished.getTime(), false);
                }
                String realmGet$featuredNudgeText = object.realmGet$featuredNudgeText();
                if (realmGet$featuredNudgeText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$featuredNudgeText, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$trending(), false);
                String realmGet$authorId = object.realmGet$authorId();
                if (realmGet$authorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$authorId, false);
                }
                String realmGet$authorName = object.realmGet$authorName();
                if (realmGet$authorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$authorName, false);
                }
                String realmGet$authorThumbnailImageUrl = object.realmGet$authorThumbnailImageUrl();
                if (realmGet$authorThumbnailImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$authorThumbnailImageUrl, false);
                }
                String realmGet$relatedContentListTitle = object.realmGet$relatedContentListTitle();
                if (realmGet$relatedContentListTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$relatedContentListTitle, false);
                }
                // The list is appended to without being cleared, exactly as in j().
                RealmList<String> realmGet$interestIds = object.realmGet$interestIds();
                if (realmGet$interestIds != null) {
                    OsList osList = new OsList(table.r(rowIndex), columnInfo.B);
                    for (String item : realmGet$interestIds) {
                        if (item == null) {
                            osList.i();
                        } else {
                            osList.m(item);
                        }
                    }
                }
                // Links in the batch are resolved through the same cache as the outer loop, so an
                // Interests shared by several Content objects gets one row.
                Interests interestsObj = object.realmGet$interests();
                if (interestsObj != null) {
                    Long cacheinterests = cache.get(interestsObj);
                    if (cacheinterests == null) {
                        cacheinterests = o2_2.i(realm, interestsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.C, rowIndex, cacheinterests, false);
                }
                String realmGet$apiUrlPath = object.realmGet$apiUrlPath();
                if (realmGet$apiUrlPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$apiUrlPath, false);
                }
                String realmGet$_tracking = object.realmGet$_tracking();
                if (realmGet$_tracking != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$_tracking, false);
                }
                Article articleObj = object.realmGet$article();
                if (articleObj != null) {
                    Long cachearticle = cache.get(articleObj);
                    if (cachearticle == null) {
                        cachearticle = s1_2.i(realm, articleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.G, rowIndex, cachearticle, false);
                }
                Gallery galleryObj = object.realmGet$gallery();
                if (galleryObj != null) {
                    Long cachegallery = cache.get(galleryObj);
                    if (cachegallery == null) {
                        cachegallery = k2_2.i(realm, galleryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.H, rowIndex, cachegallery, false);
                }
                Review reviewObj = object.realmGet$review();
                if (reviewObj != null) {
                    Long cachereview = cache.get(reviewObj);
                    if (cachereview == null) {
                        cachereview = e3_2.i(realm, reviewObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.I, rowIndex, cachereview, false);
                }
                Video videoObj = object.realmGet$video();
                if (videoObj != null) {
                    Long cachevideo = cache.get(videoObj);
                    if (cachevideo == null) {
                        cachevideo = m3_2.i(realm, videoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.J, rowIndex, cachevideo, false);
                }
                Collection collectionObj = object.realmGet$collection();
                if (collectionObj != null) {
                    Long cachecollection = cache.get(collectionObj);
                    if (cachecollection == null) {
                        cachecollection = y1_2.i(realm, collectionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.K, rowIndex, cachecollection, false);
                }
                Deal dealObj = object.realmGet$deal();
                if (dealObj != null) {
                    Long cachedeal = cache.get(dealObj);
                    if (cachedeal == null) {
                        cachedeal = c2_2.i(realm, dealObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.L, rowIndex, cachedeal, false);
                }
            }
        }
    }

    /**
     * Writes one Content and returns its row key, but unlike j() it makes the row match the source
     * entirely. Null fields are set to null, the interestIds list is cleared before it is
     * refilled, and null links are nullified. Linked objects are written through their handlers'
     * k(...).
     */
    public static long l(Realm realm, Content object, Map<RealmModel, Long> cache) {
        if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)
                && ((lo.l_2) object).a().f() != null
                && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
            return ((lo.l_2) object).a().g().T();
        }
        Table table = realm.y1(Content.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(Content.class);
        long pkColumnIndex = columnInfo.D;
        String primaryKeyValue = object.realmGet$apiUUID();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A found row is used directly. Unlike j(), no Table.G call is made before the fields are
        // overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Every nullable column is written on both branches. A null source field clears the stored
        // value instead of leaving an old one behind.
        String realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String realmGet$slug = object.realmGet$slug();
        if (realmGet$slug != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$slug, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$_contentType = object.realmGet$_contentType();
        if (realmGet$_contentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$_contentType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        String realmGet$listTitle = object.realmGet$listTitle();
        if (realmGet$listTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$listTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }
        String realmGet$productName = object.realmGet$productName();
        if (realmGet$productName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$productName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String realmGet$listDescription = object.realmGet$listDescription();
        if (realmGet$listDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$listDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$link = object.realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String realmGet$topImageUrl = object.realmGet$topImageUrl();
        if (realmGet$topImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$topImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        String realmGet$topImageCredits = object.realmGet$topImageCredits();
        if (realmGet$topImageCredits != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$topImageCredits, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }
        String realmGet$thumbnailImageUrl = object.realmGet$thumbnailImageUrl();
        if (realmGet$thumbnailImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$thumbnailImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }
        String realmGet$listImageUrl = object.realmGet$listImageUrl();
        if (realmGet$listImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$listImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String realmGet$richPushNotificationImageUrl = object.realmGet$richPushNotificationImageUrl();
        if (realmGet$richPushNotificationImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$richPushNotificationImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        String realmGet$productCategoryImageUrl = object.realmGet$productCategoryImageUrl();
        if (realmGet$productCategoryImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$productCategoryImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        String realmGet$seriesLogoImageUrl = object.realmGet$seriesLogoImageUrl();
        if (realmGet$seriesLogoImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$seriesLogoImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        java.util.Date realmGet$datePublished = object.realmGet$datePublished();
        if (realmGet$datePublished != null) {
            // A null date reaches nativeSetNull here, even though setters and h() reject null for
            // datePublished.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.u, rowIndex, realmGet$datePublished.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        String realmGet$featuredNudgeText = object.realmGet$featuredNudgeText();
        if (realmGet$featuredNudgeText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$featuredNudgeText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$trending(), false);
        String realmGet$authorId = object.realmGet$authorId();
        if (realmGet$authorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$authorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
        }
        String realmGet$authorName = object.realmGet$authorName();
        if (realmGet$authorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$authorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
        }
        String realmGet$authorThumbnailImageUrl = object.realmGet$authorThumbnailImageUrl();
        if (realmGet$authorThumbnailImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$authorThumbnailImageUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
        }
        String realmGet$relatedContentListTitle = object.realmGet$relatedContentListTitle();
        if (realmGet$relatedContentListTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$relatedContentListTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }

        // The list is cleared with K() before refilling, so it ends with exactly the source's
        // items. For example, a stored ["a","b"] and a source ["c"] leave ["c"], and a null source
        // list leaves it empty.
        OsList interestIdsOsList = new OsList(table.r(rowIndex), columnInfo.B);
        interestIdsOsList.K();
        RealmList<String> realmGet$interestIds = object.realmGet$interestIds();
        if (realmGet$interestIds != null) {
            for (String element : realmGet$interestIds) {
                if (element == null) {
                    interestIdsOsList.i();
                } else {
                    interestIdsOsList.m(element);
                }
            }
        }
        // A missing Interests nullifies the link with nativeNullifyLink. A present one is looked
        // up in cache first, and otherwise o2_2.k writes it and supplies its row key.
        Interests interestsObj = object.realmGet$interests();
        if (interestsObj != null) {
            Long cacheinterests = cache.get(interestsObj);
            if (cacheinterests == null) {
                cacheinterests = o2_2.k(realm, interestsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.C, rowIndex, cacheinterests, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.C, rowIndex);
        }
        String realmGet$apiUrlPath = object.realmGet$apiUrlPath();
        if (realmGet$apiUrlPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$apiUrlPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
        }
        String realmGet$_tracking = object.realmGet$_tracking();
        if (realmGet$_tracking != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$_tracking, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
        }
        // The other five links follow the same rule. A present target is written through its
        // handler's k(...), and an absent one clears the link column.
        Article articleObj = object.realmGet$article();
        if (articleObj != null) {
            Long cachearticle = cache.get(articleObj);
            if (cachearticle == null) {
                cachearticle = s1_2.k(realm, articleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.G, rowIndex, cachearticle, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.G, rowIndex);
        }
        Gallery galleryObj = object.realmGet$gallery();
        if (galleryObj != null) {
            Long cachegallery = cache.get(galleryObj);
            if (cachegallery == null) {
                cachegallery = k2_2.k(realm, galleryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.H, rowIndex, cachegallery, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.H, rowIndex);
        }
        Review reviewObj = object.realmGet$review();
        if (reviewObj != null) {
            Long cachereview = cache.get(reviewObj);
            if (cachereview == null) {
                cachereview = e3_2.k(realm, reviewObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.I, rowIndex, cachereview, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.I, rowIndex);
        }
        Video videoObj = object.realmGet$video();
        if (videoObj != null) {
            Long cachevideo = cache.get(videoObj);
            if (cachevideo == null) {
                cachevideo = m3_2.k(realm, videoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.J, rowIndex, cachevideo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.J, rowIndex);
        }
        Collection collectionObj = object.realmGet$collection();
        if (collectionObj != null) {
            Long cachecollection = cache.get(collectionObj);
            if (cachecollection == null) {
                cachecollection = y1_2.k(realm, collectionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.K, rowIndex, cachecollection, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.K, rowIndex);
        }
        Deal dealObj = object.realmGet$deal();
        if (dealObj != null) {
            Long cachedeal = cache.get(dealObj);
            if (cachedeal == null) {
                cachedeal = c2_2.k(realm, dealObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.L, rowIndex, cachedeal, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.L, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Runs the steps of l() for every object in the iterator, skipping objects already in the
     * shared cache, so each ends up with a row matching its source.
     */
    public static void m(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.y1(Content.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.X().e(Content.class);
        long pkColumnIndex = columnInfo.D;
        Content object = null;
        while (objects.hasNext()) {
            object = (Content) objects.next();
            // An object already cached, either earlier in this iterator or through a link, is not
            // written again. For [x, x], the second x does nothing.
            if(!cache.containsKey(object)) {
                if (object instanceof lo.l_2 && !RealmObject.isFrozen(object)
                        && ((lo.l_2) object).a().f() != null
                        && ((lo.l_2) object).a().f().getPath().equals(realm.getPath())) {
                    // A live object from a realm at this path only records its own row key, and
                    // nothing is written for it.
                    cache.put(object, ((lo.l_2) object).a().g().T());
                    continue;
                }
                String primaryKeyValue = object.realmGet$apiUUID();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // The key is cached before the fields and links are written, so a link that points
                // back to this object resolves without recursing.
                cache.put(object, rowIndex);
                String realmGet$id = object.realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
                String realmGet$slug = object.realmGet$slug();
                if (realmGet$slug != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$slug, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                String realmGet$_contentType = object.realmGet$_contentType();
                if (realmGet$_contentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$_contentType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }
                String realmGet$title = object.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
                String realmGet$listTitle = object.realmGet$listTitle();
                if (realmGet$listTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.i, rowIndex, realmGet$listTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }
                String realmGet$productName = object.realmGet$productName();
                if (realmGet$productName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.j, rowIndex, realmGet$productName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }
                String realmGet$description = object.realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }
                String realmGet$listDescription = object.realmGet$listDescription();
                if (realmGet$listDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, realmGet$listDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }
                String realmGet$link = object.realmGet$link();
                if (realmGet$link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$link, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }
                String realmGet$topImageUrl = object.realmGet$topImageUrl();
                if (realmGet$topImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, realmGet$topImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }
                String realmGet$topImageCredits = object.realmGet$topImageCredits();
                if (realmGet$topImageCredits != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.o, rowIndex, realmGet$topImageCredits, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                }
                String realmGet$thumbnailImageUrl = object.realmGet$thumbnailImageUrl();
                if (realmGet$thumbnailImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.p, rowIndex, realmGet$thumbnailImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
                }
                String realmGet$listImageUrl = object.realmGet$listImageUrl();
                if (realmGet$listImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.q, rowIndex, realmGet$listImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
                }
                String realmGet$richPushNotificationImageUrl = object.realmGet$richPushNotificationImageUrl();
                if (realmGet$richPushNotificationImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, realmGet$richPushNotificationImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
                }
                String realmGet$productCategoryImageUrl = object.realmGet$productCategoryImageUrl();
                if (realmGet$productCategoryImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, realmGet$productCategoryImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
                }
                String realmGet$seriesLogoImageUrl = object.realmGet$seriesLogoImageUrl();
                if (realmGet$seriesLogoImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, realmGet$seriesLogoImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
                }
                java.util.Date realmGet$datePublished = object.realmGet$datePublished();
                if (realmGet$datePublished != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.u, rowIndex, realmGet$datePublished.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
                }
                String realmGet$featuredNudgeText = object.realmGet$featuredNudgeText();
                if (realmGet$featuredNudgeText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, realmGet$featuredNudgeText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.w, rowIndex, object.realmGet$trending(), false);
                String realmGet$authorId = object.realmGet$authorId();
                if (realmGet$authorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.x, rowIndex, realmGet$authorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.x, rowIndex, false);
                }
                String realmGet$authorName = object.realmGet$authorName();
                if (realmGet$authorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.y, rowIndex, realmGet$authorName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.y, rowIndex, false);
                }
                String realmGet$authorThumbnailImageUrl = object.realmGet$authorThumbnailImageUrl();
                if (realmGet$authorThumbnailImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.z, rowIndex, realmGet$authorThumbnailImageUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.z, rowIndex, false);
                }
                String realmGet$relatedContentListTitle = object.realmGet$relatedContentListTitle();
                if (realmGet$relatedContentListTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, realmGet$relatedContentListTitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
                }

                // As in l(), the list is emptied with K() before the source items are added, so
                // nothing from the old row remains.
                OsList interestIdsOsList = new OsList(table.r(rowIndex), columnInfo.B);
                interestIdsOsList.K();
                RealmList<String> realmGet$interestIds = object.realmGet$interestIds();
                if (realmGet$interestIds != null) {
                    for (String element : realmGet$interestIds) {
                        if (element == null) {
                            interestIdsOsList.i();
                        } else {
                            interestIdsOsList.m(element);
                        }
                    }
                }
                // A null link is nullified. A present one reuses its cached row key or is written
                // through its handler's k(...).
                Interests interestsObj = object.realmGet$interests();
                if (interestsObj != null) {
                    Long cacheinterests = cache.get(interestsObj);
                    if (cacheinterests == null) {
                        cacheinterests = o2_2.k(realm, interestsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.C, rowIndex, cacheinterests, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.C, rowIndex);
                }
                String realmGet$apiUrlPath = object.realmGet$apiUrlPath();
                if (realmGet$apiUrlPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, realmGet$apiUrlPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
                }
                String realmGet$_tracking = object.realmGet$_tracking();
                if (realmGet$_tracking != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, realmGet$_tracking, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
                }
                Article articleObj = object.realmGet$article();
                if (articleObj != null) {
                    Long cachearticle = cache.get(articleObj);
                    if (cachearticle == null) {
                        cachearticle = s1_2.k(realm, articleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.G, rowIndex, cachearticle, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.G, rowIndex);
                }
                Gallery galleryObj = object.realmGet$gallery();
                if (galleryObj != null) {
                    Long cachegallery = cache.get(galleryObj);
                    if (cachegallery == null) {
                        cachegallery = k2_2.k(realm, galleryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.H, rowIndex, cachegallery, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.H, rowIndex);
                }
                Review reviewObj = object.realmGet$review();
                if (reviewObj != null) {
                    Long cachereview = cache.get(reviewObj);
                    if (cachereview == null) {
                        cachereview = e3_2.k(realm, reviewObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.I, rowIndex, cachereview, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.I, rowIndex);
                }
                Video videoObj = object.realmGet$video();
                if (videoObj != null) {
                    Long cachevideo = cache.get(videoObj);
                    if (cachevideo == null) {
                        cachevideo = m3_2.k(realm, videoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.J, rowIndex, cachevideo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.J, rowIndex);
                }
                Collection collectionObj = object.realmGet$collection();
                if (collectionObj != null) {
                    Long cachecollection = cache.get(collectionObj);
                    if (cachecollection == null) {
                        cachecollection = y1_2.k(realm, collectionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.K, rowIndex, cachecollection, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.K, rowIndex);
                }
                Deal dealObj = object.realmGet$deal();
                if (dealObj != null) {
                    Long cachedeal = cache.get(dealObj);
                    if (cachedeal == null) {
                        cachedeal = c2_2.k(realm, dealObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.L, rowIndex, cachedeal, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.L, rowIndex);
                }
            }
        }
    }

    /**
     * Builds a new column-key set for Content from the given schema info. Every method above takes
     * its keys from such an object.
     */
    public static a_2 f(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Holds one column key per Content property, resolved from the schema by name. Keys e through
     * A follow the properties id through relatedContentListTitle in schema order. B is
     * interestIds, C is interests, D is apiUUID, E is apiUrlPath, F is _tracking, and G through L
     * are article through deal.
     */
    public static final class a_2 extends lo.c_2 {
        /**
         * These keys are public and mutable, because c(...) overwrites them from another instance
         * and the methods above read them directly.
         */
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
        public long p;
        public long q;
        public long r;
        public long s;
        public long t;
        public long u;
        public long v;
        public long w;
        public long x;
        public long y;
        public long z;
        public long A;
        public long B;
        public long C;
        public long D;
        public long E;
        public long F;
        public long G;
        public long H;
        public long I;
        public long J;
        public long K;
        public long L;

        public a_2(OsSchemaInfo schemaInfo) {
            // 34 is the same property count that g() passes to its builder.
            super(34);
            // All 34 lookups go through the "Content" schema entry, and each resolves a property
            // by the same name that g() declared.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Content");
            this.e = b("id", "id", objectSchemaInfo);
            this.f = b("slug", "slug", objectSchemaInfo);
            this.g = b("_contentType", "_contentType", objectSchemaInfo);
            this.h = b("title", "title", objectSchemaInfo);
            this.i = b("listTitle", "listTitle", objectSchemaInfo);
            this.j = b("productName", "productName", objectSchemaInfo);
            this.k = b("description", "description", objectSchemaInfo);
            this.l = b("listDescription", "listDescription", objectSchemaInfo);
            this.m = b("link", "link", objectSchemaInfo);
            this.n = b("topImageUrl", "topImageUrl", objectSchemaInfo);
            this.o = b("topImageCredits", "topImageCredits", objectSchemaInfo);
            this.p = b("thumbnailImageUrl", "thumbnailImageUrl", objectSchemaInfo);
            this.q = b("listImageUrl", "listImageUrl", objectSchemaInfo);
            this.r = b("richPushNotificationImageUrl", "richPushNotificationImageUrl", objectSchemaInfo);
            this.s = b("productCategoryImageUrl", "productCategoryImageUrl", objectSchemaInfo);
            this.t = b("seriesLogoImageUrl", "seriesLogoImageUrl", objectSchemaInfo);
            this.u = b("datePublished", "datePublished", objectSchemaInfo);
            this.v = b("featuredNudgeText", "featuredNudgeText", objectSchemaInfo);
            this.w = b("trending", "trending", objectSchemaInfo);
            this.x = b("authorId", "authorId", objectSchemaInfo);
            this.y = b("authorName", "authorName", objectSchemaInfo);
            this.z = b("authorThumbnailImageUrl", "authorThumbnailImageUrl", objectSchemaInfo);
            this.A = b("relatedContentListTitle", "relatedContentListTitle", objectSchemaInfo);
            this.B = b("interestIds", "interestIds", objectSchemaInfo);
            this.C = b("interests", "interests", objectSchemaInfo);
            this.D = b("apiUUID", "apiUUID", objectSchemaInfo);
            this.E = b("apiUrlPath", "apiUrlPath", objectSchemaInfo);
            this.F = b("_tracking", "_tracking", objectSchemaInfo);
            this.G = b("article", "article", objectSchemaInfo);
            this.H = b("gallery", "gallery", objectSchemaInfo);
            this.I = b("review", "review", objectSchemaInfo);
            this.J = b("video", "video", objectSchemaInfo);
            this.K = b("collection", "collection", objectSchemaInfo);
            this.L = b("deal", "deal", objectSchemaInfo);
        }

        /**
         * Copies every one of the 34 keys from src to dst. Both are cast to a_2, so passing column
         * info of any other class throws ClassCastException.
         */
        @Override
        public final void c(lo.c_2 src, lo.c_2 dst) {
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
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
            dstInfo.q = srcInfo.q;
            dstInfo.r = srcInfo.r;
            dstInfo.s = srcInfo.s;
            dstInfo.t = srcInfo.t;
            dstInfo.u = srcInfo.u;
            dstInfo.v = srcInfo.v;
            dstInfo.w = srcInfo.w;
            dstInfo.x = srcInfo.x;
            dstInfo.y = srcInfo.y;
            dstInfo.z = srcInfo.z;
            dstInfo.A = srcInfo.A;
            dstInfo.B = srcInfo.B;
            dstInfo.C = srcInfo.C;
            dstInfo.D = srcInfo.D;
            dstInfo.E = srcInfo.E;
            dstInfo.F = srcInfo.F;
            dstInfo.G = srcInfo.G;
            dstInfo.H = srcInfo.H;
            dstInfo.I = srcInfo.I;
            dstInfo.J = srcInfo.J;
            dstInfo.K = srcInfo.K;
            dstInfo.L = srcInfo.L;
        }
    }

    /**
     * Column keys for this proxy, set from the context in b(). Every getter and setter indexes the
     * row with them.
     */
    public a_2 a;
    /**
     * The proxy's state object. It is null until b() runs, and each accessor below dereferences
     * it.
     */
    public ProxyState<Content> b;
    /**
     * Caches the interestIds list wrapper. It stays null until the first realmGet$interestIds, and
     * after that the same wrapper is returned.
     */
    public RealmList<String> c;

    /**
     * Calls b.p() directly, so b must already be non-null when this body runs. In the shown code,
     * b is assigned only in b().
     */
    public a2_2() {
        b.p();
    }

    /**
     * Sets a and b from the context returned by BaseRealm.l.get(). If b is already set it returns
     * at once, so repeated calls keep the first state. This is why h(), e() and n() fill the
     * context before calling new a2_2().
     */
    @Override
    public void b() {
        if (this.b != null) {
            return;
        }
        final BaseRealm.d_2 context = BaseRealm.l.get();
        this.a = (a_2) context.c();
        this.b = new ProxyState<Content>(this);
        // The state takes four values from the context, e(), f(), b() and d(), through r, s, o and
        // q, in that order.
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    /**
     * Every getter calls b.f().f() before reading. Here the id string is then read from the row at
     * column key a.e.
     */
    @Override
    public String realmGet$id() {
        b.f().f();
        return b.g().O(a.e);
    }

    /**
     * Setters have two paths. When b.i() is true, the setter only acts if b.d() holds, and writes
     * through the row's h() with the row key T(). Otherwise it calls b.f().f() and writes straight
     * to b.g(). id is non-null, so both paths throw on null before writing.
     */
    @Override
    public void realmSet$id(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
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

    /**
     * Reads slug from column key a.f after the usual b.f().f() call.
     */
    @Override
    public String realmGet$slug() {
        b.f().f();
        return b.g().O(a.f);
    }

    /**
     * slug is non-null like id. A null throws IllegalArgumentException on both paths, and the row
     * is left unchanged.
     */
    @Override
    public void realmSet$slug(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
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

    /**
     * Reads _contentType from column key a.g.
     */
    @Override
    public String realmGet$_contentType() {
        b.f().f();
        return b.g().O(a.g);
    }

    /**
     * Rejects null on both paths. h() can reach this throw when the JSON carries "_contentType":
     * null.
     */
    @Override
    public void realmSet$_contentType(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_contentType' to null.");
            }
            row.h().E(a.g, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field '_contentType' to null.");
        }
        b.g().a(a.g, value);
    }

    /**
     * Reads title from column key a.h. The value may be null.
     */
    @Override
    public String realmGet$title() {
        b.f().f();
        return b.g().O(a.h);
    }

    /**
     * title accepts null. On the b.i() path, null is written through h().D with the row key. On
     * the direct path, it is written through b.g().o(a.h).
     */
    @Override
    public void realmSet$title(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.h, row.T(), true);
                return;
            }
            row.h().E(a.h, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.h);
            return;
        }
        b.g().a(a.h, value);
    }

    /**
     * Reads listTitle from column key a.i.
     */
    @Override
    public String realmGet$listTitle() {
        b.f().f();
        return b.g().O(a.i);
    }

    /**
     * Nullable setter. Null goes to D or o and any other value to E or a, depending on b.i(), at
     * column key a.i.
     */
    @Override
    public void realmSet$listTitle(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.i, row.T(), true);
                return;
            }
            row.h().E(a.i, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.i);
            return;
        }
        b.g().a(a.i, value);
    }

    /**
     * Reads productName from column key a.j.
     */
    @Override
    public String realmGet$productName() {
        b.f().f();
        return b.g().O(a.j);
    }

    /**
     * Same nullable pattern at column key a.j. When b.i() is true but b.d() is false, the call
     * returns without writing anything.
     */
    @Override
    public void realmSet$productName(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.j, row.T(), true);
                return;
            }
            row.h().E(a.j, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.j);
            return;
        }
        b.g().a(a.j, value);
    }

    /**
     * Reads description from column key a.k.
     */
    @Override
    public String realmGet$description() {
        b.f().f();
        return b.g().O(a.k);
    }

    /**
     * Nullable setter for column key a.k. A null stores null and does not throw.
     */
    @Override
    public void realmSet$description(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.k, row.T(), true);
                return;
            }
            row.h().E(a.k, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.k);
            return;
        }
        b.g().a(a.k, value);
    }

    /**
     * Reads listDescription from column key a.l.
     */
    @Override
    public String realmGet$listDescription() {
        b.f().f();
        return b.g().O(a.l);
    }

    /**
     * Nullable setter for column key a.l, with the same two paths as title.
     */
    @Override
    public void realmSet$listDescription(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.l, row.T(), true);
                return;
            }
            row.h().E(a.l, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.l);
            return;
        }
        b.g().a(a.l, value);
    }

    /**
     * Reads link from column key a.m.
     */
    @Override
    public String realmGet$link() {
        b.f().f();
        return b.g().O(a.m);
    }

    /**
     * link is one of the non-null strings. A null throws on both paths, which also stops h() on
     * "link": null.
     */
    @Override
    public void realmSet$link(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'link' to null.");
            }
            row.h().E(a.m, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'link' to null.");
        }
        b.g().a(a.m, value);
    }

    /**
     * Reads topImageUrl from column key a.n.
     */
    @Override
    public String realmGet$topImageUrl() {
        b.f().f();
        return b.g().O(a.n);
    }

    /**
     * Nullable setter for column key a.n.
     */
    @Override
    public void realmSet$topImageUrl(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.n, row.T(), true);
                return;
            }
            row.h().E(a.n, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.n);
            return;
        }
        b.g().a(a.n, value);
    }

    /**
     * Reads topImageCredits from column key a.o.
     */
    @Override
    public String realmGet$topImageCredits() {
        b.f().f();
        return b.g().O(a.o);
    }

    /**
     * Nullable setter for column key a.o. Null clears the value on either path.
     */
    @Override
    public void realmSet$topImageCredits(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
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

    /**
     * Reads thumbnailImageUrl from column key a.p.
     */
    @Override
    public String realmGet$thumbnailImageUrl() {
        b.f().f();
        return b.g().O(a.p);
    }

    /**
     * Nullable setter for column key a.p.
     */
    @Override
    public void realmSet$thumbnailImageUrl(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.p, row.T(), true);
                return;
            }
            row.h().E(a.p, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.p);
            return;
        }
        b.g().a(a.p, value);
    }

    /**
     * Reads listImageUrl from column key a.q.
     */
    @Override
    public String realmGet$listImageUrl() {
        b.f().f();
        return b.g().O(a.q);
    }

    /**
     * Nullable setter for column key a.q.
     */
    @Override
    public void realmSet$listImageUrl(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.q, row.T(), true);
                return;
            }
            row.h().E(a.q, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.q);
            return;
        }
        b.g().a(a.q, value);
    }

    /**
     * Reads richPushNotificationImageUrl from column key a.r.
     */
    @Override
    public String realmGet$richPushNotificationImageUrl() {
        b.f().f();
        return b.g().O(a.r);
    }

    /**
     * Nullable setter for column key a.r.
     */
    @Override
    public void realmSet$richPushNotificationImageUrl(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.r, row.T(), true);
                return;
            }
            row.h().E(a.r, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.r);
            return;
        }
        b.g().a(a.r, value);
    }

    /**
     * Reads productCategoryImageUrl from column key a.s.
     */
    @Override
    public String realmGet$productCategoryImageUrl() {
        b.f().f();
        return b.g().O(a.s);
    }

    /**
     * Nullable setter for column key a.s.
     */
    @Override
    public void realmSet$productCategoryImageUrl(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.s, row.T(), true);
                return;
            }
            row.h().E(a.s, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.s);
            return;
        }
        b.g().a(a.s, value);
    }

    /**
     * Reads seriesLogoImageUrl from column key a.t.
     */
    @Override
    public String realmGet$seriesLogoImageUrl() {
        b.f().f();
        return b.g().O(a.t);
    }

    /**
     * Nullable setter for column key a.t.
     */
    @Override
    public void realmSet$seriesLogoImageUrl(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.t, row.T(), true);
                return;
            }
            row.h().E(a.t, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.t);
            return;
        }
        b.g().a(a.t, value);
    }

    /**
     * Dates are read with H rather than the O used for strings, at column key a.u.
     */
    @Override
    public java.util.Date realmGet$datePublished() {
        b.f().f();
        return b.g().H(a.u);
    }

    /**
     * datePublished rejects null on both paths. A value is written with h().z on the b.i() path
     * and with b.g().w otherwise.
     */
    @Override
    public void realmSet$datePublished(java.util.Date value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'datePublished' to null.");
            }
            row.h().z(a.u, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'datePublished' to null.");
        }
        b.g().w(a.u, value);
    }

    /**
     * Reads featuredNudgeText from column key a.v.
     */
    @Override
    public String realmGet$featuredNudgeText() {
        b.f().f();
        return b.g().O(a.v);
    }

    /**
     * Nullable setter for column key a.v.
     */
    @Override
    public void realmSet$featuredNudgeText(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.v, row.T(), true);
                return;
            }
            row.h().E(a.v, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.v);
            return;
        }
        b.g().a(a.v, value);
    }

    /**
     * The boolean is read with E at column key a.w and returned as a primitive, so it has no null
     * state.
     */
    @Override
    public boolean realmGet$trending() {
        b.f().f();
        return b.g().E(a.w);
    }

    /**
     * No null check is needed for a primitive. The value is written with h().y on the b.i() path
     * and with b.g().z otherwise.
     */
    @Override
    public void realmSet$trending(boolean value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            row.h().y(a.w, row.T(), value, true);
            return;
        }
        b.f().f();
        b.g().z(a.w, value);
    }

    /**
     * Reads authorId from column key a.x.
     */
    @Override
    public String realmGet$authorId() {
        b.f().f();
        return b.g().O(a.x);
    }

    /**
     * Nullable setter for column key a.x.
     */
    @Override
    public void realmSet$authorId(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.x, row.T(), true);
                return;
            }
            row.h().E(a.x, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.x);
            return;
        }
        b.g().a(a.x, value);
    }

    /**
     * Reads authorName from column key a.y.
     */
    @Override
    public String realmGet$authorName() {
        b.f().f();
        return b.g().O(a.y);
    }

    /**
     * Nullable setter for column key a.y.
     */
    @Override
    public void realmSet$authorName(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.y, row.T(), true);
                return;
            }
            row.h().E(a.y, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.y);
            return;
        }
        b.g().a(a.y, value);
    }

    /**
     * Reads authorThumbnailImageUrl from column key a.z.
     */
    @Override
    public String realmGet$authorThumbnailImageUrl() {
        b.f().f();
        return b.g().O(a.z);
    }

    /**
     * Nullable setter for column key a.z.
     */
    @Override
    public void realmSet$authorThumbnailImageUrl(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.z, row.T(), true);
                return;
            }
            row.h().E(a.z, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.z);
            return;
        }
        b.g().a(a.z, value);
    }

    /**
     * Reads relatedContentListTitle from column key a.A.
     */
    @Override
    public String realmGet$relatedContentListTitle() {
        b.f().f();
        return b.g().O(a.A);
    }

    /**
     * Nullable setter for column key a.A.
     */
    @Override
    public void realmSet$relatedContentListTitle(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.A, row.T(), true);
                return;
            }
            row.h().E(a.A, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.A);
            return;
        }
        b.g().a(a.A, value);
    }

    /**
     * The first call wraps the OsList for column a.B in a RealmList and stores it in c. Later
     * calls return that same instance, so changes made through it go to the row.
     */
    @Override
    public RealmList<String> realmGet$interestIds() {
        b.f().f();
        if (c != null) {
            return c;
        } else {
            OsList osList = b.g().v(a.B, RealmFieldType.STRING_LIST);
            c = new RealmList<String>(String.class, osList, b.f());
            return c;
        }
    }

    /**
     * On the b.i() path, the call returns without writing if b.d() is false or if b.e() names
     * "interestIds", the same name h() puts in excludeFields. Otherwise the list is emptied with
     * K(), and then refilled item by item, with null items through i(). A null value leaves the
     * list empty.
     */
    @Override
    public void realmSet$interestIds(RealmList<String> value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("interestIds")) {
                return;
            }
        }
        b.f().f();
        OsList osList = b.g().v(a.B, RealmFieldType.STRING_LIST);
        osList.K();
        if (value == null) {
            return;
        }
        for (String listItem : value) {
            if (listItem == null) {
                osList.i();
            } else {
                osList.m(listItem);
            }
        }
    }

    /**
     * M reports whether the link at a.C is null. If it is not, the target row key from s(a.C) is
     * turned into an Interests object through b.f().s(...).
     */
    @Override
    public Interests realmGet$interests() {
        b.f().f();
        if (b.g().M(a.C)) {
            return null;
        }
        return b.f().s(Interests.class, b.g().s(a.C), false, Collections.<String> emptyList());
    }

    /**
     * On the b.i() path, the call returns without writing if b.d() is false or if b.e() names
     * "interests". An unmanaged value is first replaced by realm.W0(value), so the link can point
     * at a row. null clears the link with J. Otherwise b.c(value) is called and the target's row
     * key is stored.
     */
    @Override
    public void realmSet$interests(Interests value) {
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("interests")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Interests interests = realm.W0(value);
                value = interests;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.J(a.C);
                return;
            }
            b.c(value);
            row.h().B(a.C, row.T(), ((lo.l_2) value).a().g().T(), true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().J(a.C);
            return;
        }
        // On the direct path, the value is passed to b.c before its row key is read, and the key
        // is then written with b.g().j at column a.C.
        b.c(value);
        b.g().j(a.C, ((lo.l_2) value).a().g().T());
    }

    /**
     * Reads the primary key from column key a.D. It may be null, since h() and e() accept a null
     * key.
     */
    @Override
    public String realmGet$apiUUID() {
        b.f().f();
        return b.g().O(a.D);
    }

    /**
     * The key cannot change once the row exists. Outside the b.i() path this throws RealmException
     * after b.f().f(). On the b.i() path the call does nothing, which is how h() can skip apiUUID.
     */
    @Override
    public void realmSet$apiUUID(String value) {
        if (!b.i()) {
            b.f().f();
            throw new RealmException("Primary key field 'apiUUID' cannot be changed after object was created.");
        }
    }

    /**
     * Reads apiUrlPath from column key a.E.
     */
    @Override
    public String realmGet$apiUrlPath() {
        b.f().f();
        return b.g().O(a.E);
    }

    /**
     * apiUrlPath is non-null. A null throws on both paths, so a JSON null for it stops h().
     */
    @Override
    public void realmSet$apiUrlPath(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'apiUrlPath' to null.");
            }
            row.h().E(a.E, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'apiUrlPath' to null.");
        }
        b.g().a(a.E, value);
    }

    /**
     * Reads _tracking from column key a.F.
     */
    @Override
    public String realmGet$_tracking() {
        b.f().f();
        return b.g().O(a.F);
    }

    /**
     * Nullable setter for column key a.F.
     */
    @Override
    public void realmSet$_tracking(String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.h().D(a.F, row.T(), true);
                return;
            }
            row.h().E(a.F, row.T(), value, true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().o(a.F);
            return;
        }
        b.g().a(a.F, value);
    }

    /**
     * Returns null when the link at a.G is empty. Otherwise it builds an Article from the target
     * row key through b.f().s(...).
     */
    @Override
    public Article realmGet$article() {
        b.f().f();
        if (b.g().M(a.G)) {
            return null;
        }
        return b.f().s(Article.class, b.g().s(a.G), false, Collections.<String> emptyList());
    }

    /**
     * Same steps as realmSet$interests on column a.G. b.e() is checked for "article", and an
     * unmanaged Article is passed through realm.W0 first.
     */
    @Override
    public void realmSet$article(Article value) {
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("article")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Article article = realm.W0(value);
                value = article;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.J(a.G);
                return;
            }
            b.c(value);
            row.h().B(a.G, row.T(), ((lo.l_2) value).a().g().T(), true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().J(a.G);
            return;
        }
        b.c(value);
        b.g().j(a.G, ((lo.l_2) value).a().g().T());
    }

    /**
     * Returns the linked Gallery from column a.H, or null when the link is empty.
     */
    @Override
    public Gallery realmGet$gallery() {
        b.f().f();
        if (b.g().M(a.H)) {
            return null;
        }
        return b.f().s(Gallery.class, b.g().s(a.H), false, Collections.<String> emptyList());
    }

    /**
     * Link setter for column a.H. It skips the write when b.e() names "gallery", and clears the
     * link on null.
     */
    @Override
    public void realmSet$gallery(Gallery value) {
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("gallery")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Gallery gallery = realm.W0(value);
                value = gallery;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.J(a.H);
                return;
            }
            b.c(value);
            row.h().B(a.H, row.T(), ((lo.l_2) value).a().g().T(), true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().J(a.H);
            return;
        }
        b.c(value);
        b.g().j(a.H, ((lo.l_2) value).a().g().T());
    }

    /**
     * Returns the linked Review from column a.I, or null when the link is empty.
     */
    @Override
    public Review realmGet$review() {
        b.f().f();
        if (b.g().M(a.I)) {
            return null;
        }
        return b.f().s(Review.class, b.g().s(a.I), false, Collections.<String> emptyList());
    }

    /**
     * Link setter for column a.I, with the same b.i()/direct split as the other links.
     */
    @Override
    public void realmSet$review(Review value) {
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("review")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Review review = realm.W0(value);
                value = review;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.J(a.I);
                return;
            }
            b.c(value);
            row.h().B(a.I, row.T(), ((lo.l_2) value).a().g().T(), true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().J(a.I);
            return;
        }
        b.c(value);
        b.g().j(a.I, ((lo.l_2) value).a().g().T());
    }

    /**
     * Returns the linked Video from column a.J, or null when the link is empty.
     */
    @Override
    public Video realmGet$video() {
        b.f().f();
        if (b.g().M(a.J)) {
            return null;
        }
        return b.f().s(Video.class, b.g().s(a.J), false, Collections.<String> emptyList());
    }

    /**
     * Link setter for column a.J. An unmanaged Video is replaced by realm.W0's result before
     * linking.
     */
    @Override
    public void realmSet$video(Video value) {
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("video")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Video video = realm.W0(value);
                value = video;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.J(a.J);
                return;
            }
            b.c(value);
            row.h().B(a.J, row.T(), ((lo.l_2) value).a().g().T(), true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().J(a.J);
            return;
        }
        b.c(value);
        b.g().j(a.J, ((lo.l_2) value).a().g().T());
    }

    /**
     * Returns the linked Collection from column a.K, or null when the link is empty.
     */
    @Override
    public Collection realmGet$collection() {
        b.f().f();
        if (b.g().M(a.K)) {
            return null;
        }
        return b.f().s(Collection.class, b.g().s(a.K), false, Collections.<String> emptyList());
    }

    /**
     * Link setter for column a.K. null clears the link with J on either path.
     */
    @Override
    public void realmSet$collection(Collection value) {
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("collection")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Collection collection = realm.W0(value);
                value = collection;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.J(a.K);
                return;
            }
            b.c(value);
            row.h().B(a.K, row.T(), ((lo.l_2) value).a().g().T(), true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().J(a.K);
            return;
        }
        b.c(value);
        b.g().j(a.K, ((lo.l_2) value).a().g().T());
    }

    /**
     * Returns the linked Deal from column a.L, or null when the link is empty.
     */
    @Override
    public Deal realmGet$deal() {
        b.f().f();
        if (b.g().M(a.L)) {
            return null;
        }
        return b.f().s(Deal.class, b.g().s(a.L), false, Collections.<String> emptyList());
    }

    /**
     * Link setter for column a.L, the last of the seven links.
     */
    @Override
    public void realmSet$deal(Deal value) {
        Realm realm = (Realm) b.f();
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            if (b.e().contains("deal")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Deal deal = realm.W0(value);
                value = deal;
            }
            lo.n_2 row = b.g();
            if (value == null) {
                row.J(a.L);
                return;
            }
            b.c(value);
            row.h().B(a.L, row.T(), ((lo.l_2) value).a().g().T(), true);
            return;
        }
        b.f().f();
        if (value == null) {
            b.g().J(a.L);
            return;
        }
        b.c(value);
        b.g().j(a.L, ((lo.l_2) value).a().g().T());
    }

    /**
     * Reads every field through its getter and lists them in schema order, with each field in
     * braces. An invalid object returns "Invalid object" before any getter is called. Nullable
     * strings print as "null", links print only their type name or "null", and the list prints
     * only its size.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Content = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slug:");
        stringBuilder.append(realmGet$slug());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_contentType:");
        stringBuilder.append(realmGet$_contentType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listTitle:");
        stringBuilder.append(realmGet$listTitle() != null ? realmGet$listTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productName:");
        stringBuilder.append(realmGet$productName() != null ? realmGet$productName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listDescription:");
        stringBuilder.append(realmGet$listDescription() != null ? realmGet$listDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link:");
        stringBuilder.append(realmGet$link());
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
        stringBuilder.append("{listImageUrl:");
        stringBuilder.append(realmGet$listImageUrl() != null ? realmGet$listImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{richPushNotificationImageUrl:");
        stringBuilder.append(realmGet$richPushNotificationImageUrl() != null ? realmGet$richPushNotificationImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productCategoryImageUrl:");
        stringBuilder.append(realmGet$productCategoryImageUrl() != null ? realmGet$productCategoryImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriesLogoImageUrl:");
        stringBuilder.append(realmGet$seriesLogoImageUrl() != null ? realmGet$seriesLogoImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{datePublished:");
        stringBuilder.append(realmGet$datePublished());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featuredNudgeText:");
        stringBuilder.append(realmGet$featuredNudgeText() != null ? realmGet$featuredNudgeText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trending:");
        stringBuilder.append(realmGet$trending());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authorId:");
        stringBuilder.append(realmGet$authorId() != null ? realmGet$authorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authorName:");
        stringBuilder.append(realmGet$authorName() != null ? realmGet$authorName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authorThumbnailImageUrl:");
        stringBuilder.append(realmGet$authorThumbnailImageUrl() != null ? realmGet$authorThumbnailImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedContentListTitle:");
        stringBuilder.append(realmGet$relatedContentListTitle() != null ? realmGet$relatedContentListTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{interestIds:");
        // A list of three ids prints as "RealmList<String>[3]". The ids themselves are never
        // printed.
        stringBuilder.append("RealmList<String>[").append(realmGet$interestIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{interests:");
        stringBuilder.append(realmGet$interests() != null ? "Interests" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apiUUID:");
        stringBuilder.append(realmGet$apiUUID() != null ? realmGet$apiUUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apiUrlPath:");
        stringBuilder.append(realmGet$apiUrlPath());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_tracking:");
        stringBuilder.append(realmGet$_tracking() != null ? realmGet$_tracking() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{article:");
        stringBuilder.append(realmGet$article() != null ? "Article" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gallery:");
        stringBuilder.append(realmGet$gallery() != null ? "Gallery" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{review:");
        stringBuilder.append(realmGet$review() != null ? "Review" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{video:");
        stringBuilder.append(realmGet$video() != null ? "Video" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collection:");
        stringBuilder.append(realmGet$collection() != null ? "Collection" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deal:");
        stringBuilder.append(realmGet$deal() != null ? "Deal" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> a() {
        return b;
    }

    /**
     * Combines the realm path, table name and row key, so proxies on the same row hash alike. The
     * key is folded to an int: for rowIndex 0x100000002, (rowIndex ^ rowIndex >>> 32) gives 2 ^ 1
     * = 3. A null path or table name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().h().o();
        long rowIndex = b.g().T();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class and realm path, equal d0() results,
     * equal getVersionID() from f, the same table name and the same row key. Field values are
     * never compared, so two rows with identical contents are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        a2_2 aContent = (a2_2)o;

        final BaseRealm realm = b.f();
        final BaseRealm otherRealm = aContent.b.f();

        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.d0() != otherRealm.d0()) return false;
        if (!realm.f.getVersionID().equals(otherRealm.f.getVersionID())) return false;

        String tableName = b.g().h().o();
        String otherTableName = aContent.b.g().h().o();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row key comparison comes last, after the realm and table checks have shown the keys
        // refer to the same table.
        if (b.g().T() != aContent.b.g().T()) return false;

        return true;
    }
}
