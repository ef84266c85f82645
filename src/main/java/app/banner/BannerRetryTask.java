package app.banner;

import android.webkit.WebView;

import com.lansano.otpublisherssdk.Logger.OTLogger;

/**
 * One delayed re-check of banner state. Mode 2 checks whether the banner is loaded, and any other
 * mode checks whether the alert should show.
 */
public class BannerRetryTask implements Runnable {

    /**
     * WebViewClient class object
     */
    public final BannerWebViewClient client;

    /**
     * Number of retries attempted so far
     */
    public final int retryCount;

    /**
     * WebView to call JS functions and detect the banner load status
     */
    public final WebView webView;

    public BannerRetryTask(BannerWebViewClient client, int retryCount, WebView webView) {
        this.client = client;
        // Carried into the check so that scheduleRetry can stop at the limit for the mode.
        this.retryCount = retryCount;
        this.webView = webView;
    }

    @Override
    public void run() {
        if (client.bannerMode == 2) {
            OTLogger.h("OTWebViewClient", "evaluate banner load status, retry count = " + retryCount);
            client.checkBannerLoaded(webView, retryCount);
        } else {
            client.checkBannerAlert(webView, retryCount);
        }
    }

}
