package com.galsavio.android.uvp.player.core.dao;

import android.view.View;

/**
 * An inline player instance bound to a video surface.
 */
public interface UVPInlineInterface {

    void createInstance(String playerId, View videoSurface);

    void resumeInstance(String playerId);

    void resumeInstance(String playerId, View videoSurface);
}
