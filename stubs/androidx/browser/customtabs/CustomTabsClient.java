// Stand-in for AndroidX Browser Custom Tabs (androidx.browser, not served here): no browser on this host
// offers Custom Tabs, so binding to the service fails and the app opens its own WebView screen instead.
// Only the members the app calls.
package androidx.browser.customtabs;

import android.content.Context;

public final class CustomTabsClient {

    private CustomTabsClient() {
    }

    /** No browser here offers the Custom Tabs service, so nothing is bound. */
    public static boolean bindCustomTabsService(Context context, String packageName, CustomTabsServiceConnection connection) {
        return false;
    }

    public CustomTabsSession newSession(CustomTabsCallback callback) {
        return new CustomTabsSession(callback);
    }
}
