package app.analytics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import consent.ConsentManagementEventReceiver;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

/**
 * With the user's consent stored, the News tab's page view, a tap in it and an article's page view reach the
 * trackers the app's TrackingContext registers (each tracker logs what it handles under "Tracking::name").
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TrackersFromStartTest {
    @Rule
    public final AppRule rule = new AppRule().notStarted();

    @Before
    public void setUp() throws Exception {
        // The user's consent, stored before the Application builds its trackers from it.
        StringBuilder consent = new StringBuilder("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n");
        for (ConsentManagementEventReceiver.ConsentType type : ConsentManagementEventReceiver.ConsentType.values()) {
            consent.append("    <boolean name=\"").append(type.getKey()).append("\" value=\"true\" />\n");
        }
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.elrito.cnet-dataDir").resolve("shared_prefs");
        Files.write(prefs.resolve("consent_preferences.xml"), consent.append("</map>\n").toString().getBytes(StandardCharsets.UTF_8));
        TestStart.startApplication();
    }

    private static List<String> handled(String tracker) {
        return ShadowLog.getLogsForTag("Tracking::" + tracker).stream()
                .map(log -> log.msg).filter(msg -> msg.startsWith("handleEvent")).collect(Collectors.toList());
    }

    private static boolean any(List<String> messages, String part) {
        return messages.stream().anyMatch(msg -> msg.contains(part));
    }

    @Test
    public void newsTabPageViewAndTheFilterTapReachTheTrackers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = TestStart.newsRiver(main);
        String pageType = AnalyticsEvents.DataKey.PageType + "=" + AnalyticsEvents.PageDestination.News.getPageType();
        assertTrue(handled("Omniture").toString(), any(handled("Omniture"), pageType));
        assertTrue(handled("ChartBeatTracker").toString(), any(handled("ChartBeatTracker"), "idUrlPath=/news"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.filter_activate_cell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String tap = AnalyticsEvents.DataKey.Interaction + "=" + AnalyticsEvents.ActionTag.NewsFilterBottomFragment;
        assertTrue(handled("Omniture").toString(), any(handled("Omniture"), tap));

        // an article opened from the river: its page view carries the article's page state
        TestStart.pagerAt(main, "News", "a0001", "content_article");
        String pageName = AnalyticsEvents.DataKey.PageName + "=/tech/mobile/best-phone-cameras/";
        TestStart.await(() -> any(handled("Omniture"), pageName) ? true : null);
        assertTrue(any(handled("ChartBeatTracker"), "idUrlPath=/tech/mobile/best-phone-cameras/"));
    }

    /** A gallery's second picture, scrolled to, sends its own page view with its page number. */
    @Test
    public void galleryItemScrolledIntoViewReachesTheTrackersWithItsPageNumber() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestStart.newsRiver(main);
        RecyclerView page = TestStart.list(TestStart.pagerAt(main, "News", "g0001", "content_gallery"), R.id.chunked_content, 1);
        // "Bulb", the gallery's second item, sits at row 4, past the rows the list starts with
        TestStart.await(() -> {
            page.scrollToPosition(4);
            return page.findViewHolderForAdapterPosition(4);
        });
        page.smoothScrollBy(0, 1);
        String pageNumber = AnalyticsEvents.DataKey.PageNumber + "=2";
        TestStart.await(() -> any(handled("Omniture"), pageNumber) ? true : null);
    }
}
