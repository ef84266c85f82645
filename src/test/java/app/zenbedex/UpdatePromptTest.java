/*
 * Starts the app from its launcher intent against a content server whose version info has been
 * edited, and checks the update prompt that the version check shows. launch copies the server's
 * default data to a temporary directory and rewrites one string in site.json. It then starts the
 * server on a free port, sets the app's settings to its address and starts the application, marks
 * onboarding done, runs the splash screen and follows it to the check activity until a dialog
 * appears. Each test acts on that latest dialog and reads what the splash screen starts next.
 * tearDown stops the server that launch started.
 */
package app.zenbedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import cmg.multiplatform.zenbedex.ZenbeDexActivity;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.SplashActivity;
import com.elrito.cnet.TestStart;
import contentserver.ContentServer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 10: the launcher's update check against the content server's version info (the app is 4.9.3). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdatePromptTest {
    private ContentServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Serves the shipped version info with the edit, starts the app from its launcher and returns the prompt. */
    private SplashActivity launch(String from, String to) throws Exception {
        // The shipped files are copied, so the edit changes only this test's copy.
        File dir = Files.createTempDirectory("versions").toFile();
        for (File file : ContentServer.defaultDataDir().listFiles()) {
            Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
        }
        File site = new File(dir, "site.json");
        String json = new String(Files.readAllBytes(site.toPath()), StandardCharsets.UTF_8);
        // replace changes every match of from; if from is absent, site.json is served unchanged.
        Files.write(site.toPath(), json.replace(from, to).getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server take any free port, and getBaseUrl then reports the one it took.
        server = ContentServer.start(0, dir);
        TestStart.pointSettingsAt(server.getBaseUrl());
        Application app = TestStart.startApplication();
        // With onboarding marked completed, the splash screen's next start is expected to be the
        // version check activity.
        app.getSharedPreferences("onboarding", 0).edit().putBoolean("onboarding_completed", true).commit();

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent check = shadowOf(splash).getNextStartedActivity();
        assertEquals(ZenbeDexActivity.class.getName(), check.getComponent().getClassName());
        Robolectric.buildActivity(ZenbeDexActivity.class, check).setup();
        // getLatestAlertDialog returns null until a dialog has been shown, so await polls it.
        TestStart.await(ShadowAlertDialog::getLatestAlertDialog);
        return splash;
    }

    @Test
    public void anOutdatedVersionGetsAPromptThatMayBeSkipped() throws Exception {
        SplashActivity splash = launch("\"version\": \"4.9.3\"", "\"version\": \"5.0.0\"");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update available", shadowOf(prompt).getTitle());
        // The negative button skips the update; after it the splash screen goes on to the main
        // screen.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent next = TestStart.await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anOutdatedVersionsPromptClosedWithBackLetsTheAppGoOn() throws Exception {
        SplashActivity splash = launch("\"version\": \"4.9.3\"", "\"version\": \"5.0.0\"");
        // Closing the optional prompt with back also lets the start go on to the main screen.
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        Intent next = TestStart.await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnsupportedVersionGetsAPromptThatCantBeDismissed() throws Exception {
        SplashActivity splash = launch("\"unsupportedVersions\": []",
                "\"unsupportedVersions\": [{\"applicationId\": \"com.example.newsapp\", \"version\": \"4.9.3\"}]");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update required", shadowOf(prompt).getTitle());
        // The required prompt can't be cancelled, so back leaves it showing.
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
        // Idles the main looper every 20 ms for half a second, giving any delayed start time to
        // happen before the check that none did.
        for (long until = System.currentTimeMillis() + 500; System.currentTimeMillis() < until; Thread.sleep(20)) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(splash).getNextStartedActivity()); // the app goes no further
    }
}
