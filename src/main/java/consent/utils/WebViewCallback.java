/*
 * Callbacks reporting web view load completion, page finish, and banner or preference-center state
 * changes.
 */
package consent.utils;

import android.webkit.WebView;

public interface WebViewCallback {

    void onLoadComplete();

    void onBannerStateChanged(boolean bannerStatus, boolean isPreferenceCenter);

    void onPageFinished(WebView view, String url);
}
