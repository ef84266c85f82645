/*
 * Runs the banner page in a WebView and reports to a WebViewCallback whether the banner should be
 * shown. When the initial page finishes, mode 2 polls the loaded script with checkBannerLoaded;
 * any other mode polls the show script with checkBannerAlert. A result that cannot be used goes to
 * scheduleRetry, which posts a BannerRetryTask every 500 ms until the cap for mode 1 or mode 2 is
 * reached, and then reports false. Navigation requests are not loaded but passed to the listener,
 * and load errors are reported through onLoadComplete.
 */
package app.banner;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lansano.otpublisherssdk.Logger.OTLogger;

import consent.utils.ConsentUtils;
import consent.utils.WebViewCallback;

public class BannerWebViewClient extends WebViewClient {

    /**
     * Callback notified about banner state, load errors and URL loading
     */
    public WebViewCallback listener;

    /**
     * Current banner mode in which SDK is initialised, this would decide how the banner status evaluated.
     */
    public int bannerMode;

    /**
     * Flag to force loading the banner
     */
    public boolean forceLoad;

    /**
     * Script evaluating whether the banner is loaded
     */
    public String bannerLoadedScript;

    /**
     * Script evaluating whether the banner should be shown
     */
    public String bannerShowScript;

    /**
     * Constructor initializing all the class variables.
     *
     * @param listener   : callback notified about banner state, load errors and URL loading
     * @param bannerMode :Current banner mode in which SDK is initialised, this would decide how the banner status evaluated.
     * @param forceLoad  : Do you want to force load sdk banner
     */
    public BannerWebViewClient(WebViewCallback listener, int bannerMode, boolean forceLoad) {
        this.listener = listener;

        this.bannerMode = bannerMode;
        this.forceLoad = forceLoad;
        // Only checkBannerLoaded evaluates this script, so it is used only in mode 2.
        this.bannerLoadedScript = "OneTrust.GetDomainData().IsBannerLoaded";

        OTLogger.h("OTWebViewClient", "force load banner = " + forceLoad);

        // Without forceLoad, the show script also needs the negated IsAlertBoxClosedAndValid()
        // check to pass before it yields true.
        if (forceLoad) {
            bannerShowScript = "OneTrust.GetDomainData().ShowAlertNotice";
        } else {
            bannerShowScript = "OneTrust.GetDomainData().ShowAlertNotice && !OneTrust.IsAlertBoxClosedAndValid()";
        }
    }

    /**
     * Callers pass the count already incremented. Mode 1 stops after ten evaluations: the first
     * check at 0, then retries 1 to 9, after which scheduleRetry(10) reports (false, false). Mode
     * 2 allows 30 evaluations, about 14.5 s of delay, and reports (false, true). That is the only
     * place in this code where the second flag is true. Any other mode has no cap here.
     */
    public static void scheduleRetry(BannerWebViewClient client, WebView webView, int retryCount) {
        if ((client.bannerMode == 1 && retryCount >= 10)) {
            OTLogger.h("OTWebViewClient", "Max retry = 10 completed. Closing sdk activity");
            client.listener.onBannerStateChanged(false, false);
        } else if (client.bannerMode == 2 && retryCount >= 30) {
            OTLogger.h("OTWebViewClient", "Max retry = 30 completed. Closing sdk activity");
            client.listener.onBannerStateChanged(false, true);
        } else {
            // The no-argument Handler binds to the calling thread's Looper. WebView result
            // callbacks arrive on the UI thread, so the retries run there as well.
            new Handler().postDelayed(new BannerRetryTask(client, retryCount, webView), 500L);
        }
    }

    /**
     * Mode 2 check. A "true" answer either reports success at once when forceLoad is set, or
     * chains a run of the show script whose answer BannerLoadCallback reports. A null, undefined
     * or non-"true" answer schedules the next retry.
     */
    public final void checkBannerLoaded(WebView webView, int retryCount) {
        webView.evaluateJavascript(bannerLoadedScript, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String isLoaded) {
                OTLogger.h("OTWebViewClient", "Banner loaded = " + isLoaded);
                if (!ConsentUtils.isNullOrUndefined(isLoaded)) {
                    if ("true".equalsIgnoreCase(isLoaded)) {
                        if (forceLoad) {
                            listener.onBannerStateChanged(true, false);
                        } else {
                            webView.evaluateJavascript(bannerShowScript, new BannerLoadCallback(BannerWebViewClient.this));
                        }
                        // Returning here stops a success from also scheduling a retry below.
                        return;
                    }
                } else {
                    OTLogger.b("OTWebViewClient", "Got null on evaluating = " + bannerLoadedScript);
                }
                scheduleRetry(BannerWebViewClient.this, webView, retryCount + 1);
            }
        });
    }

    /**
     * Unlike checkBannerLoaded, any defined answer here is final: "true" reports (true, false) and
     * every other defined value reports (false, false). Only a null or undefined result is
     * retried.
     */
    public final void checkBannerAlert(WebView webView, int retryCount) {
        webView.evaluateJavascript(bannerShowScript, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String showBanner) {
                OTLogger.h("OTWebViewClient", "Banner loaded = " + showBanner);
                if (!ConsentUtils.isNullOrUndefined(showBanner)) {
                    if ("true".equalsIgnoreCase(showBanner)) {
                        listener.onBannerStateChanged(true, false);
                    } else {
                        listener.onBannerStateChanged(false, false);
                    }
                } else {
                    scheduleRetry(BannerWebViewClient.this, webView, retryCount + 1);
                }
            }
        });
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        OTLogger.h("OTWebViewClient", "onPageFinished url = " + url);

        if (!ConsentUtils.isNullOrUndefined(url)
                && ("ot://ignored".equalsIgnoreCase(url) || url.startsWith("file://"))) {
            if (bannerMode == 2) {
                OTLogger.b("OTWebViewClient", "initial page finish called, evaluating banner load status");
                checkBannerLoaded(webView, 0);
            } else {
                checkBannerAlert(webView, 0);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        OTLogger.h("OTWebViewClient", "onPageStarted, url = " + url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        OTLogger.f("OTWebViewClient", "failed to load url = " + failingUrl + ", errorCode = "
                + errorCode + ", description = " + description);
        // A failed load is reported as load completion, so the listener stops waiting for the
        // page.
        listener.onLoadComplete();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        OTLogger.b("OTWebViewClient", "request url : " + request.getUrl().toString());
        // Both interception overrides only log the request and keep the default handling.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        OTLogger.b("OTWebViewClient", "request : " + url);
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        OTLogger.h("OTWebViewClient", "shouldOverrideUrlLoading, request ");
        if (request != null) {
            OTLogger.h("OTWebViewClient", "shouldOverrideUrlLoading, request url = " + request.getUrl());
            if (listener != null)
                listener.onPageFinished(view, String.valueOf(request.getUrl()));
        }
        // Returning true stops the WebView from navigating. The URL only reaches the listener's
        // onPageFinished, and nothing happens when the listener is null.
        return true;
    }

    /**
     * The String overload, used on older platform versions, behaves the same as the request
     * overload.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        OTLogger.h("OTWebViewClient", "shouldOverrideUrlLoading, url = " + url);

        if (listener != null)
            listener.onPageFinished(view, url);
        return true;
    }
}
