/*
 * Dagger factory for SettingsStore: each get() resolves a Context, then a SharedPreferences, and
 * passes both to PreferencesModule.createPreferenceStore. The module constructs a new
 * SettingsStore every time and nothing here caches it. Two get() calls therefore return distinct
 * stores over whatever preferences the provider returns.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.SettingsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<SettingsStore> {
    public final PreferencesModule module;
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public PreferencesStoreFactory(
            PreferencesModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static PreferencesStoreFactory create(
            PreferencesModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PreferencesStoreFactory(module, contextProvider, sharedPreferencesProvider);
    }

    public static SettingsStore providePreferenceStore(
            PreferencesModule module,
            Context context,
            SharedPreferences sharedPreferences) {
        // A null store from the module raises NullPointerException here rather than reaching
        // callers.
        return Preconditions.checkNotNull(
                module.createPreferenceStore(context, sharedPreferences));
    }

    @Override
    public SettingsStore get() {
        // Java evaluates arguments left to right, so the Context provider is queried before the
        // preferences provider.
        return providePreferenceStore(module,
                contextProvider.get(),
                sharedPreferencesProvider.get());
    }
}
