// Stand-in for the Google IMA SDK (AdsRenderingSettings, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api;

import java.util.List;

/**
 * Stand-in for the Google IMA SDK 3.2x (AdsRenderingSettings), which is not served: only the members the player library calls.
 */
public interface AdsRenderingSettings {
    void setBitrateKbps(int bitrate);

    int getBitrateKbps();

    void setMimeTypes(List<String> mimeTypes);

    void setLoadVideoTimeout(int loadVideoTimeout);

    void setEnablePreloading(boolean enablePreloading);

    void setDisableUi(boolean disableUi);
}
