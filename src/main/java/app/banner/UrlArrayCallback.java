/*
 * Takes a JSON array of URLs from a WebView script, appends its own URL, and stores the result in
 * the download controller's SharedPreferences. It also sets the flag that marks the download
 * method as called. It then passes the controller's URL array and the previously stored array to
 * ConsentUtils.downloadAndSyncFiles. When that returns false it starts the download; otherwise it
 * records an in-progress status, code 2, in the shared DownloadStatusManager.
 */
package app.banner;

import android.webkit.ValueCallback;

import com.lansano.otpublisherssdk.DownloadCompleteStatus;
import com.lansano.otpublisherssdk.DownloadStatus;
import com.lansano.otpublisherssdk.Logger.OTLogger;

import org.json.JSONArray;
import org.json.JSONException;

import consent.utils.ConsentUtils;

public class UrlArrayCallback implements ValueCallback<String> {

    /**
     * Download controller holding the stored URL array
     */
    public final DownloadController downloadController;

    /**
     * URL appended to the received URL array
     */
    public final String url;

    public UrlArrayCallback(DownloadController downloadController, String url) {
        this.downloadController = downloadController;
        this.url = url;
    }

    /**
     * Appends the URL to the received URL array and stores it.
     * Starts the download, or marks the download as in progress.
     */
    @Override
    public void onReceiveValue(String urlString) {
        OTLogger.h("OTWebView", "url array : " + urlString);
        // A null or undefined answer stores and starts nothing. Text that is not an array ends in
        // the logged JSONException branch.
        if (!ConsentUtils.isNullOrUndefined(urlString)) {
            try {
                JSONArray mUrlArray = new JSONArray(urlString);
                mUrlArray.put(url);
                OTLogger.h("OTWebView", "complete url array : " + mUrlArray);
                // The previous array is read before the new one is written, so the check below
                // gets the old value, or an empty string if none was stored.
                String prevArray = downloadController.preferenceHelper.sharedPreferences.getString("URL_ARRAY_TO_DOWNLOAD", "");
                OTLogger.h("OTWebView", "Previous url array : " + prevArray);
                downloadController.preferenceHelper.sharedPreferences.edit().putString("URL_ARRAY_TO_DOWNLOAD", mUrlArray.toString()).apply();
                downloadController.preferenceHelper.sharedPreferences.edit().putInt("OT_DOWNLOAD_ONE_TRUST_DATA_METHOD_CALLED", 1).apply();

                if (!ConsentUtils.downloadAndSyncFiles(DownloadController.getUrlArray(downloadController), prevArray)) {
                    downloadController.startDownload();
                } else {
                    DownloadStatusManager statusManager = DownloadStatusManager.getInstance();
                    DownloadStatus status = new DownloadStatus(new DownloadCompleteStatus(-1, "Download Status: Download in progress."), 2);
                    statusManager.logDownloadStatus("setDownloadStatus :  ", status);
                    statusManager.downloadStatus = status;
                }
            } catch (JSONException e) {
                OTLogger.f("OTWebView", "error while parsing url array with error =" + e.getMessage());
            }
        }
    }
}
