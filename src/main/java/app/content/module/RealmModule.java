/*
 * Opens the app's named Realm databases and runs the Content queries used on them. The constructor
 * calls Realm.init, and every open method is an instance method, so initialization always comes
 * before any configuration is built. Every store uses the DefaultRealmModule schema, deletes its
 * file instead of migrating on a schema change, and allows reads and writes on the UI thread.
 * bookmarks, related_list, search_results and single_content are in-memory, and the other six are
 * on disk. Each open call returns a Realm reference that its holder should close.
 */
package app.content.module;

import android.content.Context;

import com.elrito.android.mobileapi.DefaultRealmModule;
import com.elrito.android.mobileapi.model.Content;

import app.session.UserContext;
import app.universal.list.UniversalListRealmFactory;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

public final class RealmModule {

    /**
     * Initializes the Realm subsystem with the given {@code context}.
     *
     * @param context to initialize for
     */
    public RealmModule(Context context) {
        // RealmConfiguration.Builder throws IllegalStateException if Realm.init has not run, so
        // this must happen before any open method builds its configuration.
        Realm.init(context);
    }

    /**
     * Query entries in `realm` sorted by datePublished ascending, oldest first.
     *
     * @param realm       The Realm instance containing the content.
     * @param userContext The UserContext for the user.
     *
     * @return A {@link RealmResults} of {@link Content} objects.
     */
    public final RealmResults<Content> queryContentByDatePublished(Realm realm, UserContext userContext) {
        // findAll() loads every Content, then sort() returns a new RealmResults ordered oldest
        // first. For example, datePublished values 3, 1, 2 come back as 1, 2, 3.
        return realm.where(Content.class)
                .findAll()
                .sort("datePublished", Sort.ASCENDING);
    }

    public final Realm openBookmarksRealm() {
        // In-memory store: its contents exist only while at least one instance of this
        // configuration is open, and they start empty after the last one is closed.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("bookmarks.realm")
                .modules(new DefaultRealmModule())
                .inMemory()
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();

        return Realm.getInstance(realmConfig);
    }

    public final RealmResults<Content> queryFeaturedContent(Realm featuredRealm) {
        // Returns all Content in featuredRealm with no filter or order; queryFeaturedItems returns
        // the same set for the same realm.
        return featuredRealm.where(Content.class)
                .findAll();
    }

    /**
     * Query all featured items.
     *
     * @param featuredRealm The Realm instance containing featured items.
     *
     * @return A {@link RealmResults} of {@link Content} objects.
     */
    public final RealmResults<Content> queryFeaturedItems(Realm featuredRealm) {
        return featuredRealm.where(Content.class)
                .findAll();
    }

    public final Realm openFeaturedDealsRealm() {
        // On-disk store, so contents persist across launches until a schema change triggers
        // deletion.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("featured_deals.realm")
                .modules(new DefaultRealmModule())
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();

        return Realm.getInstance(realmConfig);
    }


    public final Realm openFeaturedRealm() {
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("featured.realm")
                .modules(new DefaultRealmModule())
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();

        return Realm.getInstance(realmConfig);
    }

    public final RealmResults<Content> queryContentNewestFirst(Realm realm) {
        // Sorting inside the query before findAll gives newest first, so datePublished 3, 1, 2
        // come back as 3, 2, 1. queryLatestContent builds the identical query.
        return realm
                .where(Content.class)
                .sort("datePublished", Sort.DESCENDING)
                .findAll();
    }

    public final Realm openLatestDealsRealm() {
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("latest_deals.realm")
                .modules(new DefaultRealmModule())
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();

        return Realm.getInstance(realmConfig);
    }

    public final RealmResults<Content> queryLatestContent(Realm realm) {
        return realm
                .where(Content.class)
                .sort("datePublished", Sort.DESCENDING)
                .findAll();
    }

    /**
     * Same on-disk settings as the other file-backed stores; only the file name differs.
     */
    public final Realm openNewsRealm() {
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("news.realm")
                .modules(new DefaultRealmModule())
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();

        return Realm.getInstance(realmConfig);
    }

    /**
     * Query all entries
     *
     * @param realm The Realm instance containing the content
     *
     * @return A {@link RealmResults} of {@link Content} objects
     */
    public final RealmResults<Content> queryAllContent(Realm realm) {
        // No sort is applied, so results come in no guaranteed order.
        return realm.where(Content.class)
                .findAll();
    }

    public final Realm openFenmeTraRealm() {
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("product_articles.realm")
                .modules(new DefaultRealmModule())
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();

        return Realm.getInstance(realmConfig);
    }

    public final Realm openProductsRealm() {
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("products.realm")
                .modules(new DefaultRealmModule())
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();

        return Realm.getInstance(realmConfig);
    }

    public final Realm openRelatedListRealm() {
        // In-memory like the bookmarks store, but a separate Realm because the name differs, so
        // the two share no data.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("related_list.realm")
                .modules(new DefaultRealmModule())
                .inMemory()
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();
        return Realm.getInstance(realmConfig);
    }

    public final Realm openSearchResultsRealm() {
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("search_results.realm")
                .modules(new DefaultRealmModule())
                .inMemory()
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();

        return Realm.getInstance(realmConfig);
    }

    public final Realm openSingleContentRealm() {
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("single_content.realm")
                .modules(new DefaultRealmModule())
                .inMemory()
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .build();

        return Realm.getInstance(realmConfig);
    }

    public final UniversalListRealmFactory createRealmConfiguration() {
        // Passes the builder unbuilt and without a name, so UniversalListRealmFactory gets a
        // mutable builder it can still name and extend before build(). It keeps the schema,
        // migration and thread settings of the named stores.
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder()
                .modules(new DefaultRealmModule())
                .deleteRealmIfMigrationNeeded()
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true);

        return new UniversalListRealmFactory(configBuilder);
    }
}
