/*
 * Starts the app, then runs UrlAction as if a push carrying a content URL was opened. It polls for
 * up to 10 seconds for the first activity started, then checks that it is SingleContentActivity
 * and that it carries opened_from_push set to true.
 */
package com.elrito.cnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elrito.cnet.services.pushnotifications.urbanairship.UrlAction;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionValue;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The push job: a push opened with a content link opens that content, marked as opened from a push. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushActionTest {
    @Rule
    public final AppRule rule = new AppRule().notStarted();

    @Test
    public void aPushOpenedWithAContentLinkOpensThatContent() throws Exception {
        Start.startApplication();
        // Idling runs the startup work posted to the main looper before the action fires.
        shadowOf(Looper.getMainLooper()).idle();

        new UrlAction().run(new ActionArguments(ActionArguments.SITUATION_PUSH_OPENED,
                new ActionValue("https://www.newssite.example/reviews/compact-laptop-review/")));

        Intent opened = null;
        // Each round idles the looper, pops at most one started intent and sleeps 10 ms. The loop
        // ends on the first intent or after 10 s.
        long deadline = System.currentTimeMillis() + 10_000;
        while (opened == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(SingleContentActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("opened_from_push", false));
    }
}
