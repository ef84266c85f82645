// Stand-in for the Google IMA SDK (ImaSdkFactory, not served): only the members the player library calls; the ad server answers no ads.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.List;

/**
 * Stand-in for the Google IMA SDK 3.2x (ImaSdkFactory), which is not served: only the members the player library calls.
 */
public final class ImaSdkFactory {
    private static ImaSdkFactory instance;

    private ImaSdkFactory() {
    }

    public static synchronized ImaSdkFactory getInstance() {
        if (instance == null) {
            instance = new ImaSdkFactory();
        }
        return instance;
    }

    public static AdDisplayContainer createAdDisplayContainer(ViewGroup container, VideoAdPlayer player) {
        return new AdDisplayContainer(container, player);
    }

    public ImaSdkSettings createImaSdkSettings() {
        // Only the redirect limit is kept; the other setters drop their values, which the real SDK
        // settings keep.
        return new ImaSdkSettings() {
            private int maxRedirects = 4;

            @Override
            public void setPlayerType(String playerType) {
            }

            @Override
            public void setPlayerVersion(String playerVersion) {
            }

            @Override
            public void setLanguage(String language) {
            }

            @Override
            public void setMaxRedirects(int maxRedirects) {
                this.maxRedirects = maxRedirects;
            }

            @Override
            public int getMaxRedirects() {
                return maxRedirects;
            }

            @Override
            public void setDebugMode(boolean debugMode) {
            }

            @Override
            public void setAutoPlayAdBreaks(boolean autoPlayAdBreaks) {
            }

            @Override
            public void setRestrictToCustomPlayer(boolean restrictToCustomPlayer) {
            }
        };
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest() {
            private String adTagUrl;

            @Override
            public void setAdTagUrl(String adTagUrl) {
                this.adTagUrl = adTagUrl;
            }

            @Override
            public String getAdTagUrl() {
                return adTagUrl;
            }

            // This and the setters below ignore their arguments, so only the ad tag URL survives,
            // unlike the real request.
            @Override
            public void setContentUrl(String contentUrl) {
            }

            @Override
            public void setContentProgressProvider(ContentProgressProvider provider) {
            }

            @Override
            public void setAdWillAutoPlay(boolean adWillAutoPlay) {
            }

            @Override
            public void setAdWillPlayMuted(boolean adWillPlayMuted) {
            }

            @Override
            public void setVastLoadTimeout(float vastLoadTimeout) {
            }
        };
    }

    public AdsRenderingSettings createAdsRenderingSettings() {
        return new AdsRenderingSettings() {
            private int bitrate = -1;

            @Override
            public void setBitrateKbps(int bitrate) {
                this.bitrate = bitrate;
            }

            @Override
            public int getBitrateKbps() {
                return bitrate;
            }

            @Override
            public void setMimeTypes(List<String> mimeTypes) {
            }

            @Override
            public void setLoadVideoTimeout(int loadVideoTimeout) {
            }

            @Override
            public void setEnablePreloading(boolean enablePreloading) {
            }

            @Override
            public void setDisableUi(boolean disableUi) {
            }
        };
    }

    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        // Settings and container are ignored; every requestAds on this loader ends in an
        // empty-VAST LOAD error instead of reaching an ad server.
        return new AdsLoader();
    }
}
