/*
 * Follows the in-app browser path from WebBrowserIntents.openUrl. The started intent goes to
 * WebBrowserActivity, which either forwards to WebViewActivity or, for a bad URL, reports through
 * local broadcasts and opens nothing. Each activity is built by hand from the intent that the
 * previous step recorded on its Robolectric shadow.
 */
package browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrito.android.webbrowser.WebBrowserActivity;
import com.elrito.android.webbrowser.WebViewActivity;
import com.elrito.cnet.TestStart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import receivers.WebBrowserReceiver;

@RunWith(RobolectricTestRunner.class)
public class InAppBrowserTest {

    /**
     * JUnit makes a new instance for each test, so this initializer starts the application once
     * per test.
     */
    private final Application app = TestStart.startApplication();

    @Test
    public void aLinkOpensTheInAppBrowserOnThatUrl() {
        WebBrowserIntents.INSTANCE.openUrl(app, "https://www.site.example/news/story/");

        Intent toBrowser = shadowOf(app).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), toBrowser.getComponent().getClassName());

        // No browser here offers Custom Tabs, so the app's own WebView screen opens.
        WebBrowserActivity dispatcher = Robolectric.buildActivity(WebBrowserActivity.class, toBrowser).create().get();
        Intent toWebView = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), toWebView.getComponent().getClassName());
        assertTrue(dispatcher.isFinishing());

        // setup runs the whole lifecycle, so the screen has asked its WebView to load by the time
        // it is read.
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class, toWebView).setup();
        WebViewActivity webView = screen.get();
        // The shadow records the last URL passed to loadUrl; this checks what was requested, not a
        // rendered page.
        assertEquals("https://www.site.example/news/story/", shadowOf(webView.binding.webviewContent).getLastLoadedUrl());
        // The action bar shows the page's title and the up button.
        assertEquals("https://www.site.example/news/story/", webView.getSupportActionBar().getTitle());
        assertTrue((webView.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // Back with no page history closes the screen.
        webView.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(webView.isFinishing());
    }

    @Test
    public void anInvalidUrlIsReportedToTheRegisteredReceiverAndNothingOpens() {
        List<String> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter(WebBrowserReceiver.ACTION_ERROR_INVALID_URL);
        filter.addAction(WebBrowserReceiver.ACTION_ERROR_EMPTY_HTML);
        // Both error actions go into one filter, so the receiver records them in the order they
        // are sent.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);

        WebBrowserIntents.INSTANCE.openUrl(app, "not a url");
        Intent toBrowser = shadowOf(app).getNextStartedActivity();
        WebBrowserActivity dispatcher = Robolectric.buildActivity(WebBrowserActivity.class, toBrowser).create().get();
        // LocalBroadcastManager delivers on the main thread's handler, so nothing reaches the
        // receiver until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // With no html to show either, the empty-html check reports too.
        assertEquals(2, received.size());
        assertEquals(WebBrowserReceiver.ACTION_ERROR_INVALID_URL, received.get(0));
        assertEquals(WebBrowserReceiver.ACTION_ERROR_EMPTY_HTML, received.get(1));
        assertTrue(dispatcher.isFinishing());
        // The dispatcher finished without starting anything, so no browser screen opened for the
        // bad URL.
        assertNull(shadowOf(dispatcher).getNextStartedActivity());
    }
}
