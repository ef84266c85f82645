// Stand-in for the Google IMA SDK (FriendlyObstruction, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api;

import android.view.View;

/**
 * Stand-in for the Google IMA SDK 3.2x (FriendlyObstruction), which is not served: only the members the player library calls.
 */
public interface FriendlyObstruction {
    View getView();

    FriendlyObstructionPurpose getPurpose();

    String getDetailedReason();
}
