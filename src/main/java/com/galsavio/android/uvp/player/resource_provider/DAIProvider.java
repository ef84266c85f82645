package com.galsavio.android.uvp.player.resource_provider;

import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.resource_provider.dao.AbstractResourceProvider;

/**
 * Server-side ad insertion (DAI): the stream and its ads come from the ad server's stream request,
 * which the IMA SDK in this build does not offer, so loading reports a provider error.
 */
public final class DAIProvider extends AbstractResourceProvider {

    @Override
    public void loadContent(String playerId, ResourceConfiguration resourceConfiguration) throws Exception {
        throw new ResourceProviderException("DAI Stream Request Error", null);
    }

    @Override
    public boolean isSSAI() {
        return true;
    }
}
