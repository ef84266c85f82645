// Stand-in for the Google IMA SDK (AdErrorEvent, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the Google IMA SDK 3.2x (AdErrorEvent), which is not served: only the members the player library calls.
 */
public interface AdErrorEvent {

    interface AdErrorListener {
        void onAdError(AdErrorEvent event);
    }

    AdError getError();

    Object getUserRequestContext();
}
