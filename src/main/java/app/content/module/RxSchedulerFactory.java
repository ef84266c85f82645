/*
 * Supplies the FeatureProvider binding from ReactiveModule, which needs no dependencies, so the
 * factory holds only the module. Each get() calls FeatureProviders.create() again through
 * provideRxScheduler, and a null from it is rejected with a NullPointerException.
 */
package app.content.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import featureflag.FeatureProvider;

public final class RxSchedulerFactory implements Factory<FeatureProvider> {
    public final ReactiveModule module;

    public RxSchedulerFactory(ReactiveModule module) {
        this.module = module;
    }

    @Override
    public FeatureProvider get() {
        return provideRxScheduler(module);
    }

    public static RxSchedulerFactory create(ReactiveModule module) {
        return new RxSchedulerFactory(module);
    }

    public static FeatureProvider provideRxScheduler(ReactiveModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRxScheduler());
    }
}
