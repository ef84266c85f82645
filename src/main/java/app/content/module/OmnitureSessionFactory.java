/*
 * Dagger factory that builds a VisitTracker. Each get() first pulls SharedPreferences from its
 * provider, then passes them to AnalyticsModule.createOmnitureSession.
 */
package app.content.module;

import android.content.SharedPreferences;

import app.analytics.VisitTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OmnitureSessionFactory implements Factory<VisitTracker> {
    public final AnalyticsModule module;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public OmnitureSessionFactory(
            AnalyticsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static OmnitureSessionFactory create(
            AnalyticsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new OmnitureSessionFactory(module, sharedPreferencesProvider);
    }

    /**
     * Each call yields a new VisitTracker because the module constructs one every time, so any
     * sharing must come from how this factory is wrapped. A null result raises
     * NullPointerException.
     */
    public static VisitTracker provideOmnitureSession(
            AnalyticsModule module, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNull(module.createOmnitureSession(sharedPreferences));
    }

    @Override
    public VisitTracker get() {
        return provideOmnitureSession(module, sharedPreferencesProvider.get());
    }
}
