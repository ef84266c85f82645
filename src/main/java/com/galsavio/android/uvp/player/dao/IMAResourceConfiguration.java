package com.galsavio.android.uvp.player.dao;

import android.content.Context;

/**
 * Content with client-side (IMA) ads: metadata 600 holds the ad tag url.
 */
public class IMAResourceConfiguration extends BaseResourceConfiguration {

    public IMAResourceConfiguration(Context context, long id) {
        super(context, id, ResourceConfiguration.IMA_PROVIDER);
    }
}
