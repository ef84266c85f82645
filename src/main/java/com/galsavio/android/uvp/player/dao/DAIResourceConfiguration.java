/*
 * Only fixes the provider to the DAI constant; context, id and all other state live in
 * BaseResourceConfiguration.
 */
package com.galsavio.android.uvp.player.dao;

import android.content.Context;

/**
 * Content with server-side (DAI) ads.
 */
public class DAIResourceConfiguration extends BaseResourceConfiguration {

    public DAIResourceConfiguration(Context context, long id) {
        super(context, id, ResourceConfiguration.DAI_PROVIDER);
    }
}
