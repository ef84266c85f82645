// Stand-in for the Google IMA SDK (AdPodInfo, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the Google IMA SDK 3.2x (AdPodInfo), which is not served: only the members the player library calls.
 */
public interface AdPodInfo {
    int getTotalAds();
    int getAdPosition();
    int getPodIndex();
    double getMaxDuration();
    double getTimeOffset();
    boolean isBumper();
}
