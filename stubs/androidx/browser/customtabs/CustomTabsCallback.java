// Stand-in for AndroidX Browser Custom Tabs (androidx.browser, not served here): no browser on this host
// offers Custom Tabs, so binding to the service fails and the app opens its own WebView screen instead.
// Only the members the app calls.
package androidx.browser.customtabs;

import android.os.Bundle;

public class CustomTabsCallback {

    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }
}
