package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.newsfilter.NewsFilterContext;
import app.settings2.SettingsStore;

import com.elrito.android.mobileapi.MobileAPIError;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.android.mobileapi.model.ListType;
import com.elrito.cnet.services.firebase.models.FilterValue;
import com.elrito.cnet.services.firebase.models.NewsFilter;
import com.google.firebase.analytics.FirebaseAnalytics;

import contentserver.ContentServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The content API's jobs through the app's RealmApiClient against the content server stand-in:
 * list syncs land in their Realms in the server's order, an item comes with its related content, a
 * search returns only matching items, a deep link resolves, and an error answer reaches the
 * callback as MobileAPIError.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RealmApiClientTest {

    private static ContentServer server;
    private final Realm[] realms = new Realm[9];
    private final NewsFilter laptops = new NewsFilter("Laptops",
            List.of(new FilterValue("laptops", "Laptops", "topic_id", "interestIds:laptops")));
    private NewsFilterContext newsFilters;
    private RealmApiClient client;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void createClient() {
        Context context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        // The Realms the app's RealmModule opens; a fresh name per test, as same-named Realms share a store.
        String[] names = {"featured", "news", "products", "product_articles", "single_content", "search_results",
                "related_list", "featured_deals", "latest_deals"};
        long run = System.nanoTime();
        for (int i = 0; i < names.length; i++) {
            realms[i] = Realm.getInstance(new RealmConfiguration.Builder().name(names[i] + run + ".realm").inMemory().build());
        }
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
        SettingsStore settings = new SettingsStore(context, defaults);
        settings.setMobileApiBaseUrl(server.getBaseUrl());
        newsFilters = new NewsFilterContext(context.getSharedPreferences("news_filters", Context.MODE_PRIVATE), List.of(laptops));
        client = new RealmApiClient(provider(0), provider(1), provider(2), provider(3), provider(4), provider(5), provider(6),
                provider(7), provider(8), context.getSharedPreferences("mobileapi", Context.MODE_PRIVATE),
                settings.getMobileApiBaseUrl(), context, settings, newsFilters, FirebaseAnalytics.getInstance(context));
    }

    private Provider<Realm> provider(int index) {
        return () -> realms[index];
    }

    private static Object[] await(AtomicReference<Object[]> result) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no callback", result.get());
        return result.get();
    }

    private static List<String> ids(Iterable<Content> contents) {
        List<String> ids = new ArrayList<>();
        for (Content content : contents) {
            ids.add(content.getApiUUID());
        }
        return ids;
    }

    @Test
    public void riverSyncFillsTheNewsRealmInTheServersOrderAndThenServesTheCache() throws Exception {
        AtomicReference<Object[]> result = new AtomicReference<>();
        assertNotNull(client.syncRiverList(null, false, 5, null, null, null, null, true, (list, meta, error) -> {
            result.set(new Object[]{list, meta, error});
            return Unit.INSTANCE;
        }));
        Object[] r = await(result);
        assertNull(r[2]);
        List<String> expected = List.of("a0001", "d0001", "v0001", "r0001", "a0002");
        @SuppressWarnings("unchecked") List<Content> fetched = (List<Content>) r[0];
        assertEquals(expected, ids(fetched));
        assertEquals(expected, ids(realms[1].where(Content.class).sort("datePublished", Sort.DESCENDING).findAll()));

        // Fresh within the session timeout: no request, the cached list is handed back at once.
        result.set(null);
        assertNull(client.syncRiverList(null, false, 5, null, null, null, null, false, (list, meta, error) -> {
            result.set(new Object[]{list, meta, error});
            return Unit.INSTANCE;
        }));
        @SuppressWarnings("unchecked") List<Content> cached = (List<Content>) result.get()[0];
        assertEquals(expected, ids(cached));
    }

    @Test
    public void riverSyncSendsTheChosenNewsFilters() throws Exception {
        newsFilters.reset();
        newsFilters.addFilter(laptops);
        newsFilters.commit();
        AtomicReference<Object[]> result = new AtomicReference<>();
        client.syncRiverList(null, false, 40, null, null, null, null, true, (list, meta, error) -> {
            result.set(new Object[]{list, meta, error});
            return Unit.INSTANCE;
        });
        assertNull(await(result)[2]);
        assertEquals(List.of("r0001", "a0003", "d0003"),
                ids(realms[1].where(Content.class).sort("datePublished", Sort.DESCENDING).findAll()));
    }

    @Test
    public void latestDealsSyncFillsItsRealmWithDealsOnly() throws Exception {
        AtomicReference<Object[]> result = new AtomicReference<>();
        client.syncLatestDealsList(40, null, true, (list, meta, error) -> {
            result.set(new Object[]{list, meta, error});
            return Unit.INSTANCE;
        });
        assertNull(await(result)[2]);
        assertEquals(List.of("d0001", "d0002", "d0003"),
                ids(realms[8].where(Content.class).sort("datePublished", Sort.DESCENDING).findAll()));
        assertTrue(realms[1].where(Content.class).findAll().isEmpty());
    }

    @Test
    public void itemFetchReturnsTheItemWithItsRelatedContent() throws Exception {
        AtomicReference<Object[]> result = new AtomicReference<>();
        client.fetchItem(ContentType.Article, "best-phone-cameras", null, (content, meta, error) -> {
            result.set(new Object[]{content, meta, error});
            return Unit.INSTANCE;
        });
        Object[] r = await(result);
        assertNull(r[2]);
        Content content = (Content) r[0];
        assertEquals("a0001", content.getApiUUID());
        assertTrue(content.isExtended());
        assertEquals(List.of("a0002", "v0001"), ids(content.getArticle().getRelatedContent()));
    }

    @Test
    public void searchReturnsOnlyMatchingItems() throws Exception {
        AtomicReference<Object[]> result = new AtomicReference<>();
        client.fetchSearchList("robot vacuum", null, false, 20, null, (list, meta, error) -> {
            result.set(new Object[]{list, meta, error});
            return Unit.INSTANCE;
        });
        Object[] r = await(result);
        assertNull(r[2]);
        @SuppressWarnings("unchecked") List<Content> list = (List<Content>) r[0];
        for (Content c : list) {
            String text = (c.getTitle() + " " + c.getDescription()).toLowerCase(Locale.ROOT);
            assertTrue(text, text.contains("robot") && text.contains("vacuum"));
        }
        assertEquals(List.of("d0002", "v0002"), ids(list));
    }

    @Test
    public void universalListWithoutAnIdReturnsTheWholeListNewestFirst() throws Exception {
        AtomicReference<Object[]> result = new AtomicReference<>();
        client.fetchUniversalList(ListType.Deals, null, null, 2, null, null, null, null, null, null, null, null, null,
                (list, meta, error) -> {
                    result.set(new Object[]{list, meta, error});
                    return Unit.INSTANCE;
                });
        Object[] r = await(result);
        assertNull(r[2]);
        @SuppressWarnings("unchecked") List<Content> list = (List<Content>) r[0];
        assertEquals(List.of("d0001", "d0002"), ids(list));
    }

    @Test
    public void relatedVideosOfAnItemAreVideosOnly() throws Exception {
        AtomicReference<Object[]> result = new AtomicReference<>();
        client.fetchRelatedVideos(ContentType.Review, "3001", 10, null, null, null, (list, meta, error) -> {
            result.set(new Object[]{list, meta, error});
            return Unit.INSTANCE;
        });
        Object[] r = await(result);
        assertNull(r[2]);
        @SuppressWarnings("unchecked") List<Content> list = (List<Content>) r[0];
        assertEquals(List.of("v0001", "v0002"), ids(list));
    }

    @Test
    public void deepLinksResolveToTheirContentOrList() throws Exception {
        AtomicReference<Object[]> result = new AtomicReference<>();
        client.openDeeplink("https://www.newssite.example/reviews/compact-laptop-review/",
                (type, slug) -> { result.set(new Object[]{type, slug}); return Unit.INSTANCE; },
                (type, slug) -> { result.set(new Object[]{type, slug}); return Unit.INSTANCE; },
                () -> { result.set(new Object[]{"none"}); return Unit.INSTANCE; });
        assertEquals(List.of(ContentType.Review, "compact-laptop-review"), Arrays.asList(await(result)));

        result.set(null);
        client.openDeeplink("https://www.newssite.example/topics/phones/",
                (type, slug) -> { result.set(new Object[]{type, slug}); return Unit.INSTANCE; },
                (type, slug) -> { result.set(new Object[]{type, slug}); return Unit.INSTANCE; },
                null);
        assertEquals(List.of(ListType.Topic, "phones"), Arrays.asList(await(result)));
    }

    @Test
    public void errorAnswerReachesTheCallbackAsMobileAPIError() throws Exception {
        AtomicReference<Object[]> result = new AtomicReference<>();
        client.fetchItem(ContentType.Video, "no-such-video", null, (content, meta, error) -> {
            result.set(new Object[]{content, meta, error});
            return Unit.INSTANCE;
        });
        Object[] r = await(result);
        assertNull(r[0]);
        MobileAPIError error = (MobileAPIError) r[2];
        assertEquals(Integer.valueOf(404), error.getErrorCode());
        assertEquals(Integer.valueOf(404), error.getStatusCode());
        assertEquals("Item not found: content_video/no-such-video", error.getErrorMessage());
    }
}
