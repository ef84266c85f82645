package com.elrito.android.mobileapi.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A list's Realm cache as the sync client fills it and the list screens read it: the models are
 * written in a transaction and read back sorted, and the screens' listeners hear of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentRealmTest {

    private Realm realm;

    @Before
    public void openRealm() {
        Realm.init(RuntimeEnvironment.getApplication());
        // A fresh name per test: Realms with one name share their store for the life of the process.
        realm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("news_" + System.nanoTime() + ".realm")
                .inMemory()
                .build());
    }

    private static Content content(String uuid, String slug, long published) {
        Content content = new Content();
        content.setApiUUID(uuid);
        content.setId("id-" + uuid);
        content.setSlug(slug);
        content.set_contentType("content_article");
        content.setDatePublished(new Date(published));
        content.setTitle("Title " + uuid);
        return content;
    }

    private static MetaData meta(String title) {
        ListInfo listInfo = new ListInfo();
        listInfo.setApiUUID("list-news");
        listInfo.setTitle(title);
        MetaData meta = new MetaData();
        meta.setListInfo(listInfo);
        return meta;
    }

    private void sync(List<Content> list, MetaData meta) {
        realm.executeTransactionAsync(r -> {
            r.deleteAll();
            r.insertOrUpdate(list);
            r.insertOrUpdate(meta);
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSyncedListIsReadBackNewestFirstAndItsListenerHearsOfIt() {
        RealmResults<Content> news = realm.where(Content.class).sort("datePublished", Sort.DESCENDING).findAll();
        List<OrderedCollectionChangeSet> changes = new ArrayList<>();
        news.addChangeListener((results, changeSet) -> changes.add(changeSet));
        shadowOf(Looper.getMainLooper()).idle();

        sync(Arrays.asList(content("a", "first", 1000), content("b", "second", 3000), content("c", "third", 2000)),
                meta("News"));

        assertEquals(3, news.size());
        assertEquals("b", news.get(0).getApiUUID());
        assertEquals("c", news.get(1).getApiUUID());
        assertEquals("a", news.get(2).getApiUUID());
        assertTrue(news.get(0).isManaged());
        assertEquals("News", realm.where(MetaData.class).findFirst().getListInfo().getTitle());
        assertEquals(2, changes.size());
        assertEquals(OrderedCollectionChangeSet.State.INITIAL, changes.get(0).getState());
        assertEquals(OrderedCollectionChangeSet.State.UPDATE, changes.get(1).getState());
        assertArrayEquals(new int[]{0, 1, 2}, changes.get(1).getInsertions());
    }

    @Test
    public void anItemWithAStoredPrimaryKeyReplacesItInPlace() {
        sync(Arrays.asList(content("a", "first", 1000), content("b", "second", 2000)), meta("News"));
        Content stored = realm.where(Content.class).equalTo("apiUUID", "a").findFirst();

        Content fetched = content("a", "first", 1000);
        fetched.setTitle("Updated");
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(fetched));

        assertEquals(2, realm.where(Content.class).findAll().size());
        assertEquals("Updated", stored.getTitle());
        assertSame(stored, realm.where(Content.class).equalTo("apiUUID", "a").findFirst());
    }

    @Test
    public void aNewSyncDeletesTheOldListAndItsMetaData() {
        sync(Arrays.asList(content("a", "first", 1000), content("b", "second", 2000)), meta("Old"));
        Content old = realm.where(Content.class).equalTo("apiUUID", "a").findFirst();

        sync(Arrays.asList(content("c", "third", 3000)), meta("New"));

        RealmResults<MetaData> metas = realm.where(MetaData.class).findAll();
        assertEquals(1, metas.size());
        assertEquals("New", metas.get(0).getListInfo().getTitle());
        assertEquals(1, realm.where(Content.class).findAll().size());
        assertFalse(old.isValid());
    }

    @Test
    public void theContentPageFindsAnItemByIdOrSlugOfItsTypeAndNothingOtherwise() {
        sync(Arrays.asList(content("a", "first", 1000), content("b", "second", 2000)), meta("News"));

        Content bySlug = realm.where(Content.class)
                .equalTo("_contentType", "content_article")
                .beginGroup().equalTo("id", "second").or().equalTo("slug", "second").endGroup()
                .findFirst();
        Content otherType = realm.where(Content.class)
                .equalTo("_contentType", "content_video")
                .beginGroup().equalTo("id", "id-a").or().equalTo("slug", "id-a").endGroup()
                .findFirst();

        assertNotNull(bySlug);
        assertEquals("b", bySlug.getApiUUID());
        assertNull(otherType);
    }

    @Test
    public void bookmarksImportedAsJsonUpdateTheStoredItemByKey() throws Exception {
        sync(Arrays.asList(content("a", "first", 1000)), meta("Bookmarks"));
        JSONArray json = new JSONArray()
                .put(new JSONObject().put("apiUUID", "a").put("_contentType", "content_article").put("slug", "renamed").put("datePublished", 7000L))
                .put(new JSONObject().put("apiUUID", "n").put("_contentType", "content_video").put("id", "new").put("slug", "new").put("datePublished", 9000L));

        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(Content.class, json));

        RealmResults<Content> all = realm.where(Content.class).sort("datePublished", Sort.DESCENDING).findAll();
        assertEquals(2, all.size());
        assertEquals("n", all.get(0).getApiUUID());
        assertEquals(new Date(9000L), all.get(0).getDatePublished());
        assertEquals("renamed", all.get(1).getSlug());
        assertEquals("Title a", all.get(1).getTitle());
    }

    @Test
    public void relatedContentIsSavedAndFoundByItsIds() {
        Content page = content("p", "page", 5000);
        Article article = new Article();
        article.getRelatedContent().add(content("r1", "related-1", 1000));
        article.getRelatedContent().add(content("r2", "related-2", 2000));
        page.setArticle(article);

        page.saveRelatedContent(realm);

        RealmResults<Content> related = page.getRelatedContent(realm);
        assertEquals(2, related.size());
        assertEquals(Arrays.asList("r1", "r2"), article.getRelatedContentIds());
    }
}
