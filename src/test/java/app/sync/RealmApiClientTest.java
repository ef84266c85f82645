package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.content.module.RealmModule;

import com.elrito.android.mobileapi.MobileAPIError;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.Application;
import com.elrito.cnet.TestStart;


import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The content API's jobs through the RealmApiClient the app's component builds and hands the
 * Application, against the content server stand-in: list syncs land in the realms the component
 * hands the screens, in the server's order; an item comes with its related content; an error
 * answer reaches the callback as MobileAPIError (search, universal lists, related videos and deep
 * links: their screens' tests).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RealmApiClientTest {

    @Rule
    public final AppRule rule = new AppRule();
    private RealmApiClient client;
    private RealmModule realms;

    @Before
    public void startApp() throws Exception {
        Application app = (Application) rule.application();
        client = app.mobileApiClient;
        // The component opens each realm through a RealmModule; realms of one name share a store,
        // which lives on from one test to the next, so each starts empty.
        realms = new RealmModule(app);
        for (Realm realm : new Realm[]{realms.openNewsRealm(), realms.openFeaturedRealm(), realms.openFeaturedDealsRealm(),
                realms.openLatestDealsRealm(), realms.openProductsRealm(), realms.openFenmeTraRealm()}) {
            realm.executeTransaction(Realm::deleteAll);
        }
    }

    /** Makes the request with a callback that keeps its (data, meta, error), then waits for it. */
    private static Object[] call(Consumer<Function3<Object, Object, Object, Unit>> request) throws InterruptedException {
        AtomicReference<Object[]> result = new AtomicReference<>();
        request.accept((data, meta, error) -> {
            result.set(new Object[]{data, meta, error});
            return Unit.INSTANCE;
        });
        return TestStart.await(result::get);
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(Object contents) {
        List<String> ids = new ArrayList<>();
        for (Content content : (Iterable<Content>) contents) {
            ids.add(content.getApiUUID());
        }
        return ids;
    }

    @Test
    public void riverSyncFillsTheNewsRealmInTheServersOrderAndThenServesTheCache() throws Exception {
        AtomicReference<Object> sent = new AtomicReference<>();
        Object[] r = call(cb -> sent.set(client.syncRiverList(null, false, 5, null, null, null, null, true, cb)));
        assertNotNull(sent.get());
        assertNull(r[2]);
        List<String> expected = List.of("a0001", "d0001", "v0001", "r0001", "a0002");
        assertEquals(expected, ids(r[0]));
        assertEquals(expected, ids(realms.queryContentNewestFirst(realms.openNewsRealm())));

        // Fresh within the session timeout: no request, the cached list is handed back at once.
        r = call(cb -> sent.set(client.syncRiverList(null, false, 5, null, null, null, null, false, cb)));
        assertNull(sent.get());
        assertEquals(expected, ids(r[0]));
    }

    @Test
    public void eachListSyncFillsItsOwnRealmInTheServersOrder() throws Exception {
        assertNull(call(cb -> client.syncFeaturedList(null, null, null, true, cb))[2]);
        // The collection's thread items are stored with it, after the list.
        assertEquals(List.of("a0001", "r0001", "g0001", "v0001", "c0001"),
                ids(realms.queryFeaturedContent(realms.openFeaturedRealm())).subList(0, 5));

        assertNull(call(cb -> client.syncFeaturedDealsList(null, 10, true, cb))[2]);
        assertEquals(List.of("d0002", "d0001"), ids(realms.queryFeaturedItems(realms.openFeaturedDealsRealm())));

        assertNull(call(cb -> client.syncLatestDealsList(40, null, true, cb))[2]);
        assertEquals(List.of("d0001", "d0002", "d0003"), ids(realms.queryLatestContent(realms.openLatestDealsRealm())));

        assertNull(call(cb -> client.syncProductCategoryList(false, null, null, true, cb))[2]);
        assertEquals(List.of("a0003", "a0004", "c0001"), ids(realms.queryAllContent(realms.openProductsRealm())));

        assertNull(call(cb -> client.syncFenmeTraList(true, cb))[2]);
        assertEquals(List.of("a0003", "a0004"), ids(realms.queryAllContent(realms.openFenmeTraRealm())));

        assertTrue(realms.openNewsRealm().where(Content.class).findAll().isEmpty());
    }

    @Test
    public void productArticlesSyncAfterTheCategoriesSyncStillFetchesItsOwnList() throws Exception {
        assertNull(call(cb -> client.syncProductCategoryList(false, null, null, true, cb))[2]);
        AtomicReference<Object> sent = new AtomicReference<>();
        Object[] r = call(cb -> sent.set(client.syncFenmeTraList(false, cb)));
        assertNotNull(sent.get());
        assertEquals(List.of("a0003", "a0004"), ids(r[0]));
    }

    @Test
    public void itemFetchReturnsTheItemWithItsRelatedContent() throws Exception {
        Object[] r = call(cb -> client.fetchItem(ContentType.Article, "best-phone-cameras", null, cb));
        assertNull(r[2]);
        Content content = (Content) r[0];
        assertEquals("a0001", content.getApiUUID());
        assertTrue(content.isExtended());
        assertEquals(List.of("a0002", "v0001"), ids(content.getArticle().getRelatedContent()));
    }

    @Test
    public void errorAnswerReachesTheCallbackAsMobileAPIError() throws Exception {
        Object[] r = call(cb -> client.fetchItem(ContentType.Video, "no-such-video", null, cb));
        assertNull(r[0]);
        MobileAPIError error = (MobileAPIError) r[2];
        assertEquals(Integer.valueOf(404), error.getErrorCode());
        assertEquals(Integer.valueOf(404), error.getStatusCode());
        assertEquals("Item not found: content_video/no-such-video", error.getErrorMessage());
    }
}
