/*
 * Only fixes the provider to the platform constant; context, id and all other state live in
 * BaseResourceConfiguration.
 */
package com.galsavio.android.uvp.player.dao;

import android.content.Context;

/**
 * Platform content.
 */
public class PlatformResourceConfiguration extends BaseResourceConfiguration {

    public PlatformResourceConfiguration(Context context, long id) {
        super(context, id, ResourceConfiguration.PLATFORM_PROVIDER);
    }
}
