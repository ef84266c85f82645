package app.feed;

import static org.junit.Assert.assertFalse;

import app.lifecycle.logging.AppStateObserver;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.TestStart;
import contentserver.ContentServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** A river sync that fails (the content server unreachable) tells the user with a toast. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewsSyncErrorTest {
    @Test
    public void anUnreachableServerShowsTheSyncErrorToast() throws Exception {
        TestStart.forgetAppState();
        ContentServer server = ContentServer.start(0);
        TestStart.pointSettingsAt(server.getBaseUrl());
        server.stop();
        TestStart.startApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        String text = TestStart.await(() -> ShadowToast.shownToastCount() > 0 ? ShadowToast.getTextOfLatestToast() : null);
        assertFalse(text.isEmpty());
    }
}
