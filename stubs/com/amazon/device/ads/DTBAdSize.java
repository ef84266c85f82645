// Stand-in for Amazon Publisher Services bidding (com.amazon.device.ads, an ad service not rebuilt here):
// every bid request fails with "no fill" on the main looper. Only the members the app calls.
package com.amazon.device.ads;

public final class DTBAdSize {

    private final int width;
    private final int height;
    private final String slotUUID;

    public DTBAdSize(int width, int height, String slotUUID) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
    }
}
