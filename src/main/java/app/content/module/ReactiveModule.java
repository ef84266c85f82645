/*
 * Provides a FeatureProvider obtained from FeatureProviders.create() on each call.
 */
package app.content.module;

import featureflag.FeatureProvider;
import features.FeatureProviders;

public final class ReactiveModule {

    public final FeatureProvider provideRxScheduler() {
        return FeatureProviders.create();
    }

}
