/*
 * Only fixes the provider to the URL constant; context, id and all other state live in
 * BaseResourceConfiguration.
 */
package com.galsavio.android.uvp.player.dao;

import android.content.Context;

/**
 * Content played from a url (metadata 103).
 */
public class URLResourceConfiguration extends BaseResourceConfiguration {

    public URLResourceConfiguration(Context context, long id) {
        super(context, id, ResourceConfiguration.URL_PROVIDER);
    }
}
