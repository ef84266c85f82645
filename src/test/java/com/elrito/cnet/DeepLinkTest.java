/*
 * Each link is passed through open, which starts DeepLinkActivity with a VIEW intent, waits until
 * it finishes, then drains the application's started intents and keeps the last one that is not
 * SplashActivity. The test checks which activity that intent targets and its content_id extra.
 */
package com.elrito.cnet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.elrito.cnet.sections.universallist.UniversalListActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** A link Android delivers to DeepLinkActivity opens the screen the server resolves it to. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeepLinkTest {
    @Rule
    public final AppRule rule = new AppRule().onboardingDone();

    /** Opens the link as Android would and returns the activity started on top of the restarted task. */
    private static Intent open(String link) throws Exception {
        // setClass sends the intent straight to DeepLinkActivity instead of resolving it through
        // intent filters.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), DeepLinkActivity.class);
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        // isFinishing marks the point where the activity has handed the link off.
        TestStart.await(() -> activity.isFinishing() ? Boolean.TRUE : null);
        Intent last = null;
        // Each call pops one recorded intent until none are left. Splash intents are skipped, so
        // the result is the last other screen started, or null if there was none.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (!next.getComponent().getClassName().equals(SplashActivity.class.getName())) last = next;
        }
        return last;
    }

    @Test
    public void webArticleLinkOpensSingleContentAndAppTopicLinkOpensTheUniversalList() throws Exception {
        Intent article = open("https://www.example.com/tech/mobile/best-phone-cameras/");
        assertEquals(SingleContentActivity.class.getName(), article.getComponent().getClassName());
        // The web link's content_id is its last path segment.
        assertEquals("best-phone-cameras", article.getStringExtra("content_id"));

        Intent topic = open("cnet://topics/phones");
        assertEquals(UniversalListActivity.class.getName(), topic.getComponent().getClassName());
        // For the app-scheme link, content_id is the segment after the host.
        assertEquals("phones", topic.getStringExtra("content_id"));
    }
}
