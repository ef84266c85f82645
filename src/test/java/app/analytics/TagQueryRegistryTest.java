/*
 * Checks TagQueryRegistry against page data holding a single page-type value. A launch tag waits
 * out the splash page and is sent as "direct|inactive" on the news page, after which no queries
 * remain. A playlist tag at position 2 survives a non-video event and is sent as "playlist|pos<2>"
 * with the next video start.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

import tracking.ContextData;

public class TagQueryRegistryTest {

    /**
     * The page type alone is enough for the registry to tell the splash page from a real one in
     * these tests.
     */
    private static ContextData page(String pageType) {
        return new ContextData(Collections.singletonMap(AnalyticsEvents.DataKey.PageType.toString(), pageType));
    }

    @Test
    public void aLaunchTagWaitsOnTheSplashPageAndIsSentWithTheFirstRealPage() {
        TagQueryRegistry tags = new TagQueryRegistry();
        tags.addTagQuery(AnalyticsEvents.InteractionType.AppLaunchedDirect, null, null, null);
        tags.addTagQuery(AnalyticsEvents.InteractionType.AppLaunchedDirect, 3, null, null);

        String onSplash = tags.updateTagsQuery(new ErrorNode(""), page(AnalyticsEvents.PageDestination.Splash.getPageType()));
        assertEquals(null, onSplash);
        assertTrue(tags.hasPrimaryTag());

        String onNews = tags.updateTagsQuery(new ErrorNode(""), page(AnalyticsEvents.PageDestination.News.getPageType()));
        assertEquals("direct|inactive", onNews);
        assertFalse(tags.hasTagQueries());
    }

    @Test
    public void aPlaylistTagIsKeptForTheNextVideoEvent() {
        TagQueryRegistry tags = new TagQueryRegistry();
        tags.addTagQuery(AnalyticsEvents.InteractionType.VideoPlaylist, 2, null, null);

        assertEquals(null, tags.updateTagsQuery(new ErrorNode(""), page("front_door")));
        assertEquals("playlist|pos<2>", tags.updateTagsQuery(new VideoStartEvent("videoContentPlay"), page("front_door")));
        assertFalse(tags.hasTagQueries());
    }
}
