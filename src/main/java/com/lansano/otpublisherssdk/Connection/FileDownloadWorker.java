/*
 * Runs as a WorkManager job that downloads a list of files, copies them into the app's files
 * directory, and records the outcome. doWork reads a base URL and a JSON array of file URLs from
 * its input data. It downloads each URL through ConsentSender into a map from URL to downloaded
 * file path, then copies each entry to a path built from its URL. The outcome goes into a shared
 * preferences file, and setDownloadStatus publishes it to the DownloadStatusManager singleton and
 * to the registered download listeners.
 */
package com.lansano.otpublisherssdk.Connection;

import core.LogMessageBuilder;

import core.remote.api.service.FileDownloadApi;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.banner.DownloadStatusManager;

import network.ConsentSender;

import com.lansano.otpublisherssdk.DownloadCompleteStatus;
import com.lansano.otpublisherssdk.DownloadStatus;
import com.lansano.otpublisherssdk.Logger.OTLogger;
import com.lansano.otpublisherssdk.OneTrustDataDownloadListenerSetter;

import consent.utils.ConsentUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;

public class FileDownloadWorker extends Worker {

    public Context context;

    public FileDownloadWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
    }

    /**
     * Sets the status on the DownloadStatusManager singleton before notifying listeners, so a
     * listener that reads the manager in its callback sees the new status. The listener setter
     * empties its set after sending, so each registered listener is told about one download only.
     */
    public final void setDownloadStatus(DownloadCompleteStatus downloadCompleteStatus, int statusCode) {
        DownloadStatusManager downloadStatusManager = DownloadStatusManager.getInstance();
        DownloadStatus downloadStatus = new DownloadStatus(downloadCompleteStatus, statusCode);
        downloadStatusManager.logStatus("setDownloadStatus :  ", downloadStatus);
        downloadStatusManager.status = downloadStatus;
        OneTrustDataDownloadListenerSetter.getInstance().sendCallback(downloadCompleteStatus);
    }

    @Override // androidx.work.ListenableWorker
    public ListenableWorker.Result doWork() {
        OTLogger.info("FDWorker", "do file download work");
        // fileEndPoint must hold the text of a JSON array of URLs, or the JSONArray constructor
        // below throws and the run is treated as failed.
        String baseUrl = getInputData().getString("ot_work_manager_base_url");
        String fileEndPoint = getInputData().getString("ot_work_manager_file_end_point");
        ConsentSender consentSender = new ConsentSender(this.context);
        // The ConsentSender calls below fill this map from each downloaded URL to the local path
        // of its file. A null map is the failure signal for every later step. With an empty URL
        // array the map stays empty but non-null, so the run still counts as a success.
        Map<String, String> downloadedFileHash = new HashMap<>();
        FileDownloadApi fileDownloadApi = consentSender.buildClient(baseUrl).create(FileDownloadApi.class);
        try {
            JSONArray urlArray = new JSONArray(fileEndPoint);
            for (int i = 0; i < urlArray.length(); i++) {
                String url = urlArray.get(i).toString();
                OTLogger.debug("NetworkCall", "DownloadURl = " + url);
                boolean isImage = false;
                if (!ConsentUtils.isNullOrEmpty(url)) {
                    String lowerCaseUrl = url.toLowerCase();
                    // Only the URL's ending is checked, ignoring case: ".../logo.PNG" counts as an
                    // image, while ".../logo.png?v=2" does not and goes to downloadFile, as does a
                    // null or empty URL.
                    isImage = lowerCaseUrl.endsWith(".png") || lowerCaseUrl.endsWith(".jpeg") || lowerCaseUrl.endsWith(".jpg")
                            || lowerCaseUrl.endsWith(".gif");
                }
                // A true result means the download failed.
                boolean downloadFailed;
                if (isImage) {
                    OTLogger.debug("NetworkCall", "Download image, Url = " + url);
                    downloadFailed = consentSender.downloadImage(downloadedFileHash, fileDownloadApi, url);
                } else {
                    OTLogger.debug("NetworkCall", "Download non image file, Url = " + url);
                    downloadFailed = consentSender.downloadFile(downloadedFileHash, fileDownloadApi, url);
                }
                // The first failed download stops the loop, so later URLs are not tried, and
                // dropping the map means no files are copied.
                if (downloadFailed) {
                    downloadedFileHash = null;
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception from parsing the array or from a download call ends up here and marks
            // the whole run as failed.
            OTLogger.error("NetworkCall",
                    LogMessageBuilder.newBuilder("error while evaluating URLArray").append(e.getMessage()).toString());
            downloadedFileHash = null;
        }
        if (downloadedFileHash != null) {
            OTLogger.info("FDWorker", "Download fiels success, file copies started.");
            Iterator<Map.Entry<String, String>> it = downloadedFileHash.entrySet().iterator();
            boolean allCopied = true;
            while (it.hasNext()) {
                Map.Entry<String, String> next = it.next();
                OTLogger.debug("FDWorker", LogMessageBuilder.newBuilder("Copy file - ").append(next.getKey()).toString());
                this.context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", 0);
                String key = next.getKey();
                File destinationFile;
                try {
                    String path = new URI(key).getPath();
                    String name = new File(path).getName();
                    String directoryPath = path.replace("/" + name, "").replace("/", "//");
                    File destinationDirectory = new File(this.context.getFilesDir() + directoryPath);
                    // The result of mkdirs isn't checked; if the directory is missing, opening the
                    // output stream below throws an IOException, and the copy counts as failed.
                    destinationDirectory.mkdirs();
                    // A ".json" name is stored with a ".js" extension, and a name ending in
                    // "location" gets ".js" appended, so ".../geo/location" becomes "location.js".
                    if (name.endsWith(".json")) {
                        name = name.replace(".json", ".js");
                    }
                    if (name.endsWith("location")) {
                        name = name + ".js";
                        OTLogger.debug("offlineDPath", "location url: " + key);
                    }
                    destinationFile = new File(destinationDirectory + "//" + name);
                } catch (URISyntaxException e) {
                    OTLogger.error("offlineDPath",
                            LogMessageBuilder.newBuilder("Getting dest file pathe failed = ").append(e.getMessage()).toString());
                    destinationFile = null;
                }
                File sourceFile = new File(next.getValue());
                boolean copied;
                if (destinationFile != null) {
                    try {
                        // A source file that no longer exists counts as a failed copy rather than
                        // raising an exception.
                        if (sourceFile.exists()) {
                            OTLogger.debug("offlineDPath", "Copy file to- " + destinationFile);
                            FileChannel inputChannel = null;
                            FileChannel outputChannel = null;
                            try {
                                inputChannel = new FileInputStream(sourceFile).getChannel();
                                // Opening the output stream truncates any file already at the
                                // destination, so a later run replaces the earlier copy.
                                outputChannel = new FileOutputStream(destinationFile).getChannel();
                                if (outputChannel != null && inputChannel != null) {
                                    outputChannel.transferFrom(inputChannel, 0L, inputChannel.size());
                                }
                            } finally {
                                if (inputChannel != null) {
                                    inputChannel.close();
                                }
                                if (outputChannel != null) {
                                    outputChannel.close();
                                }
                            }
                            copied = true;
                        } else {
                            copied = false;
                        }
                    } catch (IOException e) {
                        OTLogger.error("FDWorker", LogMessageBuilder.newBuilder("Error on copy files. url - ").append(next.getKey()).toString());
                        // An I/O error counts as a failed copy.
                        copied = false;
                    }
                } else {
                    copied = false;
                }
                // The first failed copy stops the loop. Files copied before it stay in place, but
                // the run is reported as failed.
                if (!copied) {
                    allCopied = false;
                    break;
                }
            }
            SharedPreferences.Editor edit = this.context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", 0).edit();
            if (!allCopied) {
                downloadedFileHash = null;
            }
            // Only a run where every download and every copy succeeded stores the timestamp and
            // sets OT_FILE_DOWNLOADED_STATUS to 1. The failure branch below reads that value to
            // tell whether an earlier good download exists.
            if (downloadedFileHash != null) {
                long currentTimeMillis = System.currentTimeMillis();
                OTLogger.info("FDWorker", "Resetting last downloaded timestamp. timestamp = " + currentTimeMillis);
                edit.putLong("LAST_DOWNLOADED_TIMESTAMP", currentTimeMillis).apply();
                edit.putLong("OT_FILE_DOWNLOADED_STATUS", 1L).apply();
            }
        }
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.lansano.otpublisherssdk.Internal.preference", 0);
        if (downloadedFileHash != null) {
            // The stored SHOULD_SHOW_BANNER value (false when absent) is copied into
            // APP_SHOULD_SHOW_BANNER as 1 or 0. OT_BANNER_SHOWN_TO_USER is written as 0 only when
            // it was never stored (read as -1), so an existing value is kept.
            boolean showBanner = sharedPreferences.getBoolean("SHOULD_SHOW_BANNER", false);
            OTLogger.info("FDWorker", "Evaluated show banner value - " + showBanner);
            if (showBanner) {
                OTLogger.info("FDWorker", "Set App should show banner true.");
                sharedPreferences.edit().putInt("APP_SHOULD_SHOW_BANNER", 1).apply();
            } else {
                OTLogger.info("FDWorker", "Set App should show banner false.");
                sharedPreferences.edit().putInt("APP_SHOULD_SHOW_BANNER", 0).apply();
                if (sharedPreferences.getInt("OT_BANNER_SHOWN_TO_USER", -1) == -1) {
                    OTLogger.info("FDWorker", "Set is banner shown to false.");
                    sharedPreferences.edit().putInt("OT_BANNER_SHOWN_TO_USER", 0).apply();
                }
            }
            OTLogger.info("FDWorker", "Download Status: Download Successful.");
            setDownloadStatus(new DownloadCompleteStatus(1, "Download Status: Download Successful."), 4);
        } else {
            // A failed run reports status 1 when an earlier run stored OT_FILE_DOWNLOADED_STATUS
            // as 1, and -1 otherwise. Both cases pass code 3, where a success passes 4.
            long fileDownloadedStatus = sharedPreferences.getLong("OT_FILE_DOWNLOADED_STATUS", -1L);
            OTLogger.debug("FDWorker", "File download status = " + fileDownloadedStatus);
            DownloadCompleteStatus downloadCompleteStatus;
            if (fileDownloadedStatus > 0) {
                OTLogger.info("FDWorker", "Download Status: Download Interrupted. Cache Exists.");
                downloadCompleteStatus = new DownloadCompleteStatus(1, "Download Status: Download Interrupted. Cache Exists.");
            } else {
                OTLogger.info("FDWorker", "Download Status: Download Interrupted. Cache doesn't Exist");
                downloadCompleteStatus = new DownloadCompleteStatus(-1, "Download Status: Download Interrupted. Cache doesn't Exist");
            }
            setDownloadStatus(downloadCompleteStatus, 3);
        }
        return ListenableWorker.Result.c();
    }
}
