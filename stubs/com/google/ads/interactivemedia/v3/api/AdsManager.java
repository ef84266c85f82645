// Stand-in for the Google IMA SDK (AdsManager, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api;

import java.util.List;

/**
 * Stand-in for the Google IMA SDK 3.2x (AdsManager), which is not served: only the members the player library calls.
 */
public interface AdsManager {
    void init();

    void init(AdsRenderingSettings settings);

    void start();

    void pause();

    void resume();

    void skip();

    void discardAdBreak();

    void destroy();

    List<Float> getAdCuePoints();

    void addAdEventListener(AdEvent.AdEventListener listener);

    void removeAdEventListener(AdEvent.AdEventListener listener);

    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void removeAdErrorListener(AdErrorEvent.AdErrorListener listener);
}
