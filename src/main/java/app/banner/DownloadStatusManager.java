/*
 * Holds one process-wide download status, which callers such as UrlArrayCallback overwrite
 * directly, and logs a status's fields under the download-stage tag.
 */
package app.banner;

import com.lansano.otpublisherssdk.DownloadCompleteStatus;
import com.lansano.otpublisherssdk.DownloadStatus;
import com.lansano.otpublisherssdk.Logger.OTLogger;

public class DownloadStatusManager {
    public static DownloadStatusManager instance;
    public String tag = "OTDataDownloadStage";
    /**
     * Until something replaces it, the status has completion code -1 with an undefined message and
     * status -1.
     */
    public DownloadStatus downloadStatus = new DownloadStatus(new DownloadCompleteStatus(-1, "Download Status: UNDEFINED"), -1);

    /**
     * The method is synchronized, so concurrent first calls share the single lazily created
     * instance.
     */
    public static synchronized DownloadStatusManager getInstance() {
        if (instance == null) {
            instance = new DownloadStatusManager();
        }
        return instance;
    }

    public final void logDownloadStatus(String method, DownloadStatus downloadStatus) {
        if (downloadStatus != null) {
            OTLogger.b(tag, " methdod = + " + method + " DownloadStatus = "
                    + downloadStatus.getDownloadStatus() + " Download complete Status = " + downloadStatus.getDownloadCompleteStatus()
                    + " message = " + downloadStatus.getMessage());
        } else {
            OTLogger.b(tag, "getDownloadStatus = downloadStatus is null");
        }
    }
}
