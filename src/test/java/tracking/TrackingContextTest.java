package tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.analytics.BaseTracker;
import app.analytics.PageViewEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A tracker that is off gets nothing from the dispatch until it is on again: the context checks it on each event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the enable rule alone; page views from the start: TrackersFromStartTest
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
