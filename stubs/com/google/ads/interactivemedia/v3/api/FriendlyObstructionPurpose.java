// Stand-in for the Google IMA SDK (FriendlyObstructionPurpose, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the Google IMA SDK 3.2x (FriendlyObstructionPurpose), which is not served: only the members the player library calls.
 */
public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
