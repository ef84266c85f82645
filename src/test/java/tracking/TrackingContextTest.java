package tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.analytics.BaseTracker;
import app.analytics.ChartbeatTracker;
import app.analytics.ClickEvent;
import app.analytics.PageViewEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackingContextTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A tracker that takes page views and records what reaches it. */
    static final class PageViews extends BaseTracker {
        final List<String> seen = new ArrayList<>();

        PageViews(Context context, boolean enabled) {
            super(context, enabled);
        }

        @Override
        public Set<Event> getEvents() {
            return SetsKt.setOf(new PageViewEvent("page"));
        }

        @Override
        public boolean track(Event event, ContextData contextData) {
            super.track(event, contextData);
            seen.add(event.getName() + " " + contextData.getValue("pageName") + " " + contextData.getValue("edition"));
            return true;
        }

        @Override
        public String getName() {
            return "PageViews";
        }
    }

    @Test
    public void aPageViewFromAScreenReachesTheTrackersThatRegisteredIt() {
        PageViews pageViews = new PageViews(context, true);
        Set<Tracker2> trackers = new LinkedHashSet<>();
        trackers.add(pageViews);
        trackers.add(new ChartbeatTracker(context, true));
        TrackingContext tracking = new TrackingContext(trackers, new ContextData(Collections.singletonMap("edition", "us")));

        tracking.dispatch(PageViewEvent.class, ChartbeatTracker.Companion.createContextData("/news/story/", "Story", "news"));
        tracking.dispatch(PageViewEvent.class, new ContextData(Collections.singletonMap("pageName", "cnet:/front_door/")));
        tracking.dispatch(ClickEvent.class, new ContextData(Collections.singletonMap("pageName", "ignored")));

        assertEquals(2, pageViews.seen.size());
        assertEquals("page null us", pageViews.seen.get(0));
        assertEquals("page cnet:/front_door/ us", pageViews.seen.get(1));
    }

    @Test
    public void aDisabledTrackerGetsNothingUntilItIsEnabledAgain() {
        PageViews pageViews = new PageViews(context, false);
        TrackingContext tracking = new TrackingContext(Collections.singleton(pageViews), null);

        tracking.track(PageViewEvent.class);
        assertTrue(pageViews.seen.isEmpty());

        pageViews.setEnabled(true);
        tracking.track(PageViewEvent.class);
        assertEquals(1, pageViews.seen.size());
    }
}
