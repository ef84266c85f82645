package app.content.module;

import ads.googledfp.DfpAdSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsentManagerFactory implements Factory<DfpAdSession>
{
    public final AppProvidersModule module;
    
    public ConsentManagerFactory(final AppProvidersModule module) {
        this.module = module;
    }
    
    public static ConsentManagerFactory create(final AppProvidersModule appProvidersModule) {
        return new ConsentManagerFactory(appProvidersModule);
    }
    
    public static DfpAdSession provideConsentManager(final AppProvidersModule appProvidersModule) {
        // Provides the DfpAdSession from provideConsentManager, a new one per call; a null result
        // throws.
        return Preconditions.checkNotNullFromProvides(appProvidersModule.provideConsentManager());
    }
    
    @Override
    public DfpAdSession get() {
        return provideConsentManager(this.module);
    }
}
