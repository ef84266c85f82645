/*
 * Only fixes the provider to the VAST constant; context, id and all other state live in
 * BaseResourceConfiguration.
 */
package com.galsavio.android.uvp.player.dao;

import android.content.Context;

/**
 * Content with VAST ads.
 */
public class VASTResourceConfiguration extends BaseResourceConfiguration {

    public VASTResourceConfiguration(Context context, long id) {
        super(context, id, ResourceConfiguration.VAST_PROVIDER);
    }
}
