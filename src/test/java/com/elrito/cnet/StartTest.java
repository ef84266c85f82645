package com.elrito.cnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.analytics.TagQueryRegistry;
import com.google.android.material.tabs.TabLayout;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start job (the manifest's Application builds its component, the launcher runs its flow and
 * lands on a screen with the main tabs) and the routing rules the start rests on.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {
    // The observer is a process-wide singleton bound to the first Application; each test here
    // creates its own Application, as a new process would.
    @Rule
    public final AppRule rule = new AppRule().notStarted();

    @Test
    public void launcherReachesTheMainTabsOnceOnboardingIsDone() throws Exception {
        Application app = (Application) Start.startApplication();
        assertNotNull(app.getApplicationComponent());
        app.getSharedPreferences("onboarding", 0).edit().putBoolean("onboarding_completed", true).commit();
        Activity screen = Start.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(MainActivity.class, screen.getClass());
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
    }

    @Test
    public void returningAfterTheSessionExpiredRoutesHome() throws Exception {
        Application app = (Application) Start.startApplication();
        org.robolectric.android.controller.ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        app.getUserSession().setCreatedAt(new java.util.Date(0));
        shadowOf(app).clearNextStartedActivities();
        main.restart().resume();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void newSessionDeepLinkRestartsTheTaskFromSplash() {
        Start.startApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent target = new Intent(from, SingleContentActivity.class);
        new OpenDeepLinkCallback(from, "https://example.com/a", true, new TagQueryRegistry()).invoke(target);
        // The most recently started activity comes first: the target, on top of the restarted root.
        assertEquals(SingleContentActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Intent root = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), root.getComponent().getClassName());
        assertTrue((root.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
