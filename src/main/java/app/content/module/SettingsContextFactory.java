/*
 * Supplies AdFactory by resolving a SettingsStore and passing it to
 * AppProvidersModule.provideSettingsHelper, which wraps it in a new AdFactory. provideSettings
 * throws NullPointerException if the module returns null.
 */
package app.content.module;

import ads.dfp.AdFactory;

import app.settings2.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsContextFactory implements Factory<AdFactory>
{
    public final AppProvidersModule module;
    public final Provider<SettingsStore> settingsContextProvider;

    public SettingsContextFactory(final AppProvidersModule module, final Provider<SettingsStore> settingsContextProvider) {
        this.module = module;
        this.settingsContextProvider = settingsContextProvider;
    }

    public static AdFactory provideSettings(final AppProvidersModule appProvidersModule, final SettingsStore settingsContext) {
        return Preconditions.checkNotNullFromProvides(appProvidersModule.provideSettingsHelper(settingsContext));
    }

    @Override
    public AdFactory get() {
        // Each get() yields a new AdFactory around whatever SettingsStore the provider returns.
        return provideSettings(this.module, this.settingsContextProvider.get());
    }
}
