// Stand-in for AndroidX Browser Custom Tabs (androidx.browser, not served here): no browser on this host
// offers Custom Tabs, so binding to the service fails and the app opens its own WebView screen instead.
// Only the members the app calls.
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class CustomTabsServiceConnection implements ServiceConnection {

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
    }
}
