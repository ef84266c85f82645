package com.elrito.android.mobileapi.cnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.elrito.android.mobileapi.DefaultDeviceInfo;
import com.elrito.android.mobileapi.MobileAPIError;
import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.android.mobileapi.model.Deeplink;
import com.elrito.android.mobileapi.model.ListType;

import contentserver.ContentServer;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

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
 * The content API client's jobs against the content server stand-in: an item with its related
 * content, a search, a deep link, and an error answer reaching the callback as MobileAPIError.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MobileAPIClientTest {

    private static ContentServer server;
    private MobileAPIClient client;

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
        client = new MobileAPIClient(server.getBaseUrl(), new DefaultDeviceInfo(context), false, context, null);
    }

    /** Runs the main looper until the callback has delivered its three values. */
    static Object[] await(AtomicReference<Object[]> result) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no callback", result.get());
        return result.get();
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
        List<String> related = new ArrayList<>();
        for (Content c : content.getArticle().getRelatedContent()) {
            related.add(c.getApiUUID());
        }
        assertEquals(List.of("a0002", "v0001"), related);
        assertFalse(content.getBodyChunks().isEmpty());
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
        List<String> ids = new ArrayList<>();
        for (Content c : list) {
            ids.add(c.getApiUUID());
            String text = (c.getTitle() + " " + c.getDescription()).toLowerCase(Locale.ROOT);
            assertTrue(text, text.contains("robot") && text.contains("vacuum"));
        }
        assertEquals(List.of("d0002", "v0002"), ids);
    }

    @Test
    public void deepLinkResolvesToItsContentOrList() throws Exception {
        AtomicReference<Object[]> result = new AtomicReference<>();
        client.fetchDeeplink("https://www.newssite.example/reviews/compact-laptop-review/", (link, meta, error) -> {
            result.set(new Object[]{link, meta, error});
            return Unit.INSTANCE;
        });
        Deeplink link = (Deeplink) await(result)[0];
        assertEquals(ContentType.Review, link.getContentType());
        assertEquals("compact-laptop-review", link.getSlug());

        result.set(null);
        client.fetchDeeplink("https://www.newssite.example/topics/phones/", (l, meta, error) -> {
            result.set(new Object[]{l, meta, error});
            return Unit.INSTANCE;
        });
        link = (Deeplink) await(result)[0];
        assertNull(link.getContentType());
        assertEquals(ListType.Topic, link.getListType());
        assertEquals("phones", link.getSlug());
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
