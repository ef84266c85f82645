// Stand-in for the Google IMA SDK (ContentProgressProvider, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the Google IMA SDK 3.2x (ContentProgressProvider), which is not served: only the members the player library calls.
 */
public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
