// Stand-in for the Google IMA SDK (AdMediaInfo, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the Google IMA SDK 3.2x (AdMediaInfo), which is not served: only the members the player library calls.
 */
public final class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
