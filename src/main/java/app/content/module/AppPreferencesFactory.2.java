/*
 * Dagger factory for the app's default SharedPreferences. Each get() resolves a Context from its
 * provider and passes it to PreferencesModule.providePreferences.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<SharedPreferences> {
    public final PreferencesModule module;
    public final Provider<Context> contextProvider;

    public AppPreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppPreferencesFactory create(PreferencesModule module, Provider<Context> contextProvider) {
        return new AppPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideAppPreferences(PreferencesModule module, Context context) {
        // Can be used directly with an already resolved Context, skipping the provider. A null
        // from the module raises NullPointerException instead of being returned.
        return Preconditions.checkNotNull(module.providePreferences(context));
    }

    @Override
    public SharedPreferences get() {
        return provideAppPreferences(module, contextProvider.get());
    }
}
