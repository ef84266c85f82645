/*
 * Supplies the AdManager binding. Each get() pulls a Context, a SettingsStore and a
 * SharedPreferences from their providers and hands them to
 * AppProvidersModule.provideAnalyticsClient through the static provideAnalyticsClient. Dagger's
 * checkNotNullFromProvides turns a null result into a NullPointerException. Nothing is cached
 * here, so every get() asks the module for a new AdManager.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.AdManager;
import app.settings2.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsClientFactory implements Factory<AdManager>
{
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<SettingsStore> settingsContextProvider;
    public final AppProvidersModule module;
    
    /**
     * The parameters come in the order module, context, settings, preferences, which is not the
     * field order. create() uses the same order, so providers passed by position must follow it.
     */
    public AnalyticsClientFactory(final AppProvidersModule module, final Provider<Context> contextProvider, final Provider<SettingsStore> settingsContextProvider, final Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsContextProvider = settingsContextProvider;
        this.preferencesProvider = preferencesProvider;
    }
    
    public static AnalyticsClientFactory create(final AppProvidersModule appProvidersModule, final Provider<Context> contextProvider, final Provider<SettingsStore> settingsContextProvider, final Provider<SharedPreferences> preferencesProvider) {
        return new AnalyticsClientFactory(appProvidersModule, contextProvider, settingsContextProvider, preferencesProvider);
    }
    
    /**
     * Callers that already hold all three values can use this without a factory instance. No
     * provider lookup happens here.
     */
    public static AdManager provideAnalyticsClient(final AppProvidersModule appProvidersModule, final Context context, final SettingsStore settingsContext, final SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(appProvidersModule.provideAnalyticsClient(context, settingsContext, sharedPreferences));
    }
    
    @Override
    public AdManager get() {
        // Providers are resolved in the module method's parameter order: context, then settings,
        // then preferences.
        return provideAnalyticsClient(this.module, this.contextProvider.get(), this.settingsContextProvider.get(), this.preferencesProvider.get());
    }
}
