/*
 * Dagger factory for the private omniture_session preferences file. Each get() resolves a Context
 * and asks AnalyticsModule.provideOmniturePreferences for the file.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OmniturePreferencesFactory implements Factory<SharedPreferences> {
    public final AnalyticsModule module;
    public final Provider<Context> contextProvider;

    public OmniturePreferencesFactory(AnalyticsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static OmniturePreferencesFactory create(AnalyticsModule module, Provider<Context> contextProvider) {
        return new OmniturePreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideOmniturePreferences(AnalyticsModule module, Context context) {
        // Nothing is cached here, yet repeated calls still share state, because Android keeps one
        // SharedPreferences object per file name in a process. A null from the module raises
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideOmniturePreferences(context));
    }

    @Override
    public SharedPreferences get() {
        return provideOmniturePreferences(module, contextProvider.get());
    }
}
