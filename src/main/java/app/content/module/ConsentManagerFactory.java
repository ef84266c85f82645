/*
 * Supplies the SessionSelector binding by delegating to AppProvidersModule.provideConsentManager.
 * No other inputs are needed, so the factory holds only the module.
 */
package app.content.module;

import ads.googledfp.SessionSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsentManagerFactory implements Factory<SessionSelector>
{
    public final AppProvidersModule module;
    
    public ConsentManagerFactory(final AppProvidersModule module) {
        this.module = module;
    }
    
    public static ConsentManagerFactory create(final AppProvidersModule appProvidersModule) {
        return new ConsentManagerFactory(appProvidersModule);
    }
    
    public static SessionSelector provideConsentManager(final AppProvidersModule appProvidersModule) {
        // Provides the SessionSelector from provideConsentManager, a new one per call; a null result
        // throws.
        return Preconditions.checkNotNullFromProvides(appProvidersModule.provideConsentManager());
    }
    
    @Override
    public SessionSelector get() {
        // Nothing is cached here, so consecutive get() calls return different SessionSelector
        // instances.
        return provideConsentManager(this.module);
    }
}
