// Stand-in for Amazon Publisher Services bidding (com.amazon.device.ads, an ad service not rebuilt here):
// every bid request fails with "no fill" on the main looper. Only the members the app calls.
package com.amazon.device.ads;

public interface DTBAdCallback {

    void onSuccess(DTBAdResponse response);

    void onFailure(AdError error);
}
