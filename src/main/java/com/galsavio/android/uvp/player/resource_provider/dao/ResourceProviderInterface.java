package com.galsavio.android.uvp.player.resource_provider.dao;

import android.view.View;

import com.galsavio.android.uvp.player.dao.ResourceConfiguration;

import java.util.Map;

/**
 * A source of content and ads for a player: it loads the resource, reports content and ad
 * positions and takes the playback commands that concern ads.
 */
public interface ResourceProviderInterface {

    void loadContent(String playerId, ResourceConfiguration resourceConfiguration) throws Exception;

    void start(String playerId);

    void stop(String playerId);

    void pause();

    void resume();

    boolean isPaused();

    String getId();

    int getMinSdk();

    long getContentPosition();

    long getContentDuration();

    long getAdPosition();

    long getAdDuration();

    boolean isInAd();

    boolean isInAdPod();

    boolean isInAdSnap();

    boolean isSSAI();

    void setInAd(boolean isInAd);

    void setInAdPod(boolean isInAdPod);

    long seekTo(long position, boolean inAdBreak);

    boolean skipAd();

    void skipNextAdPod();

    void disableAdPostroll();

    void adjustBitrate();

    void onAdClicked();

    void replaceAdTagParameters(Map<String, String> overrides);

    void replaceOverlays(View item);
}
