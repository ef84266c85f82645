package com.galsavio.android.uvp.player.dao;

import android.view.View;

/**
 * A resource to play: its provider, its surface and its metadata by numeric key (see the keys
 * of ResourceConfiguration).
 */
public interface ResourceConfigurationInterface {

    Object getMetadata(Integer key);

    void setMetadata(Integer key, Object value);

    void setProvider(int provider);

    View getVideoSurface();

    void setVideoSurface(View surface);
}
