/*
 * Builds a SettingsDataSource from a Context, a SettingsStore and a SharedPreferences via
 * SettingsDataModule.newSettingsData. get() resolves the three providers in that order and the
 * static provideSettingsData passes them on, creating a new data source on each call. Unlike the
 * VideoFactory path, the preferences object itself is handed over, not a value read from it.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import app.settings2.SettingsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import settingsdata.SettingsDataSource;

public final class SettingsDataFactory implements Factory<SettingsDataSource> {
    public final SettingsDataModule module;

    public final Provider<Context> contextProvider;

    public final Provider<SettingsStore> settingsContextProvider;

    /**
     * Unqualified, so the provider given here decides which preferences file the data source
     * receives.
     */
    public final Provider<SharedPreferences> consentPreferencesProvider;

    public SettingsDataFactory(SettingsDataModule module, Provider<Context> contextProvider,
            Provider<SettingsStore> settingsContextProvider,
            Provider<SharedPreferences> consentPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsContextProvider = settingsContextProvider;
        this.consentPreferencesProvider = consentPreferencesProvider;
    }

    @Override
    public SettingsDataSource get() {
        return provideSettingsData(module, contextProvider.get(), settingsContextProvider.get(), consentPreferencesProvider.get());
    }

    public static SettingsDataSource provideSettingsData(SettingsDataModule instance, Context context,
            SettingsStore settingsContext, SharedPreferences consentPreferences) {
        // A null from the module ends in a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.newSettingsData(context, settingsContext, consentPreferences));
    }
}
