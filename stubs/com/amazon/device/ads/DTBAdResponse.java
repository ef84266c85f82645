// Stand-in for Amazon Publisher Services bidding (com.amazon.device.ads, an ad service not rebuilt here):
// every bid request fails with "no fill" on the main looper. Only the members the app calls.
package com.amazon.device.ads;

/** A bid response; this stand-in never produces one. */
public final class DTBAdResponse {

    private DTBAdResponse() {
    }
}
