/*
 * Prepares the banner WebView. It reads an HTML template from assets and fills its placeholders
 * with the script source, the application id, stored cookie data and a toggle call chosen by
 * banner mode. It also enables JavaScript and DOM storage on the WebView.
 */
package app.banner;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lansano.otpublisherssdk.Logger.OTLogger;

import java.io.IOException;
import java.io.InputStream;

import consent.utils.ConsentUtils;

public class WebViewUtils {
    public Context context;

    public WebViewUtils(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the asset cannot be opened or read. The bytes are decoded with the
     * platform default charset.
     */
    public String readAsset(String fileName) {
        String fileString = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            byte[] buffer = new byte[is.available()];
            OTLogger.a(Log.VERBOSE, "WVLUtils", "bytes read for Asset file : " + is.read(buffer));
            is.close();
            fileString = new String(buffer);
        } catch (IOException ex) {
            OTLogger.f("WVLUtils", "File read error = " + ex.getMessage());
        }
        return fileString;
    }

    /**
     * In mode 2 the script tag carries the application id as data-domain-script. So the script
     * placeholder is first replaced with that tag, and then the id placeholder is replaced with
     * appId. In other modes the script placeholder becomes a plain tag with no id. In both cases
     * the script-content placeholder is filled with jsContent afterwards, which works only because
     * the tag holding it has already been inserted.
     */
    public String buildHtml(String html, String jsContent, String appId, boolean skipCookieCheck, int bannerMode, boolean isToggleInfoDisplay) {
        String placeHolder = "<!-- OT_JS_SCRIPT_TO_REPLACE -->";
        String replaceString = appId;
        if (bannerMode == 2) {
            html = html.replace("<!-- OT_JS_SCRIPT_TO_REPLACE -->",
                    "<script src=\"OT_JS_CONTENT_TO_REPLACE\" type=\"text/javascript\" charset=\"UTF-8\" data-domain-script=\"OT_APPLICATION_ID_TO_REPLACE\"></script>");
            placeHolder = "OT_APPLICATION_ID_TO_REPLACE";
        } else {
            replaceString = "<script src=\"OT_JS_CONTENT_TO_REPLACE\" type=\"text/javascript\" charset=\"UTF-8\"></script>";
        }
        html = html.replace(placeHolder, replaceString);
        html = html.replace("OT_JS_CONTENT_TO_REPLACE", jsContent);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Stored cookie data is injected unless skipCookieCheck is set or the value is null or
        // undefined. The value goes in unquoted as the argument of JSON.parse, inside a script
        // that first creates the page's global object if it is missing.
        if (!skipCookieCheck && sharedPref.contains("completeOptanonCookie")) {
            String otCookieData = sharedPref.getString("completeOptanonCookie", null);
            OTLogger.h("WVLUtils", "cookie value = " + otCookieData);
            if (!ConsentUtils.isNullOrUndefined(otCookieData)) {
                String cookCallBack = "<script>\n         if (!window.OneTrust) {\n             window.OneTrust = {\n               otCookieData: [],\n             };\n         }\n             window.OneTrust.otCookieData =  JSON.parse(OT_COOKIE_DATA_TO_REPLACE);\n     </script>"
                        .replace("OT_COOKIE_DATA_TO_REPLACE", otCookieData);
                html = html.replace("<!-- OT_COOKIE_DATA_TO_REPLACE -->", cookCallBack);
            }
        }
        // Mode 2 inserts the toggle call only when isToggleInfoDisplay is set, and otherwise
        // leaves the placeholder comment in place. Other modes always insert the call, guarded by
        // the alert-box-closed check.
        if (bannerMode == 2) {
            if (isToggleInfoDisplay) {
                html = html.replace("/* OT_OPTANON_TOGGLE_INFO_DISPLAY_TO_REPLACE */", "Optanon.ToggleInfoDisplay();");
            }
        } else {
            html = html.replace("/* OT_OPTANON_TOGGLE_INFO_DISPLAY_TO_REPLACE */",
                    "if(OneTrust.IsAlertBoxClosedAndValid()) {\n                                Optanon.ToggleInfoDisplay();\n                            }");
        }
        return html;
    }

    public void configureWebView(WebView webView) {
        // Clears the cache, disk files included, each time the WebView is configured.
        webView.clearCache(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
    }
}
