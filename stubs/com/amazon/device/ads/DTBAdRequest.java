// Stand-in for Amazon Publisher Services bidding (com.amazon.device.ads, an ad service not rebuilt here):
// every bid request fails with "no fill" on the main looper. Only the members the app calls.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public final class DTBAdRequest {

    private List<DTBAdSize> sizes = Arrays.asList();

    public void setSizes(DTBAdSize... adSizes) {
        sizes = Arrays.asList(adSizes);
    }

    /** No bid service here: the request fails with "no fill" on the main looper. */
    public void loadAd(DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new AdError("No fill for " + sizes.size() + " slot(s)")));
    }
}
