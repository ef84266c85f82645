// Stand-in for the Google IMA SDK (ImaSdkSettings, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the Google IMA SDK 3.2x (ImaSdkSettings), which is not served: only the members the player library calls.
 */
public interface ImaSdkSettings {
    void setPlayerType(String playerType);

    void setPlayerVersion(String playerVersion);

    void setLanguage(String language);

    void setMaxRedirects(int maxRedirects);

    int getMaxRedirects();

    void setDebugMode(boolean debugMode);

    void setAutoPlayAdBreaks(boolean autoPlayAdBreaks);

    void setRestrictToCustomPlayer(boolean restrictToCustomPlayer);
}
