// Stand-in for Amazon Publisher Services bidding (com.amazon.device.ads, an ad service not rebuilt here):
// every bid request fails with "no fill" on the main looper. Only the members the app calls.
package com.amazon.device.ads;

public final class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
