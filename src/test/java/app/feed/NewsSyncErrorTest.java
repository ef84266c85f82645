/*
 * Checks that a river sync against an unreachable content server produces a "Failed to connect"
 * toast, and that selecting the tab at index 2 produces another one. The server is started only to
 * get a real address, which the settings are pointed at before it stops. After the first toast,
 * the test records the toast count so that the second wait is satisfied only by a new toast.
 */
package app.feed;

import static org.junit.Assert.assertTrue;

import app.lifecycle.logging.AppStateObserver;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.R;
import com.elrito.cnet.TestStart;
import com.google.android.material.tabs.TabLayout;
import contentserver.ContentServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** A sync that fails (the content server unreachable) tells the user with a toast: the river's, then the Deals tab's. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewsSyncErrorTest {
    @Test
    public void anUnreachableServerShowsTheSyncErrorToast() throws Exception {
        // Clears the stored app state and the realms so that no cached list can stand in for the
        // failed sync.
        TestStart.forgetAppState();
        TestStart.clearRealms();
        ContentServer server = ContentServer.start(0);
        TestStart.pointSettingsAt(server.getBaseUrl());
        // Stopping the server after the settings take its URL leaves an address with nothing
        // listening on it.
        server.stop();
        // The application starts only after the settings point at the dead server, so its first
        // sync uses that address.
        TestStart.startApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String text = TestStart.await(() -> ShadowToast.shownToastCount() > 0 ? ShadowToast.getTextOfLatestToast() : null);
        assertTrue(text, text.contains("Failed to connect"));
        // Without this baseline, the second wait would return at once with the first toast's text.
        int shown = ShadowToast.shownToastCount();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        text = TestStart.await(() -> ShadowToast.shownToastCount() > shown ? ShadowToast.getTextOfLatestToast() : null);
        assertTrue(text, text.contains("Failed to connect"));
    }
}
