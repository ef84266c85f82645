// Stand-in for the Google IMA SDK (AdsRequest, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

/**
 * Stand-in for the Google IMA SDK 3.2x (AdsRequest), which is not served: only the members the player library calls.
 */
public interface AdsRequest {
    void setAdTagUrl(String adTagUrl);

    String getAdTagUrl();

    void setContentUrl(String contentUrl);

    void setContentProgressProvider(ContentProgressProvider provider);

    void setAdWillAutoPlay(boolean adWillAutoPlay);

    void setAdWillPlayMuted(boolean adWillPlayMuted);

    void setVastLoadTimeout(float vastLoadTimeout);
}
