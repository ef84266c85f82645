package com.galsavio.android.uvp.player.dao;

import android.content.Context;

/**
 * Content played through a custom provider (metadata 1000).
 */
public class CustomResourceConfiguration extends BaseResourceConfiguration {

    public CustomResourceConfiguration(Context context, long id) {
        super(context, id, ResourceConfiguration.CUSTOM_PROVIDER);
    }
}
