// Stand-in for the Google IMA SDK (AdsLoader, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Google IMA SDK 3.2x (AdsLoader), which is not served: only the members the player library calls.

 * The ad server answers no ads: every request ends in a LOAD error with an empty VAST response.
 */
public final class AdsLoader {

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }

    private final CopyOnWriteArrayList<AdsLoadedListener> loadedListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<AdErrorEvent.AdErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean released;

    AdsLoader() {
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void removeAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.remove(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.remove(listener);
    }

    public void requestAds(AdsRequest request) {
        final AdError error = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_EMPTY_RESPONSE,
                "No ads VAST response after one or more Wrappers.");
        handler.post(() -> {
            if (released) {
                return;
            }
            AdErrorEvent event = new AdErrorEvent() {
                @Override
                public AdError getError() {
                    return error;
                }

                @Override
                public Object getUserRequestContext() {
                    return null;
                }
            };
            for (AdErrorEvent.AdErrorListener listener : errorListeners) {
                listener.onAdError(event);
            }
        });
    }

    public void contentComplete() {
    }

    public void release() {
        released = true;
        loadedListeners.clear();
        errorListeners.clear();
    }
}
