// Stand-in for Amazon Publisher Services bidding (com.amazon.device.ads, an ad service not rebuilt here):
// every bid request fails with "no fill" on the main looper. Only the members the app calls.
package com.amazon.device.ads;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class DTBAdUtil {

    public static final DTBAdUtil INSTANCE = new DTBAdUtil();

    private DTBAdUtil() {
    }

    /** A request builder carrying the bid's key-values; a response of this stand-in carries none. */
    public AdManagerAdRequest.Builder createAdManagerAdRequestBuilder(DTBAdResponse response) {
        return new AdManagerAdRequest.Builder();
    }
}
