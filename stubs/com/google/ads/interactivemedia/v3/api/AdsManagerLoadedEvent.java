// Stand-in for the Google IMA SDK (AdsManagerLoadedEvent, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the Google IMA SDK 3.2x (AdsManagerLoadedEvent), which is not served: only the members the player library calls.
 */
public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();

    Object getUserRequestContext();
}
