/*
 * Opens article "1002" as a SingleContentActivity under the app's rule and inspects its ad slot.
 * The first test reads the application's SessionSelector and finds its session and sub-session in
 * the loadAd line logged under "Ads". It then blanks both values, pauses, idles and resumes, and
 * expects a new draw in a new page's request. The second test intercepts measurement events and
 * expects an AD_REQUEST, then an AD_ERROR no-fill, for the mid slot.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import ads.googledfp.SessionSelector;
import androidx.recyclerview.widget.RecyclerView;
import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.cnet.AppRule;
import com.elrito.cnet.Application;
import com.elrito.cnet.R;
import com.elrito.cnet.SingleContentActivity;
import com.elrito.cnet.TestStart;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

/** An article's ad slot: its request carries the app's ad session, and its events reach Firebase Analytics. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ArticleAdTest {
    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void articleAdRequestCarriesTheSessionDrawnAtLaunchAndAgainOnForeground() throws Exception {
        SessionSelector selector = ((Application) RuntimeEnvironment.getApplication()).getDfpAdSession();
        ActivityController<SingleContentActivity> first = open();
        String atLaunch = "session=" + selector.session + ", subSession=" + selector.subSession;
        // Only session letters A to D and sub-session digits 1 to 6 pass the check.
        assertTrue(atLaunch, atLaunch.matches("session=[A-D], subSession=[1-6]"));
        String request = adRequestOf(first);
        assertTrue(request, request.contains(atLaunch));

        // away longer than the observer's 500 ms, then back: a new foreground
        selector.session = "-";
        selector.subSession = "-";
        first.pause();
        // Idling advances the looper clock by one second, so delayed work posted on pause runs
        // before resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        first.resume();
        String onForeground = "session=" + selector.session + ", subSession=" + selector.subSession;
        assertTrue(onForeground, onForeground.matches("session=[A-D], subSession=[1-6]"));
        // A new page is opened because the first page's request was logged with the old values.
        request = adRequestOf(open());
        assertTrue(request, request.contains(onForeground));
    }

    @Test
    public void theSlotsRequestAndNoFillReachFirebaseAnalytics() throws Exception {
        // the served measurement SDK hands each event it takes to the interceptor, which logs it on
        AppMeasurementSdk measurement = AppMeasurementSdk.getInstance(RuntimeEnvironment.getApplication());
        List<String> events = new CopyOnWriteArrayList<>();
        measurement.setEventInterceptor((origin, name, params, timestamp) -> {
            Map<String, Object> values = new TreeMap<>();
            for (String key : params.keySet()) {
                if (!key.startsWith("_")) values.put(key, params.get(key)); // "_": what the SDK adds (screen)
            }
            // Only AD_ events are kept. TreeMap sorts their remaining keys, so each string
            // compares exactly.
            if (name.startsWith("AD_")) events.add(name + " " + values);
            measurement.logEventNoInterceptor(origin, name, params, timestamp);
        });
        adRequestOf(open());
        // The lambda yields null until an AD_ERROR has been recorded.
        TestStart.await(() -> events.stream().anyMatch(e -> e.startsWith("AD_ERROR")) ? events : null);
        // The LinkedHashSet drops repeated events but keeps first-seen order, so the request must
        // come before the error.
        assertEquals(List.of("AD_REQUEST {adUnitID=/0000/app/article, pos=mid, sizes=[300x250]}",
                "AD_ERROR {adUnitID=/0000/app/article, error=ERROR_CODE_NO_FILL, pos=mid, sizes=[300x250]}"),
                new ArrayList<>(new LinkedHashSet<>(events)));
    }

    private static ActivityController<SingleContentActivity> open() {
        // Clearing the log first means adRequestOf finds only this page's loadAd line.
        ShadowLog.clear();
        Intent intent = new SingleContentActivity.IntentBuilder(RuntimeEnvironment.getApplication(), null)
                .createIntent("1002", ContentType.Article, null, false);
        return Robolectric.buildActivity(SingleContentActivity.class, intent).setup();
    }

    /** Lays the article out so its rows bind; the ad row's request is what the ad service logs. */
    private static String adRequestOf(ActivityController<SingleContentActivity> page) throws Exception {
        return TestStart.await(() -> {
            RecyclerView list = page.get().findViewById(R.id.chunked_content);
            if (list == null || list.getAdapter() == null) return null;
            // A 4000 px tall layout gives the list room to bind rows well below the top.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return ShadowLog.getLogsForTag("Ads").stream().map(l -> l.msg)
                    .filter(m -> m.startsWith("loadAd /0000/app/article")).findFirst().orElse(null);
        });
    }
}
