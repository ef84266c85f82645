// Stand-in for the Google IMA SDK (Ad, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the Google IMA SDK 3.2x (Ad), which is not served: only the members the player library calls.
 */
public interface Ad {
    String getAdId();
    String getCreativeId();
    String getCreativeAdId();
    String getAdSystem();
    String getTitle();
    String getDescription();
    String getContentType();
    String getAdvertiserName();
    String getDealId();
    String getSurveyUrl();
    String getTraffickingParameters();
    String[] getAdWrapperIds();
    String[] getAdWrapperSystems();
    String[] getAdWrapperCreativeIds();
    double getDuration();
    int getWidth();
    int getHeight();
    int getVastMediaWidth();
    int getVastMediaHeight();
    int getVastMediaBitrate();
    boolean isSkippable();
    boolean isLinear();
    AdPodInfo getAdPodInfo();
}
