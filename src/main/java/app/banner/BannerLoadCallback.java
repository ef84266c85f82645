/*
 * Takes the answer from running the client's show-banner script and tells the client's listener
 * whether the banner should be shown.
 */
package app.banner;

import android.webkit.ValueCallback;

import com.lansano.otpublisherssdk.Logger.OTLogger;

import consent.utils.ConsentUtils;

public class BannerLoadCallback implements ValueCallback<String> {
    /**
     * Webviewclient object
     */
    public final BannerWebViewClient client;

    public BannerLoadCallback(BannerWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onReceiveValue(String showBanner) {
        OTLogger.h("OTWebViewClient", "Load banner on device? = " + showBanner);
        // Only a defined answer equal to "true", in any case, reports (true, false). A null or
        // undefined answer is logged, and it falls through to (false, false) just as "false" or
        // any other text does.
        if (!ConsentUtils.isNullOrUndefined(showBanner)) {
            if ("true".equalsIgnoreCase(showBanner)) {
                client.listener.onBannerStateChanged(true, false);
                return;
            }
        } else {
            OTLogger.b("OTWebViewClient", "Got null on evaluating = " + client.bannerShowScript);
        }
        client.listener.onBannerStateChanged(false, false);
    }
}
