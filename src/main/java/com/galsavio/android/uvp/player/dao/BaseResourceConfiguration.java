package com.galsavio.android.uvp.player.dao;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A resource configuration the application fills in; the player maps it to a
 * ResourceConfiguration (ResourceConfigurationMapper) before playing it. Each subclass names the
 * provider it is meant for.
 */
public abstract class BaseResourceConfiguration implements ResourceConfigurationInterface {

    private Context context;
    private final long id;
    private int provider;
    private View videoSurface;
    private boolean localAsset;
    private boolean played;
    private boolean vr360;
    private final Map<Integer, Object> metadata = new HashMap<>();

    protected BaseResourceConfiguration(Context context, long id, int provider) {
        this.context = context;
        this.id = id;
        this.provider = provider;
    }

    public Context getContext() {
        return context;
    }

    public long getId() {
        return id;
    }

    public int getProvider() {
        return provider;
    }

    @Override
    public void setProvider(int provider) {
        this.provider = provider;
    }

    @Override
    public View getVideoSurface() {
        return videoSurface;
    }

    @Override
    public void setVideoSurface(View surface) {
        this.videoSurface = surface;
    }

    @Override
    public Object getMetadata(Integer key) {
        return metadata.get(key);
    }

    /**
     * A null value removes the key.
     */
    @Override
    public void setMetadata(Integer key, Object value) {
        if (value == null) {
            metadata.remove(key);
        } else {
            metadata.put(key, value);
        }
    }

    public Set<Integer> getMetadataKeys() {
        return new java.util.HashSet<>(metadata.keySet());
    }

    public boolean isLocalAsset() {
        return localAsset;
    }

    public void setLocalAssetFlag(boolean localAsset) {
        this.localAsset = localAsset;
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }

    public boolean isVr360() {
        return vr360;
    }

    public void setVr360(boolean vr360) {
        this.vr360 = vr360;
    }

    /**
     * Lets go of the context, surface and metadata once the player has taken them over.
     */
    public void clear() {
        metadata.clear();
        videoSurface = null;
        context = null;
    }
}
