/*
 * Keeps one shared set of download listeners and delivers a single completion status to them.
 * Listeners are held in a HashSet, so adding one that is already present is ignored and returns
 * false. Adding or removing null is rejected with false. Once sendCallback has notified every
 * listener, the set is emptied, so listeners must register again for each download.
 */
package com.lansano.otpublisherssdk;

import com.lansano.otpublisherssdk.Logger.OTLogger;

import java.util.HashSet;
import java.util.Iterator;

public class OneTrustDataDownloadListenerSetter {

    public HashSet<OTPublishersSDK.OneTrustDataDownloadListener> oneTrustDataDownloadListenerHashSet = new HashSet<>();
    public static OneTrustDataDownloadListenerSetter instance = null;
    public String LOG_TAG = "OTPfListenerSetter";

    public void clearOtPrefetchListener() {
        OTLogger.debug(this.LOG_TAG, "clearOtPrefetchListener.");
        this.oneTrustDataDownloadListenerHashSet.clear();
    }

    /**
     * Creates the instance lazily on the first call. The synchronized method and the inner block
     * both lock the class, so two threads can't create separate instances.
     */
    public static synchronized OneTrustDataDownloadListenerSetter getInstance() {
        OneTrustDataDownloadListenerSetter oneTrustDataDownloadListenerSetter;
        synchronized (OneTrustDataDownloadListenerSetter.class) {
            if (instance == null) {
                instance = new OneTrustDataDownloadListenerSetter();
            }
            oneTrustDataDownloadListenerSetter = instance;
        }
        return oneTrustDataDownloadListenerSetter;
    }

    public boolean removeOtPrefetchListener(OTPublishersSDK.OneTrustDataDownloadListener oneTrustDataDownloadListener) {
        if (oneTrustDataDownloadListener == null) {
            OTLogger.debug(this.LOG_TAG, "PrefetchListener remove with null called.");
            return false;
        }
        boolean remove = this.oneTrustDataDownloadListenerHashSet.remove(oneTrustDataDownloadListener);
        OTLogger.debug(this.LOG_TAG, "Remove PrefetchListener, value = " + oneTrustDataDownloadListener + " removed? = " + remove);
        return remove;
    }

    public void sendCallback(DownloadCompleteStatus downloadCompleteStatus) {
        int size = this.oneTrustDataDownloadListenerHashSet.size();
        if (size > 0) {
            OTLogger.info(this.LOG_TAG, "Sending oneTrustDataDownload callback. oneTrustDataDownloadListener size = " + size);
            // The loop runs over a copy, so a listener that adds or removes listeners during its
            // callback doesn't disturb it. The clear that follows also drops any listener added
            // during the callbacks.
            Iterator<OTPublishersSDK.OneTrustDataDownloadListener> it = new HashSet<>(this.oneTrustDataDownloadListenerHashSet).iterator();
            while (it.hasNext()) {
                it.next().onDownloadComplete(downloadCompleteStatus);
            }
            getInstance().clearOtPrefetchListener();
            return;
        }
        OTLogger.debug(this.LOG_TAG, "Empty callback set. No oneTrustDataDownload callback.");
    }

    public boolean setOtPrefetchListener(OTPublishersSDK.OneTrustDataDownloadListener oneTrustDataDownloadListener) {
        if (oneTrustDataDownloadListener == null) {
            OTLogger.debug(this.LOG_TAG, "PrefetchListener set with null called.");
            return false;
        }
        OTLogger.debug(this.LOG_TAG, "Add PrefetchListener, value = " + oneTrustDataDownloadListener);
        return this.oneTrustDataDownloadListenerHashSet.add(oneTrustDataDownloadListener);
    }
}
