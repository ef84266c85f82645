/*
 * Assembles a ConsentManager from an AdManager, a TrackingContext and a SharedPreferences through
 * ConsentModule.newConsentManager. get() resolves the three providers in that order and then calls
 * the static provideConsentManager, which constructs a new manager each time. The preferences
 * provider carries no qualifier, so which preferences file arrives depends on what provider this
 * factory is given.
 */
package app.content.module;

import android.content.SharedPreferences;
import app.ads.AdManager;
import consent.ConsentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tracking.TrackingContext;

public final class ConsentManagerFactory2 implements Factory<ConsentManager> {
    public final ConsentModule module;

    public final Provider<AdManager> adManagerProvider;

    public final Provider<TrackingContext> trackingContextProvider;

    public final Provider<SharedPreferences> consentPreferencesProvider;

    public ConsentManagerFactory2(ConsentModule module, Provider<AdManager> adManagerProvider,
            Provider<TrackingContext> trackingContextProvider,
            Provider<SharedPreferences> consentPreferencesProvider) {
        this.module = module;
        this.adManagerProvider = adManagerProvider;
        this.trackingContextProvider = trackingContextProvider;
        this.consentPreferencesProvider = consentPreferencesProvider;
    }

    @Override
    public ConsentManager get() {
        return provideConsentManager(module, adManagerProvider.get(), trackingContextProvider.get(), consentPreferencesProvider.get());
    }

    public static ConsentManager provideConsentManager(ConsentModule instance, AdManager adManager,
            TrackingContext trackingContext, SharedPreferences consentPreferences) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.newConsentManager(adManager, trackingContext, consentPreferences));
    }
}
