// Stand-in for AndroidX Browser Custom Tabs (androidx.browser, not served here): no browser on this host
// offers Custom Tabs, so binding to the service fails and the app opens its own WebView screen instead.
// Only the members the app calls.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {

    public final Intent intent;

    CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        public Builder(CustomTabsSession session) {
        }

        public Builder addDefaultShareMenuItem() {
            return this;
        }

        public Builder setToolbarColor(int color) {
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            return this;
        }

        public Builder enableUrlBarHiding() {
            return this;
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent(intent);
        }
    }
}
